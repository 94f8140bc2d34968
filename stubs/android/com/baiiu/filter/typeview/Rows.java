// Part of the stand-in for the DropDownMenu filter library's type views (the library is not served
// here): the adapter and row-tap wiring that SingleListView, SingleGridView and DoubleListView share.
package com.baiiu.filter.typeview;

import android.graphics.Color;
import android.widget.AbsListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

final class Rows<T> {
    private final AbsListView view;
    SimpleTextAdapter<T> adapter;
    OnFilterItemClickListener<T> listener;

    Rows(AbsListView view) {
        this.view = view;
        view.setBackgroundColor(Color.WHITE);
        view.setOnItemClickListener((parent, row, position, id) -> {
            if (listener != null) listener.onItemClick(adapter.getItem(position), position);
        });
    }

    void adapter(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        view.setAdapter(adapter);
    }

    /** checkedPosition -1 keeps the row the adapter already marks. */
    void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        if (checkedPosition != -1) adapter.setCheckItem(checkedPosition);
    }
}
