// Stand-in for RxUI's PinnedHeaderDecoration (the library is not served here): keeps the header
// (first child) of the nearest row above of a registered view type drawn at the top of the list,
// pushed up by the next such row.
package com.vondear.rxui.view.wavesidebar;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On each draw it creates and binds a new holder for the chosen position, measures it at the
 * list's width and clips the canvas to the header's bottom. A creator runs only for view types
 * registered for it.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();

    public void registerTypePinnedHeader(int type, PinnedHeaderCreator creator) {
        creators.put(type, creator);
    }

    private boolean pinned(RecyclerView parent, int position) {
        PinnedHeaderCreator creator = creators.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int header = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (header >= 0 && !pinned(parent, header)) header--;
        if (header < 0) return;
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(header));
        adapter.bindViewHolder(holder, header);
        View row = holder.itemView;
        row.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        int height = (row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : row).getBottom();
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > header && pinned(parent, position)) {
                offset = Math.min(0, child.getTop() - height);
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        c.clipRect(0, 0, row.getWidth(), height);
        row.draw(c);
        c.restore();
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
