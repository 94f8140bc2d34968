/*
 * Checks the 设备情况 screen's two tabs: the statistics counts, the signed-out message, and the query
 * list's rows, pulls and taps. Each test starts the screen signed in. page() taps a tab and
 * returns the pager's fragment for it, and the list checks use the shared helpers in
 * EquipmentScreensTest.
 */
package com.prirerel.baseplatform.equipment;

import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.next;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.pagesToTheEnd;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.refresh;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.row;
import static com.prirerel.baseplatform.equipment.EquipmentScreensTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.CheckAndFillInActivity;
import com.prirerel.baseplatform.view.activity.DeviceListActivity;
import com.prirerel.baseplatform.view.activity.EquipmentConditionActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 设备情况 as the home grid opens it: the statistics tab and the equipment query tab. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentConditionTest {
    private EquipmentConditionActivity screen;

    @Before
    public void open() {
        StandIn.signIn();
        screen = StandIn.start(EquipmentConditionActivity.class, new Intent());
    }

    /**
     * Returns the fragment rather than its view, so the query test can pass it to refresh and
     * pagesToTheEnd as the refresh listener.
     */
    private Fragment page(int index) {
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(index).view.performClick();
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(index);
    }

    @Test
    public void statisticsCountTheSensorsInUseAndNotInUse() {
        View statistics = page(0).getView();
        // Waits for the total to be filled in before the three counts are read.
        StandIn.waitFor(() -> text(statistics, R.id.tv_total).length() > 0);
        // The counts must agree: 6 in use plus 1 not in use gives the total of 7.
        assertEquals("7", text(statistics, R.id.tv_total));
        assertEquals("6", text(statistics, R.id.tv_used));
        assertEquals("1", text(statistics, R.id.tv_unused));
    }

    @Test
    public void statisticsSignedOutShowTheServersMessage() {
        // The screen from open() has already loaded with a good token, so the token is spoiled and
        // the screen started again; its statistics fetch then goes out signed out.
        RxSPTool.putString(screen, "token", "expired");
        screen = StandIn.start(EquipmentConditionActivity.class, new Intent());
        page(0);
        // The toast must carry the text the server answers with for a lapsed session.
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void queryRefreshesFromTheDemoListARowOpensTheDevicesAndItsButtonTheCheck() {
        Fragment query = page(1);
        StandIn.waitFor(() -> row(query.getView().findViewById(R.id.recyclerView), 0) != null);
        // Row 9 must be laid out and must carry the 检查填报 button.
        assertEquals("检查填报", text(row(query.getView().findViewById(R.id.recyclerView), 9), R.id.tv_right));
        // After a pull, the first row is gank row 6.
        refresh(query, query.getView(), 6);
        row(query.getView().findViewById(R.id.recyclerView), 0).performClick();
        // A tap on the row itself opens the device list, while the row's tv_right button opens the
        // check form.
        assertEquals(DeviceListActivity.class.getName(), next(screen));
        row(query.getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_right).performClick();
        assertEquals(CheckAndFillInActivity.class.getName(), next(screen));
        pagesToTheEnd(query, query.getView(), "设备信息查询");
        // The check form, started on its own, must show its title.
        assertEquals("设备检查", text(StandIn.start(CheckAndFillInActivity.class, new Intent()).findViewById(android.R.id.content), R.id.txt_title));
    }
}
