/*
 * BaseAdapter over a device's threshold list, showing each threshold's name and value in
 * item_threshold; positions double as item ids.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.EquipmentBaseInformationDetailsBean;

import java.util.List;

/**
 * 设备阈值列表：每行阈值名称和阈值
 */
public class ThreshoIdAdapter extends BaseAdapter {

    /**
     * Held by reference, and getCount reads its size directly, so it must not be null; a device
     * with no thresholds needs an empty list.
     */
    private List<EquipmentBaseInformationDetailsBean.DataBean.ThresholdListBean> list;
    private LayoutInflater mlayoutInflater;

    public ThreshoIdAdapter(Context context, List<EquipmentBaseInformationDetailsBean.DataBean.ThresholdListBean> list) {
        this.list = list;
        this.mlayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates only when the ListView has no recycled row to offer.
        if (view == null) {
            view = mlayoutInflater.inflate(R.layout.item_threshold, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_threshold_name)).setText(list.get(position).getThresholdName());
        ((TextView) view.findViewById(R.id.tv_threshold_value)).setText(list.get(position).getThresholdValue());
        return view;
    }
}
