/*
 * Runs the login screen. onCreate binds the views, measures the screen and wires text watchers, a
 * keyboard-detecting layout listener and the login button, then decides whether to show the
 * privacy dialog. Login checks that both fields are non-empty, posts the user name and the MD5
 * hash of the password, and on status 200 opens the main screen and stores userId, userName and
 * token with RxSPTool. The privacy dialog stores the current app version code together with an
 * accept flag. The dialog therefore returns whenever the flag is false or the installed version
 * differs from the stored one. initView runs before initEvent so that keyHeight is set before the
 * layout listener reads it.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.LoginBean;
import com.prirerel.baseplatform.bean.ResponseBean;
import com.prirerel.baseplatform.callback.JsonCallback;
import com.prirerel.baseplatform.utils.OkUtil;
import com.prirerel.baseplatform.utils.SPUtil;
import com.prirerel.baseplatform.utils.Util;
import com.prirerel.baseplatform.view.wedgit.PrivacyDialog;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAnimationTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.activity.AndroidBug5497Workaround;

import java.util.HashMap;
import java.util.Map;

/**
 * Function:      登陆
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView mIvCleanPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.clean_password)
    ImageView mCleanPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView mIvShowPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.service)
    LinearLayout mService;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    private int screenHeight = 0;//屏幕高度
    /**
     * A change in the scroll view's bottom edge larger than this is treated as the keyboard
     * opening or closing; smaller changes are ignored.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Passed to both RxAnimationTool.zoomIn and zoomOut so the logo shrinks and restores with the
     * same factor.
     */
    private float scale = 0.6f; //logo缩放比例
    private int height = 0;

    /**
     * Preference keys read in check and written by the two dialog buttons; both must keep the same
     * spelling in all three places.
     */
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    /**
     * Filled by check and reused by the dialog buttons, so check must run before showPrivacy's
     * listeners fire.
     */
    private long currentVersionCode;
    private long versionCode;
    private boolean isCheckPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        RxBarTool.setTransparentStatusBar(this);//沉浸式状态栏 (无侵入)
        RxBarTool.StatusBarLightMode(mContext);//设置状态栏字体暗色
        // Binding must happen before initEvent, which dereferences the bound fields; the resize
        // workaround is applied only when the window has FLAG_FULLSCREEN.
        ButterKnife.bind(this);
        if (isFullScreen(this)) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        initView();
        initEvent();
        check();
    }

    private void initView() {
        // Example: heightPixels 1920 gives keyHeight 640, so the bottom edge must move more than
        // 640 px to count as a keyboard event.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
    }

    private void initEvent() {
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is switched to VISIBLE only from GONE and hidden on empty text, so it
                // tracks whether the field has any content.
                if (!TextUtils.isEmpty(s) && mIvCleanPhone.getVisibility() == View.GONE) {
                    mIvCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mIvCleanPhone.setVisibility(View.GONE);
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && mCleanPassword.getVisibility() == View.GONE) {
                    mCleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mCleanPassword.setVisibility(View.GONE);
                }
                // Blank text again yields an empty string here, so this branch runs whenever the
                // field is cleared.
                if (s.toString().isEmpty()) {

                }
            }
        });
        //防止滑动穿透
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //软键盘是否弹出的监测
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Requiring both bottoms to be non-zero skips the first layout pass. Example:
                // keyHeight 640, bottom drops 1920 to 1000 (920 > 640) means keyboard up; with
                // mContent bottom 1500 the offset is 500, so the content slides up 500 px and the
                // logo shrinks. A zero or negative offset means nothing is covered and nothing
                // moves.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    Log.e("kbdwatch", "up------>" + (oldBottom - bottom));
                    //偏移的高度
                    int offset = mContent.getBottom() - bottom;
                    if (offset > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0.0f, -offset);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        RxAnimationTool.zoomIn(mLogo, scale, offset);//缩小logo
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    Log.e("kbdwatch", "down------>" + (bottom - oldBottom));
                    //偏移的高度
                    int offset = mContent.getBottom() - oldBottom;
                    if (offset > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", mContent.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        RxAnimationTool.zoomOut(mLogo, scale);//恢复logo
                    }
                }
            }
        });

        // Hides the keyboard before login so the layout listener restores the content while the
        // request is in flight.
        mBtnLogin.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                RxKeyboardTool.hideSoftInput(mContext);
                login();
            }
        });
    }


    public boolean isFullScreen(Activity activity) {
        // Masks the window flags so only the FLAG_FULLSCREEN bit is compared.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Each id listed here is wired by the generated binding to call this method; adding an id
     * needs a matching case below.
     */
    @OnClick({R.id.iv_clean_phone, R.id.clean_password, R.id.iv_show_pwd, R.id.register, R.id.tv_terms, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_phone:
                mEtMobile.setText("");
                break;
            case R.id.clean_password:
                mEtPassword.setText("");
                break;
            case R.id.iv_show_pwd:
                // Compares the exact input type, so any type other than 144 (including the initial
                // one) switches to 144 first.
                if (mEtPassword.getInputType() != 144) {
                    mEtPassword.setInputType(144);//显示密码
                    mIvShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    mEtPassword.setInputType(129);//隐藏密码
                    mIvShowPwd.setImageResource(R.drawable.pass_gone);
                }
                // Changing the input type can reset the cursor, so it is put back after the last
                // character; skipped when the field is empty.
                String pwd = mEtPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    mEtPassword.setSelection(pwd.length());
                }
                break;
            case R.id.register:
                RxActivityTool.skipActivity(mContext, RegisterActivity.class);
                break;
            case R.id.tv_terms:
                RxActivityTool.skipActivity(mContext, TermsActivity.class);
                break;
            case R.id.tv_privacy_policy:
                RxActivityTool.skipActivity(mContext, PrivacyPolicyActivity.class);
                break;

            default:
                break;
        }
    }

    private void login() {

        // Guards return early with a toast; the request is sent only when both fields contain
        // text.
        if (RxDataTool.isNullString(mEtMobile.getText().toString())) {
            RxToast.showToast("请输入用户名");
            return;
        }
        if (RxDataTool.isNullString(mEtPassword.getText().toString())) {
            RxToast.showToast("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userName", mEtMobile.getText().toString());
        // Only the 32-character MD5 hash leaves the device; the plain password is never placed in
        // params.
        params.put("password", Util.md5Decode32(mEtPassword.getText().toString()));//MD5加密
        // The full endpoint is Urls.URL followed by the login path; this activity is passed as the
        // request's second argument.
        OkUtil.postRequest(Urls.URL + "/login/userLogin", LoginActivity.this, null,
                params, new JsonCallback<ResponseBean<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                        // Only status 200 is acted on; any other status in a successful response
                        // produces no toast and no navigation.
                        if (response.body().status == 200) {
                            RxToast.showToast("登录成功");
                            RxActivityTool.skipActivity(mContext, MainActivity.class);
                            //保存token
                            RxSPTool.putString(mContext, "userId", response.body().data.getUserId());//用户ID
                            RxSPTool.putString(mContext, "userName", response.body().data.getUserName());//用户名
                            RxSPTool.putString(mContext, "token", response.body().data.getToken());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<LoginBean>> response) {
                        // Transport failures show a generic failure toast after the callback's
                        // default error handling.
                        super.onError(response);
                        RxToast.showToast("登录失败");
                    }

                });
    }

    /**
     * Example: stored version 5 with accepted true and current version 6 shows the dialog; first
     * launch reads the defaults 0L and false and also shows it. The casts rely on SPUtil returning
     * the same type as the default passed in.
     */
    private void check() {
        currentVersionCode = RxAppTool.getAppVersionCode(this);
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);

        if (!(isCheckPrivacy && versionCode == currentVersionCode)) {
            showPrivacy();
        }
    }

    private void showPrivacy() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        TextView tv_privacy_tips = privacyDialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = privacyDialog.findViewById(R.id.btn_exit);
        TextView btn_enter = privacyDialog.findViewById(R.id.btn_enter);

        privacyDialog.show();
        String tips = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Locates each keyword inside the tips text; every span below covers the range from the
        // start index to start plus keyword length.
        int start1 = tips.indexOf(key1);
        int start2 = tips.indexOf(key2);

        SpannableString spannableString = new SpannableString(tips);
        //第一个关键字字体颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_blue)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //第二个关键字字体颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_blue)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //第一个关键字字体大小 是否相对字体大小(sp)
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //第二个关键字字体大小 是否相对字体大小(sp)
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //第一个关键字可点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext, TermsActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//是否显示下划线
            }
        }, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //第二个关键字可点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext, PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//是否显示下划线
            }
        }, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // LinkMovementMethod routes touches to the ClickableSpans; without it the keywords would
        // not respond.
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);

        Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = privacyDialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Example: a 1080 px wide display gives a dialog 864 px wide.
        p.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        privacyDialog.getWindow().setAttributes(p); // 设置生效

        // Declining still records the version, but with the flag false, so check shows the dialog
        // again on the next launch before the activity closes.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                SPUtil.put(LoginActivity.this, SP_VERSION_CODE, currentVersionCode);//保存版本号
                SPUtil.put(LoginActivity.this, SP_PRIVACY, false);//保存隐私协议同意状态
                finish();//退出
            }
        });

        // Accepting stores true with the current version, so the dialog stays hidden until the app
        // version changes.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                SPUtil.put(LoginActivity.this, SP_VERSION_CODE, currentVersionCode);//保存版本号
                SPUtil.put(LoginActivity.this, SP_PRIVACY, true);//保存隐私协议同意状态
            }
        });
    }
}
