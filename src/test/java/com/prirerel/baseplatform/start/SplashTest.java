/*
 * Robolectric tests of the launch flow that check which activity each path starts. Launch.launch
 * opens the splash screen and Launch.follow opens the activity it started. next takes the intent
 * an activity started most recently off its queue, so a later call can assert null. Time passes
 * only when the main looper is idled, so no test waits in real time.
 */
package com.prirerel.baseplatform.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.prirerel.baseplatform.Launch;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.LoginActivity;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.prirerel.baseplatform.view.activity.SplashActivity;
import com.prirerel.baseplatform.view.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher: the guide on first use, later a second's wait (or 跳过) before login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Activity launchAgain() {
        // commit writes at once, so the flag is stored before launch reads it and the splash takes
        // the timed path, not the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", false).commit();
        return Launch.launch();
    }

    private static String next(Activity from) {
        // This throws a NullPointerException when nothing was started, so checks that expect no
        // start call getNextStartedActivity and assert null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstUseShowsTheGuideWhoseButtonGoesToLogin() {
        Activity splash = Launch.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(splash.isFinishing());
        Activity guide = Launch.follow(splash);
        assertEquals(WelcomeGuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterItWaitsASecondThenOpensLogin() {
        Activity splash = launchAgain();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This moves the main looper's clock one second ahead and runs every task that has become
        // due by then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipWithAStoredTokenOpensTheMainScreen() {
        StandIn.signIn();
        Activity splash = launchAgain();
        splash.findViewById(R.id.skip).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
        // next already took the MainActivity intent, so a null here means the timed start did not
        // also fire once skip was pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
