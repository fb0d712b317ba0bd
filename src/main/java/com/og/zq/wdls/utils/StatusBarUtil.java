package com.og.zq.wdls.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar helpers. */
public class StatusBarUtil {

    /** The pages stay below the bar, so no view needs moving down. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        // setStatusBarColor needs API 21 or later.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
