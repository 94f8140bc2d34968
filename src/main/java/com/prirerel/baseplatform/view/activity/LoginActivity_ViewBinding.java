/*
 * Binds LoginActivity's annotated view fields to views found under a root view and routes clicks
 * on six views to onViewClicked through DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as that root. Each required lookup fails with an exception if the
 * view is missing or of the wrong type. The six view references are kept only so unbind can detach
 * their listeners. unbind nulls every field and may be called once.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * These six fields hold the click-bound views so their listeners can be removed in unbind.
     */
    private View view7f090172;

    private View view7f0900a4;

    private View view7f09018a;

    private View view7f090254;

    private View view7f0903ed;

    private View view7f0903ab;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the whole window content as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // The base binding runs first, so the parent class's fields are bound before this class's.
        super(target, source);

        this.target = target;

        View view;
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        // Views that are both a field and a click target are looked up once, then cast, and the
        // same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'mIvCleanPhone' and method 'onViewClicked'");
        target.mIvCleanPhone = Utils.castView(view, R.id.iv_clean_phone, "field 'mIvCleanPhone'", ImageView.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clean_password, "field 'mCleanPassword' and method 'onViewClicked'");
        target.mCleanPassword = Utils.castView(view, R.id.clean_password, "field 'mCleanPassword'", ImageView.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd' and method 'onViewClicked'");
        target.mIvShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'", ImageView.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login button gets no listener here; its click handler is set in initEvent.
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
        target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
        view7f090254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mService = Utils.findRequiredViewAsType(source, R.id.service, "field 'mService'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        // tv_terms and tv_privacy_policy have no field, only a click route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
        view7f0903ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        view7f0903ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogo = null;
        target.mEtMobile = null;
        target.mIvCleanPhone = null;
        target.mEtPassword = null;
        target.mCleanPassword = null;
        target.mIvShowPwd = null;
        target.mBtnLogin = null;
        target.mRegister = null;
        target.mForgetPassword = null;
        target.mContent = null;
        target.mScrollView = null;
        target.mService = null;
        target.mRoot = null;

        // Removing each listener drops the anonymous class's reference to the activity before the
        // view reference is cleared.
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
        view7f0903ab.setOnClickListener(null);
        view7f0903ab = null;

        // The base class unbinds last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
