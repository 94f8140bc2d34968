/*
 * Breadcrumb bar that makes every added child clickable, reporting the child's current index to a
 * single listener. removeView(int) cuts the bar back so the given index becomes the last item.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 面包屑导航条：点击某一项回调它的位置，removeView(int) 去掉这一项之后的各项
 */
public class MyLinearLayout extends LinearLayout {
    private OnItemClickListener mOnItemClickListener;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The index is looked up at click time, so it stays right after later removals. The
        // listener is called without a null check, so setOnItemClickListener must run before any
        // item is tapped.
        child.setOnClickListener(v -> mOnItemClickListener.onItemClick(indexOfChild(v)));
    }

    public void removeView(int position) {
        // Keeps children 0..position. With 5 children and position 1, it removes 5 - 1 - 1 = 3
        // children starting at index 2.
        removeViews(position + 1, getChildCount() - position - 1);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
