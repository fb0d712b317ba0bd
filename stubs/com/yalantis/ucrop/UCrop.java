// Stand-in for uCrop (no registry here serves it): CropActivity crops to the aspect ratio and size, with no screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    public static final int REQUEST_CROP = 6010;
    public static final int RESULT_ERROR = 6011;

    private final Intent mIntent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop crop = new UCrop();
        crop.mIntent.putExtra("source", source).putExtra("output", destination);
        return crop;
    }

    public UCrop withAspectRatio(float x, float y) {
        mIntent.putExtra("x", x).putExtra("y", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mIntent.putExtra("width", width).putExtra("height", height);
        return this;
    }

    /**
     * Ignores the options, unlike uCrop, which passes them to its crop screen.
     */
    public UCrop withOptions(Options options) { return this; }

    public void start(Activity activity) {
        activity.startActivityForResult(mIntent.setClass(activity, CropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra("output");
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra("error");
    }

    /** The crop screen's look: no screen here. */
    public static class Options {
        /**
         * These setters do nothing, unlike uCrop, where each stores its setting.
         */
        public void setAllowedGestures(int scale, int rotate, int all) { }
        public void setToolbarColor(int color) { }
        public void setStatusBarColor(int color) { }
        public void setMaxScaleMultiplier(float multiplier) { }
        public void setImageToCropBoundsAnimDuration(int duration) { }
    }

    public static class CropActivity extends Activity {
        /**
         * Crops the centered largest region of the given ratio without asking, unlike uCrop, whose
         * screen lets the user pick the region.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent in = getIntent();
            Uri output = in.getParcelableExtra("output");
            try (InputStream source = getContentResolver().openInputStream(in.getParcelableExtra("source"))) {
                Bitmap bitmap = BitmapFactory.decodeStream(source);
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                float x = in.getFloatExtra("x", w), y = in.getFloatExtra("y", h);
                int cw = Math.round(Math.min(w, h * x / y)), ch = Math.round(Math.min(h, w * y / x));
                float scale = Math.min(1f, Math.min(in.getIntExtra("width", cw) / (float) cw,
                        in.getIntExtra("height", ch) / (float) ch));
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    Bitmap.createScaledBitmap(bitmap, Math.round(cw * scale), Math.round(ch * scale), true)
                            .compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra("output", output));
            } catch (Exception e) {
                setResult(RESULT_ERROR, new Intent().putExtra("error", e));
            }
            finish();
        }
    }
}
