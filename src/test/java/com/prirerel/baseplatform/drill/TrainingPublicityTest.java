/*
 * Robolectric tests for TrainingPublicityActivity and TrainingPublicityDetailsActivity, working
 * against the publicityTraining table of StandIn.SERVER. filledForm fills every field except the
 * material count and the remark. The store test then adds both, and the refusal test first meets
 * the missing-count check. The history tests open page 1 through Media.history, and the delete
 * test inserts a copy at the table head. The refused-delete test refreshes with the token still
 * expired to reach the retry footer, signs back in and taps retry until the list reports no more
 * data.
 */
package com.prirerel.baseplatform.drill;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.TrainingPublicityActivity;
import com.prirerel.baseplatform.view.activity.TrainingPublicityDetailsActivity;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 宣传培训: the form, the history and the details against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPublicityTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Waits for the training-form default before typing, then returns the screen with et_material
     * and et_remark still empty.
     */
    private static Activity filledForm() {
        Activity screen = StandIn.start(TrainingPublicityActivity.class, new Intent());
        StandIn.waitFor(() -> Media.text(screen, R.id.tv_training_form).equals("集中授课"));
        Media.type(screen, R.id.et_organizational_unit, "渭南黄金矿业公司");
        Media.type(screen, R.id.et_training_name, "汛期安全培训");
        Media.type(screen, R.id.et_exercise_place, "会议室");
        Media.type(screen, R.id.et_exercise_session, "1");
        Media.type(screen, R.id.et_number, "25");
        return screen;
    }

    @Test
    public void aTrainingWithTwoPicturesAndAVideoIsStored() {
        Activity screen = filledForm();
        // Row 1 of the form popup; the stored trainingFormName below checks which entry it was.
        Media.choose(screen, R.id.tv_training_form, 1);
        Media.type(screen, R.id.et_material, "25");
        Media.type(screen, R.id.et_remark, "全员");
        Media.pick(screen, R.id.recycler_pic, Media.file("t1.png", "image/png"), Media.file("t2.png", "image/png"));
        Media.pick(screen, R.id.recycler_video, Media.file("t3.mp4", "video/mp4"));
        Media.click(screen, R.id.tv_commit);
        // The screen finishes on a successful submit, so isFinishing marks the end of the request.
        StandIn.waitFor(screen::isFinishing);
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());
        JsonObject training = Media.first("publicityTraining");
        assertEquals("汛期安全培训", training.get("trainingName").getAsString());
        assertEquals("现场教学", training.get("trainingFormName").getAsString());
        // Two pictures are stored comma-joined, so splitting gives 2.
        assertEquals(2, training.get("picture").getAsString().split(",").length);
        assertTrue(training.get("video").getAsString().endsWith(".mp4"));
    }

    @Test
    public void anEmptyMaterialCountOrAnEndedSessionIsRefused() {
        Activity screen = filledForm();
        // Counted before submitting so the end can show nothing was added.
        int trainings = SERVER.table("publicityTraining").size();
        // The material count is empty, so the check refuses before any request and the toast can
        // be read at once.
        Media.click(screen, R.id.tv_commit);
        assertEquals("请输入材料份数", ShadowToast.getTextOfLatestToast());
        Media.type(screen, R.id.et_material, "25");
        // Overwriting the token makes the next submit come back with the expired-session message.
        RxSPTool.putString(screen, "token", "expired");
        Media.click(screen, R.id.tv_commit);
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the table size is unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(trainings, SERVER.table("publicityTraining").size());
    }

    @Test
    public void aHistoryRowOpensItsDetails() {
        Activity screen = StandIn.start(TrainingPublicityActivity.class, new Intent());
        // Here the history row's title is the organizational unit, so that field names the
        // expected first row.
        RecyclerView list = Media.history(screen, "publicityTraining", "organizationalUnit");
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainingPublicityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(Media.first("publicityTraining").get("id").getAsString(), details.getStringExtra("id"));
    }

    @Test
    public void aTrainingIsDeletedFromTheHistory() {
        JsonObject training = Media.first("publicityTraining").deepCopy();
        training.addProperty("id", "gone");
        training.addProperty("organizationalUnit", "待删除的单位");
        // The copy at the head, with id "gone", is the row the delete below removes, leaving the
        // seeded rows.
        SERVER.table("publicityTraining").asList().add(0, training);
        // history waits for the copied row to lead the list before deleteFirst removes it.
        Media.deleteFirst(Media.history(StandIn.start(TrainingPublicityActivity.class, new Intent()), "publicityTraining", "organizationalUnit"), "publicityTraining");
    }

    @Test
    public void afterTheSessionEndedADeleteIsRefusedAndTheNextPageOffersARetry() {
        FragmentActivity screen = StandIn.start(TrainingPublicityActivity.class, new Intent());
        RecyclerView list = Media.history(screen, "publicityTraining", "organizationalUnit");
        // Counted after the list loaded, to compare once the refused delete returns.
        int trainings = SERVER.table("publicityTraining").size();
        // The token is expired before the delete, so the confirmed delete is refused.
        RxSPTool.putString(screen, "token", "expired");
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        StandIn.waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // Both the table and the adapter keep the row after the refusal.
        assertEquals(trainings, SERVER.table("publicityTraining").size());
        assertEquals(trainings, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ((SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        // The refresh from fragment index 1 runs with the token still expired, so it fails; the
        // wait ends when requests are idle and the retry footer shows.
        StandIn.waitFor(() -> StandIn.networkIdle() && Media.find(list, "加载失败，请点我重试") != null);
        // Signing in before the retry lets the next load succeed.
        StandIn.signIn();
        Media.find(list, "加载失败，请点我重试").performClick();
        // The retried load completes and the list shows its no-more-data footer.
        StandIn.waitFor(() -> Media.find(list, "没有更多数据了") != null);
    }

    @Test
    public void detailsShowTheTrainingPreviewAPictureAndPlayTheVideo() {
        Activity details = StandIn.start(TrainingPublicityDetailsActivity.class, new Intent().putExtra("id", "tr1"));
        // Waits for the load to fill the name before checking the other fields.
        StandIn.waitFor(() -> Media.text(details, R.id.tv_training_name).length() > 0);
        assertEquals("公司培训室", Media.text(details, R.id.tv_training_venue));
        assertEquals("全员参加", Media.text(details, R.id.et_remark));
        // The relative video path given is what the player must receive, joined to Urls.URL.
        Media.previewAndPlay(details, "/upload/training/tr1.mp4");
    }
}
