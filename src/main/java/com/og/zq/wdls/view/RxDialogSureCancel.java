/*
 * A platform Dialog on the dialog_sure_cancel layout whose setters fill the message and attach the
 * button listeners. A button does nothing, not even close the dialog, until a listener is set, so
 * listeners must dismiss it themselves.
 */
package com.og.zq.wdls.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.og.zq.wdls.R;

/** A message with two buttons, sure and cancel. */
public class RxDialogSureCancel extends Dialog {

    public RxDialogSureCancel(Context context) {
        super(context);
        setContentView(R.layout.dialog_sure_cancel);
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        findViewById(R.id.tv_sure).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}
