/*
 * Covers LoginActivity: the privacy dialog shown on open with its links and its agree and exit
 * buttons, the field controls and links, and sign-in results against SERVER's users. Each test
 * opens its own activity. opened reads and consumes the next started intent, and signIn returns
 * the latest toast after the login tap. Agreeing is remembered across opens, while disagreeing
 * finishes the screen, and the next open shows a new dialog.
 */
package com.prirerel.baseplatform.start;

import static com.prirerel.baseplatform.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.LoginActivity;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.prirerel.baseplatform.view.activity.PrivacyPolicyActivity;
import com.prirerel.baseplatform.view.activity.RegisterActivity;
import com.prirerel.baseplatform.view.activity.TermsActivity;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login: the privacy consent, the fields' buttons, and signing in against the stand-in's users. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static LoginActivity open() {
        return StandIn.start(LoginActivity.class, new Intent());
    }

    /**
     * Fails the test with an exception if nothing was started.
     */
    private static String opened(LoginActivity login) {
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types the pair, taps 登录 and returns the toast it leads to. */
    private static String signIn(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Polls until a toast exists, because the sign-in answer comes back asynchronously, and
        // then returns the latest toast.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tapPhrase(TextView tips, String phrase) {
        // Finds the phrase in the plain text and takes the ClickableSpan over its first character.
        // If the phrase is absent or not linked, the -1 index or the empty span array fails the
        // test.
        int at = tips.getText().toString().indexOf(phrase);
        ((Spanned) tips.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
    }

    @Test
    public void privacyDialogLinksBothPhrasesAndAgreeingKeepsItAway() {
        LoginActivity login = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        // The first key phrase links to the terms page and the second to the privacy page.
        tapPhrase(tips, login.getString(R.string.privacy_tips_key1));
        assertEquals(TermsActivity.class.getName(), opened(login));
        tapPhrase(tips, login.getString(R.string.privacy_tips_key2));
        assertEquals(PrivacyPolicyActivity.class.getName(), opened(login));
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        // A second open shows no new dialog, so the latest dialog is still the one that was agreed
        // to.
        open();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesLoginAndAsksAgainNextTime() {
        LoginActivity login = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(login.isFinishing());
        open();
        // After exit, the next open builds a fresh dialog and shows it.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rightPairStoresTheUserAndOpensTheMainScreen() {
        LoginActivity login = open();
        // admin with 123456 is the pair that succeeds, and userId u1 comes from the matching user.
        assertEquals("登录成功", signIn(login, "admin", "123456"));
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("u1", RxSPTool.getString(login, "userId"));
        assertEquals("admin", RxSPTool.getString(login, "userName"));
        assertFalse(RxSPTool.getString(login, "token").isEmpty());
    }

    @Test
    public void wrongPairFailsAndStaysOnLogin() {
        LoginActivity login = open();
        // With the wrong password no activity starts and the token stays empty.
        assertEquals("登录失败", signIn(login, "admin", "654321"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", RxSPTool.getString(login, "token"));
    }

    @Test
    public void anEmptyFieldIsAskedFor() {
        // Each check uses a fresh activity with one field left blank.
        assertEquals("请输入用户名", signIn(open(), "", "123456"));
        assertEquals("请输入密码", signIn(open(), "admin", ""));
    }

    @Test
    public void fieldButtonsAndLinks() {
        LoginActivity login = open();
        EditText password = login.findViewById(R.id.et_password);
        View clear = login.findViewById(R.id.clean_password);
        password.setText("123456");
        // The clear button appears once the password field has text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(login.findViewById(R.id.iv_show_pwd));
        // Each tap on the eye icon toggles the input type; the test pins the two raw values it
        // switches between.
        assertEquals(144, password.getInputType());
        tap(login.findViewById(R.id.iv_show_pwd));
        assertEquals(129, password.getInputType());
        tap(clear);
        assertEquals("", password.getText().toString());
        // Clearing empties the field and hides the button again.
        assertEquals(View.GONE, clear.getVisibility());
        tap(login.findViewById(R.id.register));
        assertEquals(RegisterActivity.class.getName(), opened(login));
        tap(login.findViewById(R.id.tv_terms));
        assertEquals(TermsActivity.class.getName(), opened(login));
        tap(login.findViewById(R.id.tv_privacy_policy));
        assertEquals(PrivacyPolicyActivity.class.getName(), opened(login));
    }
}
