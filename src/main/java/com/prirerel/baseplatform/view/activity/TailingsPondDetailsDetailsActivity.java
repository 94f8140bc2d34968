/*
 * Opens a detail screen for a tailings pond entry: it inflates its layout, binds views and sets
 * the title bar text, and loads no data.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

/**
 * 尾矿库详情详情
 */
public class TailingsPondDetailsDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tailings_pond_details_details);
        ButterKnife.bind(this);
        txt_title.setText("尾矿库详情详情");
    }

}
