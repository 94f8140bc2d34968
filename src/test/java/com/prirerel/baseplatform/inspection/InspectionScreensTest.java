/*
 * Drives the inspection and fire-inspection screens under Robolectric as a signed-in user. Each
 * test starts an activity through StandIn.start, or hosts a fragment in a bare FragmentActivity,
 * then taps views and asserts on row texts, toasts, started intents and whether the screen is
 * finishing. Small helpers find views by text or id, wait for a RecyclerView or ViewPager page to
 * fill, and follow the intent a screen just started. SERVER's gank table and the FilterUrl
 * singleton are shared across tests, so rows added to the table are removed in a finally block and
 * the filter titles that are set are cleared again.
 */
package com.prirerel.baseplatform.inspection;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.NineGridView;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.view.activity.AddressActivity;
import com.prirerel.baseplatform.view.activity.CheckCommitActivity;
import com.prirerel.baseplatform.view.activity.FileManagementActivity;
import com.prirerel.baseplatform.view.activity.FireInspectionActivity;
import com.prirerel.baseplatform.view.activity.InspectionCheckActivity;
import com.prirerel.baseplatform.view.activity.InspectionMonitoringActivity;
import com.prirerel.baseplatform.view.activity.InspectionMonitoringActivity2;
import com.prirerel.baseplatform.view.activity.ManualObservationActivity;
import com.prirerel.baseplatform.view.activity.ManualObservationFillingActivity;
import com.prirerel.baseplatform.view.fragment.InspectionImmediatelyFragment;
import com.prirerel.baseplatform.view.fragment.ManageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Field and fire inspection screens, started with the Intent (or as the page) their code expects. */
@RunWith(RobolectricTestRunner.class)
public class InspectionScreensTest {

