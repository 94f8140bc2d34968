/*
 * RecyclerView grid of picked media: one cell per LocalMedia, plus a trailing add cell while fewer
 * than selectMax items are chosen. Taps on the add cell go to the listener given at construction.
 * Taps on a media cell go to the optional item listener with the position read at tap time.
 * setList and setSelectMax only store values, so the caller must notify the adapter afterwards for
 * the grid to change.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.prirerel.baseplatform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频/音频的格子，未选满时最后一格为“添加”
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Limit on chosen items, 9 by default; once the list size reaches it the add cell is no longer
     * counted.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show after
     * the next notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with selectMax 9 give 4 cells, the last being add; 9 items give 9 cells
        // and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position just past the last media item is the add cell, which exists only when
        // getItemCount counted it.
        if (position == list.size()) {
            // Clearing the Glide request stops a recycled holder from keeping, or later loading,
            // an earlier media image into the add cell.
            Glide.with(context).clear(holder.iv);
            holder.tv_name.setText("添加");
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(context).load(media.getPath()).into(holder.iv);
        // 图片只显示缩略图，视频、音频另显示文件名
        holder.tv_name.setText(String.valueOf(media.getMimeType()).startsWith("image") ? "" : new File(media.getPath()).getName());
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read when the tap happens, so the index stays right after items
                // move; the bound position could be out of date by then.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final TextView tv_name;

        ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
