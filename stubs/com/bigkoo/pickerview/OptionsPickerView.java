// Stand-in for Android-PickerView (no registry here serves it): the header above a wheel of the items.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends Dialog {

    final LinearLayout mRoot;
    final NumberPicker mPicker;
    final OnOptionsSelectListener mListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.addView(mPicker = new NumberPicker(context));
        setContentView(mRoot);
    }

    public void setPicker(List<String> items) {
        mPicker.setMaxValue(items.size() - 1);
        mPicker.setDisplayedValues(items.toArray(new String[0]));
    }

    public void returnData() {
        mListener.onOptionsSelect(mPicker.getValue(), 0, 0, mPicker);
    }

    public static class Builder extends OptionsPickerView {

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            View header = View.inflate(getContext(), layoutRes, null);
            customListener.customLayout(header);
            mRoot.addView(header, 0);
            return this;
        }

        /**
         * In this stub setDividerColor and isDialog are ignored, while Android-PickerView uses
         * them to colour the wheel dividers and to show the picker as a centred dialog; build
         * returns this same builder.
         */
        public Builder setDividerColor(int color) { return this; }
        public Builder isDialog(boolean isDialog) { return this; }
        public OptionsPickerView build() { return this; }
    }
}
