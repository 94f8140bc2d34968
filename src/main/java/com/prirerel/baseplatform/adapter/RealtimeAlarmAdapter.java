/*
 * Binds real-time alarm entries into the shared item_row layout. Each row shows the sensor name,
 * sensor type, alarm start time and a level label. The label's text and colour both come from the
 * alarm level, and the stored context resolves the colour resources.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;

import java.util.List;

public class RealtimeAlarmAdapter extends BaseQuickAdapter<RealtimeAlarmBean.DataBean.PageListBean, BaseViewHolder> {


    /**
     * Used to look up colour resources for the level label on each bind.
     */
    Context context;

    public RealtimeAlarmAdapter(List<RealtimeAlarmBean.DataBean.PageListBean> data, Context context) {
        super(R.layout.item_row, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealtimeAlarmBean.DataBean.PageListBean item) {
        // tv_adress serves here as the alarm-level label, not as an address.
        TextView textView=helper.getView(R.id.tv_adress);

//        tv_adress 按 alarmLevel 显示：正常，黄色报警，橙色报警，红色报警

        String levelText="正常";
        // Levels 0 to 3 map to normal, yellow, orange and red. Any other level keeps the default
        // "正常", in the row's normal colour.
        textView.setTextColor(context.getResources().getColor(R.color.text_gray));
        // The gray colour is set before the switch because rows are recycled. Without it, a row
        // that earlier showed 红色报警 in red would keep red text for a level-0 item. For example,
        // level 2 gives 橙色报警 in orange.
        switch (item.getAlarmLevel()){
            case 0:
                levelText="正常";
                break;
            case 1:
                levelText="黄色报警";
                textView.setTextColor(context.getResources().getColor(R.color.yellow1));
                break;
            case 2:
                levelText="橙色报警";
                textView.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 3:
                levelText="红色报警";
                textView.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
        // textView is the same tv_adress view, so its colour is already set when the text is
        // applied here.
        helper.setText(R.id.tv_title, item.getSensorName())
                .setText(R.id.tv_content, "设备类型: "+item.getSensorTypeName())
                .setText(R.id.tv_time, "报警时间: "+item.getStartTime())
                .setText(R.id.tv_adress, levelText);
    }
}
