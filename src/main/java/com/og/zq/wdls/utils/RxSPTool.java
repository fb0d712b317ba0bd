/*
 * Wraps the private preferences file "config" so callers read and write single values by key. A
 * missing key reads as false or as the empty string.
 */
package com.og.zq.wdls.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one SharedPreferences file. */
public class RxSPTool {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
