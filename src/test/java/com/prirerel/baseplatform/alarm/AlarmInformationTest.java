/*
 * Robolectric tests of the alarm business screen against the local test backend. The screen's two
 * tabs, on-duty alarms and history alarms, each hold a RecyclerView. Each test signs in, opens the
 * screen through open(tab), and then waits on the Lists helpers, which run the main looper until
 * network answers arrive. The backend server is one static instance shared by every test, so tests
 * that change its tables restore them in finally blocks.
 */
package com.prirerel.baseplatform.alarm;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static com.prirerel.baseplatform.alarm.Lists.page;
import static com.prirerel.baseplatform.alarm.Lists.row;
import static com.prirerel.baseplatform.alarm.Lists.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.DropDownMenu;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
import com.prirerel.baseplatform.view.activity.AlarmInformationActivity;
import com.prirerel.baseplatform.view.activity.AlarmOnDutyDetailsActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The fixed 360x800 dp screen decides how many rows are laid out as children, and the getChildAt
 * reads and taps depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AlarmInformationTest {
    /**
     * Sensor names of the backend's seed rows, in list order. S4 appears on the on-duty tab but
     * not in the history tab's sensor list.
     */
    private static final String S2 = "1号测站中层内部位移计", S5 = "2号测站库水位计", S6 = "3号测站坝体位移计", S4 = "2号测站降雨量计";
    private AlarmInformationActivity screen;

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Builds a new activity from an empty Intent for every call, then turns to tab 0 (on duty) or
     * tab 1 (history). It keeps screen so that next-activity checks can read what it started.
     */
    private RecyclerView open(int tab) {
        screen = StandIn.start(AlarmInformationActivity.class, new Intent());
        return page(screen, tab);
    }

    @Test
    public void tabsSwitchByTapAndBySwipe() {
        open(0);
        assertEquals("报警业务", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        Lists.switchesTabs(screen, "报警值守", "历史报警");
    }

    @Test
    public void onDutyPagesOnScroll() {
        // Adds 8 rows to the 4 seed alarms, making 12. The list shows a first page of 10, then 2
        // more after scrolling.
        Lists.pages("realAlarm", 8, i -> row("id", "raP" + i, "sensorName", "翻页传感器" + i), () -> open(0), 12);
    }

    @Test
    public void onDutyRowOpensDetailsAndReleasedAlarmShowsHandled() {
        RecyclerView list = open(0);
        shows(list, R.id.tv_title, S2, S5, S6, S4);
        // Releasing the alarm changes this row on the server, so a deep copy is kept and put back
        // in finally for later tests.
        JsonObject ra1 = SERVER.table("realAlarm").get(0).getAsJsonObject().deepCopy();
        try {
            // Child 0 is S2's alarm, whose id is ra1, and it travels to the details screen as a
            // Serializable extra.
            list.getChildAt(0).performClick();
            Intent next = Lists.next(screen, AlarmOnDutyDetailsActivity.class);
            assertEquals("ra1", ((RealtimeAlarmBean.DataBean.PageListBean) next.getSerializableExtra("DataBean")).getId());
            AlarmOnDutyDetailsActivity details = StandIn.start(AlarmOnDutyDetailsActivity.class, next);
            details.findViewById(R.id.tv_commit).performClick();
            RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
            dialog.getEditText().setText("关闭闸门");
            dialog.getSureView().performClick();
            waitFor(details::isFinishing);
            // The refresh reloads the list. The first row now shows the typed measure, and the
            // other rows keep their seed contents, the second being empty.
            Lists.pull(screen, 0);
            shows(list, R.id.tv_content, "关闭闸门", "", "已安排人员加密监测", "降雨已停止");
        } finally {
            SERVER.table("realAlarm").set(0, ra1);
        }
    }

    @Test
    public void historyListsSensorsAndSearchesByName() {
        RecyclerView list = open(1);
        shows(list, R.id.tv_title, S2, S5, S6);
        ((EditText) screen.findViewById(R.id.et_equipment_name)).setText("库水位");
        // Among the three history sensors, only S5's name contains the typed text, so the list
        // narrows to that one row.
        screen.findViewById(R.id.bt_search).performClick();
        shows(list, R.id.tv_title, S5);
    }

    @Test
    public void historyLevelFilterShowsSensorsWithThatLevel() {
        RecyclerView list = open(1);
        shows(list, R.id.tv_title, S2, S5, S6);
        DropDownMenu menu = screen.findViewById(R.id.dropDownMenu);
        // Tab 0 is the alarm level. Row 3 picks red alarm, which S5 and S6 have but S2 lacks, and
        // row 0 brings all three back.
        StandIn.pick(menu, 0, 3);
        shows(list, R.id.tv_title, S5, S6);
        assertEquals("红色报警", Lists.tab(menu, 0).getText().toString());
        StandIn.pick(menu, 0, 0);
        shows(list, R.id.tv_title, S2, S5, S6);
    }

    @Test
    public void historyPagesOnScroll() {
        // Nine sensors with distinct ids plus the three seed sensors make 12 history rows: 10 on
        // the first page and 2 after scrolling.
        Lists.pages("alarmRecord", 9, i -> row("id", "arS" + i, "sensorId", "sS" + i, "sensorName", "翻页设备" + i, "alarmLevel", "1"), () -> open(1), 12);
    }

    @Test
    public void historyRowOpensThatSensorsRecords() {
        RecyclerView list = open(1);
        shows(list, R.id.tv_title, S2, S5, S6);
        // Child 1 is S5's row, so the records screen receives sensorId s5 and S5's name.
        list.getChildAt(1).performClick();
        Intent next = Lists.next(screen, HistoryAlarmHistoricalRecordActivity.class);
        assertEquals("s5", next.getStringExtra("sensorId"));
        assertEquals(S5, next.getStringExtra("sensorName"));
    }
}
