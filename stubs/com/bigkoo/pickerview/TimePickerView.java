// Stand-in for Android-PickerView (no registry here serves it): the platform's date, then time dialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(mContext, (date, year, month, day) -> new TimePickerDialog(mContext,
                (time, hour, minute) -> mListener.onTimeSelect(
                        new GregorianCalendar(year, month, day, hour, minute).getTime(), time),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static class Builder extends TimePickerView {

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }

        /**
         * These setters are ignored in this stub, while Android-PickerView uses setType to choose
         * the wheels and the others to style its buttons; show here always asks for a date, then
         * an hour and minute.
         */
        public Builder setType(boolean[] type) { return this; }
        public Builder setCancelText(String text) { return this; }
        public Builder setSubmitText(String text) { return this; }
        public Builder setSubmitColor(int color) { return this; }
        public Builder setCancelColor(int color) { return this; }
        public Builder setOutSideCancelable(boolean cancelable) { return this; }
        public Builder isDialog(boolean isDialog) { return this; }
        public TimePickerView build() { return this; }
    }
}
