/*
 * Plain ArrayAdapter showing one string per row in item_popup_window; that layout's root must be a
 * TextView.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.prirerel.baseplatform.R;

import java.util.List;

/**
 * 弹出选择列表：每行一个名称
 */
public class PopupWindowAdapter extends ArrayAdapter<String> {

    public PopupWindowAdapter(Context context, List<String> list) {
        super(context, R.layout.item_popup_window, list);
    }
}
