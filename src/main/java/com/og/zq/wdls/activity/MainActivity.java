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

/** The launcher: the home and profile tabs, and the hand-on of results (the crop's among them) to them. */
public class MainActivity extends Activity implements View.OnClickListener {

    private final Fragment mHome = new HomeFragment();
    private final Fragment mPersonal = new PersonalFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the tabs are made anew, not restored
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_tab_home).setOnClickListener(this);
        findViewById(R.id.tv_tab_personal).setOnClickListener(this);
        getFragmentManager().beginTransaction().add(R.id.fl_content, mHome, "home")
                .add(R.id.fl_content, mPersonal, "personal").commit();
        onClick(findViewById(R.id.tv_tab_home));
    }

    @Override
    public void onClick(View tab) {
        boolean home = tab.getId() == R.id.tv_tab_home;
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
        XPermission.onRequestPermissionsResult(grantResults);
    }
}
