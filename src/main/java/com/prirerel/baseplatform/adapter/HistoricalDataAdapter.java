/*
 * Shows online-monitoring history records in item_online_monitoring rows with station name, sensor
 * name, sensor type and collection time. Each bind registers tv_right as a child-click view and
 * hides the ll container.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.HistoricalDataBean;

import java.util.List;

/**
 * 在线监测-历史数据
 *
 */
public class HistoricalDataAdapter extends BaseQuickAdapter<HistoricalDataBean.DataBean.PageListBean, BaseViewHolder> {

    public HistoricalDataAdapter(List<HistoricalDataBean.DataBean.PageListBean> data) {
        super(R.layout.item_online_monitoring, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalDataBean.DataBean.PageListBean item) {
        helper.setText(R.id.tv_title, item.getPointName())
                .setText(R.id.tv_equipment_name, "设备名称: " + item.getSensorName())
                .setText(R.id.tv_equipment_type, "设备类型: " + item.getSensorTypeName())
                .setText(R.id.tv_time, "采集时间: " + item.getInsertTime());
        // Taps on tv_right are delivered to the adapter's OnItemChildClickListener with the row
        // position.
        helper.addOnClickListener(R.id.tv_right);
        // ll is hidden every time a row is bound.
        helper.getView(R.id.ll).setVisibility(View.GONE);
    }
}
