/*
 * Binds CommonBean title and name into item_device rows and exposes the row's left and right
 * buttons as child clicks.
 */
package com.prirerel.baseplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.CommonBean;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {


    public DeviceListAdapter(List<CommonBean> data) {
        super(R.layout.item_device, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getName());

        // Registered on every bind, so recycled rows keep sending taps on both buttons to the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_left)
                .addOnClickListener(R.id.tv_right);
    }
}
