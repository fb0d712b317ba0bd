/*
 * Stand-in for Android-PickerView, which no registry here serves: a dialog with the date and time
 * pickers that setType asks for; submit hands the chosen date to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final AlertDialog.Builder mDialog;
    private final DatePicker mDate;
    private final TimePicker mTime;
    private final OnTimeSelectListener mListener;
    private boolean mOutSideCancelable;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Context context, OnTimeSelectListener listener) {
        mListener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mDate = new DatePicker(context));
        root.addView(mTime = new TimePicker(context));
        mDialog = new AlertDialog.Builder(context).setView(root);
    }

    public void show() {
        mDialog.show().setCanceledOnTouchOutside(mOutSideCancelable);
    }

    /** Builds the picker in place; it is always a dialog, its buttons in the platform's colours. */
    public static class Builder extends TimePickerView {

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }

        public Builder setType(boolean[] type) {
            super.mDate.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
            super.mTime.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCancelText(String text) {
            super.mDialog.setNegativeButton(text, null);
            return this;
        }

        public Builder setSubmitText(String text) {
            DatePicker d = super.mDate;
            TimePicker t = super.mTime;
            super.mDialog.setPositiveButton(text, (dialog, which) -> super.mListener.onTimeSelect(new GregorianCalendar(
                    d.getYear(), d.getMonth(), d.getDayOfMonth(), t.getHour(), t.getMinute()).getTime(), d));
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            super.mOutSideCancelable = cancelable;
            return this;
        }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setCancelColor(int color) { return this; }

        public Builder isDialog(boolean isDialog) { return this; }

        public TimePickerView build() { return this; }
    }
}
