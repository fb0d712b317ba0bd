/*
 * Stand-in for Android-PickerView, which no registry here serves: a plain dialog with a date and a
 * time picker, in the platform's colours; submit hands the chosen date to the listener.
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

    final AlertDialog.Builder mDialog;
    final DatePicker mDate;
    final TimePicker mTime;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mDate = new DatePicker(context));
        root.addView(mTime = new TimePicker(context));
        mDialog = new AlertDialog.Builder(context).setView(root);
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder extends TimePickerView {
        private final OnTimeSelectListener mListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            mListener = listener;
        }

        public Builder setSubmitText(String text) {
            mDialog.setPositiveButton(text, (dialog, which) -> mListener.onTimeSelect(new GregorianCalendar(
                    mDate.getYear(), mDate.getMonth(), mDate.getDayOfMonth(), mTime.getHour(), mTime.getMinute())
                    .getTime(), mDate));
            return this;
        }

        public Builder setCancelText(String text) {
            mDialog.setNegativeButton(text, null);
            return this;
        }

        public Builder setType(boolean[] type) { return this; }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setCancelColor(int color) { return this; }

        public Builder setOutSideCancelable(boolean cancelable) { return this; }

        public Builder isDialog(boolean isDialog) { return this; }

        public TimePickerView build() { return this; }
    }
}
