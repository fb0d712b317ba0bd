package com.og.zq.wdls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Context;

import com.og.zq.wdls.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens MainActivity, on the home tab, and its tabs switch. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensMainActivityAndSwitchesTabs() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        MainActivity activity = start(R.id.tv_tab_home);
        Fragment home = activity.getFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());
        System.out.println("MainActivity is up, home tab: " + text(activity, R.id.tv_title_desc));
        click(activity, R.id.tv_tab_personal);
        assertTrue(home.isHidden() && activity.getFragmentManager().findFragmentByTag("personal").isVisible());
        System.out.println("MainActivity is up, profile tab: " + text(activity, R.id.tv_login));
    }
}
