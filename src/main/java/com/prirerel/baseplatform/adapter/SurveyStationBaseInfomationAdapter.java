/*
 * Binds survey-station entries into the shared item_row layout. Each row shows the station name,
 * the labelled tailings name, and whether the task is on.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.SurveyStationBean;

import java.util.List;

public class SurveyStationBaseInfomationAdapter extends BaseQuickAdapter<SurveyStationBean.DataBean.PageListBean, BaseViewHolder> {

    public SurveyStationBaseInfomationAdapter(List<SurveyStationBean.DataBean.PageListBean> data) {
        super(R.layout.item_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyStationBean.DataBean.PageListBean item) {
        // Task status 0 shows 未开启. Any other value, for example 1, shows 开启.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, "库名称: " + item.getTailingsName())
                .setText(R.id.tv_time, item.getTaskStatus() == 0 ? "未开启" : "开启");
        // item_row's address view carries nothing for stations and is hidden on each bind.
        helper.getView(R.id.tv_adress).setVisibility(View.GONE);

    }
}
