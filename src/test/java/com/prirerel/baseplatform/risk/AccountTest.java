/*
 * Robolectric tests for the personal page and the account screen it opens. The user signs in and
 * the account activity starts before each test. The tests cover opening the account from
 * PersonFragment, taking an avatar with the camera through the crop screen to the stored AVATAR
 * value, and logging out.
 */
package com.prirerel.baseplatform.risk;

import static com.prirerel.baseplatform.risk.Screens.find;
import static com.prirerel.baseplatform.risk.Screens.started;
import static com.prirerel.baseplatform.StandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.ModifyAccountActivity;
import com.prirerel.baseplatform.view.fragment.PersonFragment;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

/** 个人 page and the account screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started fresh by open; the person-page test ignores it and builds its own host.
     */
    private ModifyAccountActivity account;

    @Before
    public void open() {
        StandIn.signIn();
        account = StandIn.start(ModifyAccountActivity.class, new Intent());
    }

    @Test
    public void personPageOpensTheAccount() {
        // A bare FragmentActivity hosts PersonFragment so the fragment can be tested without its
        // usual parent screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonFragment person = new PersonFragment();
        // commitNow attaches the fragment at once, and idling the main looper runs whatever work
        // it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, person).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        tap(person.getView().findViewById(R.id.ll_avatar));
        started(host, ModifyAccountActivity.class);
    }

    @Test
    public void avatarFromCameraIsCroppedAndKept() throws Exception {
        tap(account.findViewById(R.id.iv_avatar));
        // The avatar tap opens a choice dialog, and its 拍照 entry is tapped by text.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(account).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The stream must be registered before the result arrives, because handling the result
        // reads the captured picture from RxPhotoTool.imageUriFromCamera.
        shadowOf(account.getContentResolver()).registerInputStream(RxPhotoTool.imageUriFromCamera, new FileInputStream(Screens.picture()));
        // The data intent is null, matching a camera that writes to the uri it was given rather
        // than returning data.
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
        File cropped = Screens.crop(account);
        assertTrue(cropped.length() > 0);
        // The kept value is the cropped file's uri string under the key AVATAR.
        assertEquals(Uri.fromFile(cropped).toString(), RxSPTool.getString(account, "AVATAR"));
    }

    @Test
    public void exitClearsTheLoginAndCloses() {
        tap(account.findViewById(R.id.btn_exit));
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", dialog.getContentView().getText().toString());
        // Confirming the dialog must clear the stored token to an empty string and finish the
        // screen.
        dialog.getSureView().performClick();
        assertEquals("", RxSPTool.getString(account, "token"));
        assertTrue(account.isFinishing());
    }
}
