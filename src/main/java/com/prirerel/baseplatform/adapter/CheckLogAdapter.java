/*
 * Binds each CheckLogBean into an item_check_log row, copying the time, title, unit, name, type
 * and table text into their matching views.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.CheckLogBean;

import java.util.List;

public class CheckLogAdapter extends BaseQuickAdapter<CheckLogBean, BaseViewHolder> {


    public CheckLogAdapter(List<CheckLogBean> data) {
        super(R.layout.item_check_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckLogBean item) {
        // Each setText returns the holder, which lets all six fields be filled in one chain.
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_unit_name, item.getUnit())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_table, item.getTable());
    }
}
