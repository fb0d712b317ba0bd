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

    private final AlertDialog mDialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder b) {
        Context context = b.mDialog.getContext();
        DatePicker date = new DatePicker(context);
        TimePicker time = new TimePicker(context);
        date.setVisibility(b.mType[0] || b.mType[1] || b.mType[2] ? View.VISIBLE : View.GONE);
        time.setVisibility(b.mType[3] || b.mType[4] ? View.VISIBLE : View.GONE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(date);
        root.addView(time);
        mDialog = b.mDialog.setView(root).setPositiveButton(b.mSubmitText, (d, which) -> b.mListener
                .onTimeSelect(new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                        time.getHour(), time.getMinute()).getTime(), root)).create();
        mDialog.setCanceledOnTouchOutside(b.mOutSideCancelable);
    }

    public void show() {
        mDialog.show();
    }

    /** Always a dialog, its buttons in the platform's colours. */
    public static class Builder {
        private final AlertDialog.Builder mDialog;
        private final OnTimeSelectListener mListener;
        private boolean[] mType;
        private String mSubmitText;
        private boolean mOutSideCancelable;

        public Builder(Context context, OnTimeSelectListener listener) {
            mDialog = new AlertDialog.Builder(context);
            mListener = listener;
        }

        public Builder setType(boolean[] type) { mType = type; return this; }

        public Builder setCancelText(String text) { mDialog.setNegativeButton(text, null); return this; }

        public Builder setSubmitText(String text) { mSubmitText = text; return this; }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setCancelColor(int color) { return this; }

        public Builder setOutSideCancelable(boolean cancelable) { mOutSideCancelable = cancelable; return this; }

        public Builder isDialog(boolean isDialog) { return this; }

        public TimePickerView build() { return new TimePickerView(this); }
    }
}
