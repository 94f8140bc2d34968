/*
 * A GridLayoutManager that refuses vertical scrolling, so a RecyclerView using it leaves vertical
 * scrolling to its scrolling parent.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格：按全部内容的高度排开，不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is switched off here; horizontal scrolling follows the
        // orientation passed to the constructor.
        return false;
    }
}
