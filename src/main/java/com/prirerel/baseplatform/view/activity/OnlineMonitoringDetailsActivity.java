/*
 * Shows one online-monitoring reading passed in through the Intent. It fills a fixed set of labels
 * and colours the state label by alarm level. onCreate inflates the layout before binding so the
 * bound views exist, and only then fills them.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.AllByPageBean;

public class OnlineMonitoringDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_equipment_name)
    TextView tv_equipment_name;
    @BindView(R.id.tv_equipment_type)
    TextView tv_equipment_type;
    @BindView(R.id.tv_equipment_code)
    TextView tv_equipment_code;
    @BindView(R.id.tv_equipment_data)
    TextView tv_equipment_data;
    @BindView(R.id.tv_insert_time)
    TextView tv_insert_time;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_monitoring_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        txt_title.setText("在线监测详情");
        // The extra arrives as a serialized object. If it is absent, only the title is set and the
        // labels keep their layout text.
        AllByPageBean.DataBean.PageListBean pageListBean = (AllByPageBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        if (null != pageListBean) {
            tv_station_name.setText(pageListBean.getPointName());
            tv_equipment_name.setText(pageListBean.getSensorName());
            tv_equipment_type.setText(pageListBean.getSensorTypeName());
            tv_equipment_code.setText(pageListBean.getIdentificationCode());
            // Concatenating with "" turns the reading into text, and a null unit becomes empty:
            // 12.5 with unit m shows 12.5m, and 12.5 with no unit shows 12.5.
            tv_equipment_data.setText("" + pageListBean.getRealData() + (pageListBean.getUnit() != null ? pageListBean.getUnit() : ""));
            tv_insert_time.setText(pageListBean.getInsertTime());

            String state = "正常";
            // Levels 1 to 3 replace the normal label and recolour the text by rising severity.
            // Level 0, and any value the switch does not list, keeps the normal label and the
            // layout's colour.
            switch (pageListBean.getAlarmLevel()) {
                case 0:
                    break;
                case 1:
                    state = "黄色报警";
                    tv_state.setTextColor(getResources().getColor(R.color.yellow1));
                    break;
                case 2:
                    state = "橙色报警";
                    tv_state.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case 3:
                    state = "红色报警";
                    tv_state.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
            tv_state.setText(state);
        }
    }
}
