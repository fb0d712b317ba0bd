/*
 * Shows a text page titled 关于我们 with the app name as heading and the installed version from the
 * package manager as body; the back arrow closes it.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.og.zq.wdls.R;

/** The app's name and version. */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_desc)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_head)).setText(R.string.app_name);
        // The lookup is for this app's own package, so the checked exception is rethrown unchecked
        // instead of being handled.
        try {
            ((TextView) findViewById(R.id.tv_text)).setText("版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
