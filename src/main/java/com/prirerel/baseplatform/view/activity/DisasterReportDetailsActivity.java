/*
 * Opens the disaster report details screen: it sets its layout, binds views and titles the page,
 * and loads no data.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

// 灾情速报详情
public class DisasterReportDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_report_details);
        ButterKnife.bind(this);

        txt_title.setText("灾情速报详情");

    }

}
