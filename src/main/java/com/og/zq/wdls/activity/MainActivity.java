/*
 * Hosts the home and personal fragments in one container, adding both once and then only toggling
 * which is shown, so each keeps its views across tab switches. Activity results go only to the
 * personal fragment, and permission results go to XPermission, which holds the pending listener.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.og.zq.wdls.R;
import com.og.zq.wdls.fragment.HomeFragment;
import com.og.zq.wdls.fragment.PersonalFragment;
import com.og.zq.wdls.utils.XPermission;

/** The launcher: the home and profile tabs, to which it hands results on. */
public class MainActivity extends Activity {

    private final Fragment mHome = new HomeFragment();
    private final Fragment mPersonal = new PersonalFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null keeps the framework from restoring the old tagged fragments, which would
        // sit beside the two added below.
        super.onCreate(null); // the tabs are made anew, not restored
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_tab_home).setOnClickListener(v -> showTab(true));
        findViewById(R.id.tv_tab_personal).setOnClickListener(v -> showTab(false));
        getFragmentManager().beginTransaction().add(R.id.fl_content, mHome, "home")
                .add(R.id.fl_content, mPersonal, "personal").commit();
        showTab(true);
    }

    private void showTab(boolean home) {
        findViewById(R.id.tv_tab_home).setSelected(home);
        findViewById(R.id.tv_tab_personal).setSelected(!home);
        getFragmentManager().beginTransaction().show(home ? mHome : mPersonal).hide(home ? mPersonal : mHome).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPersonal.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Neither the request code nor the permission names are passed on; XPermission's single
        // pending listener takes the outcome.
        XPermission.onRequestPermissionsResult(grantResults);
    }
}
