/*
 * Shows historical sensor alarms in item_row rows with sensor name, type, start time and an
 * alarm-level label. The level value picks both the label text and a text colour, using the
 * context passed to the constructor to resolve colour resources.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.FindSensorBean;

import java.util.List;

/**
 * 历史报警
 * 
 */
public class HistoryAlarmAdapter extends BaseQuickAdapter<FindSensorBean.DataBean.PageListBean, BaseViewHolder> {

    /**
     * Used only to look up colour resources while binding.
     */
    Context context;

    public HistoryAlarmAdapter(List<FindSensorBean.DataBean.PageListBean> data, Context context) {
        super(R.layout.item_row, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSensorBean.DataBean.PageListBean item) {

        // The address view is hidden on every bind, but its text and colour are still set below.
        TextView textView = helper.getView(R.id.tv_adress);
        textView.setVisibility(View.GONE);
        String levelText = "正常";
        // Level 3 gives "红色报警" in red, 2 "橙色报警" in orange and 1 "黄色报警" in yellow1. Level 0 or any
        // unlisted value keeps "正常" and leaves the view's colour as it was.
        switch (item.getAlarmLevel()) {
            case 3:
                levelText = "红色报警";
                textView.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 2:
                levelText = "橙色报警";
                textView.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 1:
                levelText = "黄色报警";
                textView.setTextColor(context.getResources().getColor(R.color.yellow1));
                break;
            case 0:
                levelText = "正常";
                break;
        }

        // A null type name becomes an empty string, so the line reads "设备类型: " with nothing after
        // it.
        String sensorType = "";
        if (item.getSensorTypeName() != null) {
            sensorType = item.getSensorTypeName();
        }

        helper.setText(R.id.tv_title, item.getSensorName())
                .setText(R.id.tv_content, "设备类型: " + sensorType)
                .setText(R.id.tv_time, "报警时间: " + item.getStartTime())
                .setText(R.id.tv_adress, levelText);
    }
}
