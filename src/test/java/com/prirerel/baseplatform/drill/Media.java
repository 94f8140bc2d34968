/*
 * Static helpers used by the drill tests to drive forms, media grids, popups, history lists and
 * detail screens the way a user would. pick, history and previewAndPlay wait on view counts with
 * StandIn.waitFor because the screens fill asynchronously. first reads the head of a SERVER table,
 * which history, deleteFirst and the tests all treat as the expected row. previewAndPlay pops each
 * started intent in turn, so its taps must stay in that order.
 */
package com.prirerel.baseplatform.drill;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.utils.Urls;
import com.prirerel.baseplatform.view.activity.VideoPlayerDetailedActivity;
import com.previewlibrary.GPreviewActivity;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Drives the media parts of the forms and detail screens as a user does. */
final class Media {
    private Media() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, testing a node
     * before its children; returns null when none matches. Buttons match too, since they extend
     * TextView.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        // The instanceof test in the loop condition ends the loop at once for a leaf that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Both picture tiles and the video's 播放 tile show; taps the second picture (preview screen) and the video,
     *  then its play button: the player gets the video. */
    static void previewAndPlay(Activity details, String video) {
        GridView pictures = details.findViewById(R.id.gv_pic), videos = details.findViewById(R.id.gv_video);
        // Waits for two picture tiles and one video tile before measuring them.
        StandIn.waitFor(() -> pictures.getChildCount() == 2 && videos.getChildCount() == 1);
        for (View tile : new View[]{pictures.getChildAt(0), pictures.getChildAt(1), videos.getChildAt(0)}) {
            // Each tile's image must be 80 dp high in pixels; at density 1.5 that is
            // Math.round(120.0), 120 px.
            assertEquals(Math.round(80 * tile.getResources().getDisplayMetrics().density), tile.findViewById(R.id.iv).getHeight());
        }
        assertTrue(find(videos, "播放").isShown());
        ((GridView) details.findViewById(R.id.gv_pic)).performItemClick(null, 1, 1);
        // The item click at position 1 stands for a tap on the second picture; the preview intent
        // it starts is popped here.
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped index; -1 would mean the extra is absent.
        assertEquals(1, preview.getIntExtra("index", -1));
        ((GridView) details.findViewById(R.id.gv_video)).performItemClick(null, 0, 0);
        // The intent from the video tile is built into a real GPreviewActivity so its play button
        // can be found and tapped.
        Activity player = Robolectric.buildActivity(GPreviewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> find(player.getWindow().getDecorView(), "播放") != null);
        find(player.getWindow().getDecorView(), "播放").performClick();
        // The play tap's intent is read from the same queue and used to start the player screen.
        Intent play = shadowOf(details).getNextStartedActivity();
        VideoView view = StandIn.start(VideoPlayerDetailedActivity.class, play).findViewById(R.id.video_view);
        // The player's URI must be the base URL joined to the relative path given.
        assertEquals(Urls.URL + video, shadowOf(view).getVideoURIString());
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one tap per loop). */
    static void click(Activity activity, int id) {
        StandIn.tap(activity.findViewById(id));
    }

    /**
     * Sets the text directly, with no keyboard or focus involved.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks the row of the popup list that the TextView opens. */
    static void choose(Activity activity, int id, int row) {
        // The tap opens a popup; the list is taken from the application's latest popup window, so
        // it must be the one this tap opened.
        click(activity, id);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        // row is a zero-based index, passed as both position and id.
        list.performItemClick(null, row, row);
    }

    /** A small file the picker could have found on the device. */
    static LocalMedia file(String name, String mimeType) {
        // Writes the name's own bytes into a cache-directory file so it exists and is not empty;
        // an earlier file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        } catch (IOException e) {
            // A failed write fails the test at once.
            throw new AssertionError(e);
        }
        // The file path is passed for both path arguments.
        return new LocalMedia(file.getPath(), file.getPath(), mimeType);
    }

    /** Taps the grid's add tile and hands back the picker's result: the grid shows the files and the add tile. */
    static RecyclerView pick(Activity activity, int grid, LocalMedia... media) {
        RecyclerView view = activity.findViewById(grid);
        // Waits for the add tile to be laid out before tapping it.
        StandIn.waitFor(() -> view.getChildCount() > 0);
        // The add tile is the last child of the grid.
        view.getChildAt(view.getChildCount() - 1).performClick();
        // The tap must have started the picture selector for a result. That request is then
        // answered with RESULT_OK and the given media under EXTRA_RESULT_SELECTION.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media))));
        // One tile per file plus the add tile: two pictures give 3.
        StandIn.waitFor(() -> view.getChildCount() == media.length + 1);
        return view;
    }

    /** Opens the history tab and waits until its first row shows the stand-in's first item. */
    static RecyclerView history(Activity screen, String table, String titleKey) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Looked up after switching the ViewPager to page 1, the history page.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The expected first title is the titleKey field of the table's first row.
        String title = first(table).get(titleKey).getAsString();
        // The wait also needs the adapter to hold as many items as the table, so a partly loaded
        // or earlier list is not returned.
        StandIn.waitFor(() -> list.getChildCount() > 0 && title.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString())
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == SERVER.table(table).size());
        return list;
    }

    static JsonObject first(String table) {
        // Throws if the table is empty.
        return SERVER.table(table).get(0).getAsJsonObject();
    }

    /** Taps the first row's delete button and confirms: the item leaves the stand-in and the list. */
    static void deleteFirst(RecyclerView list, String table) {
        // Read before deleting so the id can be looked for afterwards.
        String id = first(table).get("id").getAsString();
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("确定删除?", dialog.getContentView().getText().toString());
        dialog.getSureView().performClick();
        StandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The id is searched for in quotes so a longer value that contains it does not match:
        // "gone" alone would also match inside "gone2", while the quoted "gone" does not.
        assertFalse(SERVER.table(table).toString().contains("\"" + id + "\""));
        // Afterwards the adapter and table sizes must agree.
        assertEquals(SERVER.table(table).size(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
