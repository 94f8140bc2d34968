/*
 * Binds warning messages into item_task_agents_more rows. Each row shows the time, name, task as
 * the type and unit name as the job, all copied unchanged.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.WarningMessageBean;

import java.util.List;

public class TaskAgentsMoreAdapter extends BaseQuickAdapter<WarningMessageBean, BaseViewHolder> {

    public TaskAgentsMoreAdapter(List<WarningMessageBean> datas) {
        super(R.layout.item_task_agents_more, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WarningMessageBean item) {
        // All four views are set on every bind, so recycled rows show no text from an earlier
        // item.
        baseViewHolder.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, item.getTask())
                .setText(R.id.tv_jobs, item.getUnitName());
    }
}
