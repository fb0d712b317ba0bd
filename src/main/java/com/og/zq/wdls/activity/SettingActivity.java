/*
 * Shows a settings page whose single row, when tapped, deletes the entries of the app's cache
 * directory.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.og.zq.wdls.R;

import java.io.File;

/** Settings: one row that empties the cache, where crops are written. */
public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_desc)).setText("设置");
        TextView row = findViewById(R.id.tv_head);
        row.setText("清除缓存");
        row.setOnClickListener(v -> {
            // File.delete removes only files and empty directories, so a non-empty subdirectory
            // stays; the return value is not checked.
            for (File file : getCacheDir().listFiles()) {
                file.delete();
            }
        });
    }
}
