package com.og.zq.wdls.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar helpers. */
public class StatusBarUtil {

    /** A transparent status bar; the pages' roots fit below it, so no view needs moving down. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
