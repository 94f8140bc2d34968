// Stand-in for the DropDownMenu filter library's DropDownMenu, with the app fork's setFilterListener
// (the library is not served here): a row of tab TextViews over a FrameLayout that holds the XML
// children (the content, e.g. mFilterContentView), a dim mask and one panel per tab; a tab tap opens
// or closes its panel and tells the OnFilterClickListener.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.util.UIUtil;
import com.prirerel.baseplatform.R;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout frame;
    private final View mask;
    private MenuAdapter menuAdapter;
    private OnFilterClickListener filterListener;
    private int openTab = -1;
    private View[] menuPanels = new View[0];

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(0xFFFFFFFF);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(context, 50)));
        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> close());
        frame.addView(mask);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeView(content);
            frame.addView(content, frame.getChildCount() - 1);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        menuAdapter = adapter;
        menuPanels = new View[adapter.getMenuCount()];
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(0xFF333333);
            tab.setText(adapter.getMenuTitle(i));
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.level_filter), null);
            tab.setOnClickListener(v -> onTabClick((TextView) v, position));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View panel = adapter.getView(i, frame);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            frame.addView(panel, params);
            menuPanels[i] = panel;
        }
    }

    public void setFilterListener(OnFilterClickListener listener) {
        filterListener = listener;
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabs.getChildAt(position)).setText(text);
    }

    public void close() {
        show(-1);
    }

    private void onTabClick(TextView tab, int position) {
        show(position == openTab ? -1 : position);
        if (filterListener != null) filterListener.onFilterClick(menuAdapter.getMenuTitle(position), tab, position);
    }

    /** Shows the panel of tab {@code position} (-1: none) and points the tab arrows. */
    private void show(int position) {
        // Panels and the mask switch at once in this stub, unlike the library, which animates them
        // in and out.
        openTab = position;
        mask.setVisibility(position == -1 ? GONE : VISIBLE);
        mask.bringToFront();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View panel = menuPanels[i];
            panel.setVisibility(i == position ? VISIBLE : GONE);
            if (i == position) panel.bringToFront();
            Drawable arrow = ((TextView) tabs.getChildAt(i)).getCompoundDrawables()[2];
            if (arrow != null) arrow.setLevel(i == position ? 1 : 0);
        }
    }
}
