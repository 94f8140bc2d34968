/*
 * Tests MainActivity: moving between the home, map and message pages by tab and by swipe, the
 * map's ponds and the 坐标上传 coordinate upload, leaving while requests are in flight, the message
 * list, the update prompt and download, and exiting with two backs. open and uploadedPosition are
 * shared with HomeTest and HostedMapsTest. open signs in, starts the screen and waits for the
 * stored pond names. uploadedPosition runs an upload, then reads and restores the chosen pond's
 * row in SERVER. The version tests raise the server version to 2.0 and reset it to 1.0 in finally.
 */
package com.prirerel.baseplatform.start;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lzy.okgo.request.BaseRequest;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.tianditu.android.maps.MapView;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The main screen: its three tabs, the map with the ponds and the coordinate upload, messages, the update check, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Signed in, as after login; waits until the home page has stored the ponds for the map tab. */
    static MainActivity open() {
        StandIn.signIn();
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        waitFor(() -> !RxSPTool.getString(main, "listStoreroomName").isEmpty());
        return main;
    }

    /** Runs the upload, waits for its toast and returns the position stored for the pond; then puts the seed's back. */
    static String uploadedPosition(int pond, Runnable upload) {
        // row is the live object inside the table, so reading it after the upload sees the
        // server's write. seed is a deep copy kept for the restore.
        JsonObject row = SERVER.table("tailings").get(pond).getAsJsonObject(), seed = row.deepCopy();
        // Resetting toasts first stops an earlier success toast from ending the wait too soon.
        ShadowToast.reset();
        upload.run();
        waitFor(() -> "坐标上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The position is lat then lon, joined by a comma, which is the form the tests assert.
        String position = row.get("lat").getAsString() + "," + row.get("lon").getAsString();
        // Putting the seed's lat and lon back lets the next upload and the other tests start from
        // the same rows.
        row.add("lat", seed.get("lat"));
        row.add("lon", seed.get("lon"));
        return position;
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // Returns null when the id is not in the current layout.
        return view == null ? null : view.getText().toString();
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.fragment_viewpager);
    }

    /** A finger drag across the pager (towards the next page when leftwards), after the last page change has settled. */
    private static void swipe(ViewPager pager, boolean leftwards) {
        // Runs the main looper a second ahead, so the scroll from the last page change can finish
        // before a new drag starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.computeScroll(); // the frames Robolectric doesn't draw end the page's smooth scroll
        pager.computeScroll();
        // The drag spans 80% of the width at mid-height; on a 1000 px pager, a leftward drag runs
        // from 900 to 100.
        float y = pager.getHeight() / 2f, from = pager.getWidth() * (leftwards ? 0.9f : 0.1f), to = pager.getWidth() * (leftwards ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves follow, each 30 ms and a tenth of the distance apart, and the up comes at 330
        // ms.
        for (int i = 1; i <= 10; i++) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void tabsByTapAndSwipeShowTheirPagesAndTitles() {
        MainActivity main = open();
        assertEquals(MainActivity.PAGE_HOME, pager(main).getCurrentItem());
        assertEquals("尾矿库云", text(main, R.id.txt_title));
        main.findViewById(R.id.rb_map).performClick();
        assertEquals(MainActivity.PAGE_MAP, pager(main).getCurrentItem());
        assertEquals("地图", text(main, R.id.txt_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_right).getVisibility());
        assertEquals("坐标上传", text(main, R.id.txt_right));
        // From the map page a leftward swipe is asserted to land on home, and the rightward swipe
        // goes back to map.
        swipe(pager(main), true);
        assertEquals(MainActivity.PAGE_HOME, pager(main).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertEquals("尾矿库云", text(main, R.id.txt_title));
        // The 坐标上传 button shows only on the map page.
        assertEquals(View.GONE, main.findViewById(R.id.txt_right).getVisibility());
        swipe(pager(main), false);
        assertEquals(MainActivity.PAGE_MAP, pager(main).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_map)).isChecked());
        assertEquals("地图", text(main, R.id.txt_title));
        main.findViewById(R.id.rb_message).performClick();
        assertEquals(MainActivity.PAGE_MESSAGE, pager(main).getCurrentItem());
        assertEquals("消息", text(main, R.id.txt_title));
    }

    @Test
    public void mapShowsThePondsAndUploadsMyPositionForTheChosenOne() {
        MainActivity main = open();
        main.findViewById(R.id.rb_map).performClick();
        MapView map = main.findViewById(R.id.mapview);
        HostedMapsTest.tapCentreUntil(map, () -> "杨家沟尾矿库".equals(text(main, R.id.text)));
        RectF polygon = new RectF();
        // Drawing into a Canvas subclass captures the bounds of the drawn path; when several paths
        // are drawn, the last one's bounds remain.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(polygon, true);
            }
        });
        assertTrue("the polygon joins the ponds on the map", new RectF(0, 0, map.getWidth(), map.getHeight()).contains(polygon));
        assertEquals("34.341568,108.940175", uploadedPosition(1, () -> {
            main.findViewById(R.id.txt_right).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.et_equipment_name)).setText("王家");
            popup.findViewById(R.id.bt_search).performClick();
            ListView ponds = popup.findViewById(R.id.title_list);
            // Searching 王家 narrows the popup to one row, so position 0 is 王家坪尾矿库, which is stored
            // as tailings row 1.
            assertEquals(1, ponds.getAdapter().getCount());
            ponds.performItemClick(null, 0, 0);
            RxDialogSureCancel confirm = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
            assertEquals("确定上传坐标?", confirm.getContentView().getText().toString());
            // Confirming sends the upload; uploadedPosition then waits for its success toast.
            confirm.getSureView().performClick();
        }));
        // The button's label becomes the chosen pond's name.
        assertEquals("王家坪尾矿库", text(main, R.id.txt_right));
        assertEquals("an empty search lists all ponds again, and a row picks its own", "34.341568,108.940175", uploadedPosition(0, () -> {
            main.findViewById(R.id.txt_right).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.et_equipment_name)).setText("王家");
            popup.findViewById(R.id.bt_search).performClick();
            ((EditText) popup.findViewById(R.id.et_equipment_name)).setText("");
            // An empty search restores the full list, so position 0 is the first pond, tailings
            // row 0.
            popup.findViewById(R.id.bt_search).performClick();
            ((ListView) popup.findViewById(R.id.title_list)).performItemClick(null, 0, 0);
            ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        }));
        assertEquals("杨家沟尾矿库", text(main, R.id.txt_right));
    }

    @Test
    public void leavingBeforeTheMapsPondsArriveIsQuiet() {
        StandIn.signIn();
        // Built with a controller so the test can pause, stop and destroy the activity itself.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Starts with no request in flight, so anything in LIVE comes only from the map tab's
        // requests.
        waitFor(() -> !RxSPTool.getString(screen.get(), "listStoreroomName").isEmpty() && StandIn.networkIdle());
        Set<?> live = ReflectionHelpers.getStaticField(BaseRequest.class, "LIVE");
        synchronized (ReflectionHelpers.getField(SERVER, "db")) { // the stand-in answers once this is left
            screen.get().findViewById(R.id.rb_map).performClick();
            waitFor(() -> !live.isEmpty());
            // The activity is destroyed while the answers are held back, so they arrive after the
            // screen is gone.
            screen.pause().stop().destroy();
        }
        // The test passes if the late answers drain without throwing.
        waitFor(StandIn::networkIdle);
    }

    @Test
    public void messagesTabListsTheMessages() {
        MainActivity main = open();
        main.findViewById(R.id.rb_message).performClick();
        ListView messages = main.findViewById(R.id.lv);
        waitFor(() -> messages.getAdapter() != null);
        // The adapter is set only once the answer arrives, and exactly one row is expected.
        assertEquals(1, messages.getAdapter().getCount());
    }

    @Test
    public void noUpdatePromptWhileTheVersionIsCurrent() {
        MainActivity main = open();
        // Lets half a second pass, so a prompt from the startup version check would have time to
        // appear.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedButNotInstalledWhenItIsNotThisApp() {
        JsonObject version = SERVER.table("version").get(0).getAsJsonObject();
        version.addProperty("version", "2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            MainActivity main = open();
            // With version 2.0 on the server, opening the main screen is enough to raise the
            // prompt.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
            RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本，当前版本为 1.0，是否下载更新？", dialog.getContentView().getText().toString());
            dialog.getSureView().performClick();
            // The dialog closes by itself after the download. No file for the current version is
            // left, and no installer is started.
            waitFor(() -> !dialog.isShowing());
            assertEquals(View.GONE, dialog.getLl_bottom().getVisibility());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "BasePlatform/1.0").exists());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            version.addProperty("version", "1.0");
        }
    }

    @Test
    public void failedDownloadSaysSoAndGivesTheButtonsBack() throws Exception {
        JsonObject version = SERVER.table("version").get(0).getAsJsonObject();
        version.addProperty("version", "2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Creating a plain file at the download folder's path makes writing the package fail.
        assertTrue("a file where the download's folder goes", new File(Environment.getExternalStorageDirectory(), "BasePlatform").createNewFile());
        try {
            open();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
            RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
            dialog.getSureView().performClick();
            waitFor(() -> "下载失败".equals(dialog.getContentView().getText().toString()));
            // The failure text replaces the dialog content, and the buttons come back.
            assertEquals(View.VISIBLE, dialog.getLl_bottom().getVisibility());
        } finally {
            version.addProperty("version", "1.0");
        }
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open();
        // The first back tap only warns with a toast. The second, made straight away, finishes the
        // activity.
        main.findViewById(R.id.rl_back).performClick();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
