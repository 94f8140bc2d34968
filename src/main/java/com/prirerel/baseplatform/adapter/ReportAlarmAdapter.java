/*
 * Binds warning messages into item_report_alarm rows. Only each message's name, shown in the
 * content view, and its time are displayed.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.WarningMessageBean;

import java.util.List;

public class ReportAlarmAdapter extends BaseQuickAdapter<WarningMessageBean, BaseViewHolder> {



    public ReportAlarmAdapter( List<WarningMessageBean> data) {
        super(R.layout.item_report_alarm, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WarningMessageBean item) {
        // In this layout the name fills tv_content, not a title view, and is shown unlabelled.
        helper.setText(R.id.tv_content, item.getName())
                .setText(R.id.tv_time, item.getTime());
    }
}
