/*
 * Builds a vertical filter panel in code: two four-column single-choice grids, then a confirm
 * label. The two setters fill each grid from a list of strings and return this, so the calls can
 * be chained and end with build. Tapping confirm reports filter position 3, with an empty title
 * and value, to the listener; the grids' selections are not passed along.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.List;

/**
 * 筛选菜单的上下两组网格（各单选一项），点确定后回调第 3 个标签的筛选完成
 */
public class BetterDoubleGridView extends LinearLayout {
    private final GridView topGrid;
    private final GridView bottomGrid;
    private OnFilterDoneListener onFilterDoneListener;

    public BetterDoubleGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Each grid is added to the layout as it is created, so the top grid sits above the bottom
        // one, and the confirm label, added last, sits below both.
        topGrid = grid();
        bottomGrid = grid();
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setPadding(30, 30, 30, 30);
        sure.setOnClickListener(v -> {
            // If no listener is set, the tap does nothing.
            if (onFilterDoneListener != null) onFilterDoneListener.onFilterDone(3, "", "");
        });
        addView(sure);
    }

    private GridView grid() {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(4);
        grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        addView(grid);
        return grid;
    }

    public BetterDoubleGridView setmTopGridData(List<String> list) {
        // The single-choice row layout shows a check mark that follows the grid's single
        // selection.
        topGrid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, list));
        return this;
    }

    public BetterDoubleGridView setmBottomGridList(List<String> list) {
        bottomGrid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, list));
        return this;
    }

    public BetterDoubleGridView setOnFilterDoneListener(OnFilterDoneListener listener) {
        onFilterDoneListener = listener;
        return this;
    }

    public BetterDoubleGridView build() {
        return this;
    }
}
