/*
 * Lists historical alarm records in item_historical_record rows, showing only each record's start
 * time.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.HistoryAlarmHistoricalRecordBean;

import java.util.List;

public class HistoricalRecordAdapter extends BaseQuickAdapter<HistoryAlarmHistoricalRecordBean.DataBean.PageListBean, BaseViewHolder> {

    public HistoricalRecordAdapter(List<HistoryAlarmHistoricalRecordBean.DataBean.PageListBean> data) {
        super(R.layout.item_historical_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryAlarmHistoricalRecordBean.DataBean.PageListBean item) {
        // Only tv_time is set, so any other views in the layout keep their layout defaults.
        helper.setText(R.id.tv_time, item.getStartTime());
    }

}
