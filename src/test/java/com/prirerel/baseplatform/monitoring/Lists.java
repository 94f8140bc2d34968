package com.prirerel.baseplatform.monitoring;

import static com.prirerel.baseplatform.StandIn.SERVER;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.vondear.rxtool.RxSPTool;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What HomeFragment hands the list screens, and what a user sees and taps on them. */
final class Lists {
    private Lists() {
    }

    /** The station and equipment-type lists as HomeFragment builds them: ""/不限 first. */
    static Intent stationsAndTypes() {
        ArrayList<String> ids = first(""), names = first("不限"), typeIds = first(""), types = first("不限");
        for (JsonElement p : SERVER.table("points")) {
            ids.add(p.getAsJsonObject().get("id").getAsString());
            names.add(p.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement t : SERVER.table("optionType").get(0).getAsJsonObject().getAsJsonArray("child")) {
            typeIds.add(t.getAsJsonObject().get("code").getAsString());
            types.add(t.getAsJsonObject().get("name").getAsString());
        }
        return new Intent().putStringArrayListExtra("listStationId", ids).putStringArrayListExtra("listStationName", names)
                .putStringArrayListExtra("listEquipmentTypeId", typeIds).putStringArrayListExtra("listEquipmentType", types);
    }

    static Intent storerooms() {
        ArrayList<String> ids = first(""), names = first("不限");
        for (JsonElement t : SERVER.table("tailings")) {
            ids.add(t.getAsJsonObject().get("id").getAsString());
            names.add(t.getAsJsonObject().get("name").getAsString());
        }
        return new Intent().putStringArrayListExtra("listStoreroomId", ids).putStringArrayListExtra("listStoreroomName", names);
    }

    private static ArrayList<String> first(String s) {
        ArrayList<String> list = new ArrayList<>();
        list.add(s);
        return list;
    }

    /** Lays the screen out on a window tall enough for every row (its load-more row then asks for the next page). */
    static RecyclerView list(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return a.findViewById(R.id.recyclerView);
    }

    /** The texts of view {@code id} in the rows on screen. */
    static List<String> column(Activity a, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null) out.add(v.getText().toString());
        }
        return out;
    }

    /** Waits until every answer has arrived, the rows show exactly these titles, and the load more their
     *  layout asked for has come back too (so it can't race the next refresh). */
    static void waitForTitles(Activity a, List<String> titles) {
        StandIn.waitFor(() -> StandIn.networkIdle() && column(a, R.id.tv_title).equals(titles) && StandIn.networkIdle());
    }

    /** The view on screen showing exactly this text, or null. */
    static TextView shown(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = shown(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView shown(Activity a, String text) {
        list(a);
        return shown(a.getWindow().getDecorView(), text);
    }

    /** Taps filter tab {@code tab} and returns it. */
    static TextView tab(Activity a, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0);
        TextView t = (TextView) tabs.getChildAt(tab);
        t.performClick();
        return t;
    }

    /** Taps filter tab {@code tab}, then row {@code row} of its list. */
    static TextView choose(Activity a, int tab, int row) {
        TextView t = tab(a, tab);
        list(a);
        ListView panel = (ListView) find(a.findViewById(R.id.dropDownMenu), ListView.class);
        panel.performItemClick(panel.getChildAt(row), row, row);
        return t;
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The session expires once the first page is in: the next page is refused with the server's message and the
     *  load row offers a retry, which after signing in again loads the rest. */
    static void expiredSessionOffersRetry(Activity a, int firstPage) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        StandIn.waitFor(() -> StandIn.networkIdle() && adapter.getData().size() == firstPage);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        StandIn.waitFor(() -> shown(a, "加载失败，请点我重试") != null);
        Assert.assertEquals("未登录或登录已过期", ShadowToast.getTextOfLatestToast());
        StandIn.signIn();
        shown(a, "加载失败，请点我重试").performClick();
        StandIn.waitFor(() -> shown(a, "没有更多数据了") != null);
    }

    /** Titles of the table's rows that match, in the stand-in's order. */
    static List<String> titles(String table, String key, String field, String value) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : SERVER.table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (value == null || r.get(field).getAsString().contains(value)) out.add(r.get(key).getAsString());
        }
        return out;
    }
}
