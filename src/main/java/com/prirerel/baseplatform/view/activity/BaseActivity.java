/*
 * Gives subclasses a shared title TextView field and an onClick that closes the screen.
 */
package com.prirerel.baseplatform.view.activity;

import android.widget.TextView;

import com.vondear.rxui.activity.ActivityBase;

/**
 * 所有页面的基类：标题栏的标题 txt_title，返回按钮 rl_back 关闭页面
 */
public class BaseActivity extends ActivityBase {

    TextView txt_title;

    void onClick() {
        finish();
    }
}
