/*
 * Formats a date by a pattern, using a new SimpleDateFormat on each call with the default locale
 * and zone.
 */
package com.og.zq.wdls.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date formatting. */
public class DateUtils {

    public static String getDateToString2(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
