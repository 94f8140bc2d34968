/*
 * Exercises the settings screen: its eight-row list, the update check with its download paths, the
 * terms and privacy links, and exit. Each test starts signed in with userName set to admin, so the
 * user row has a known value. The update tests raise the version row in SERVER's version table to
 * 2.0 so the check finds a newer version. They put 1.0 back in a finally block, so later tests see
 * the current version again.
 */
package com.prirerel.baseplatform.settings;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.PrivacyPolicyActivity;
import com.prirerel.baseplatform.view.activity.SystemSetupActivity;
import com.prirerel.baseplatform.view.activity.TermsActivity;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SystemSetupTest {
    /**
     * Both fields are set afresh by open before every test.
     */
    private SystemSetupActivity screen;
    private ListView list;

    @Before
    public void open() {
        StandIn.signIn();
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "userName", "admin");
        screen = StandIn.start(SystemSetupActivity.class, new Intent());
        list = screen.findViewById(R.id.layout_listview);
    }

    /**
     * Builds the row view straight from the adapter rather than from the ListView's children, so
     * rows that are not laid out can still be read; it returns that row's tv_value text.
     */
    private String value(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_value)).getText().toString();
    }

    /**
     * Passes a null view, so the screen's item listener must act on the position alone.
     */
    private void tapRow(int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void listShowsAppUserAndVersion() {
        // Row 1 holds the app name, row 3 the user and row 4 the version. Row 5 checks for
        // updates, and rows 6 and 7 open the terms and privacy pages.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("尾矿库云", value(1));
        assertEquals("admin", value(3));
        assertEquals("1.0", value(4));
    }

    @Test
    public void checkUpdateSaysLatest() {
        tapRow(5);
        // With the server's version equal to the app's 1.0, the check ends in the latest-version
        // toast. waitFor polls because the answer arrives asynchronously.
        waitFor(() -> "当前为最新版本，无需更新!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadedPackageNotThisAppIsDeletedNotInstalled() {
        JsonObject version = SERVER.table("version").get(0).getAsJsonObject();
        version.addProperty("version", "2.0");
        // Storage has to read as mounted for the download path to be taken at all.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            tapRow(5);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
            RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本，当前版本为 1.0，是否下载更新？", dialog.getContentView().getText().toString());
            dialog.getSureView().performClick();
            // The downloaded package fails the check, which the screen reports only as a toast.
            waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed check the dialog is dismissed with its progress state left in
            // place, no file named for the current version remains, and no installer activity is
            // started.
            assertEquals(View.VISIBLE, dialog.getProBar().getVisibility());
            assertEquals(View.GONE, dialog.getLl_bottom().getVisibility());
            assertFalse(dialog.isShowing());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "BasePlatform/1.0").exists());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            // Restoring 1.0 keeps the shared version row as the other tests expect it.
            version.addProperty("version", "1.0");
        }
    }

    @Test
    public void failedDownloadSaysSoAndLetsUserCancel() throws Exception {
        JsonObject version = SERVER.table("version").get(0).getAsJsonObject();
        version.addProperty("version", "2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a plain file where the download folder should be: the package cannot be written
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BasePlatform").createNewFile());
        try {
            tapRow(5);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
            RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
            dialog.getSureView().performClick();
            // The download failure is written into the dialog's own content text rather than a
            // toast.
            waitFor(() -> "下载失败".equals(dialog.getContentView().getText().toString()));
            // The bottom buttons come back, so cancel can be tapped.
            assertEquals(View.VISIBLE, dialog.getLl_bottom().getVisibility());
            dialog.getCancelView().performClick();
            assertFalse(dialog.isShowing());
            // Cancelling both closes the dialog and reports the cancellation in a toast.
            assertEquals("已取消最新版本的下载", ShadowToast.getTextOfLatestToast());
        } finally {
            version.addProperty("version", "1.0");
        }
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirPages() {
        // Each tapRow records one started intent. getNextStartedActivity consumes it, so the call
        // after row 7 sees only the privacy intent.
        tapRow(6);
        assertEquals(TermsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tapRow(7);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // Starting the recorded intent checks that the privacy page renders its title and a text
        // that mentions 定位.
        PrivacyPolicyActivity privacy = StandIn.start(PrivacyPolicyActivity.class, next);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("定位"));
    }

    @Test
    public void exitClearsLoginAndCloses() {
        // Exit asks through an RxDialogSureCancel. Confirming empties token and userName and
        // finishes the screen.
        screen.findViewById(R.id.tv_exit).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        assertEquals("", RxSPTool.getString(screen, "token"));
        assertEquals("", RxSPTool.getString(screen, "userName"));
        assertTrue(screen.isFinishing());
    }
}
