// Stand-in for the DropDownMenu filter library's SingleGridView (the library is not served here):
// a three-column GridView of text cells reporting the tapped item and cell.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.widget.GridView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.util.UIUtil;

import java.util.List;

public class SingleGridView<T> extends GridView {
    private final Rows<T> rows = new Rows<>(this);

    public SingleGridView(Context context) {
        super(context);
        int gap = UIUtil.dp(context, 10);
        setNumColumns(3);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPadding(gap, gap, gap, gap);
    }

    public SingleGridView<T> adapter(SimpleTextAdapter<T> adapter) {
        rows.adapter(adapter);
        return this;
    }

    public SingleGridView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        rows.listener = listener;
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        rows.setList(list, checkedPosition);
    }
}
