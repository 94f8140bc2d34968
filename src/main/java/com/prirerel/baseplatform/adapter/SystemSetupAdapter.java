/*
 * Settings list: the labels array sets the rows and their count, while values are looked up at the
 * same position.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirerel.baseplatform.R;

import java.util.List;

/**
 * 系统设置列表：左边是项目名称，右边是对应的值
 */
public class SystemSetupAdapter extends ArrayAdapter<String> {
    private List<String> mValues;

    public SystemSetupAdapter(Context context, List<String> values, String[] labels) {
        // Row count comes from labels, so values must have at least as many entries, or get in
        // getView throws IndexOutOfBoundsException.
        super(context, R.layout.item_system_setup, R.id.tv_name, labels);
        mValues = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tv_value)).setText(mValues.get(position));
        return view;
    }
}
