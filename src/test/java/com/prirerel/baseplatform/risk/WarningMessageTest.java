/*
 * Drives the warning-message list screen under Robolectric after a sign-in: it opens its drop-down
 * tabs, reads the date-range dialog, pulls the list to refresh and picks a risk point. Each test
 * starts a fresh activity with StandIn.start. The tab helper both finds and taps a tab, so the
 * caller gets the label view with that tab's panel or dialog already open. Assertions read the
 * activity's views and, for the chosen filter id, its private stationId field through reflection.
 */
package com.prirerel.baseplatform.risk;

import static com.prirerel.baseplatform.risk.Screens.loaded;
import static com.prirerel.baseplatform.risk.Screens.row;
import static com.prirerel.baseplatform.risk.Screens.seed;
import static com.prirerel.baseplatform.StandIn.tap;
import static com.prirerel.baseplatform.risk.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.WarningMessageActivity;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** 告警信息列表: its risk-point tab and its time tab. */
@RunWith(RobolectricTestRunner.class)
public class WarningMessageTest {

    /**
     * Runs before each test, so every screen below starts signed in.
     */
    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Assumes the dropDownMenu's first child holds the tab labels in order: index 0 is the
     * risk-point tab and index 1 is the time tab. The tap opens that tab's panel or dialog before
     * the label is returned, so callers assert on the label after acting.
     */
    private static TextView tab(WarningMessageActivity screen, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.dropDownMenu)).getChildAt(0);
        TextView tab = (TextView) tabs.getChildAt(index);
        tap(tab);
        return tab;
    }

    @Test
    public void timeTabAsksForTheRangeAndShowsIt() {
        WarningMessageActivity screen = StandIn.start(WarningMessageActivity.class, new Intent());
        TextView time = tab(screen, 1);
        // The time tab's tap is expected to have shown a DoubleDateSelectDialog; if the latest
        // dialog is anything else, the cast fails the test.
        DoubleDateSelectDialog dialog = (DoubleDateSelectDialog) ShadowDialog.getLatestDialog();
        ViewGroup range = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog content's first two children hold the start and end dates, and its third
        // child is the confirm control that is tapped next.
        String from = text(range.getChildAt(0)), to = text(range.getChildAt(1));
        tap(range.getChildAt(2));
        // Confirming writes both dates into the tab label, joined by 至 and a line break, so a
        // range from A to B reads A至, then B on the next line.
        assertEquals(from + "至\n" + to, time.getText().toString());
    }

    @Test
    public void pullingTheListDownRefreshesItAndTheSpinnerStops() {
        WarningMessageActivity screen = StandIn.start(WarningMessageActivity.class, new Intent());
        View page = screen.getWindow().getDecorView();
        // Before any pull, tv_name already shows the pointName from the seed's historyData.
        assertEquals("the records take the sample row's place, page by page", seed("historyData", "pointName"), loaded(screen, page, R.id.tv_name));
        SwipeRefreshLayout pull = screen.findViewById(R.id.refreshLayout);
        StandIn.uncached();
        long t = SystemClock.uptimeMillis();
        // One down at y 100, then ten moves 60 px and 30 ms apart, then an up at y 700. That is a
        // 600 px downward drag, long enough to start the refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 100, 0));
        for (int i = 1; i <= 10; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 240, 100 + i * 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, 240, 700, 0));
        assertTrue(pull.isRefreshing());
        // the spinner's settle animation asks for the refresh when it ends; Robolectric doesn't end it, so end it here
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(pull, "mCircleView"), "onAnimationEnd");
        // Polls until no request is outstanding and the spinner has stopped, which means the
        // refresh both ran and reset the layout.
        StandIn.waitFor(() -> StandIn.networkIdle() && !pull.isRefreshing());
        assertEquals(seed("historyData", "pointName"), loaded(screen, page, R.id.tv_name));
    }

    @Test
    public void riskPointChoiceLabelsTheTabAndFiltersByItsId() throws Exception {
        // The two extras are parallel lists: position 0 pairs 不限 with an empty id, and position 1
        // pairs 一号风险点 with id 7.
        Intent lists = new Intent()
                .putStringArrayListExtra("listStationName", new ArrayList<>(Arrays.asList("不限", "一号风险点")))
                .putStringArrayListExtra("listStationId", new ArrayList<>(Arrays.asList("", "7")));
        WarningMessageActivity screen = StandIn.start(WarningMessageActivity.class, lists);
        TextView level = tab(screen, 0);
        row(screen, screen.getWindow().getDecorView(), 0);
        // The drop-down's second child is the frame that holds the panels; its last child is taken
        // as the list the risk-point tab opened.
        ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.dropDownMenu)).getChildAt(1);
        ListView panel = (ListView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Picking position 1 should relabel the tab and also set the filter to the id at the same
        // position, which is 7.
        panel.performItemClick(panel.getChildAt(1), 1, 1);
        assertEquals("一号风险点", level.getText().toString());
        // stationId has no accessor, so reflection reads the filter value the screen keeps.
        java.lang.reflect.Field stationId = WarningMessageActivity.class.getDeclaredField("stationId");
        stationId.setAccessible(true);
        assertEquals("7", stationId.get(screen));
    }
}