    /**
     * Runs before every test, so every screen a test starts sends its requests after
     * StandIn.signIn has run.
     */
    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /** Runs ButterKnife's pending re-enable of clicks, so the next test's first tap is not dropped. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first view under root whose shown text contains text, ignoring case, as
     * FIND_VIEWS_WITH_TEXT matches; with no match, get(0) throws IndexOutOfBoundsException and the
     * test fails there.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Reads the text of child id in row; it throws a ClassCastException if that view is not a
     * TextView and a NullPointerException if the row has no such child.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns only once the list with id recyclerView has at least one row laid out, so callers
     * can read getChildAt(0) without racing the screen's first load.
     */
    private static RecyclerView rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Takes the fragment for index from the pager's FragmentPagerAdapter and waits until that same
     * object has a view, so the wait only ends if getItem returns the instance the pager attached.
     */
    private static View page(Activity screen, int index) {
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(index);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /**
     * getNextStartedActivity consumes the intent the from activity started last. The helper checks
     * that the intent names screen and then starts screen with that intent, so its extras arrive
     * as they would in the app.
     */
    private static <A extends Activity> A startNext(Activity from, Class<A> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return StandIn.start(screen, next);
    }

    /**
     * Passes only if the commit tap both shows exactly this toast and makes the activity call
     * finish.
     */
    private static void commitCloses(Activity screen, String toast) {
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inspectionCheckShowsSampleRowsThenRefreshesFromDemoList() {
        InspectionCheckActivity screen = StandIn.start(InspectionCheckActivity.class, new Intent());
        RecyclerView list = rows(screen.getWindow().getDecorView());
        assertEquals("油房马家梁滑坡", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("类型:滑坡", text(list.getChildAt(0), R.id.tv_content));
        screen.onRefresh();
        waitFor(() -> "尾矿库巡查记录".equals(text(list.getChildAt(0), R.id.tv_title)));
        assertEquals("监测设备巡检", text(list.getChildAt(1), R.id.tv_title));
    }

    /** Adds {@code count} demo rows of a category to the stand-in, titled (and described) prefix1, prefix2... */
    private static List<JsonObject> demoRows(String type, String prefix, int count) {
        // Each new row deep-copies the table's first row, so it keeps every field the screens
        // read, and overwriting type, title and desc leaves the original row unchanged.
        List<JsonObject> added = new ArrayList<>();
        // Titles run from prefix1 to prefix plus count; for example, prefix 观测点 with count 25
        // gives 观测点1 up to 观测点25.
        for (int i = 1; i <= count; i++) {
            JsonObject row = SERVER.table("gank").get(0).getAsJsonObject().deepCopy();
            row.addProperty("type", type);
            row.addProperty("title", prefix + i);
            row.addProperty("desc", prefix + i);
            // Rows are appended to the shared table and also returned, so the caller can remove
            // exactly these objects afterwards.
            SERVER.table("gank").add(row);
            added.add(row);
        }
        return added;
    }

    /** Scrolls to the end, page after page, until the row titled {@code last} is shown. */
    private static void loadsUpTo(RecyclerView list, String last) {
        // found is reused on every poll, and findViewsWithText only appends to it, so once any
        // poll has seen last the list stays non-empty.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            list.findViewsWithText(found, last, View.FIND_VIEWS_WITH_TEXT);
            // Each poll scrolls to the last loaded item, which shows the list's load-more row and
            // so asks for the next page, until the row titled last has been bound.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !found.isEmpty();
        });
    }

    /** Pulls a demo list screen to refresh, then pages it to its last row, prefix + count. */
    private static void refreshesThenLoadsAll(Activity screen, String prefix, int count) {
        // The activity itself must implement SwipeRefreshLayout.OnRefreshListener, or the cast
        // below throws.
        RecyclerView list = rows(screen.getWindow().getDecorView());
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        // A refresh starts again from the first page, so the first row reads prefix1 only after
        // the refreshed answer has replaced the earlier rows.
        waitFor(() -> (prefix + 1).equals(text(list.getChildAt(0), R.id.tv_title)));
        loadsUpTo(list, prefix + count);
    }

    @Test
    public void demoListsRefreshTheirCategoryAndLoadEveryPage() {
        // Each category gets its own prefix, so a row from one category appearing on another
        // screen could never match the title that screen is expected to reach.
        List<JsonObject> added = demoRows("人工观测", "观测点", 25);
        added.addAll(demoRows("巡查签到", "签到点", 45));
        added.addAll(demoRows("库区巡查", "巡查点", 45));
        try {
            refreshesThenLoadsAll(StandIn.start(ManualObservationActivity.class, new Intent()), "观测点", 25);
            refreshesThenLoadsAll(StandIn.start(InspectionCheckActivity.class, new Intent()), "签到点", 45);
            // The monitoring screen lists its rows on pager page 0 and is only paged through, not
            // refreshed, so it is reached through page() and loadsUpTo.
            loadsUpTo(rows(page(StandIn.start(InspectionMonitoringActivity.class, new Intent()), 0)), "巡查点45");
        } finally {
            // Runs even when a step above fails, so the 115 added rows never reach later tests
            // that read the same table.
            SERVER.table("gank").asList().removeAll(added);
        }
    }

    @Test
    public void regionFilterTabOpensItsPanelAndShowsTheChoice() {
        InspectionCheckActivity screen = StandIn.start(InspectionCheckActivity.class, new Intent());
        TextView content = screen.findViewById(R.id.mFilterContentView);
        // The mask is taken as the second child of the filter content view's grandparent; it is
        // VISIBLE while the region panel is open and GONE once a choice is made.
        View mask = ((ViewGroup) content.getParent().getParent()).getChildAt(1);
        TextView tab = (TextView) withText(screen.getWindow().getDecorView(), "选择地区");
        tab.performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        // The chosen region is written into the FilterUrl singleton first, as the panel does on a
        // tap, and onFilterDone then has to update the tab, the content text and the mask.
        FilterUrl.instance().position = 0;
        FilterUrl.instance().positionTitle = FilterUrl.instance().singleListPosition = "商洛市";
        screen.onFilterDone(0, "商洛市", "");
        assertEquals("商洛市", tab.getText().toString());
        assertEquals("商洛市", content.getText().toString());
        assertEquals(View.GONE, mask.getVisibility());
        // FilterUrl lives for the whole process, so its titles are cleared to keep this choice out
        // of later tests.
        FilterUrl.instance().positionTitle = FilterUrl.instance().singleListPosition = null;
    }

    @Test
    public void rowButtonsToastAndFillOpensFillingScreen() {
        // On the check screen, a row's left and right buttons only show a toast. On the manual
        // observation screen, the left button shows a toast and also starts the filling screen.
        RecyclerView checks = rows(StandIn.start(InspectionCheckActivity.class, new Intent()).getWindow().getDecorView());
        checks.getChildAt(0).findViewById(R.id.tv_left).performClick();
        assertEquals("签到", ShadowToast.getTextOfLatestToast());
        checks.getChildAt(0).findViewById(R.id.tv_right).performClick();
        assertEquals("历史", ShadowToast.getTextOfLatestToast());
        ManualObservationActivity screen = StandIn.start(ManualObservationActivity.class, new Intent());
        View row = rows(screen.getWindow().getDecorView()).getChildAt(0);
        assertEquals("填报", text(row, R.id.tv_left));
        row.findViewById(R.id.tv_left).performClick();
        assertEquals("填报", ShadowToast.getTextOfLatestToast());
        ManualObservationFillingActivity filling = startNext(screen, ManualObservationFillingActivity.class);
        assertEquals("人工观测填报", text(filling.getWindow().getDecorView(), R.id.txt_title));
    }

    @Test
    public void inspectionFormAsksForEachEmptyFieldThenCloses() {
        // Each commit shows the prompt for the first empty field, in the order of fields. On the
        // first pass every field is empty and 请输入地点 appears; once et_exercise_place holds 12, the
        // next commit asks for 请输入设计坝高, and so on.
        InspectionMonitoringActivity2 form = StandIn.start(InspectionMonitoringActivity2.class, new Intent());
        int[] fields = {R.id.et_exercise_place, R.id.et_design_dam_height, R.id.et_current_dam_height,
                R.id.et_design_storage_capacity, R.id.et_current_storage_capacity};
        String[] prompts = {"请输入地点", "请输入设计坝高", "请输入现状坝高", "请输入设计库容", "请输入现状库容"};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.tv_commit).performClick();
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText("12");
            // Idling lets ButterKnife re-enable clicks, so the next commit tap is not dropped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        commitCloses(form, "填报成功!");
    }

