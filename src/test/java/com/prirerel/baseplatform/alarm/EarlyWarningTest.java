/*
 * Robolectric tests of the early-warning screen, whose current and history tabs each hold a
 * RecyclerView. No sign-in happens here, and @Before starts a fresh activity for every test. The
 * current list shows ten rows before any network data and switches to the backend's warnings only
 * after a pull. The history list pages through the backend's gank table.
 */
package com.prirerel.baseplatform.alarm;

import static com.prirerel.baseplatform.StandIn.waitFor;
import static com.prirerel.baseplatform.alarm.Lists.data;
import static com.prirerel.baseplatform.alarm.Lists.page;
import static com.prirerel.baseplatform.alarm.Lists.row;
import static com.prirerel.baseplatform.alarm.Lists.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.DropDownMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.EarlyWarningInformationActivity;
import com.prirerel.baseplatform.view.activity.EarlyWarningInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EarlyWarningTest {
    private EarlyWarningInformationActivity screen;

    @Before
    public void open() {
        screen = StandIn.start(EarlyWarningInformationActivity.class, new Intent());
    }

    @Test
    public void tabsSwitchByTapAndBySwipe() {
        assertEquals("预警信息", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        Lists.switchesTabs(screen, "当前预警", "历史预警");
    }

    @Test
    public void sampleRowsUntilPullThenDemoWarnings() {
        RecyclerView list = page(screen, 0);
        // The ten rows are present without a pull, and the first title carries index 0.
        waitFor(() -> data(list).size() == 10);
        assertEquals("关一村马家堡泥石流0", Lists.texts(list, R.id.tv_title).get(0));
        Lists.pull(screen, 0);
        // After the pull, the list holds just the two warnings the backend returns.
        shows(list, R.id.tv_title, "杨家沟库水位接近警戒线", "3号测站坝体位移超限");
    }

    @Test
    public void scrollingAddsTheNextDemoPages() {
        // Adds 43 gank rows, and the history list must reach exactly 35 = 10 + 20 + 5 rows: a
        // first page of 10, then load-more pages triggered by scrolling.
        Lists.pages("gank", 43, i -> {
            JsonObject g = row("_id", "gP" + i, "type", "历史预警", "title", "历史预警" + i, "url", "/upload/gank/p.png");
            // row() only builds string properties, so images is added separately as an empty JSON
            // array.
            g.add("images", new JsonArray());
            return g;
        }, () -> page(screen, 1), 10 + 20 + 5);
    }

    @Test
    public void levelAndTimeFiltersShowTheirChoiceInTheTab() {
        page(screen, 0);
        DropDownMenu menu = screen.findViewById(R.id.dropDownMenu);
        // Row 1 of the level tab is the second level, which the tab then names as 二.
        StandIn.pick(menu, 0, 1);
        assertEquals("二", Lists.tab(menu, 0).getText().toString());
        Lists.tab(menu, 1).performClick();
        ArrayList<View> sure = new ArrayList<>();
        // Tab 1 opens a time-range dialog, and its 确定 button is found by its text to confirm the
        // default range.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // The tab then shows the start, 至, a line break and the end, each written as yyyy-MM-dd
        // HH:mm.
        assertTrue(Lists.tab(menu, 1).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d至\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void currentRowOpensDetails() {
        RecyclerView list = page(screen, 0);
        // Waits for laid-out children rather than adapter data, since the tap goes to a child
        // view.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        EarlyWarningInformationDetailsActivity details = Lists.startNext(screen, EarlyWarningInformationDetailsActivity.class);
        assertEquals("预警信息详情", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void historyRowOpensRecordsTitledWithTheTab() {
        RecyclerView list = page(screen, 1);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        HistoryAlarmHistoricalRecordActivity records = Lists.startNext(screen, HistoryAlarmHistoricalRecordActivity.class);
        // The records screen opened from the history tab takes that tab's name, 历史预警, as its
        // title.
        assertEquals("历史预警", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
    }
}
