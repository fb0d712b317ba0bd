package com.og.zq.wdls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.og.zq.wdls.activity.MainActivity;
import com.og.zq.wdls.utils.RxSPTool;
import com.og.zq.wdls.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** P7: logged in, a tap on the head asks for the camera, then a picture is cropped into the head. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadTest extends AppTest {

    private MainActivity tapHead(boolean granted) {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        MainActivity activity = start(R.id.tv_tab_personal);
        click(activity, R.id.iv_head);
        return activity;
    }

    /** Taps camera or gallery in the chooser; returns what it started. */
    private Intent choose(MainActivity activity, int button) {
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("选择图片", ((TextView) chooser.findViewById(R.id.tv_content)).getText().toString());
        chooser.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the request, runs the crop it leads to and hands its result back; returns the crop's result. */
    private Intent crop(MainActivity activity, Intent request, Intent answer) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(UCrop.CropActivity.class, crop).create().get();
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), result);
        return result;
    }

    @Test
    public void cameraPictureBecomesSquareHead() {
        MainActivity activity = tapHead(true);
        Intent capture = choose(activity, R.id.tv_sure);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(RxPhotoTool.imageUriFromCamera,
                new ByteArrayInputStream(png.toByteArray()));
        assertEquals(activity.getCacheDir().getPath(), new File(UCrop.getOutput(crop(activity, capture, null)).getPath()).getParent());
        String head = RxSPTool.getString(activity, "headPath");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(head, bounds);
        assertEquals("image/jpeg 1000x1000", bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight);
    }

    @Test
    public void unreadableGalleryPictureEndsInCropError() {
        MainActivity activity = tapHead(true);
        Intent pick = choose(activity, R.id.tv_cancel);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent result = crop(activity, pick, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertTrue(UCrop.getError(result) != null);
        assertEquals("", RxSPTool.getString(activity, "headPath"));
    }

    @Test
    public void deniedCameraShowsTips() {
        MainActivity activity = tapHead(false);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
