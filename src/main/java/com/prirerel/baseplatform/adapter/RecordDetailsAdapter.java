/*
 * Binds each record-detail item into item_record_details. Its title, name, time, control name and
 * data are copied into one text view each, with no labels or formatting.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RecordDetailsBean;

import java.util.List;

public class RecordDetailsAdapter extends BaseQuickAdapter<RecordDetailsBean, BaseViewHolder> {


    Context context;

    public RecordDetailsAdapter(List<RecordDetailsBean> data, Context context) {
        super(R.layout.item_record_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailsBean item) {
        // Every bind sets all five views, so a recycled row never keeps text from an earlier item.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_controls_name, item.getControlsName())
                .setText(R.id.tv_data, item.getData());

    }
}
