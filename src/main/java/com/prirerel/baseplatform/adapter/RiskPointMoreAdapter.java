/*
 * Binds warning messages into item_risk_point_more rows as risk-point entries. The message name
 * fills the point-name view, the task fills the number view and the unit name fills the department
 * view.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.WarningMessageBean;

import java.util.List;

public class RiskPointMoreAdapter extends BaseQuickAdapter<WarningMessageBean, BaseViewHolder> {



    public RiskPointMoreAdapter( List<WarningMessageBean> data) {
        super(R.layout.item_risk_point_more, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WarningMessageBean item) {
        // The task value goes into tv_number here. TaskAgentsMoreAdapter shows the same field in a
        // type view.
        helper.setText(R.id.tv_risk_point_name, item.getName())
                .setText(R.id.tv_number, item.getTask())
                .setText(R.id.tv_department, item.getUnitName());
    }
}
