package com.og.zq.wdls.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.og.zq.wdls.R;
import com.og.zq.wdls.fragment.HomeFragment;
import com.og.zq.wdls.fragment.PersonalFragment;
import com.og.zq.wdls.utils.XPermission;

/** The launcher: the home and profile tabs, and the hand-on of results to them. */
public class MainActivity extends Activity {

    private final Fragment mHome = new HomeFragment();
    private final Fragment mPersonal = new PersonalFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the tabs are made anew, not restored
        setContentView(R.layout.activity_main);
        View home = findViewById(R.id.tv_tab_home);
        View personal = findViewById(R.id.tv_tab_personal);
        home.setOnClickListener(v -> showTab(home, personal, mHome, mPersonal));
        personal.setOnClickListener(v -> showTab(personal, home, mPersonal, mHome));
        getFragmentManager().beginTransaction().add(R.id.fl_content, mHome, "home")
                .add(R.id.fl_content, mPersonal, "personal").commit();
        showTab(home, personal, mHome, mPersonal);
    }

    private void showTab(View tab, View otherTab, Fragment fragment, Fragment other) {
        tab.setSelected(true);
        otherTab.setSelected(false);
        getFragmentManager().beginTransaction().show(fragment).hide(other).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop is started from this activity, so its result arrives here first.
        mPersonal.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, grantResults);
    }
}
