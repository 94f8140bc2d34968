/*
 * Robolectric tests for EmergencyDrillActivity and EmergencyDrillDetailsActivity, working against
 * the mergencyDrill table of StandIn.SERVER. The form test fills every field through Media, picks
 * two pictures and a video, submits, and reads the saved row back from the head of the table. The
 * refusal test shows that an empty unit or an overwritten token leaves the table size unchanged.
 * The history tests open page 1 through Media.history. The delete test first inserts a copy at the
 * table head so the seeded rows stay for other tests.
 */
package com.prirerel.baseplatform.drill;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.EmergencyDrillActivity;
import com.prirerel.baseplatform.view.activity.EmergencyDrillDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 应急演练: the form, the history and the details against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyDrillTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void aDrillWithTwoPicturesAndAVideoIsStoredWithTheChosenMine() {
        Activity screen = StandIn.start(EmergencyDrillActivity.class, new Intent());
        // The three selector fields fill in asynchronously; waiting for their first values makes
        // sure the choose calls below pick from loaded lists.
        StandIn.waitFor(() -> Media.text(screen, R.id.tv_associated_ore).equals("杨家沟钼矿") && Media.text(screen, R.id.tv_exercise_level).equals("一级")
                && Media.text(screen, R.id.tv_exercise_form).equals("桌面演练"));
        // Row 1 is the second entry of each popup; the stored associatedOreName and
        // exerciseFormName checked below are what those rows hold.
        Media.choose(screen, R.id.tv_associated_ore, 1);
        Media.choose(screen, R.id.tv_exercise_form, 1);
        Media.type(screen, R.id.et_organizational_unit, "商洛矿业有限公司");
        Media.type(screen, R.id.et_exercise_name, "尾矿库溃坝演练");
        Media.type(screen, R.id.et_exercise_place, "杨家沟");
        Media.type(screen, R.id.et_exercise_session, "2");
        Media.type(screen, R.id.et_number, "30");
        Media.click(screen, R.id.tv_time);
        // Tapping the time field opens a dialog; its confirm button is found by text in the
        // dialog's view tree, and the accepted time is later compared with exerciseTime.
        Media.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        RecyclerView pictures = Media.pick(screen, R.id.recycler_pic, Media.file("d1.png", "image/png"), Media.file("d2.png", "image/png"));
        Media.pick(screen, R.id.recycler_video, Media.file("d3.mp4", "video/mp4"));
        // Tapping a picture tile other than the last (the add tile) starts the preview screen
        // rather than the picker.
        pictures.getChildAt(1).performClick();
        assertEquals(PictureExternalPreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Media.click(screen, R.id.tv_commit);
        // The screen finishes on a successful submit, so isFinishing marks the end of the request.
        StandIn.waitFor(screen::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The new drill is expected at index 0 of the table, so the saved row is read from the
        // head.
        JsonObject drill = Media.first("mergencyDrill");
        assertEquals("尾矿库溃坝演练", drill.get("exerciseName").getAsString());
        assertEquals("王家坪金矿", drill.get("associatedOreName").getAsString());
        assertEquals("实战演练", drill.get("exerciseFormName").getAsString());
        assertEquals(Media.text(screen, R.id.tv_time), drill.get("exerciseTime").getAsString());
        // The two pictures are stored as one comma-joined string, so splitting on commas gives 2.
        assertEquals(2, drill.get("picture").getAsString().split(",").length);
        assertTrue(drill.get("video").getAsString().endsWith(".mp4"));
    }

    @Test
    public void anEmptyUnitOrAnEndedSessionIsRefused() {
        Activity screen = StandIn.start(EmergencyDrillActivity.class, new Intent());
        // Counted before any submit so the end can show that neither refused attempt added a row.
        int drills = SERVER.table("mergencyDrill").size();
        // With every field empty, the check fails before any request, so the toast is read at once
        // without waiting.
        Media.click(screen, R.id.tv_commit);
        assertEquals("请输入组织单位", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> Media.text(screen, R.id.tv_exercise_level).equals("一级") && Media.text(screen, R.id.tv_exercise_form).equals("桌面演练"));
        // Each required text field gets a value so that only the token decides the outcome of the
        // next submit.
        for (int field : new int[]{R.id.et_organizational_unit, R.id.et_exercise_name, R.id.et_exercise_place, R.id.et_exercise_session, R.id.et_number}) {
            Media.type(screen, field, "1");
        }
        // Overwriting the saved token makes the next request come back with the expired-session
        // message instead of saving.
        RxSPTool.putString(screen, "token", "expired");
        Media.click(screen, R.id.tv_commit);
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(drills, SERVER.table("mergencyDrill").size());
    }

    @Test
    public void aHistoryRowOpensItsDetails() {
        Activity screen = StandIn.start(EmergencyDrillActivity.class, new Intent());
        RecyclerView list = Media.history(screen, "mergencyDrill", "exerciseName");
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmergencyDrillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(Media.first("mergencyDrill").get("id").getAsString(), details.getStringExtra("id"));
    }

    @Test
    public void aDrillIsDeletedFromTheHistoryUnlessTheSessionEnded() {
        // A copy of the first row with id "gone" and its own name goes to the head of the table,
        // so the delete below removes this copy and not a seeded row.
        JsonObject drill = Media.first("mergencyDrill").deepCopy();
        drill.addProperty("id", "gone");
        drill.addProperty("exerciseName", "待删除的演练");
        SERVER.table("mergencyDrill").asList().add(0, drill);
        Activity screen = StandIn.start(EmergencyDrillActivity.class, new Intent());
        RecyclerView list = Media.history(screen, "mergencyDrill", "exerciseName");
        // The token is expired first so the initial delete is refused.
        RxSPTool.putString(screen, "token", "expired");
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused delete, the adapter still holds as many items as the table.
        assertEquals("a refused delete keeps the row", SERVER.table("mergencyDrill").size(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Signing in again restores a valid token so Media.deleteFirst's delete of the same head
        // row succeeds.
        StandIn.signIn();
        Media.deleteFirst(list, "mergencyDrill");
    }

    @Test
    public void detailsShowTheDrillPreviewAPictureAndPlayTheVideo() {
        // The details screen loads the drill named by the id extra; d1 must be a row of the table.
        Activity details = StandIn.start(EmergencyDrillDetailsActivity.class, new Intent().putExtra("id", "d1"));
        // Waits for the load to fill the mine name before reading the other fields.
        StandIn.waitFor(() -> Media.text(details, R.id.tv_associated_ore_name).length() > 0);
        assertEquals("杨家沟钼矿", Media.text(details, R.id.tv_associated_ore_name));
        assertEquals("45", Media.text(details, R.id.tv_number));
        // The relative video path given is what the player must receive, joined to Urls.URL.
        Media.previewAndPlay(details, "/upload/drill/d1.mp4");
    }
}
