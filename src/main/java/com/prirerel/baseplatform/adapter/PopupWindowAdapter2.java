/*
 * Same as PopupWindowAdapter but with the item_popup_window2 row, whose root must also be a
 * TextView.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.prirerel.baseplatform.R;

import java.util.List;

/**
 * 标题栏“更多”弹出菜单：每行一项，文字居中
 */
public class PopupWindowAdapter2 extends ArrayAdapter<String> {

    public PopupWindowAdapter2(Context context, List<String> list) {
        super(context, R.layout.item_popup_window2, list);
    }
}
