/*
 * Shows the warning detail layout under a fixed title; it binds its views but loads no data and
 * adds no behavior of its own.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

/**
 * 说明：   预警信息详情
 */
public class EarlyWarningInformationDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_warning_information_details);
        ButterKnife.bind(this);
        txt_title.setText("预警信息详情");

    }
}
