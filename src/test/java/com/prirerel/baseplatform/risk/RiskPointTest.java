/*
 * Robolectric tests for the risk-point flow: the task list, the risk point list, the risk point
 * details with its four tabs, check log details, and the screens their buttons start. The tests
 * open each screen with an empty intent after signing in. They compare each paged list with a
 * whole column of a server table using Screens.loaded. They then check that a pull-to-refresh
 * through Screens.pulled gives the same column, and that taps start the expected next activity.
 */
package com.prirerel.baseplatform.risk;

import static com.prirerel.baseplatform.risk.Screens.find;
import static com.prirerel.baseplatform.risk.Screens.loaded;
import static com.prirerel.baseplatform.risk.Screens.pulled;
import static com.prirerel.baseplatform.risk.Screens.seed;
import static com.prirerel.baseplatform.risk.Screens.row;
import static com.prirerel.baseplatform.risk.Screens.started;
import static com.prirerel.baseplatform.StandIn.tap;
import static com.prirerel.baseplatform.risk.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.CheckLogDetailsActivity;
import com.prirerel.baseplatform.view.activity.ReportAlarmActivity;
import com.prirerel.baseplatform.view.activity.RiskPointDetailsActivity;
import com.prirerel.baseplatform.view.activity.RiskPointMoreActivity;
import com.prirerel.baseplatform.view.activity.ScanerCodeActivity;
import com.prirerel.baseplatform.view.activity.TaskAgentsMoreActivity;
import com.prirerel.baseplatform.view.activity.TemporaryTaskActivity;
import com.prirerel.baseplatform.view.activity.WarningMessageActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 代办任务 → 风险点 → 风险点详情 and what its tabs and buttons open. */
@RunWith(RobolectricTestRunner.class)
public class RiskPointTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Every screen here is opened with an empty intent.
     */
    private static <A extends Activity> A open(Class<A> screen) {
        return StandIn.start(screen, new Intent());
    }

    @Test
    public void tasksOpenRiskPointsTemporaryTaskAndWarnings() {
        TaskAgentsMoreActivity tasks = open(TaskAgentsMoreActivity.class);
        View screen = tasks.getWindow().getDecorView();
        // The task list, paged through to "没有更多数据了", must show every historyData insertTime in
        // server order. A refresh must show the same list again.
        assertEquals(seed("historyData", "insertTime"), loaded(tasks, screen, R.id.tv_time));
        assertEquals(seed("historyData", "insertTime"), pulled(tasks, screen, R.id.tv_time));
        View row = row(tasks, screen, 0);
        assertEquals("1号测站", text(row, R.id.tv_name));
        tap(row);
        started(tasks, RiskPointMoreActivity.class);
        // txt_right starts the temporary task screen and tv_right starts the warning messages.
        tap(tasks.findViewById(R.id.txt_right));
        started(tasks, TemporaryTaskActivity.class);
        tap(tasks.findViewById(R.id.tv_right));
        started(tasks, WarningMessageActivity.class);
    }

    @Test
    public void expiredLoginFailsTheLoadInsteadOfLoadingOnAndOn() {
        // The token is spoiled before either screen opens, so both first loads are refused.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        for (Activity screen : new Activity[]{open(TaskAgentsMoreActivity.class), open(RiskPointMoreActivity.class)}) {
            View root = screen.getWindow().getDecorView();
            // Each list must end with its failure footer, 加载失败，请点我重试, instead of asking for more
            // pages.
            StandIn.waitFor(() -> StandIn.networkIdle() && row(screen, root, 0) != null && find(root, "加载失败，请点我重试") != null);
        }
        // The refusal is also reported as a toast.
        assertEquals("未登录或登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void temporaryTaskPublishCloses() {
        TemporaryTaskActivity task = open(TemporaryTaskActivity.class);
        assertEquals("发布", text(task.getWindow().getDecorView(), R.id.txt_right));
        tap(task.findViewById(R.id.txt_right));
        assertTrue(task.isFinishing());
    }

    @Test
    public void riskPointRowOpensItsDetails() {
        RiskPointMoreActivity points = open(RiskPointMoreActivity.class);
        // The rl block is hidden on this screen.
        assertEquals(View.GONE, points.findViewById(R.id.rl).getVisibility());
        View screen = points.getWindow().getDecorView();
        assertEquals(seed("historyData", "pointName"), loaded(points, screen, R.id.tv_risk_point_name));
        assertEquals(seed("historyData", "pointName"), pulled(points, screen, R.id.tv_risk_point_name));
        View row = row(points, screen, 0);
        tap(row);
        started(points, RiskPointDetailsActivity.class);
    }

    /** Selects tab {@code index} and returns its page once it has loaded. */
    private static View page(RiskPointDetailsActivity details, int index) {
        ((TabLayout) details.findViewById(R.id.tab)).getTabAt(index).select();
        // Idling lets the selected tab create its fragment. get(index) assumes fragments are
        // listed in tab order.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = details.getSupportFragmentManager().getFragments().get(index);
        return page.getView();
    }

    @Test
    public void detailTabsShowTheRiskPointAndOpenTheirScreens() {
        RiskPointDetailsActivity details = open(RiskPointDetailsActivity.class);
        TabLayout tab = details.findViewById(R.id.tab);
        String[] titles = {"基本信息", "风险", "安全检查表", "检查日志"};
        // The four tab titles are checked in order.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tab.getTabAt(i).getText().toString());
        assertNotNull(find(page(details, 0), "选矿厂破碎车间"));
        // The first row of the risk tab shows 巷道存在浮石 as its hazard factor.
        assertEquals("巷道存在浮石", text(row(details, page(details, 1), 0), R.id.tv_hazard_factors));
        // Both pages are selected before either is read, so each holds its own loaded view.
        View checklist = page(details, 2), logs = page(details, 3);
        // The checklist tab lists historyData sensorTypeName, and the log tab lists the points
        // table's name.
        assertEquals(seed("historyData", "sensorTypeName"), loaded(details, checklist, R.id.tv_name));
        assertEquals(seed("historyData", "sensorTypeName"), pulled(details, checklist, R.id.tv_name));
        assertEquals(seed("points", "name"), loaded(details, logs, R.id.tv_title));
        assertEquals(seed("points", "name"), pulled(details, logs, R.id.tv_title));
        tap(row(details, checklist, 0));
        // A checklist row opens another risk point details screen, and a log row opens check log
        // details.
        started(details, RiskPointDetailsActivity.class);
        tap(row(details, logs, 0));
        started(details, CheckLogDetailsActivity.class);
    }

    @Test
    public void checkLogDetailsShowsRecordAndEvaluationTabs() {
        CheckLogDetailsActivity log = open(CheckLogDetailsActivity.class);
        TabLayout tab = log.findViewById(R.id.tab);
        assertEquals("记录详情", tab.getTabAt(0).getText().toString());
        assertEquals("人员评价", tab.getTabAt(1).getText().toString());
        // Idling creates the first tab's fragment, whose view holds the record list.
        shadowOf(Looper.getMainLooper()).idle();
        View record = log.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(seed("realAlarm", "sensorName"), loaded(log, record, R.id.tv_name));
        assertEquals(seed("realAlarm", "sensorName"), pulled(log, record, R.id.tv_name));
    }

    @Test
    public void inspectionOpensScannerAndSpreadOpensAlarms() {
        RiskPointDetailsActivity details = open(RiskPointDetailsActivity.class);
        tap(details.findViewById(R.id.tv_inspection));
        // The scanner is started with the intent details produced, and its title must read 扫码检查.
        ScanerCodeActivity scanner = StandIn.start(ScanerCodeActivity.class, started(details, ScanerCodeActivity.class));
        assertEquals("扫码检查", text(scanner.getWindow().getDecorView(), R.id.txt_title));
        tap(details.findViewById(R.id.tv_spread));
        ReportAlarmActivity alarms = StandIn.start(ReportAlarmActivity.class, started(details, ReportAlarmActivity.class));
        assertEquals("告警", text(alarms.getWindow().getDecorView(), R.id.txt_title));
        // The alarm screen lists every historyData insertTime, both after loading and after a
        // refresh.
        assertEquals(seed("historyData", "insertTime"), loaded(alarms, alarms.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(seed("historyData", "insertTime"), pulled(alarms, alarms.getWindow().getDecorView(), R.id.tv_time));
    }

    @Test
    public void pictureFromGalleryIsCroppedShownAndKept() throws Exception {
        RiskPointDetailsActivity details = open(RiskPointDetailsActivity.class);
        tap(details.findViewById(R.id.tv_taking_pictures));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answer carries the uri of the 40x30 test picture, which then goes through
        // the crop screen.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        File cropped = Screens.crop(details);
        assertTrue(cropped.length() > 0);
        // The picture is kept under the same AVATAR key the account screen uses.
        assertEquals(Uri.fromFile(cropped).toString(), RxSPTool.getString(details, "AVATAR"));
    }
}
