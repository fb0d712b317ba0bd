package com.og.zq.wdls.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar helpers. */
public class StatusBarUtil {

    /** A transparent status bar; a given view moves down by the bar's height. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            needOffsetView.setPadding(0, activity.getResources().getDimensionPixelSize(id), 0, 0);
        }
    }
}
