/*
 * Shows the risk bean as a safety-checklist row in item_safety_check_list, displaying only part of
 * its fields.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RiskBean;

import java.util.List;

public class SafetyChecklistAdapter extends BaseQuickAdapter<RiskBean, BaseViewHolder> {


    public SafetyChecklistAdapter(List<RiskBean> data) {
        super(R.layout.item_safety_check_list, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final RiskBean item) {
        // The code fills the title view and the level fills the name view. The item and hazard
        // factors are not shown.
        helper.setText(R.id.tv_title, item.getCode())
                .setText(R.id.tv_name, item.getLevel())
                .setText(R.id.tv_cause, item.getCause());

    }


}
