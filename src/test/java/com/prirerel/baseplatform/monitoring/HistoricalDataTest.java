/*
 * Starts HistoricalDataActivity with the station and equipment-type lists built by
 * Lists.stationsAndTypes, then checks that it pages through SERVER's historyData table, retries a
 * page after an expired session, opens a record, and filters by a time range. Row titles are read
 * through Lists, which lays the window out tall so the load-more row keeps asking for pages, and
 * they are compared with the table's rows in table order.
 */
package com.prirerel.baseplatform.monitoring;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.monitoring.Lists.shown;
import static com.prirerel.baseplatform.monitoring.Lists.titles;
import static com.prirerel.baseplatform.monitoring.Lists.waitForTitles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.view.activity.HistoricalDataActivity;
import com.prirerel.baseplatform.view.activity.HistoricalDataDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 历史数据, started as HomeFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalDataTest {
    private HistoricalDataActivity screen;

    @Before
    public void open() {
        // Signs in before starting the screen, so its first page request is accepted.
        StandIn.signIn();
        screen = StandIn.start(HistoricalDataActivity.class, Lists.stationsAndTypes());
    }

    @Test
    public void loadsPageAfterPageUntilTheStandInHasNoMore() {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The first answer must bring exactly 10 items. After that, the titles must equal every
        // pointName in the table, and the load-more row must report that nothing is left.
        StandIn.waitFor(() -> adapter.getData().size() == 10);
        waitForTitles(screen, titles("historyData", "pointName", "pointName", null));
        StandIn.waitFor(() -> shown(screen, "没有更多数据了") != null);
    }

    @Test
    public void aPageRefusedForAnExpiredSessionCanBeRetried() {
        Lists.expiredSessionOffersRetry(screen, 10);
        // After the retry, every historyData row is shown, so the number of titles equals the
        // table size.
        assertEquals(SERVER.table("historyData").size(), Lists.column(screen, R.id.tv_title).size());
    }

    @Test
    public void aRowOpensItsRecord() {
        waitForTitles(screen, titles("historyData", "pointName", "pointName", null));
        // Tapping row 1 must pass a PageListBean carrying the id of table row 1, which also shows
        // the rows keep the table's order.
        Lists.list(screen).getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoricalDataDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SERVER.table("historyData").get(1).getAsJsonObject().get("id").getAsString(),
                ((HistoricalDataBean.DataBean.PageListBean) next.getSerializableExtra("PageListBean")).getId());
    }

    /**
     * field 0 is the start and field 1 the end. The month index 4 is the fifth month, because
     * DatePickerDialog counts months from 0. Idling after each confirm lets the date dialog's
     * callback open the time dialog before getLatestDialog is read.
     */
    private static void pick(ViewGroup range, int field, int day) {
        range.getChildAt(field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 4, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersByTheTimeRangeFromTheDateDialog() {
        TextView tab = Lists.tab(screen, 2);
        // The range panel is the first child of the latest dialog's content: child 0 is the start
        // field, child 1 the end field, and child 2 confirms.
        ViewGroup range = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        pick(range, 0, 24);
        pick(range, 1, 26);
        range.getChildAt(2).performClick();
        assertEquals("2024-05-24 00:00至\n2024-05-26 00:00", tab.getText().toString());
        // Only rows whose insertTime contains the 25th are expected, since the range runs from
        // 00:00 on the 24th to 00:00 on the 26th.
        waitForTitles(screen, titles("historyData", "pointName", "insertTime", "2024-05-25"));
    }
}
