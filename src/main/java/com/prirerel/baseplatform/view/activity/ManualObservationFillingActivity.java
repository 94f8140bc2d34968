/*
 * Screen for filling in a manual observation, opened from the list's tv_left button; it sets its
 * layout, binds views and sets its title.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

/**
 * 功能描述：人工观测填报
 */
public class ManualObservationFillingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_observation_filling);
        ButterKnife.bind(this);
        txt_title.setText("人工观测填报");

    }
}
