/*
 * Binds each entry of a paged monitoring-point list into item_online_monitoring. The point name
 * becomes the title, followed by the labelled equipment name, equipment type and collection time.
 * Each row's tv_right view is registered so that taps on it reach the screen.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.AllByPageBean;

import java.util.List;

public class OnlineMonitoringAdapter extends BaseQuickAdapter<AllByPageBean.DataBean.PageListBean, BaseViewHolder> {



    public OnlineMonitoringAdapter( List<AllByPageBean.DataBean.PageListBean> data) {
        super(R.layout.item_online_monitoring, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllByPageBean.DataBean.PageListBean item) {
        // Only the sensor name is null-checked. A null type or time would appear as the text
        // "null" after its label.
        helper.setText(R.id.tv_title, item.getPointName())
                .setText(R.id.tv_equipment_name, "设备名称: " + (item.getSensorName() != null ? item.getSensorName() : ""))
                .setText(R.id.tv_equipment_type, "设备类型: " + item.getAttributeName())
                .setText(R.id.tv_time, "采集时间: " + item.getInsertTime());
        // Taps on tv_right are delivered through the adapter's item-child click listener,
        // separately from whole-row clicks.
        helper.addOnClickListener(R.id.tv_right);
    }
}
