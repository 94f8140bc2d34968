package com.prirerel.baseplatform.alarm;

import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.StandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        waitFor(() -> texts(list, id).equals(Arrays.asList(texts)));
    }

    /** Scrolls to the load-more row and waits until the next page has been added. */
    static void more(RecyclerView list, int rows) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> data(list).size() == rows);
    }

    static TextView tab(DropDownMenu menu, int tab) {
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(tab);
    }

    /** Taps the menu tab, then the row in its open panel. */
    static void pick(DropDownMenu menu, int tab, int row) {
        tab(menu, tab).performClick();
        ViewGroup frame = (ViewGroup) menu.getChildAt(1);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View panel = frame.getChildAt(i);
            if (panel instanceof ListView && panel.getVisibility() == View.VISIBLE) ((ListView) panel).performItemClick(null, row, row);
        }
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
