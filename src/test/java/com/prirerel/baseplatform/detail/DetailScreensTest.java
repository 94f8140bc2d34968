/*
 * Robolectric tests of the detail screens. Each test takes a seed row from the backend's tables,
 * converts it with Gson into the bean its list screen passes, starts the screen with that bean as
 * a Serializable extra, and compares the shown text with the row's fields. The two release tests
 * go through the measures dialog, check that the server row itself changed, and then write the
 * seed values back. Every test signs in first.
 */
package com.prirerel.baseplatform.detail;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.AllByPageBean;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.bean.HistoryAlarmHistoricalRecordBean;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
import com.prirerel.baseplatform.bean.StoreroomBean;
import com.prirerel.baseplatform.bean.SurveyStationBean;
import com.prirerel.baseplatform.view.activity.AlarmOnDutyDetailsActivity;
import com.prirerel.baseplatform.view.activity.HistoricalDataDetailsActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.OnlineMonitoringDetailsActivity;
import com.prirerel.baseplatform.view.activity.RealtimeAlarmInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.RegisterActivity;
import com.prirerel.baseplatform.view.activity.StoreroomBaseInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.SurveyStationBaseInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.TermsActivity;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

/** The detail screens, each started with the extra its list screen puts, showing the stand-in's item. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Returns the live row object held in the shared table, not a copy. Changes the backend makes
     * to it are visible here, and edits made here persist for later tests.
     */
    private static JsonObject row(String table, int index) {
        return SERVER.table(table).get(index).getAsJsonObject();
    }

    /**
     * key is the extra name the screen reads, either PageListBean or DataBean.
     */
    private static <A extends Activity> A open(Class<A> screen, String key, Serializable item) {
        return StandIn.start(screen, new Intent().putExtra(key, item));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void historicalDataShowsTheRecordWithItsUnitAndHidesDataEntry() {
        JsonObject record = row("historyData", 0);
        Activity screen = open(HistoricalDataDetailsActivity.class, "PageListBean",
                new Gson().fromJson(record, HistoricalDataBean.DataBean.PageListBean.class));
        assertEquals(record.get("sensorName").getAsString(), text(screen, R.id.tv_sensor_name));
        // realData is read as a double, so the expected text uses Java's double form followed by
        // the unit; a stored 12 gives "12.0" plus the unit.
        assertEquals(record.get("realData").getAsDouble() + record.get("unit").getAsString(), text(screen, R.id.tv_real_data));
        // The top-right action, txt_right, is hidden on this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_right).getVisibility());
    }

    @Test
    public void historyAlarmShowsTheLevelAsText() {
        // The row is copied before the level is changed, so the shared alarmRecord row keeps its
        // seed level. Level 3 must read 红色报警.
        JsonObject record = row("alarmRecord", 0).deepCopy();
        record.addProperty("alarmLevel", "3");
        Activity screen = open(HistoryAlarmInformationDetailsActivity.class, "PageListBean",
                new Gson().fromJson(record, HistoryAlarmHistoricalRecordBean.DataBean.PageListBean.class));
        assertEquals("红色报警", text(screen, R.id.tv_alarm_level));
        assertEquals(record.get("handleMeasures").getAsString(), text(screen, R.id.tv_value));
    }

    @Test
    public void onlineMonitoringShowsTheStateInTheLevelColour() {
        JsonObject data = row("realData", 0).deepCopy();
        // Level 2 must show as 橙色报警, and the test also checks that R.color.orange is the text
        // colour.
        data.addProperty("alarmLevel", 2);
        Activity screen = open(OnlineMonitoringDetailsActivity.class, "PageListBean",
                new Gson().fromJson(data, AllByPageBean.DataBean.PageListBean.class));
        TextView state = screen.findViewById(R.id.tv_state);
        assertEquals("橙色报警", state.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.orange), state.getCurrentTextColor());
        assertEquals(data.get("pointName").getAsString(), text(screen, R.id.tv_station_name));
    }

    /**
     * Shared by both release tests. The row at index must start with handleResult 1. The same row
     * object is checked after the release, so the server's update shows up in it, and seed is a
     * deep copy taken beforehand for the restore.
     */
    private void releaseThroughDialog(Class<? extends Activity> screenClass, int index) {
        JsonObject alarm = row("realAlarm", index);
        JsonObject seed = alarm.deepCopy();
        assertEquals(1, alarm.get("handleResult").getAsInt());
        Activity screen = open(screenClass, "DataBean", new Gson().fromJson(alarm, RealtimeAlarmBean.DataBean.PageListBean.class));
        assertEquals(alarm.get("pointName").getAsString(), text(screen, R.id.tv_title));
        screen.findViewById(R.id.tv_commit).performClick();
        RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText("降低库水位");
        dialog.getSureView().performClick();
        // Waiting until the screen is finishing keeps running the main looper, which lets the
        // release answer land before the row is checked.
        StandIn.waitFor(screen::isFinishing);
        assertEquals(0, alarm.get("handleResult").getAsInt());
        assertTrue(alarm.toString().contains("降低库水位"));
        // add replaces existing keys, so every seed key gets its seed value back, while a key
        // present only after the release stays as it is.
        seed.entrySet().forEach(e -> alarm.add(e.getKey(), e.getValue()));
    }

    @Test
    public void realtimeAlarmIsReleasedWithTheTypedMeasures() {
        releaseThroughDialog(RealtimeAlarmInformationDetailsActivity.class, 0);
    }

    @Test
    public void alarmOnDutyIsReleasedWithTheTypedMeasures() {
        // Uses realAlarm row 1, while the realtime-alarm test uses row 0.
        releaseThroughDialog(AlarmOnDutyDetailsActivity.class, 1);
    }

    @Test
    public void surveyStationShowsItsFields() {
        JsonObject station = row("points", 0);
        Activity screen = open(SurveyStationBaseInformationDetailsActivity.class, "PageListBean",
                new Gson().fromJson(station, SurveyStationBean.DataBean.PageListBean.class));
        assertEquals(station.get("stationAddress").getAsString(), text(screen, R.id.tv_station_address));
        assertEquals(station.get("acquisitionCycle").getAsString(), text(screen, R.id.tv_acquisition_cycle));
        // The station's address, acquisition cycle and baud rate must appear as the row's text.
        assertEquals(station.get("baudRate").getAsString(), text(screen, R.id.tv_baud_rate));
    }

    @Test
    public void storeroomLoadsThePondById() {
        String[] inUse = {"在用", "不用"};
        // Checks the first two tailings rows, whose inUse values must read 在用 and 不用 in that
        // order.
        for (int i = 0; i < 2; i++) {
            JsonObject pond = row("tailings", i);
            StoreroomBaseInformationDetailsActivity screen = open(StoreroomBaseInformationDetailsActivity.class, "PageListBean",
                    new Gson().fromJson(pond, StoreroomBean.DataBean.PageListBean.class));
            // The screen loads the pond by id from the backend, so the name stays empty until that
            // answer arrives.
            StandIn.waitFor(() -> text(screen, R.id.tv_storeroom_name).length() > 0);
            assertEquals(pond.get("tailingsName").getAsString(), text(screen, R.id.tv_storeroom_name));
            assertEquals(pond.get("unitname").getAsString(), text(screen, R.id.tv_enterprises_name));
            assertEquals(inUse[i], text(screen, R.id.tv_inUse));
        }
    }

    @Test
    public void termsAndRegisterShowTheirPages() {
        // The terms screen's text begins with the agreement title.
        assertTrue(text(StandIn.start(TermsActivity.class, new Intent()), R.id.tv_content).startsWith("《用户服务协议和隐私政策》"));
        Activity register = StandIn.start(RegisterActivity.class, new Intent());
        // The register screen's first content child is a TextView titled 注册.
        assertEquals("注册", ((TextView) ((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
