/*
 * Robolectric tests for the duty-officer list, details, add and change screens, all reading and
 * writing the users and roles tables of StandIn.SERVER. Helpers add users straight into the table,
 * find them by a field, and wait until the list holds one item per user. Others fill and submit a
 * form by picking a role row and typing name, phone and password. closesWith reads a saved user
 * back by name once the form has finished. letterBar and addWithNoRoles restore the tables in
 * finally blocks so later tests see the seeded rows.
 */
package com.prirerel.baseplatform.duty;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.DutyOfficerActivity;
import com.prirerel.baseplatform.view.activity.DutyOfficerAddActivity;
import com.prirerel.baseplatform.view.activity.DutyOfficerChangeActivity;
import com.prirerel.baseplatform.view.activity.DutyOfficerDetailsActivity;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DutyOfficerTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Adds a user row whose phone is the id appended to a fixed prefix, e.g. id w10 gives
     * 1390000w10, and returns it so callers can remove it by equality.
     */
    private static JsonObject user(String id, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("userName", name);
        u.addProperty("phone", "1390000" + id);
        SERVER.table("users").add(u);
        return u;
    }

    /**
     * Linear scan for the first user whose key field equals value; returns null when no row
     * matches.
     */
    private static JsonObject stored(String key, String value) {
        for (JsonElement e : SERVER.table("users")) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Waits until the adapter holds one item per user and at least one row is laid out.
     */
    private static RecyclerView listShown(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == SERVER.table("users").size() && list.getChildCount() > 0);
        return list;
    }

    /**
     * Pops the next started intent, checks it targets the given class, and starts that class with
     * the same intent so its extras carry over.
     */
    private static <A extends Activity> A startNext(Activity from, Class<A> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return StandIn.start(screen, next);
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static void pickRole(Activity form, int row) {
        // The role field gets its click listener asynchronously; tapping before that would open no
        // popup.
        waitFor(() -> text(form, R.id.tv_role_name).hasOnClickListeners());
        text(form, R.id.tv_role_name).performClick();
        ListView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        // row is a zero-based index into the role popup, passed as both position and id.
        roles.performItemClick(null, row, row);
    }

    /**
     * Every field is set, so an empty string clears it rather than keeping the old value; the
     * right-hand title button submits.
     */
    private static void save(Activity form, int role, String name, String phone, String password) {
        pickRole(form, role);
        ((EditText) form.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.txt_right).performClick();
    }

    /**
     * Waits for the form to finish, checks the last toast, and returns the stored user named name,
     * or null.
     */
    private static JsonObject closesWith(Activity form, String toast, String name) {
        waitFor(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return stored("userName", name);
    }

    @Test
    public void letterBarScrollsToFirstPersonOfLetter() {
        ArrayList<JsonObject> added = new ArrayList<>();
        // i runs from 10 to 24, giving 15 users named wang10 to wang24.
        for (int i = 10; i < 25; i++) added.add(user("w" + i, "wang" + i));
        try {
            RecyclerView list = listShown(StandIn.start(DutyOfficerActivity.class, new Intent()));
            View bar = list.getRootView().findViewById(R.id.side_view);
            // The bar is treated as 27 equal slots, A to Z then #; W is index 22, so its middle
            // lies at height * 22.5 / 27, e.g. 270 px gives 225.
            float y = bar.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf('W') + 0.5f) / 27;
            // Only a down event is sent, at that height on the bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
            // Position 2 is expected to be the first W row once the list has jumped.
            waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 2);
            // In the first visible row, child 1's first child holds the name, which must start
            // with wang.
            assertTrue(((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString().startsWith("wang"));
        } finally {
            // removeAll matches the rows added above by equality, so the table is restored even
            // when an assertion fails.
            SERVER.table("users").asList().removeAll(added);
        }
    }

    @Test
    public void rowOpensDetailsOfThatPerson() {
        DutyOfficerActivity screen = StandIn.start(DutyOfficerActivity.class, new Intent());
        // Adapter position 1 is expected to be lisi, as the details checks below confirm.
        listShown(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        DutyOfficerDetailsActivity details = startNext(screen, DutyOfficerDetailsActivity.class);
        waitFor(() -> "lisi".equals(text(details, R.id.tv_user_name).getText().toString()));
        assertEquals("13800000003", text(details, R.id.tv_phone).getText().toString());
        assertEquals("巡检员", text(details, R.id.tv_role_name).getText().toString());
        assertEquals("2023-08-20 14:15:00", text(details, R.id.tv_register_time).getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesPersonAndClosesDialog() {
        // The test relies on the # name placing this user in the last row, the one deleted and
        // then checked gone.
        user("tmp", "#temp");
        RecyclerView list = listShown(StandIn.start(DutyOfficerActivity.class, new Intent()));
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(rows - 1);
        // Idling the main looper lets the scroll lay out the last row so its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> del = new ArrayList<>();
        list.findViewHolderForAdapterPosition(rows - 1).itemView.findViewsWithText(del, "删除", View.FIND_VIEWS_WITH_TEXT);
        // a finger on the button's right part, where the letter bar lies when the list runs under it
        int[] at = new int[2];
        // The touch point is in window coordinates, at 90% of the button's width and its vertical
        // centre. Down then up go through the root view, so whichever view holds that point
        // receives them.
        del.get(0).getLocationInWindow(at);
        float x = at[0] + del.get(0).getWidth() * 0.9f, y = at[1] + del.get(0).getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
        // Lets the tap's handlers run so the confirm dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("确定删除?", dialog.getContentView().getText().toString());
        dialog.getSureView().performClick();
        // The adapter shrinks by exactly one after the confirmed delete.
        waitFor(() -> list.getAdapter().getItemCount() == rows - 1);
        assertFalse(dialog.isShowing());
        assertEquals(null, stored("userId", "tmp"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addOpensFormThatAddsPersonWithChosenRole() {
        DutyOfficerActivity screen = StandIn.start(DutyOfficerActivity.class, new Intent());
        screen.findViewById(R.id.txt_right).performClick();
        DutyOfficerAddActivity form = startNext(screen, DutyOfficerAddActivity.class);
        save(form, 1, "wangwu", "13800000009", "333333");
        JsonObject added = closesWith(form, "新增成功", "wangwu");
        assertEquals("值班员", added.get("roleName").getAsString());
        assertEquals("13800000009", added.get("phone").getAsString());
    }

    @Test
    public void addWithoutNameOnlyAsksForIt() {
        // Counted first to show the refused add stores nothing.
        int users = SERVER.table("users").size();
        DutyOfficerAddActivity form = StandIn.start(DutyOfficerAddActivity.class, new Intent());
        // Role row 2 is picked but the name is left empty, so the check refuses before any
        // request.
        save(form, 2, "", "13800000010", "444444");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(users, SERVER.table("users").size());
    }

    @Test
    public void detailsEditSavesTheChange() {
        // Loads user u2 by the userId extra; its name and phone are checked below.
        DutyOfficerDetailsActivity details = StandIn.start(DutyOfficerDetailsActivity.class, new Intent().putExtra("userId", "u2"));
        waitFor(() -> "zhangsan".equals(text(details, R.id.tv_user_name).getText().toString()));
        details.findViewById(R.id.txt_right).performClick();
        DutyOfficerChangeActivity form = startNext(details, DutyOfficerChangeActivity.class);
        assertEquals("13800000002", text(form, R.id.et_phone).getText().toString());
        // The password is left empty while the phone and role change.
        save(form, 1, "zhangsan", "13911112222", "");
        JsonObject u = closesWith(form, "修改成功", "zhangsan");
        assertEquals("13911112222", u.get("phone").getAsString());
        assertEquals("值班员", u.get("roleName").getAsString());
    }

    @Test
    public void addWithNoRolesOnServerAsksForRole() {
        // A copy of the role list, taken before clearing, is put back in finally.
        ArrayList<JsonElement> roles = new ArrayList<>(SERVER.table("roles").asList());
        SERVER.table("roles").asList().clear();
        try {
            DutyOfficerAddActivity form = StandIn.start(DutyOfficerAddActivity.class, new Intent());
            // Waits for the form's requests to settle so its role list is the empty one.
            waitFor(StandIn::networkIdle);
            ((EditText) form.findViewById(R.id.et_user_name)).setText("wangwu");
            ((EditText) form.findViewById(R.id.et_phone)).setText("13800000009");
            form.findViewById(R.id.txt_right).performClick();
            // With no role picked, the save is refused before any request.
            assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        } finally {
            SERVER.table("roles").asList().addAll(roles);
        }
    }

    @Test
    public void refusedAddEditAndDeleteShowServerMessage() {
        DutyOfficerAddActivity add = StandIn.start(DutyOfficerAddActivity.class, new Intent());
        // zhangsan already exists, so the server refuses the add and the form stays open.
        save(add, 1, "zhangsan", "13800000009", "333333");
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // This user shows in the list but is removed from the table before the delete, so the
        // server answers that the data does not exist.
        user("gone", "#gone");
        RecyclerView list = listShown(StandIn.start(DutyOfficerActivity.class, new Intent()));
        int rows = list.getAdapter().getItemCount();
        SERVER.table("users").asList().remove(stored("userId", "gone"));
        list.scrollToPosition(rows - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> del = new ArrayList<>();
        list.findViewHolderForAdapterPosition(rows - 1).itemView.findViewsWithText(del, "删除", View.FIND_VIEWS_WITH_TEXT);
        // A plain click here, not the touch sequence used in the delete test.
        del.get(0).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete keeps the row count.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void editKeepsRoleUnlessPickedAndStaysOpenWhenRefused() throws InterruptedException {
        DutyOfficerDetailsActivity details = StandIn.start(DutyOfficerDetailsActivity.class, new Intent().putExtra("userId", "u3"));
        waitFor(() -> "lisi".equals(text(details, R.id.tv_user_name).getText().toString()));
        details.findViewById(R.id.txt_right).performClick();
        DutyOfficerChangeActivity form = startNext(details, DutyOfficerChangeActivity.class);
        waitFor(() -> text(form, R.id.tv_role_name).hasOnClickListeners());
        assertEquals("巡检员", text(form, R.id.tv_role_name).getText().toString());
        ((EditText) form.findViewById(R.id.et_user_name)).setText("admin");
        // Renaming to an existing name is refused, and the form stays open.
        form.findViewById(R.id.txt_right).performClick();
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        Thread.sleep(1000); // 完成 takes one tap a second
        ((EditText) form.findViewById(R.id.et_user_name)).setText("lisi");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000003");
        // Saved without picking a role, so the stored role must stay the one shown on load.
        form.findViewById(R.id.txt_right).performClick();
        assertEquals("巡检员", closesWith(form, "修改成功", "lisi").get("roleName").getAsString());
    }
}
