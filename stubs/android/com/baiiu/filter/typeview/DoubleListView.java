// Stand-in for the DropDownMenu filter library's DoubleListView (the library is not served here):
// two ListViews side by side; a left tap fills the right list, a right tap reports both items.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

public class DoubleListView<L, R> extends LinearLayout {
    private final ListView leftList;
    private final Rows<L> left;
    private final Rows<R> right;
    private OnLeftItemClickListener<L, R> onLeft;
    private OnRightItemClickListener<L, R> onRight;
    private L leftItem;

    public DoubleListView(Context context) {
        super(context);
        leftList = new ListView(context);
        ListView rightList = new ListView(context);
        addView(leftList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        left = new Rows<>(leftList);
        right = new Rows<>(rightList);
        left.listener = (item, position) -> {
            left.adapter.setCheckItem(position);
            leftItem = item;
            if (onLeft != null) {
                List<R> rightItems = onLeft.provideRightList(item, position);
                right.adapter.setCheckItem(-1);
                setRightList(rightItems, -1);
            }
        };
        right.listener = (item, position) -> {
            right.adapter.setCheckItem(position);
            if (onRight != null) onRight.onRightItemClick(leftItem, item);
        };
    }

    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> adapter) {
        left.adapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> adapter) {
        right.adapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        onLeft = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        onRight = listener;
        return this;
    }

    public void setLeftList(List<L> list, int checkedPosition) {
        left.setList(list, checkedPosition);
        if (checkedPosition != -1) leftItem = list.get(checkedPosition);
    }

    public void setRightList(List<R> list, int checkedPosition) {
        right.setList(list, checkedPosition);
    }

    public ListView getLeftListView() {
        return leftList;
    }

    public interface OnLeftItemClickListener<L, R> {
        List<R> provideRightList(L item, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L item, R childItem);
    }
}
