/*
 * Sets up the device check screen's layout and title; nothing else is loaded or handled here.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

public class CheckAndFillInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_and_fill_in);
        // Binding runs after setContentView so txt_title can be found.
        ButterKnife.bind(this);

        txt_title.setText("设备检查");

    }
}
