package com.og.zq.wdls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.og.zq.wdls.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app at MainActivity and follows taps from there, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;
    private View mTab;

    /** MainActivity on the tab "home" or "personal"; tap and text look in that tab, as ids repeat. */
    protected void start(String tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(tab.equals("home") ? R.id.tv_tab_home : R.id.tv_tab_personal));
        mTab = main.get().getFragmentManager().findFragmentByTag(tab).getView();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(int id) {
        click(mTab.findViewById(id));
    }

    protected String text(int id) {
        return ((TextView) mTab.findViewById(id)).getText().toString();
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens the page that the last tap started, after checking its class. */
    protected <T extends Activity> T open(Class<T> page) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }
}
