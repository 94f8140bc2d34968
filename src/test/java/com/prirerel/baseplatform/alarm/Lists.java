package com.prirerel.baseplatform.alarm;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baiiu.filter.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyPagerAdapter;
import com.prirerel.baseplatform.StandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/** What the alarm tests do on list screens: wait for rows, read them, page, filter, follow a row. */
final class Lists {
    private Lists() {
    }

    static JsonObject row(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Waits until the rows on screen show these texts in view id (a cached answer may come first). */
    static void shows(RecyclerView list, int id, String... texts) {
        try {
            waitFor(() -> texts(list, id).equals(Arrays.asList(texts)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(texts), texts(list, id));
        }
    }

    /** Keeps scrolling to the load-more row until the list holds this many rows. */
    static void more(RecyclerView list, int rows) {
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return data(list).size() == rows;
        });
    }

    /** With n rows made by make added to the stand-in's table, the list opened shows a page of 10, then the rest on scrolling. */
    static void pages(String table, int n, IntFunction<JsonObject> make, Supplier<RecyclerView> open, int total) {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < n; i++) added.add(make.apply(i));
        added.forEach(SERVER.table(table)::add);
        try {
            RecyclerView list = open.get();
            waitFor(() -> data(list).size() >= 10);
            more(list, total);
        } finally {
            SERVER.table(table).asList().removeAll(added);
        }
    }

    static TextView tab(DropDownMenu menu, int tab) {
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(tab);
    }

    /** The tab host shows these tab titles; a tab tap turns the page and a swipe moves the tab. */
    static void switchesTabs(Activity screen, String... titles) {
        TabLayout tabs = screen.findViewById(R.id.tab);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) shown.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList(titles), shown);
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 0 && tabs.getSelectedTabPosition() == 0);
    }

    static Fragment fragment(Activity screen, int i) {
        return ((MyPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    /** The list of tab page i, turned to by tapping its tab. */
    static RecyclerView page(Activity screen, int i) {
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(i).view.performClick();
        return fragment(screen, i).requireView().findViewById(R.id.recyclerView);
    }

    /** Pulls the list of tab page i down, which asks its page for a refresh. */
    static void pull(Activity screen, int i) {
        ((SwipeRefreshLayout.OnRefreshListener) fragment(screen, i)).onRefresh();
    }

    static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static <A extends Activity> A startNext(Activity from, Class<A> screen) {
        return StandIn.start(screen, next(from, screen));
    }
}
