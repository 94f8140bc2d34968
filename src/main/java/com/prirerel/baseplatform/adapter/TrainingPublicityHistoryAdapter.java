/*
 * Binds training history entries into item_emergency_drill_history and raises two callbacks: one
 * for tapping the row content and one for its delete button. Callers register listeners through
 * the two setters. Each click handler reads its listener field when the click happens, so a
 * listener set after binding still receives clicks, and with no listener the tap does nothing. The
 * position reported is the holder's current adapter position.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.TrainingPublicityHistoryBean;

import java.util.List;

public class TrainingPublicityHistoryAdapter extends BaseQuickAdapter<TrainingPublicityHistoryBean.DataBean.PageListBean, BaseViewHolder> {

    /**
     * 点击item的点击事件回调
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * 点击item中删除按钮的点击事件回调
     */

    private OnDelClickListener mOnDelClickListener;

    /**
     * Receives the tapped content view and the row's position at the moment of the tap.
     */
    public interface OnItemClickListener {

        void onItemClicked(View view, int position);
    }

    /**
     * Receives the delete button and the row position. The adapter does not remove the item
     * itself, so the listener must change the data and notify the adapter.
     */
    public interface OnDelClickListener {

        void onDelClicked(View view, int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces any earlier delete listener. Passing null makes the delete button do nothing.
     */
    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.mOnDelClickListener = onDelClickListener;
    }

    /**
     * The layout must contain ll_content and btn_delete, because convert attaches click listeners
     * to both on every bind.
     */
    public TrainingPublicityHistoryAdapter(List<TrainingPublicityHistoryBean.DataBean.PageListBean> data) {
        super(R.layout.item_emergency_drill_history, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, TrainingPublicityHistoryBean.DataBean.PageListBean item) {
        // Form and save time are null-checked but venue is not, so a null venue appears as "null"
        // after its label.
        baseViewHolder.setText(R.id.tv_title, item.getOrganizationalUnit())
                .setText(R.id.tv_content, "培训形式: " + (item.getTrainingFormName() != null ? item.getTrainingFormName() : ""))
                .setText(R.id.tv_adress, "培训地点: "+item.getTrainingVenue())
                .setText(R.id.tv_time, "培训时间: " + (item.getSaveTime()!= null ? item.getSaveTime() : ""));
        // A new listener replaces the one from the row's previous item on each bind. The position
        // is therefore looked up at click time rather than captured here, which stays correct
        // after inserts or removals shift the row.
        baseViewHolder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    int pos = baseViewHolder.getAdapterPosition();
                    // NO_POSITION means the row has been removed or the data is being updated. The
                    // click is dropped instead of reporting -1.
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClicked(view, pos);
                    }
                }
            }
        });
        // Follows the same null and NO_POSITION checks as the content handler but reports to the
        // delete listener.
        baseViewHolder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDelClickListener != null) {
                    int pos = baseViewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnDelClickListener.onDelClicked(view, pos);
                    }
                }
            }
        });
    }
}
