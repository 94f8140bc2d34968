// Stand-in for the DropDownMenu filter library's SingleListView (the library is not served here):
// a ListView of text rows reporting the tapped item and row.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleListView<T> extends ListView {
    private final Rows<T> rows = new Rows<>(this);

    public SingleListView(Context context) {
        super(context);
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        rows.adapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        rows.listener = listener;
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        rows.setList(list, checkedPosition);
    }
}
