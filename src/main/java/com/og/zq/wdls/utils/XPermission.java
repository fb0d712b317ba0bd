/*
 * Requests runtime permissions for an activity and reports the outcome through one static
 * listener. If every permission is already held, the listener is called at once; otherwise it is
 * stored and the system is asked. The activity must pass its permission result on so the stored
 * listener is called and cleared, and a second request before that replaces the first one's
 * listener.
 */
package com.og.zq.wdls.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permissions, and the listener told of the outcome. */
public class XPermission {

    private static OnPermissionListener sListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
            OnPermissionListener listener) {
        for (String permission : permissions) {
            // A single missing permission is enough to request the whole array again.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                sListener = listener;
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /** The activity's result; no results at all grant nothing. */
    public static void onRequestPermissionsResult(int[] grantResults) {
        OnPermissionListener listener = sListener;
        if (listener == null) {
            return;
        }
        // The listener is cleared before it is called, so a later result with nothing pending is
        // ignored.
        sListener = null;
        // For example, {0, 0} stays granted, while {0, -1} becomes false at its second entry
        // through the &= chain.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public static void showTipsDialog(Context context, String permission, String result) {
        new AlertDialog.Builder(context).setMessage(result + "：请在系统设置中允许使用"
                + permission + "。").setPositiveButton("知道了", null).show();
    }
}
