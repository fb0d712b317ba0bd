/*
 * Starts the camera (request 5001) or the gallery (request 5002) from a fragment. The URIs
 * involved are kept in static fields for later result handling.
 */
package com.og.zq.wdls.view;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Camera and gallery for a new head, and a crop's file. */
public class RxPhotoTool {

    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    public static void openCameraImage(Fragment fragment) {
        // A new MediaStore row is inserted here and passed as EXTRA_OUTPUT, so the camera writes
        // into it; the static field keeps that URI for when the result comes back.
        imageUriFromCamera = fragment.getActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera), 5001);
    }

    public static void openLocalImage(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5002);
    }

    /**
     * Returns the URI's path component as it is, without any content resolver lookup.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return uri.getPath();
    }
}
