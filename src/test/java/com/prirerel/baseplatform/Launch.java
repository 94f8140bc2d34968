package com.prirerel.baseplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prirerel.baseplatform.utils.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the backend stand-in runs, Robolectric creates GApp, the launcher activity of the manifest
 * starts, and each screen the app opens is started from its Intent; what the screens show is printed.
 * Run: mvn -q test -Dtest=Launch (user admin / 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        print("backend stand-in " + StandIn.SERVER.port() + ", server " + Urls.URL + ", application " + app.getClass().getName());
        Activity guide = print(follow(print(launch())));
        guide.findViewById(R.id.btn_start).performClick();
        Activity login = print(follow(guide));
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("dialog: " + shows(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.btn_enter).performClick();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        print("toast: " + ShadowToast.getTextOfLatestToast());
        Activity main = follow(login);
        StandIn.waitFor(() -> shows(main.getWindow().getDecorView()).contains("巡查签到"));
        print(main);
    }

    /** Starts the activity the manifest names for MAIN / LAUNCHER, as the launcher does. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen that the given one asked for last (null when it asked for none). */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Starts the screen the Intent names with a copy of it, as Android hands it over (through a Parcel). */
    public static Activity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        try {
            return StandIn.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), Intent.CREATOR.createFromParcel(parcel));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            parcel.recycle();
        }
    }

    /** The texts a person sees, in layout order: shown views only, list rows, the current pager page. */
    public static String shows(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewPager) {
            PagerAdapter pages = ((ViewPager) v).getAdapter();
            int page = ((ViewPager) v).getCurrentItem();
            collect((pages instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) pages).getItem(page)
                    : ((FragmentStatePagerAdapter) pages).getItem(page)).getView(), out);
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static Activity print(Activity screen) {
        print(screen.getClass().getSimpleName() + ": " + shows(screen.getWindow().getDecorView()));
        return screen;
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
