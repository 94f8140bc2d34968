/*
 * Shows the details of one survey station passed in through the launching Intent. The layout is
 * inflated, ButterKnife binds the thirteen TextView fields, the screen title is set, and each
 * field is filled from the extra's getters.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.SurveyStationBean;

public class SurveyStationBaseInformationDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tailings_name)
    TextView tv_tailings_name;
    @BindView(R.id.tv_station_address)
    TextView tv_station_address;
    @BindView(R.id.tv_serial_number)
    TextView tv_serial_number;
    @BindView(R.id.tv_rtucom)
    TextView tv_rtucom;
    @BindView(R.id.tv_acquisition_cycle)
    TextView tv_acquisition_cycle;
    @BindView(R.id.tv_task_status)
    TextView tv_task_status;
    @BindView(R.id.tv_is_enable)
    TextView tv_is_enable;
    @BindView(R.id.tv_com_version)
    TextView tv_com_version;
    @BindView(R.id.tv_baud_rate)
    TextView tv_baud_rate;
    @BindView(R.id.tv_parity_bit)
    TextView tv_parity_bit;
    @BindView(R.id.tv_data_bits)
    TextView tv_data_bits;
    @BindView(R.id.tv_stop_bit)
    TextView tv_stop_bit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_station_base_information_details);
        // Binding must follow setContentView because the lookups need the inflated views; before
        // this line every @BindView field is null.
        ButterKnife.bind(this);
        txt_title.setText("测站基本信息详情");

        // Reads the extra stored under the key "PageListBean"; if it is missing,
        // getSerializableExtra returns null and the check below leaves every field showing the
        // layout's own text.
        SurveyStationBean.DataBean.PageListBean pageListBean = (SurveyStationBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        if (pageListBean != null) {
            tv_name.setText(pageListBean.getName());
            tv_tailings_name.setText(pageListBean.getTailingsName());
            tv_station_address.setText(pageListBean.getStationAddress());
            tv_serial_number.setText(pageListBean.getSerialNumber());
            tv_rtucom.setText(pageListBean.getRtucom());

            // Appending an empty string makes the argument a String, so the value is displayed as
            // text rather than selecting a setText overload meant for another argument type.
            tv_acquisition_cycle.setText(pageListBean.getAcquisitionCycle()+"");
            tv_task_status.setText(pageListBean.getTaskStatusName());
            tv_is_enable.setText(pageListBean.getIsEnableName());
            tv_com_version.setText(pageListBean.getComVersionName());

            tv_baud_rate.setText(pageListBean.getBaudRate());
            tv_parity_bit.setText(pageListBean.getParityBit());
            tv_data_bits.setText(pageListBean.getDataBits());
            tv_stop_bit.setText(pageListBean.getStopBit());
        }
    }
}
