/*
 * Builds home-menu cells from parallel arrays: the name comes from the names array at the cell's
 * position, while backgrounds and icons are picked by position modulo their array lengths, so
 * shorter arrays repeat.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerel.baseplatform.R;

/**
 * 首页菜单：每格一个名称和图标，图标与背景不够时循环使用
 */
public class MyGridViewAdapter extends ArrayAdapter<String> {
    private int[] bgIds;
    private int[] iconIds;

    public MyGridViewAdapter(Context context, String[] names, int[] bgIds, int[] iconIds) {
        super(context, R.layout.item_grid_view, names);
        this.bgIds = bgIds;
        this.iconIds = iconIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_view, parent, false);
        }
        // Example: with 8 names and 3 backgrounds, cell 5 takes bgIds[2] and cell 6 wraps to
        // bgIds[0]. An empty bgIds or iconIds array makes the modulo throw ArithmeticException.
        convertView.setBackgroundResource(bgIds[position % bgIds.length]);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(iconIds[position % iconIds.length]);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position));
        return convertView;
    }
}
