/*
 * Binds CommonBean items into item_row rows, showing each item's title, content and time. The type
 * chosen at construction decides whether the row's action bar (ll) is shown and whether taps on
 * its left and right buttons are reported. Custom button labels replace the layout's text only
 * when they are non-empty.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.CommonBean;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

public class EarlyWarningInformationAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    /**
     * Stays 0 when the one-argument constructor is used; convert then leaves the action bar and
     * arrow as the layout defines them.
     */
    private int type;
    private String leftText;
    private String rightText;

    public EarlyWarningInformationAdapter(List<CommonBean> data) {
        super(R.layout.item_row, data);
    }

    public EarlyWarningInformationAdapter(List<CommonBean> data, int type) {
        super(R.layout.item_row, data);
        this.type = type;
    }

    public EarlyWarningInformationAdapter(List<CommonBean> data, int type, String leftText, String rightText) {
        super(R.layout.item_row, data);
        this.type = type;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getCotent())
                .setText(R.id.tv_time, item.getTime());
        // Type 1 shows the bar and hides the arrow; type 2 shows the bar but leaves the arrow
        // alone. Since type is fixed for the adapter's lifetime, every recycled row gets the same
        // visibility.
        if (type == 1) {
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_arrow).setVisibility(View.GONE);
            // Registers both buttons with BaseQuickAdapter's child-click mechanism, so taps reach
            // the adapter's OnItemChildClickListener together with the row position.
            helper.addOnClickListener(R.id.tv_left)
                    .addOnClickListener(R.id.tv_right);
            // When RxDataTool.isNullString flags the label, the button keeps its text from the
            // layout.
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
