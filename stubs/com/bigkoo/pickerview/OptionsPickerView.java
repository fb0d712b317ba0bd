/*
 * Stand-in for Android-PickerView, which no registry here serves: a dialog with the custom header
 * above a wheel of the items; returnData hands the chosen index to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends Dialog {

    private final NumberPicker mPicker;
    private final View mHeader;
    private final OnOptionsSelectListener mListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private OptionsPickerView(Builder b) {
        super(b.mContext);
        mListener = b.mListener;
        mHeader = View.inflate(b.mContext, b.mLayoutRes, null);
        b.mCustomListener.customLayout(mHeader);
        LinearLayout root = new LinearLayout(b.mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mHeader);
        root.addView(mPicker = new NumberPicker(b.mContext));
        setContentView(root);
    }

    public void setPicker(List<String> items) {
        mPicker.setMaxValue(items.size() - 1);
        mPicker.setDisplayedValues(items.toArray(new String[0]));
    }

    public void returnData() {
        mListener.onOptionsSelect(mPicker.getValue(), 0, 0, mHeader);
    }

    /** The divider keeps the platform's colour, and the picker is always a dialog. */
    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            mLayoutRes = layoutRes;
            mCustomListener = customListener;
            return this;
        }

        public Builder setDividerColor(int color) { return this; }

        public Builder isDialog(boolean isDialog) { return this; }

        public OptionsPickerView build() { return new OptionsPickerView(this); }
    }
}
