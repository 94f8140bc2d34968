/*
 * Shows the details of one alarm record passed in the Intent under the key "PageListBean", as sent
 * by the alarm record list. onCreate binds the views, maps the record's level code to a colour
 * label and copies the alarm time, sensor name and handling measures, person and time into the
 * text views; nothing is shown if the extra is missing.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.HistoryAlarmHistoricalRecordBean;

/**
 * Description: 历史报警详情
 */
public class HistoryAlarmInformationDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_alarm_level)
    TextView tv_alarm_level; //报警级别

    @BindView(R.id.tv_alarm_time)
    TextView tv_alarm_time; //报警时间

    @BindView(R.id.tv_sensor_name)
    TextView tv_sensor_name; //传感器名

    @BindView(R.id.tv_value)
    TextView tv_value; //处理措施

    @BindView(R.id.tv_name)
    TextView tv_name; //处理人

    @BindView(R.id.tv_time)
    TextView tv_time; //处理时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_alarm_information_details);
        ButterKnife.bind(this);
        txt_title.setText("历史报警详情");
        HistoryAlarmHistoricalRecordBean.DataBean.PageListBean bean = (HistoryAlarmHistoricalRecordBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        if (bean != null) {
            String alarmLevel;
            // Level codes "1", "2" and "3" map to yellow, orange and red labels; any other code
            // shows an empty label, and a null code would throw when the switch runs.
            switch (bean.getAlarmLevel()) {
                case "1":
                    alarmLevel = "黄色报警";
                    break;
                case "2":
                    alarmLevel = "橙色报警";
                    break;
                case "3":
                    alarmLevel = "红色报警";
                    break;
                default:
                    alarmLevel = "";
                    break;
            }
            tv_alarm_level.setText(alarmLevel);
            // The start time of the alarm is shown as the alarm time.
            tv_alarm_time.setText(bean.getStartTime());
            tv_sensor_name.setText(bean.getSensorName());
            tv_value.setText(bean.getHandleMeasures());
            tv_name.setText(bean.getHandlePersonName());
            tv_time.setText(bean.getHandleTime());

        }
    }
}
