/*
 * Robolectric tests for DisasterReportActivity, each run signed in. The first fills the picture,
 * audio and video grids through Media.pick. It then checks that tapping the audio or video tile
 * starts the preview with that file's path. The second opens the history page, waits for the first
 * row, refreshes, then follows a row into the record screen. StandIn.waitFor polls throughout
 * because the lists fill asynchronously.
 */
package com.prirerel.baseplatform.drill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.equipment.EquipmentScreensTest;
import com.prirerel.baseplatform.view.activity.DisasterReportActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.prirerel.baseplatform.view.fragment.DisasterReportHistoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 灾情速报: the three media grids and the history list. */
@RunWith(RobolectricTestRunner.class)
public class DisasterReportTest {

    /**
     * Runs before each test so every request the screens send goes out with a signed-in token.
     */
    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void eachGridKeepsItsOwnPickAndPlaysItsKind() {
        DisasterReportActivity screen = StandIn.start(DisasterReportActivity.class, new Intent());
        LocalMedia audio = Media.file("r.mp3", "audio/mpeg"), video = Media.file("r.mp4", "video/mp4");
        RecyclerView pictures = Media.pick(screen, R.id.recycler_pic, Media.file("r1.png", "image/png"), Media.file("r2.png", "image/png"));
        RecyclerView audios = Media.pick(screen, R.id.recycler_audio, audio);
        RecyclerView videos = Media.pick(screen, R.id.recycler_video, video);
        // Two picked pictures plus the add tile kept at the end of the grid make three children,
        // the same count Media.pick waits for (media.length + 1).
        assertEquals(3, pictures.getChildCount());
        audios.getChildAt(0).performClick();
        // getNextStartedActivity pops the recorded intent, so the video check below reads the
        // intent from the video tap and not this one.
        assertEquals(audio.getPath(), shadowOf(screen).getNextStartedActivity().getStringExtra(PictureExternalPreviewActivity.AUDIO));
        videos.getChildAt(0).performClick();
        assertEquals(video.getPath(), shadowOf(screen).getNextStartedActivity().getStringExtra(PictureExternalPreviewActivity.VIDEO));
    }

    /**
     * Reads the title of the first laid-out row; it assumes that row exists, so callers check
     * getChildCount first.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void historyRefreshesFromTheDemoListAndARowOpensTheRecordScreen() {
        DisasterReportActivity screen = StandIn.start(DisasterReportActivity.class, new Intent());
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Looked up after switching the ViewPager to page 1, the history page.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getChildCount() > 0);
        assertEquals("关一村马家堡泥石流0", firstTitle(list));
        // Index 1 among the support fragments is taken as the history page just shown, so
        // onRefresh can be called on it directly.
        DisasterReportHistoryFragment history = (DisasterReportHistoryFragment) screen.getSupportFragmentManager().getFragments().get(1);
        // The wait below passes only once the first title has changed to the refreshed item, which
        // shows the refresh replaced the earlier list.
        history.onRefresh();
        StandIn.waitFor(() -> list.getChildCount() > 0 && firstTitle(list).equals("杨家沟下游边坡小型滑塌"));
        list.getChildAt(0).performClick();
        Intent record = shadowOf(screen).getNextStartedActivity();
        // The row tap must open the record screen, and its sensorName extra carries the history
        // title.
        assertEquals(HistoryAlarmHistoricalRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("灾情速报历史", record.getStringExtra("sensorName"));
        // Passes the same title the record intent carried to the shared paging check, which pages
        // this fragment's list to its end.
        EquipmentScreensTest.pagesToTheEnd(history, history.getView(), "灾情速报历史");
    }
}
