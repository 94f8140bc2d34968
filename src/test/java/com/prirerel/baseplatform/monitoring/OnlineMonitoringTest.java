package com.prirerel.baseplatform.monitoring;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.monitoring.Lists.column;
import static com.prirerel.baseplatform.monitoring.Lists.shown;
import static com.prirerel.baseplatform.monitoring.Lists.titles;
import static com.prirerel.baseplatform.monitoring.Lists.waitForTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.AllByPageBean;
import com.prirerel.baseplatform.view.activity.OnlineMonitoringActivity;
import com.prirerel.baseplatform.view.activity.OnlineMonitoringDetailsActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 在线监测, started as HomeFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMonitoringTest {
    /**
     * Recreated by open before every test, so no test sees another test's filters or search text.
     */
    private OnlineMonitoringActivity screen;

    @Before
    public void open() {
        // Signing in first means the activity's first page request goes out with a stored token.
        StandIn.signIn();
        screen = StandIn.start(OnlineMonitoringActivity.class, Lists.stationsAndTypes());
    }

    /**
     * Expected titles of the unfiltered list. Filter tests return to this, and the retry test uses
     * only its size.
     */
    private static List<String> all() {
        return titles("realData", "pointName", "pointName", null);
    }

    @Test
    public void showsTheSensorsAndARowOpensItsDetails() {
        // Loading is asynchronous, so every check on rows waits for the expected titles first.
        waitForTitles(screen, all());
        // The first server row must match the first list row, which holds only while the list
        // keeps the server's order.
        JsonObject first = SERVER.table("realData").get(0).getAsJsonObject();
        assertEquals("设备名称: " + first.get("sensorName").getAsString(), column(screen, R.id.tv_equipment_name).get(0));
        assertEquals("设备类型: " + first.get("attributeName").getAsString(), column(screen, R.id.tv_equipment_type).get(0));
        // The row click hands the whole row to the details screen as a serialized PageListBean
        // extra; only its sensor name is checked.
        Lists.list(screen).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlineMonitoringDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.get("sensorName").getAsString(),
                ((AllByPageBean.DataBean.PageListBean) next.getSerializableExtra("PageListBean")).getSensorName());
    }

    @Test
    public void aPageRefusedForAnExpiredSessionCanBeRetried() {
        Lists.expiredSessionOffersRetry(screen, all().size());
    }

    @Test
    public void filtersByStationAndBackToAll() {
        waitForTitles(screen, all());
        // Entry 2 of the first chooser is 2号测站 and narrows the list by pointId "p2". Entry 0,
        // 测站名称, brings back the full list.
        assertEquals("2号测站", Lists.choose(screen, 0, 2).getText().toString());
        waitForTitles(screen, titles("realData", "pointName", "pointId", "p2"));
        assertEquals("测站名称", Lists.choose(screen, 0, 0).getText().toString());
        waitForTitles(screen, all());
    }

    @Test
    public void filtersByEquipmentType() {
        waitForTitles(screen, all());
        // Entry 5 of the second chooser filters by sensorType "5", and the first row's type then
        // reads 库水位.
        Lists.choose(screen, 1, 5);
        waitForTitles(screen, titles("realData", "pointName", "sensorType", "5"));
        assertEquals("设备类型: 库水位", column(screen, R.id.tv_equipment_type).get(0));
    }

    @Test
    public void searchesByEquipmentNameAndShowsEmptyWhenNothingMatches() {
        ((EditText) screen.findViewById(R.id.et_equipment_name)).setText("浸润线");
        screen.findViewById(R.id.bt_search).performClick();
        // The search does not wait for a first load, so the awaited titles come from the search
        // alone.
        waitForTitles(screen, titles("realData", "pointName", "sensorName", "浸润线"));
        ((EditText) screen.findViewById(R.id.et_equipment_name)).setText("没有这个设备");
        screen.findViewById(R.id.bt_search).performClick();
        // A name nothing matches leaves no rows, so the screen shows its empty-state text instead.
        StandIn.waitFor(() -> shown(screen, "暂无数据") != null);
    }

    @Test
    public void singlePointCheckReadsTheStationAgain() {
        waitForTitles(screen, all());
        // The time is captured before the check so the wait below can see it change.
        String before = column(screen, R.id.tv_time).get(0);
        Lists.list(screen).getChildAt(0).findViewById(R.id.tv_right).performClick();
        StandIn.waitFor(() -> "检测成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for a changed time, not only the toast, makes sure the list was read again
        // before the final comparison.
        StandIn.waitFor(() -> !before.equals(column(screen, R.id.tv_time).get(0)));
        assertEquals("采集时间: " + SERVER.table("realData").get(0).getAsJsonObject().get("insertTime").getAsString(),
                column(screen, R.id.tv_time).get(0));
    }

    @Test
    public void aCheckRefusedForAnExpiredSessionIsNotReportedAsDone() {
        waitForTitles(screen, all());
        // The token is spoiled only after the list has loaded, so the check request alone is
        // refused.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        Lists.list(screen).getChildAt(0).findViewById(R.id.tv_right).performClick();
        // Waiting for network idle as well lets any late success toast appear before assertFalse
        // looks for it.
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()) && StandIn.networkIdle());
        assertFalse(ShadowToast.showedToast("检测成功"));
    }
}
