/*
 * Checks that every item of the home grid on MainActivity opens the right activity, carrying
 * exactly the option lists that screen needs. ITEMS lists the items in grid order. Each entry
 * gives the label, the target class, a text the target must show and the extra-key pairs. expected
 * rebuilds each list from SERVER's tables. The single test waits until the home page has loaded
 * its lists, then taps each item, compares the intent's class, extras and extra count, and
 * launches the target to look for its text.
 */
package com.prirerel.baseplatform.start;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.prirerel.baseplatform.Launch;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.AlarmInformationActivity;
import com.prirerel.baseplatform.view.activity.BaseInformationActivity;
import com.prirerel.baseplatform.view.activity.DisasterReportActivity;
import com.prirerel.baseplatform.view.activity.DutyOfficerActivity;
import com.prirerel.baseplatform.view.activity.EarlyWarningInformationActivity;
import com.prirerel.baseplatform.view.activity.EmergencyDrillActivity;
import com.prirerel.baseplatform.view.activity.EquipmentConditionActivity;
import com.prirerel.baseplatform.view.activity.FileManagementActivity;
import com.prirerel.baseplatform.view.activity.HistoricalDataActivity;
import com.prirerel.baseplatform.view.activity.InspectionCheckActivity;
import com.prirerel.baseplatform.view.activity.InspectionMonitoringActivity2;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.prirerel.baseplatform.view.activity.ManualObservationActivity;
import com.prirerel.baseplatform.view.activity.OnlineMonitoringActivity;
import com.prirerel.baseplatform.view.activity.RealtimeAlarmActivity;
import com.prirerel.baseplatform.view.activity.SystemSetupActivity;
import com.prirerel.baseplatform.view.activity.TailingsPondDetailsActivity;
import com.prirerel.baseplatform.view.activity.TrainingPublicityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The home grid: each item opens its screen with the lists the home page loaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Id and name extras travel in pairs. Each array is one pair, so every pair an item carries
     * adds two extras.
     */
    private static final String[] STATIONS = {"listStationId", "listStationName"};
    private static final String[] TYPES = {"listEquipmentTypeId", "listEquipmentType"};
    private static final String[] PONDS = {"listStoreroomId", "listStoreroomName"};

    /** label, the screen it opens, a text that screen shows, the lists it is given. */
    private static final Object[][] ITEMS = {
            {"在线监测", OnlineMonitoringActivity.class, "在线监测", STATIONS, TYPES},
            {"实时报警", RealtimeAlarmActivity.class, "实时报警", PONDS},
            {"报警业务", AlarmInformationActivity.class, "报警业务"},
            {"历史数据", HistoricalDataActivity.class, "历史数据", STATIONS, TYPES},
            {"基础信息", BaseInformationActivity.class, "基础信息管理", STATIONS, PONDS},
            {"应急演练", EmergencyDrillActivity.class, "应急演练"},
            {"宣传培训", TrainingPublicityActivity.class, "培训宣传"},
            {"系统设置", SystemSetupActivity.class, "退出登录"},
            {"预警信息", EarlyWarningInformationActivity.class, "预警信息"},
            {"值守人员", DutyOfficerActivity.class, "值守人员"},
            {"宏观观测", null},
            {"气象预报", null},
            {"人工观测", ManualObservationActivity.class, "人工观测"},
            {"人工排查", InspectionMonitoringActivity2.class, "人工排查"},
            {"尾矿库详情", TailingsPondDetailsActivity.class, "尾矿库详情"},
            {"设备情况", EquipmentConditionActivity.class, "设备情况"},
            {"文件库管理", FileManagementActivity.class, "文件库管理"},
            {"灾情速报", DisasterReportActivity.class, "灾情速报"},
            {"巡查签到", InspectionCheckActivity.class, "巡查签到"},
    };

    /** "" / 不限 first, then the ids / names of the stand-in's rows. */
    private static List<String> list(String key, JsonArray rows, String idKey) {
        // An id list starts with an empty string and a name list starts with 不限, so the names of
        // two rows A and B give [不限, A, B].
        List<String> out = new ArrayList<>(Arrays.asList(key.endsWith("Id") ? "" : "不限"));
        // Id keys read the idKey field of each row, and name keys always read name.
        for (JsonElement r : rows) out.add(r.getAsJsonObject().get(key.endsWith("Id") ? idKey : "name").getAsString());
        return out;
    }

    private static List<String> expected(String key) {
        // The key prefix picks the source table. Station keys use points, storeroom keys use
        // tailings, and any other key uses the child array of the first optionType row, with code
        // as the id.
        if (key.startsWith("listStation")) return list(key, SERVER.table("points"), "id");
        if (key.startsWith("listStoreroom")) return list(key, SERVER.table("tailings"), "id");
        return list(key, SERVER.table("optionType").get(0).getAsJsonObject().getAsJsonArray("child"), "code");
    }

    private static Intent tap(MainActivity main, int item) {
        ((GridView) main.findViewById(R.id.gv)).performItemClick(null, item, item);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsScreenWithTheLoadedLists() {
        MainActivity main = MainTest.open();
        // Item 0's intent carries the type and station lists only once the home page's loads have
        // finished, so the poll taps again until both lists are present.
        StandIn.waitFor(() -> tap(main, 0).getStringArrayListExtra("listEquipmentType") != null
                && tap(main, 0).getStringArrayListExtra("listStationName") != null);
        // Guards the table's order: the labels must equal the item_name array, so a reordered grid
        // fails here instead of pairing items with the wrong screens.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.item_name)),
                Arrays.stream(ITEMS).map(i -> i[0]).collect(Collectors.toList()));
        for (int i = 0; i < ITEMS.length; i++) {
            Intent next = tap(main, i);
            // Items with no class, 宏观观测 and 气象预报, must start nothing.
            if (ITEMS[i][1] == null) {
                assertNull(next);
                continue;
            }
            assertEquals(((Class<?>) ITEMS[i][1]).getName(), next.getComponent().getClassName());
            int lists = 0;
            // Key-pair arrays begin at index 3 of an entry, and each one adds two to the expected
            // extras count.
            for (int j = 3; j < ITEMS[i].length; j++, lists += 2) {
                for (String key : (String[]) ITEMS[i][j]) assertEquals(key, expected(key), next.getStringArrayListExtra(key));
            }
            // A missing bundle counts as zero extras, so an item given no lists must carry no
            // stray extras.
            assertEquals(lists, next.getExtras() == null ? 0 : next.getExtras().size());
            // The target is started from the recorded intent. Polling allows its text to arrive
            // after a load.
            Activity screen = Launch.start(next);
            String shown = (String) ITEMS[i][2];
            StandIn.waitFor(() -> Launch.shows(screen.getWindow().getDecorView()).contains(shown));
        }
    }
}
