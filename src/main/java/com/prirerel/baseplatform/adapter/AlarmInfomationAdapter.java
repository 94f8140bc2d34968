/*
 * Binds alarm page entries to item_row rows, filling in the sensor name, measures and alarm time.
 * A type fixed at construction decides whether the row's two action buttons are shown. Type 1
 * shows them and hides the arrow, and type 2 shows them but leaves the arrow as the layout has it.
 * Any other value, including the default 0 from the one-argument constructor, leaves both as laid
 * out. Taps on the buttons are registered as child clicks on the adapter.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.FindAllBean;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

public class AlarmInfomationAdapter extends BaseQuickAdapter<FindAllBean.DataBean.PageListBean, BaseViewHolder> {


    private int type;
    /**
     * Optional button captions; when RxDataTool.isNullString reports one as null, the layout's own
     * caption for that button stays.
     */
    private String leftText;
    private String rightText;

    public AlarmInfomationAdapter(List<FindAllBean.DataBean.PageListBean> data) {
        super(R.layout.item_row, data);

    }

    public AlarmInfomationAdapter(List<FindAllBean.DataBean.PageListBean> data, int type) {
        super(R.layout.item_row, data);
        this.type = type;
    }

    public AlarmInfomationAdapter(List<FindAllBean.DataBean.PageListBean> data, int type, String leftText, String rightText) {
        super(R.layout.item_row, data);
        this.type = type;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindAllBean.DataBean.PageListBean item) {
        helper.setText(R.id.tv_title, item.getSensorName())
                .setText(R.id.tv_content, item.getMeasures())
                .setText(R.id.tv_time, item.getAlarmTime());

        // Rows are recycled, so visibility is set again on every bind; the type never changes
        // after construction, so all rows of one adapter agree.
        if (type == 1) {
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_arrow).setVisibility(View.GONE);
            // Registering both buttons as child views routes their taps to the adapter's
            // item-child click listener rather than to the row's item click.
            helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);

            if (!RxDataTool.isNullString(leftText)) {
                ((TextView) helper.getView(R.id.tv_left)).setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)) {
                ((TextView) helper.getView(R.id.tv_right)).setText(rightText);
            }

        } else if (type == 2) {
            // Type 2 differs from type 1 only in leaving the arrow's visibility untouched.
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);


            if (!RxDataTool.isNullString(leftText)) {
                ((TextView) helper.getView(R.id.tv_left)).setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)) {
                ((TextView) helper.getView(R.id.tv_right)).setText(rightText);
            }

        }
    }
}
