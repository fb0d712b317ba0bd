/* Stand-in for Android-PickerView, which no registry here serves: fills a custom picker header. */
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
