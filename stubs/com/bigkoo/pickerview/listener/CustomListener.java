// Stand-in for Android-PickerView (no registry here serves it): fills a custom picker header.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
