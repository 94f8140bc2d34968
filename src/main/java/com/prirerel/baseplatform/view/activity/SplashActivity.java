/*
 * Chooses the first real screen of the app. On first use, as the stored flag records it, the
 * welcome guide opens at once; otherwise goHome runs after a one-second delayed message or
 * straight away on a skip tap. goHome opens the login screen when no token is stored and the main
 * screen when one is. Every creation writes the flag back as false.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;

public class SplashActivity extends BaseActivity {

    private static final int WHAT_DELAY = 17;
    private static final int DELAY_TIME = 1 * 1000;
    private TextView skip;
    private boolean isFirstUse;
    /**
     * Delayed WHAT_DELAY messages land here and lead to goHome; messages with any other what are
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    goHome();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences sp = getSharedPreferences("isFirstUse", 0);
        isFirstUse = sp.getBoolean("isFirstUse", true);
        if (isFirstUse) { // 判断键是否存在，不存在默认true
            startActivity(new Intent(mContext, WelcomeGuideActivity.class));
            finish();
        }else {
            // 表示已经使用过了
            // 延迟一秒后进入主页
            handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
        }

        // 使用过一次后的操作
        SharedPreferences.Editor editor = sp.edit();
        // commit writes the flag synchronously, so the next launch reads false and takes the
        // delayed path.
        editor.putBoolean("isFirstUse",false);
        editor.commit();

        skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

    }

    private void goHome() {
        // The pending delayed message is dropped first, so a skip tap followed by the one-second
        // timer opens home only once.
        handler.removeMessages(WHAT_DELAY);
        Intent intent = new Intent();
        // A null or empty stored token counts as logged out and leads to the login screen.
        if(RxDataTool.isNullString(RxSPTool.getString(mContext,"token"))){
            intent.setClass(mContext, LoginActivity.class);
        }else {
            intent.setClass(mContext, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
