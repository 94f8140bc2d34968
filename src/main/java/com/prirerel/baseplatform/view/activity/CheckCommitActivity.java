/*
 * Shows the check form and, when tv_commit is tapped, shows a fixed toast and closes the screen;
 * the form's contents are not read or sent anywhere.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.vondear.rxtool.view.RxToast;

public class CheckCommitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_commit);
        ButterKnife.bind(this);

        txt_title.setText("检查");

    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        // tv_commit is the only id routed here, so any other view reaching this method does
        // nothing.
        switch (view.getId()) {


            case R.id.tv_commit:
                RxToast.showToast("提交成功");
                finish();
                break;
        }
    }

}
