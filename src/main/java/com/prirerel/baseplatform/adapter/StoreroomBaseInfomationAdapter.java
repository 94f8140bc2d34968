/*
 * Binds storeroom entries into the shared item_row layout with name, labelled company name and
 * labelled build time, and hides the address view. A type fixed at construction controls a
 * two-button bar. Type 1 shows the bar and hides the arrow, type 2 shows the bar and keeps the
 * arrow, and any other type leaves those views as they are. Optional captions replace the button
 * text.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.StoreroomBean;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

public class StoreroomBaseInfomationAdapter extends BaseQuickAdapter<StoreroomBean.DataBean.PageListBean, BaseViewHolder> {

    /**
     * Captions for tv_left and tv_right, set only by the four-argument constructor and null
     * otherwise.
     */
    private String leftText;
    private String rightText;


    /**
     * Private and set only in constructors, so every row bound by one adapter uses the same mode.
     */
    private  int type=0;
    public StoreroomBaseInfomationAdapter(List<StoreroomBean.DataBean.PageListBean> data) {
        super(R.layout.item_row, data);
    }


    public StoreroomBaseInfomationAdapter(List<StoreroomBean.DataBean.PageListBean> data, int type) {
        super(R.layout.item_row, data);

        this.type=type;
    }


    public StoreroomBaseInfomationAdapter(List<StoreroomBean.DataBean.PageListBean> data, int type, String leftText, String rightText) {
        super(R.layout.item_row, data);

        this.type=type;
        this.leftText=leftText;
        this.rightText=rightText;
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreroomBean.DataBean.PageListBean item) {
        // Company name and build time are null-checked, so a missing value shows only its label.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, "企业名称: " + (item.getUnitname() != null ? item.getUnitname() : ""))
                .setText(R.id.tv_time, "建成时间: " + (item.getBuildTime() != null ? item.getBuildTime() : ""));
        // Hidden on every bind because this adapter puts nothing in item_row's tv_adress.
        helper.getView(R.id.tv_adress).setVisibility(View.GONE);

        // ll, tv_arrow and the buttons are changed only in types 1 and 2. With type 0 they keep
        // whatever the inflated layout defines.
        if (type==1){
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_arrow).setVisibility(View.GONE);
            // Both buttons become child click targets and report through the adapter's item-child
            // click listener with the row position.
            helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);

            // A caption that RxDataTool.isNullString rejects leaves the button with the text it
            // already has.
            if (!RxDataTool.isNullString(leftText)){
                ((TextView)helper.getView(R.id.tv_left)).setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)){
                ((TextView)helper.getView(R.id.tv_right)).setText(rightText);
            }

        }else  if (type==2){
            // Same as type 1 except that tv_arrow is left visible.
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right);
            if (!RxDataTool.isNullString(leftText)){
                ((TextView)helper.getView(R.id.tv_left)).setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)){
                ((TextView)helper.getView(R.id.tv_right)).setText(rightText);
            }


        }
    }
}
