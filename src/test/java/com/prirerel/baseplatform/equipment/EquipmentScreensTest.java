/*
 * Holds the list and view helpers that the other equipment tests import, and tests the equipment
 * screens reached without a tab: sensor details, the device list, the monitoring chart and the
 * pond list. row() forces a layout pass so RecyclerView holders exist, and most checks build on
 * it. refresh and pagesToTheEnd drive a screen through its SwipeRefreshLayout listener and poll
 * the list until it settles. pagesToTheEnd grows the "gank" table and shrinks it back in finally.
 */
package com.prirerel.baseplatform.equipment;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.activity.DeviceDetailsActivity;
import com.prirerel.baseplatform.view.activity.DeviceListActivity;
import com.prirerel.baseplatform.view.activity.EquipmentBaseInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.MonitoringDataActivity;
import com.prirerel.baseplatform.view.activity.TailingsPondDetailsActivity;
import com.prirerel.baseplatform.view.activity.TailingsPondDetailsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The equipment screens that stand alone: sensor details, the device list, the chart and the pond list. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentScreensTest {

    @Before
    public void signIn() {
        // Each test here, and each screen it starts, runs signed in.
        StandIn.signIn();
    }

    /** Lays the list out and returns the row view at position. */
    static View row(RecyclerView list, int position) {
        // An exact 720×2400 measure and layout make RecyclerView bind holders for the rows that
        // fit, so positions beyond that height have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null means the position is not laid out yet, so callers treat it as "not ready" inside
        // waitFor.
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        // root must contain a TextView with this id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the tap started. */
    static String next(Activity screen) {
        // Takes the next started intent off the queue, so each call sees the following start; if
        // the tap started nothing, the intent is null and this throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Whether a view under root shows the text; click taps the first such view. */
    static boolean shows(View root, String text, boolean click) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // longer label also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (click && !found.isEmpty()) found.get(0).performClick();
        return !found.isEmpty();
    }

    /** Pulls to refresh as the user does, then waits for the first row to show the stand-in's demo item of that index. */
    static void refresh(Object screen, View root, int item) {
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        // Reads the expected title before the pull; item is an index into the gank table.
        String first = SERVER.table("gank").get(item).getAsJsonObject().get("title").getAsString();
        // Each poll lays the list out again, so a rebound first row is seen.
        StandIn.waitFor(() -> first.equals(text(row(root.findViewById(R.id.recyclerView), 0), R.id.tv_title)));
    }

    /** Gives the demo list of the type more than a page (20), pulls to refresh (twice, the list at rest between) and scrolls down as the user does: the second page comes, then 没有更多数据了. */
    public static void pagesToTheEnd(Object screen, View root, String type) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh(); // a first pull shows any cached page, so later answers come in order
        // Waits for the first pull to settle: a row, no request in flight and the end footer.
        StandIn.waitFor(() -> row(list, 0) != null && StandIn.networkIdle() && shows(list, "没有更多数据了", false));
        JsonArray gank = SERVER.table("gank");
        // Remembered so finally removes exactly the rows this call adds.
        int seeded = gank.size();
        // Twenty-five copies of gank row 0, given this type, push the type past one page of 20.
        for (int i = 0; i < 25; i++) {
            JsonObject item = gank.get(0).getAsJsonObject().deepCopy();
            item.addProperty("type", type);
            gank.add(item);
        }
        try {
            ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
            StandIn.waitFor(() -> {
                // Each poll scrolls to the last item and lays the list out again, so rows and the
                // footer appended after the second page are seen.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                row(list, 0);
                // More than 20 items shows the second page was appended, and the end footer shows
                // nothing more follows.
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 20 && shows(list, "没有更多数据了", false);
            });
        } finally {
            while (gank.size() > seeded) gank.remove(seeded);
        }
    }

    @Test
    public void sensorDetailsShowTheStoredSensorWithoutTheRowsItsTypeHides() {
        // Sensor 3 is taken from the table as is and converted by Gson into the bean the details
        // screen reads from the "PageListBean" extra.
        JsonObject sensor = SERVER.table("sensors").get(3).getAsJsonObject();
        Activity screen = StandIn.start(EquipmentBaseInformationDetailsActivity.class,
                new Intent().putExtra("PageListBean", new Gson().fromJson(sensor, EquipmentBean.DataBean.PageListBean.class)));
        View page = screen.findViewById(android.R.id.content);
        // Waits for the name; the other fields are read after it is filled.
        StandIn.waitFor(() -> text(page, R.id.tv_name).length() > 0);
        assertEquals(sensor.get("name").getAsString(), text(page, R.id.tv_name));
        assertEquals("在用", text(page, R.id.tv_isUsed));
        // For this sensor, the upper-range row is hidden while the manufacturer field stays shown.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_rangeUp).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_manufacture).getVisibility());
        ListView thresholds = screen.findViewById(R.id.lv_threshold);
        // Three thresholds are listed; getView builds row 0 straight from the adapter, with no
        // layout pass.
        assertEquals(3, thresholds.getAdapter().getCount());
        View first = thresholds.getAdapter().getView(0, null, thresholds);
        assertEquals("黄色报警阈值", text(first, R.id.tv_threshold_name));
        assertEquals("40", text(first, R.id.tv_threshold_value));
    }

    @Test
    public void deviceListRefreshesPagesToTheEndAndOpensChartAndDetails() {
        DeviceListActivity screen = StandIn.start(DeviceListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Before any pull, the first row already shows 位移.
        assertEquals("位移", text(row(list, 0), R.id.tv_title));
        refresh(screen, screen.findViewById(android.R.id.content), 8);
        // After the pull, the end footer sits at position 2, so the list holds two items.
        StandIn.waitFor(() -> row(list, 2) != null && shows(row(list, 2), "没有更多数据了", false));
        // tv_left on a row opens the chart; tv_right opens the device details.
        row(list, 0).findViewById(R.id.tv_left).performClick();
        assertEquals(MonitoringDataActivity.class.getName(), next(screen));
        row(list, 1).findViewById(R.id.tv_right).performClick();
        assertEquals(DeviceDetailsActivity.class.getName(), next(screen));
        pagesToTheEnd(screen, screen.findViewById(android.R.id.content), "设备列表");
    }

    @Test
    public void monitoringDataTimeTabShowsTheChosenRange() {
        Activity screen = StandIn.start(MonitoringDataActivity.class, new Intent());
        // The time label is the first child of the first child of the drop-down menu.
        TextView time = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(0);
        time.performClick();
        // Confirming the dialog needs a 确定 button to find and tap.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", true));
        String today = TimeUtil.getCurData();
        // Confirming straight away gives a range from today to today, joined by 至 and a line
        // break.
        assertEquals(today + "至\n" + today, time.getText().toString());
    }

    @Test
    public void tailingsPondListRefreshesAndARowOpensItsDetails() {
        TailingsPondDetailsActivity screen = StandIn.start(TailingsPondDetailsActivity.class, new Intent());
        // Before any pull, the first row is 关一村马家堡泥石流0.
        assertEquals("关一村马家堡泥石流0", text(row(screen.findViewById(R.id.recyclerView), 0), R.id.tv_title));
        refresh(screen, screen.findViewById(android.R.id.content), 8);
        // After the pull, a tap on row 1 opens the details screen.
        row(screen.findViewById(R.id.recyclerView), 1).performClick();
        assertEquals(TailingsPondDetailsDetailsActivity.class.getName(), next(screen));
        pagesToTheEnd(screen, screen.findViewById(android.R.id.content), "尾矿库详情");
        Activity details = StandIn.start(TailingsPondDetailsDetailsActivity.class, new Intent());
        // The details screen, started on its own, shows its title.
        assertEquals("尾矿库详情详情", text(details.findViewById(android.R.id.content), R.id.txt_title));
    }
}
