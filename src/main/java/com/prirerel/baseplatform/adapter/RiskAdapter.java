/*
 * Binds risk entries into item_risk rows. Code, level, item, hazard factors and cause are each
 * copied unchanged into their own text view.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RiskBean;

import java.util.List;

public class RiskAdapter extends BaseQuickAdapter<RiskBean, BaseViewHolder> {



    public RiskAdapter( List<RiskBean> data) {
        super(R.layout.item_risk, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RiskBean item) {
        // SafetyChecklistAdapter binds this same RiskBean type but shows only code, level and
        // cause.
        helper.setText(R.id.tv_code, item.getCode())
                .setText(R.id.tv_level, item.getLevel())
                .setText(R.id.tv_item, item.getItem())
                .setText(R.id.tv_hazard_factors, item.getHazardFactors())
                .setText(R.id.tv_cause, item.getCause());

    }



}
