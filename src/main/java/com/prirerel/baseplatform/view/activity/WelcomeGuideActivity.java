/*
 * Shows the first-run guide layout. When its start button is tapped, it opens the login page if no
 * token is stored in shared preferences, or the main page if one is, and then closes itself.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prirerel.baseplatform.R;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;

/**
 * 首次使用的引导页，按钮之后与启动页一样进入登录或主页
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxDataTool.isNullString decides whether the stored "token" value counts as
                // missing.
                boolean noToken = RxDataTool.isNullString(RxSPTool.getString(mContext, "token"));
                startActivity(new Intent(mContext, noToken ? LoginActivity.class : MainActivity.class));
                // finish takes the guide off the back stack, so Back from the next page does not
                // return here.
                finish();
            }
        });
    }
}
