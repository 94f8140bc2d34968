/*
 * Dialog with the dialog_privacy layout that back presses and outside taps cannot cancel, so
 * closing it needs an explicit dismiss.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.app.Dialog;
import android.content.Context;

import com.prirerel.baseplatform.R;

/**
 * 服务协议和隐私政策对话框：内容在构造时设置，必须点按钮关闭
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
