/*
 * Turns the sure/cancel dialog into a picture-source chooser: 拍照 starts the camera and 相册 opens
 * the gallery. Each button dismisses the dialog first and starts the activity from the fragment,
 * so the fragment receives the result.
 */
package com.og.zq.wdls.view;

import android.app.Fragment;
import android.widget.TextView;

import com.og.zq.wdls.R;

/** Camera or gallery, started from the fragment, which gets the result. */
public class RxDialogChooseImage extends RxDialogSureCancel {

    public enum LayoutType { TITLE }

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        super(fragment.getActivity());
        setContent("选择图片");
        ((TextView) findViewById(R.id.tv_sure)).setText("拍照");
        ((TextView) findViewById(R.id.tv_cancel)).setText("相册");
        setSureListener(v -> {
            cancel();
            RxPhotoTool.openCameraImage(fragment);
        });
        setCancelListener(v -> {
            cancel();
            RxPhotoTool.openLocalImage(fragment);
        });
    }
}
