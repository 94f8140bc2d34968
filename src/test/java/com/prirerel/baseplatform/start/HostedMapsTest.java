/*
 * Tests MapFragment and MapBaiduFragment, which nothing in the app opens, by first showing the
 * main screen's map tab and then adding each fragment to MainActivity's content view. host hands
 * the fragment parallel pond name and id lists. tapCentreUntil taps the map's centre until a pond
 * name appears. upload picks the second pond in the main screen's 坐标上传 popup and reads back the
 * coordinates SERVER stored for it.
 */
package com.prirerel.baseplatform.start;

import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.prirerel.baseplatform.view.fragment.BaseFragment;
import com.prirerel.baseplatform.view.fragment.MapBaiduFragment;
import com.prirerel.baseplatform.view.fragment.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The two map pages nothing in the app opens, hosted by the main screen as MapFragment2 is: ponds, a tap, the upload. */
@RunWith(RobolectricTestRunner.class)
public class HostedMapsTest {

    private static View host(MainActivity main, BaseFragment map) {
        Bundle lists = new Bundle();
        // Names and ids are parallel: 杨家沟尾矿库 is t1 and 王家坪尾矿库 is t2.
        lists.putSerializable("listStoreroomName", new ArrayList<>(Arrays.asList("杨家沟尾矿库", "王家坪尾矿库")));
        lists.putSerializable("listStoreroomId", new ArrayList<>(Arrays.asList("t1", "t2")));
        map.setArguments(lists);
        // commitNow adds the fragment synchronously, so its view exists before the wait for
        // layout.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        // Waits for a measured width, because tapCentreUntil halves the map's size to find its
        // centre.
        waitFor(() -> map.getView() != null && map.getView().getWidth() > 0);
        return map.getView();
    }

    private static MainActivity main() {
        MainActivity main = MainTest.open();
        main.findViewById(R.id.rb_map).performClick();
        // The map tab counts as ready once mapview has more than one child.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.mapview)).getChildCount() > 1);
        return main;
    }

    /** Taps the map's centre (where my position and 杨家沟尾矿库 are) until the pond's name shows. */
    static void tapCentreUntil(View map, BooleanSupplier shown) {
        waitFor(() -> {
            long t = SystemClock.uptimeMillis();
            // Only an ACTION_UP is sent, 2 px above centre. It repeats inside waitFor, so a tap
            // that lands before the map is ready is simply tried again.
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 2, 0));
            return shown.getAsBoolean();
        });
    }

    /** Picks 王家坪尾矿库 in the main screen's 坐标上传 list and returns the position stored for it. */
    private static String upload(MainActivity main) {
        // Pond 1 is the second row of SERVER's tailings table; uploadedPosition restores its
        // coordinates afterwards.
        return MainTest.uploadedPosition(1, () -> {
            main.findViewById(R.id.txt_right).performClick();
            ListView ponds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
            // Position 1 in the unfiltered popup list is 王家坪尾矿库.
            ponds.performItemClick(null, 1, 1);
        });
    }

    @Test
    public void tiandituMapFragmentShowsThePondsAndUploadsDegrees() {
        MainActivity main = main();
        View page = host(main, new MapFragment());
        View map = page.findViewById(R.id.mapview);
        TextView name = page.findViewById(R.id.text);
        tapCentreUntil(map, () -> "杨家沟尾矿库".equals(name.getText().toString()));
        assertEquals("34.341568,108.940175", upload(main));
    }

    @Test
    public void baiduMapFragmentCentresOnTheFixShowsThePondsAndUploadsDegrees() {
        MainActivity main = main();
        View page = host(main, new MapBaiduFragment());
        com.baidu.mapapi.map.MapView map = page.findViewById(R.id.bmapView);
        tapCentreUntil(map, () -> map.getChildCount() > 0 && "杨家沟尾矿库".equals(((TextView) map.getChildAt(0)).getText().toString()));
        // The Baidu fragment is also expected to switch its map to satellite view.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMap().getMapType());
        assertEquals("34.341568,108.940175", upload(main));
    }
}
