/*
 * Robolectric tests for the realtime alarm list, started with the pond ids and names from
 * Lists.storerooms. The list opens filtered to the first pond, and expected titles come from the
 * server's "realAlarm" table filtered by tailingsId. Some tests change that shared table, such as
 * handleResult, alarmLevel or an extra broken row. Each of them restores it in a finally block so
 * later tests see the seeded data. Other tests cover releasing an alarm with an expired session,
 * choosing ponds, searching, refresh colours, an account without ponds, a server error and a
 * missing network.
 */
package com.prirerel.baseplatform.monitoring;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.monitoring.Lists.column;
import static com.prirerel.baseplatform.monitoring.Lists.shown;
import static com.prirerel.baseplatform.monitoring.Lists.titles;
import static com.prirerel.baseplatform.monitoring.Lists.waitForTitles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
import com.prirerel.baseplatform.view.activity.RealtimeAlarmActivity;
import com.prirerel.baseplatform.view.activity.RealtimeAlarmInformationDetailsActivity;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 实时报警, started as HomeFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeAlarmTest {
    private RealtimeAlarmActivity screen;

    @Before
    public void open() {
        StandIn.signIn();
        screen = StandIn.start(RealtimeAlarmActivity.class, Lists.storerooms());
    }

    /**
     * Expected titles for one pond: realAlarm rows whose tailingsId equals pond, as Lists.titles
     * derives them.
     */
    private static List<String> of(String pond) {
        return titles("realAlarm", "sensorName", "tailingsId", pond);
    }

    @Test
    public void opensOnTheFirstPondWithLevelsAndARowOpensTheAlarm() {
        // Tab 0 carries the first pond's name, and the list is already filtered to that pond, t1.
        assertEquals("杨家沟尾矿库", Lists.tab(screen, 0).getText().toString());
        waitForTitles(screen, of("t1"));
        // The level column shows the alarm level as text: 黄色报警 for the first t1 row and 橙色报警 for
        // the second.
        assertEquals("黄色报警", column(screen, R.id.tv_adress).get(0));
        assertEquals("橙色报警", column(screen, R.id.tv_adress).get(1));
        Lists.list(screen).getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealtimeAlarmInformationDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The second row's id, ra2, reaches the details screen inside the DataBean extra.
        assertEquals("ra2", ((RealtimeAlarmBean.DataBean.PageListBean) next.getSerializableExtra("DataBean")).getId());
    }

    @Test
    public void aReleaseRefusedForAnExpiredSessionKeepsTheAlarmAndSaysWhy() {
        waitForTitles(screen, of("t1"));
        Lists.list(screen).getChildAt(0).performClick();
        // The details screen is started with the exact intent the row click produced, so it holds
        // the clicked alarm.
        RealtimeAlarmInformationDetailsActivity details = StandIn.start(RealtimeAlarmInformationDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        // A deep copy is needed because the row object in the table is changed in place by the
        // release below.
        JsonObject ra1 = SERVER.table("realAlarm").get(0).getAsJsonObject().deepCopy();
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        try {
            // Round 0 runs with the expired token and must be refused. signIn at the end of that
            // round lets round 1 succeed.
            for (int i = 0; i < 2; i++) {   // refused, then released after signing in again
                // Clearing toasts lets the wait below notice only this round's toast.
                ShadowToast.reset();
                StandIn.tap(details.findViewById(R.id.tv_commit));
                // Tapping commit opens an edit dialog; the result text is typed into it and
                // confirmed.
                RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
                dialog.getEditText().setText("关闭闸门");
                dialog.getSureView().performClick();
                StandIn.waitFor(() -> StandIn.networkIdle() && ShadowToast.getTextOfLatestToast() != null);
                // Worked through: at i = 0 the toast is the refusal, the screen stays open and
                // handleResult stays 1. At i = 1 the toast is "OK", the screen finishes and
                // handleResult drops to 0.
                assertEquals(i == 0 ? "未登录或登录已过期" : "OK", ShadowToast.getTextOfLatestToast());
                assertEquals(i == 1, details.isFinishing());
                assertEquals(1 - i, SERVER.table("realAlarm").get(0).getAsJsonObject().get("handleResult").getAsInt());
                StandIn.signIn();
            }
        } finally {
            // Puts the original row back whether or not the rounds passed, since other tests read
            // handleResult of row 0.
            SERVER.table("realAlarm").set(0, ra1);
        }
    }

    @Test
    public void choosesAnotherPond() {
        waitForTitles(screen, of("t1"));
        // Entry 1 of the first chooser is 王家坪尾矿库, which switches the list to pond t2.
        assertEquals("王家坪尾矿库", Lists.choose(screen, 0, 1).getText().toString());
        waitForTitles(screen, of("t2"));
    }

    @Test
    public void searchesByEquipmentName() {
        waitForTitles(screen, of("t1"));
        ((EditText) screen.findViewById(R.id.et_equipment_name)).setText("降雨量");
        screen.findViewById(R.id.bt_search).performClick();
        // The expected titles filter by sensorName alone, not by pond, so the search result is not
        // limited to t1.
        waitForTitles(screen, titles("realAlarm", "sensorName", "sensorName", "降雨量"));
    }

    @Test
    public void refreshShowsAnAlarmBackToNormalInTheNormalColour() {
        waitForTitles(screen, of("t1"));
        JsonObject alarm = SERVER.table("realAlarm").get(0).getAsJsonObject();
        // This row object lives in the server table, so the refresh below reads alarm level 0. The
        // finally block sets it back to 1.
        alarm.addProperty("alarmLevel", 0);
        try {
            screen.onRefresh();
            StandIn.waitFor(() -> "正常".equals(column(screen, R.id.tv_adress).get(0)));
        } finally {
            alarm.addProperty("alarmLevel", 1);
        }
        // The row still shows the refreshed level after the server value is restored, so its
        // colour can be checked here.
        TextView level = Lists.list(screen).getChildAt(0).findViewById(R.id.tv_adress);
        // A level of 0 is shown as 正常 in the text_gray colour.
        assertEquals(screen.getResources().getColor(R.color.text_gray), level.getCurrentTextColor());
    }

    @Test
    public void anAccountWithoutPondsOpensWithNoPondChosen() {
        // A single empty id named 不限 stands for an account that owns no ponds.
        ArrayList<String> ids = new ArrayList<>(List.of("")), names = new ArrayList<>(List.of("不限"));
        RealtimeAlarmActivity none = StandIn.start(RealtimeAlarmActivity.class, new Intent().putStringArrayListExtra("listStoreroomId", ids).putStringArrayListExtra("listStoreroomName", names));
        assertEquals("不限", Lists.tab(none, 0).getText().toString());
    }

    @Test
    public void aServerFailureShowsTheErrorViewAndATapRetries() {
        waitForTitles(screen, of("t1"));
        // A non-object element in the table makes the server answer with an error, which the
        // snackbar shows as 500.
        SERVER.table("realAlarm").add(new JsonPrimitive("broken"));
        // A new activity is needed because the original screen had already loaded before the table
        // broke.
        RealtimeAlarmActivity failed = StandIn.start(RealtimeAlarmActivity.class, Lists.storerooms());
        try {
            StandIn.waitFor(() -> shown(failed, "加载失败，点击重试") != null);
            TextView snack = failed.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("500 Internal Server Error", snack.getText().toString());
        } finally {
            // The broken element is removed before the retry tap, so the retry loads t1 normally
            // and later tests see the clean table.
            SERVER.table("realAlarm").remove(SERVER.table("realAlarm").size() - 1);
        }
        shown(failed, "加载失败，点击重试").performClick();
        waitForTitles(failed, of("t1"));
    }

    @Test
    public void withoutNetworkATapOnTheNoticeLoads() {
        // An empty token together with no active network makes the first load fail. The refusal
        // toast appears before the user signs in again.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", "");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RealtimeAlarmActivity offline = StandIn.start(RealtimeAlarmActivity.class, Lists.storerooms());
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.signIn();
        // After signing in, tapping the no-network notice triggers a load that now succeeds.
        shown(offline, "网络不可用，点击重试").performClick();
        waitForTitles(offline, of("t1"));
    }
}