    @Test
    public void fireInspectionTabsAndCheckedRowCommits() {
        // Tab 0 lists unchecked items, each with an arrow. Tab 1 lists checked items without one,
        // and tapping such a row opens CheckCommitActivity, whose commit closes it.
        FireInspectionActivity screen = StandIn.start(FireInspectionActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("未检查", tabs.getTabAt(0).getText().toString());
        View notChecked = rows(page(screen, 0)).getChildAt(0);
        assertEquals("驾驶员是否持证上岗", text(notChecked, R.id.tv_title));
        assertEquals(View.VISIBLE, notChecked.findViewById(R.id.tv_arrow).getVisibility());
        // Selects tab 1 through the tab's own view, the way a user tap would.
        tabs.getTabAt(1).view.performClick();
        View checked = rows(page(screen, 1)).getChildAt(0);
        assertEquals(View.GONE, checked.findViewById(R.id.tv_arrow).getVisibility());
        checked.performClick();
        commitCloses(startNext(screen, CheckCommitActivity.class), "提交成功");
    }

    @Test
    public void inspectionMonitoringPagesListDemoItemsWithPictures() {
        InspectionMonitoringActivity screen = StandIn.start(InspectionMonitoringActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("库区巡查", tabs.getTabAt(0).getText().toString());
        assertEquals("设备巡检", tabs.getTabAt(1).getText().toString());
        RecyclerView list = rows(page(screen, 0));
        // rows() returns as soon as any row exists, so this waits until the demo list's first
        // title is bound before checking its source and its single picture.
        waitFor(() -> "尾矿库巡查记录".equals(text(list.getChildAt(0), R.id.title)));
        assertEquals("监测中心", text(list.getChildAt(0), R.id.source));
        assertEquals(1, ((NineGridView) list.getChildAt(0).findViewById(R.id.nineGrid)).getChildCount());
    }

    /** Taps the area tab, then row {@code row} of AddressActivity (-1: backs out), and hands its answer to the screen. */
    private static void pickArea(Activity screen, View tab, int row) {
        // The area tab must start AddressActivity for a result with request code 0. The test
        // starts that activity with the same intent, then either backs out or taps row, and hands
        // the result code and intent back to the screen, as the system would once AddressActivity
        // finishes.
        tab.performClick();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(0, next.requestCode);
        AddressActivity pick = StandIn.start(AddressActivity.class, next.intent);
        if (row < 0) pick.onBackPressed();
        else ((ListView) pick.findViewById(R.id.lv_address)).performItemClick(null, row, row);
        assertTrue(pick.isFinishing());
        shadowOf(screen).receiveResult(next.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    @Test
    public void floodTabsPickAreaAndTimeRange() {
        InspectionMonitoringActivity screen = StandIn.start(InspectionMonitoringActivity.class, new Intent());
        View page = page(screen, 0);
        TextView area = (TextView) withText(page, "汛前排查");
        // Address rows 0 and 2 give 西安市 and 渭南市; backing out with -1 returns no choice, so the tab
        // keeps its last text.
        pickArea(screen, area, 0);
        assertEquals("西安市", area.getText().toString());
        pickArea(screen, area, 2);
        assertEquals("渭南市", area.getText().toString());
        pickArea(screen, area, -1);
        assertEquals("渭南市", area.getText().toString());
        TextView flood = (TextView) withText(page, "汛期巡检");
        // Confirming the range dialog writes the start, 至, a line break and the end into the tab;
        // only that separator is checked because the dates are whatever the dialog held.
        flood.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(flood.getText().toString().contains("至\n"));
    }

    /**
     * commitNow adds fragment to the content view of a set-up FragmentActivity, so the fragment's
     * views can be found as soon as this helper returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void manageEntriesOpenFileLibraryAndInspectionMonitoring() {
        FragmentActivity host = host(new ManageFragment());
        // Each entry is checked only by the class its tap starts; idling between the two taps lets
        // the click guard accept the second one.
        host.findViewById(R.id.tv_administrative_area).performClick();
        assertEquals(FileManagementActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.tv_inspection_monitoring).performClick();
        assertEquals(InspectionMonitoringActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inspectionImmediatelyShowsItsPage() {
        // The search is confined to android.R.id.content, where host() placed the fragment;
        // withText fails the test if no view there shows the title.
        View page = host(new InspectionImmediatelyFragment()).findViewById(android.R.id.content);
        assertEquals("立即巡检", ((TextView) withText(page, "立即巡检")).getText().toString());
    }
}
