/*
 * Binds CheckBean content into item_check rows; when the adapter is built with type 1, the arrow
 * view is hidden on every row.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.CheckBean;

import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {




    Context context;
    int type;


    public CheckAdapter(List<CheckBean> data, Context context, int type) {
        super(R.layout.item_check, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        // Other types leave the arrow as the layout defines it; all rows of one adapter share the
        // type, so recycled rows never need the arrow restored.
        if (type == 1) {
            helper.getView(R.id.tv_arrow).setVisibility(View.GONE);
        }
    }

}
