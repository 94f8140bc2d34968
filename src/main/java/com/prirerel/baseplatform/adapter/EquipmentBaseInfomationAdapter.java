/*
 * Binds equipment records into item_row rows with name, station name and an in-use status, and
 * hides the address line. Like the other item_row adapters, the type chosen at construction
 * decides whether the left and right action buttons are shown and reported through
 * BaseQuickAdapter child clicks. Custom button labels replace the layout's text only when they are
 * non-empty.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

/**
 * 设备基础信息
 *
 */
public class EquipmentBaseInfomationAdapter extends BaseQuickAdapter<EquipmentBean.DataBean.PageListBean, BaseViewHolder> {
    /**
     * Defaults to 0 with the one-argument constructor, which leaves the action bar and arrow as
     * the layout defines them.
     */
    private int type;
    private String leftText;
    private String rightText;

    public EquipmentBaseInfomationAdapter(List<EquipmentBean.DataBean.PageListBean> data) {
        super(R.layout.item_row, data);
    }

    public EquipmentBaseInfomationAdapter(List<EquipmentBean.DataBean.PageListBean> data, int type) {
        super(R.layout.item_row, data);
        this.type = type;
    }

    public EquipmentBaseInfomationAdapter(List<EquipmentBean.DataBean.PageListBean> data, int type, String leftText, String rightText) {
        super(R.layout.item_row, data);
        this.type = type;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean.DataBean.PageListBean item) {
        // Shows "在用" only when getIsUsed() is non-null and equals "1"; null, "0" or any other
        // value shows "不在用".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, "测站名称: " + item.getPointName())
                .setText(R.id.tv_time, "设备状态: " + (item.getIsUsed() != null &&item.getIsUsed().equals("1") ? "在用" : "不在用"));
        // Hidden on every bind, so equipment rows never show the address line.
        helper.getView(R.id.tv_adress).setVisibility(View.GONE);
        // Type 1 shows the bar and hides the arrow, type 2 shows the bar and leaves the arrow, and
        // any other type skips both.
        if (type == 1) {
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_arrow).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tv_left)
                    .addOnClickListener(R.id.tv_right);
            // Empty or null labels keep the button text from the layout.
            if (!RxDataTool.isNullString(leftText)) {
                TextView leftView = helper.getView(R.id.tv_left);
                leftView.setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)) {
                TextView rightView = helper.getView(R.id.tv_right);
                rightView.setText(rightText);
            }
        } else if (type == 2) {
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_left)
                    .addOnClickListener(R.id.tv_right);
            if (!RxDataTool.isNullString(leftText)) {
                TextView leftView = helper.getView(R.id.tv_left);
                leftView.setText(leftText);
            }
            if (!RxDataTool.isNullString(rightText)) {
                TextView rightView = helper.getView(R.id.tv_right);
                rightView.setText(rightText);
            }
        }
    }

}
