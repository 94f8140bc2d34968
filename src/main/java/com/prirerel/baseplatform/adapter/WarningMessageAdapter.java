/*
 * The library inflates and recycles rows and calls convert once per bound row, which sets four
 * TextViews through chained setText calls on the holder.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.WarningMessageBean;

import java.util.List;

/**
 * 告警信息行：时间、风险点名称、任务、所属单位
 */
public class WarningMessageAdapter extends BaseQuickAdapter<WarningMessageBean, BaseViewHolder> {
    public WarningMessageAdapter(List<WarningMessageBean> data) {
        super(R.layout.item_warning_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningMessageBean item) {
        // The ids tv_time, tv_name, tv_task and tv_unit_name must all exist in
        // item_warning_message.
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_task, item.getTask())
                .setText(R.id.tv_unit_name, item.getUnitName());
    }
}
