/*
 * Drives the 基础信息管理 screen under Robolectric with the lists the home grid passes in, and checks
 * its pond, station and equipment tabs against rows in the SERVER tables. open() signs in and
 * builds the start intent from the "tailings" and "points" tables. page() taps a tab and returns
 * that fragment's view; waitForRows, search and openedItem then act on that view. A test that
 * grows a table trims it back in finally, so later tests see the seeded rows.
 */
package com.prirerel.baseplatform.equipment;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.row;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.shows;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.prirerel.baseplatform.bean.StoreroomBean;
import com.prirerel.baseplatform.bean.SurveyStationBean;
import com.prirerel.baseplatform.view.activity.BaseInformationActivity;
import com.prirerel.baseplatform.view.activity.EquipmentBaseInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.StoreroomBaseInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.SurveyStationBaseInformationDetailsActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 基础信息管理 opened as the home grid opens it: the pond, station and equipment tabs. */
@RunWith(RobolectricTestRunner.class)
public class BaseInformationTest {
    /**
     * Started fresh in open() before each test.
     */
    private BaseInformationActivity screen;

    @Before
    public void open() {
        // Signing in comes first so the screen's first loads are made while signed in.
        StandIn.signIn();
        Intent intent = new Intent();
        // Each pair is a table and the extra-name infix: "tailings" fills listStoreroomId and
        // listStoreroomName, and "points" fills listStationId and listStationName.
        for (String[] t : new String[][]{{"tailings", "Storeroom"}, {"points", "Station"}}) {
            // Both lists start with an unrestricted entry (empty id, 不限), so menu entry k maps to
            // table row k-1; for example, entry 2 of the pond menu is tailings row 1.
            ArrayList<String> ids = new ArrayList<>(Arrays.asList("")), names = new ArrayList<>(Arrays.asList("不限"));
            for (JsonElement e : SERVER.table(t[0])) {
                ids.add(e.getAsJsonObject().get("id").getAsString());
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
            intent.putStringArrayListExtra("list" + t[1] + "Id", ids).putStringArrayListExtra("list" + t[1] + "Name", names);
        }
        screen = StandIn.start(BaseInformationActivity.class, intent);
    }

    /** Taps the tab and returns its page. */
    private View page(int index) {
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(index).view.performClick();
        // The view read here belongs to the fragment getItem returns for the index, so the adapter
        // must return the fragment the pager shows, not a new one.
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(index).getView();
    }

    private static List<String> titles(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Called only for its layout pass, so the children read below exist.
        row(list, 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title, such as a footer, are skipped.
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /** Waits for the rows, and for the list to stop loading more (as a user would before the next tap). */
    private static void waitForRows(View page, String... names) {
        // The titles must match exactly and in order, and no "正在加载中..." footer may remain; a
        // load-more still in flight could otherwise answer after the next tap.
        StandIn.waitFor(() -> titles(page).equals(Arrays.asList(names)) && !shows(page.findViewById(R.id.recyclerView), "正在加载中...", false));
    }

    private static void search(View page, String text) {
        ((EditText) page.findViewById(R.id.et_storeroom_name)).setText(text);
        // The text is set before the tap so the search sends it.
        page.findViewById(R.id.bt_search).performClick();
    }

    private Object openedItem(View page, int position, Class<?> details) {
        // row() lays the list out first, so position must be within the laid-out area.
        row(page.findViewById(R.id.recyclerView), position).performClick();
        // Reads the intent the row tap started; the bean comes back under "PageListBean", the key
        // the details screens read in EquipmentScreensTest.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(details.getName(), started.getComponent().getClassName());
        return started.getSerializableExtra("PageListBean");
    }

    private static String name(String table, int index) {
        return SERVER.table(table).get(index).getAsJsonObject().get("name").getAsString();
    }

    /** The station tab opens offline; on both tabs a pull after the session ended leaves the next page failed, and its retry loads it. */
    @Test
    public void stationTabOpensOfflineAndEachTabsRefusedPageOffersARetry() {
        // Clearing the active network makes connectivity checks report no connection for the rest
        // of this test.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The station tab goes first, so it is the tab opened with no network; the pond and
        // equipment tabs follow.
        for (int tab : new int[]{1, 0, 2}) {
            RecyclerView list = page(tab).findViewById(R.id.recyclerView);
            // A settled page has a row, no request in flight and the "没有更多数据了" footer.
            StandIn.waitFor(() -> row(list, 0) != null && StandIn.networkIdle() && shows(list, "没有更多数据了", false));
            // Overwriting the stored token makes the next request count as signed out.
            RxSPTool.putString(screen, "token", "expired");
            ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(tab)).onRefresh();
            StandIn.waitFor(() -> row(list, 0) != null && StandIn.networkIdle() && shows(list, "加载失败，请点我重试", false));
            // Signing in again restores a good token before the failure footer is tapped to retry.
            StandIn.signIn();
            shows(list, "加载失败，请点我重试", true);
            // The retried load must end with the end footer again.
            StandIn.waitFor(() -> row(list, 0) != null && StandIn.networkIdle() && shows(list, "没有更多数据了", false));
        }
    }

    @Test
    public void pondTabFiltersByPondAndARowOpensThePond() {
        View ponds = page(0);
        waitForRows(ponds, name("tailings", 0), name("tailings", 1));
        // First menu, entry 2: after the leading 不限 entry, that is tailings row 1, so only that
        // pond should remain.
        StandIn.pick(ponds.findViewById(R.id.dropDownMenu), 0, 2);
        waitForRows(ponds, name("tailings", 1));
        // The intent the row opens must carry the same pond that the row showed.
        assertEquals(name("tailings", 1), ((StoreroomBean.DataBean.PageListBean) openedItem(ponds, 0, StoreroomBaseInformationDetailsActivity.class)).getName());
    }

    @Test
    public void pondTabSearchesByName() {
        View ponds = page(0);
        waitForRows(ponds, name("tailings", 0), name("tailings", 1));
        // The first two characters of pond 0's name are expected to match only pond 0.
        search(ponds, name("tailings", 0).substring(0, 2));
        waitForRows(ponds, name("tailings", 0));
    }

    @Test
    public void stationTabSearchesByPondFiltersByPondAndStationAndOpensTheStation() {
        View stations = page(1);
        waitForRows(stations, name("points", 0), name("points", 1), name("points", 2));
        // The search field on this tab asks for a pond name, so the queries that follow filter
        // stations by their pond.
        assertEquals("请输入尾矿库名称", ((EditText) stations.findViewById(R.id.et_storeroom_name)).getHint().toString());
        // tv_time shows whether the station is 开启: row 0 is, row 1 is not.
        assertEquals("开启", text(row(stations.findViewById(R.id.recyclerView), 0), R.id.tv_time));
        assertEquals("未开启", text(row(stations.findViewById(R.id.recyclerView), 1), R.id.tv_time));
        // A prefix of pond 1's name leaves only station 2.
        search(stations, name("tailings", 1).substring(0, 2));
        waitForRows(stations, name("points", 2));
        // An empty query brings all three stations back.
        search(stations, "");
        waitForRows(stations, name("points", 0), name("points", 1), name("points", 2));
        // Pond menu entry 1 is tailings row 0, whose stations are expected to be 0 and 1.
        StandIn.pick(stations.findViewById(R.id.dropDownMenu), 0, 1);
        waitForRows(stations, name("points", 0), name("points", 1));
        // Station menu entry 2 is points row 1, so only that station remains.
        StandIn.pick(stations.findViewById(R.id.dropDownMenu), 1, 2);
        waitForRows(stations, name("points", 1));
        assertEquals(name("points", 1), ((SurveyStationBean.DataBean.PageListBean) openedItem(stations, 0, SurveyStationBaseInformationDetailsActivity.class)).getName());
    }

    @Test
    public void equipmentTabPagesFiltersByStationAndARowOpensTheSensor() {
        // This is the live table, so appending here changes what the screen loads; the finally
        // block trims it back to its 7 seeded rows.
        JsonArray sensors = SERVER.table("sensors");
        List<String> all = new ArrayList<>();
        // For i from 0 to 6 the names come from the seeded rows. For i from 7 to 11, a copy of
        // sensor 0 with a new id and name is appended first, giving 12 rows in all.
        for (int i = 0; i < 12; i++) {
            if (i >= 7) {
                JsonObject copy = sensors.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", "extra" + i);
                copy.addProperty("name", "备用位移计" + i);
                sensors.add(copy);
            }
            all.add(name("sensors", i));
        }
        try {
            View equipment = page(2);
            waitForRows(equipment, all.toArray(new String[0]));
            // Row 6 shows sensor 6 as not in use.
            assertEquals("设备状态: 不在用", text(row(equipment.findViewById(R.id.recyclerView), 6), R.id.tv_time));
            // Entry 3 of the first menu is expected to leave only sensors 5 and 6.
            StandIn.pick(equipment.findViewById(R.id.dropDownMenu), 0, 3);
            waitForRows(equipment, name("sensors", 5), name("sensors", 6));
            // After filtering, row 1 is sensor 6, so the opened bean's id must be that table row's
            // id.
            EquipmentBean.DataBean.PageListBean item = (EquipmentBean.DataBean.PageListBean) openedItem(equipment, 1, EquipmentBaseInformationDetailsActivity.class);
            assertEquals(sensors.get(6).getAsJsonObject().get("id").getAsString(), item.getId());
        } finally {
            while (sensors.size() > 7) sensors.remove(7);
        }
    }
}
