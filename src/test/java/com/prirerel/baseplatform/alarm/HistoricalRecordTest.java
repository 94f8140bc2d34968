/*
 * Robolectric tests of the per-sensor alarm record screen. The screen opens with sensorId and
 * sensorName extras and lists that sensor's records from the backend's alarmRecord table. Each
 * test signs in, calls open(), and compares the tv_time text of every laid-out row. The refresh
 * test adds a row to the shared table and removes it again in finally.
 */
package com.prirerel.baseplatform.alarm;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.alarm.Lists.row;
import static com.prirerel.baseplatform.alarm.Lists.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.DropDownMenu;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmInformationDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HistoricalRecordTest {
    private HistoryAlarmHistoricalRecordActivity screen;
    private RecyclerView list;

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private void open(String sensorId, String sensorName) {
        screen = StandIn.start(HistoryAlarmHistoricalRecordActivity.class,
                new Intent().putExtra("sensorId", sensorId).putExtra("sensorName", sensorName));
        // The list is kept in a field so the paging lambda can return it after calling open().
        list = screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void opensWithSensorAndItsRecordsAndRefreshes() {
        open("s2", "1号测站中层内部位移计");
        assertEquals("1号测站中层内部位移计", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        shows(list, R.id.tv_time, "2024-05-10 08:20:00", "2024-05-11 09:00:00");
        // The new row belongs to s2, so after the refresh it is listed as a third row after the
        // two seed records.
        JsonObject added = row("id", "arNew", "sensorId", "s2", "alarmLevel", "3", "startTime", "2024-06-02 07:00:00");
        SERVER.table("alarmRecord").add(added);
        try {
            // Calls onRefresh directly, as the pull-down gesture would.
            screen.onRefresh();
            shows(list, R.id.tv_time, "2024-05-10 08:20:00", "2024-05-11 09:00:00", "2024-06-02 07:00:00");
        } finally {
            SERVER.table("alarmRecord").remove(added);
        }
    }

    @Test
    public void scrollingLoadsTheNextPage() {
        // Twelve records for sensor sP, which has no seed records, make a first page of 10 and
        // then 2 more. Minutes 10 to 21 give every startTime its own value.
        Lists.pages("alarmRecord", 12, i -> row("id", "arP" + i, "sensorId", "sP", "alarmLevel", "1", "startTime", "2024-07-01 08:" + (10 + i) + ":00"), () -> {
            open("sP", "翻页传感器");
            return list;
        }, 12);
    }

    @Test
    public void levelFilterShowsThatLevelOnly() {
        open("s5", "2号测站库水位计");
        shows(list, R.id.tv_time, "2024-05-15 13:30:00", "2024-05-16 02:10:00");
        DropDownMenu menu = screen.findViewById(R.id.dropDownMenu);
        // Row 3 of the level tab is red alarm, and only one of s5's two records has that level.
        StandIn.pick(menu, 0, 3);
        shows(list, R.id.tv_time, "2024-05-16 02:10:00");
        assertEquals("红色报警", Lists.tab(menu, 0).getText().toString());
        // Row 0 clears the level, so both records return and the tab goes back to its heading
        // 报警等级.
        StandIn.pick(menu, 0, 0);
        shows(list, R.id.tv_time, "2024-05-15 13:30:00", "2024-05-16 02:10:00");
        assertEquals("报警等级", Lists.tab(menu, 0).getText().toString());
    }

    @Test
    public void rowOpensTheRecordDetails() {
        open("s2", "1号测站中层内部位移计");
        shows(list, R.id.tv_time, "2024-05-10 08:20:00", "2024-05-11 09:00:00");
        // Child 0 is s2's first seed record, whose details show level 黄色报警 and measure 加密观测.
        list.getChildAt(0).performClick();
        HistoryAlarmInformationDetailsActivity details = Lists.startNext(screen, HistoryAlarmInformationDetailsActivity.class);
        assertEquals("黄色报警", ((TextView) details.findViewById(R.id.tv_alarm_level)).getText().toString());
        assertEquals("加密观测", ((TextView) details.findViewById(R.id.tv_value)).getText().toString());
    }
}
