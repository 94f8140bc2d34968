/*
 * Shows emergency drill history records as item_emergency_drill_history rows with name, form,
 * level and time, each under a fixed caption. It wires two callbacks, one for tapping the row body
 * and one for its delete button. Each callback reports the row's current adapter position and
 * fires only after its setter has been called.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.EmergencyDrillHistoryBean;

import java.util.List;

/**
 * 历史应急演练
 *
 */
public class EmergencyDrillHistoryAdapter extends BaseQuickAdapter<EmergencyDrillHistoryBean.DataBean.PageListBean, BaseViewHolder> {
    /**
     * Both listeners start null and may be set at any time; clicks made before a listener is set
     * are dropped.
     */
    private EmergencyDrillHistoryAdapter.OnDelClickListener mOnDelClickListener;
    private EmergencyDrillHistoryAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(EmergencyDrillHistoryAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnDelClickListener(EmergencyDrillHistoryAdapter.OnDelClickListener onDelClickListener) {
        this.mOnDelClickListener = onDelClickListener;
    }

    public EmergencyDrillHistoryAdapter(List<EmergencyDrillHistoryBean.DataBean.PageListBean> data) {
        super(R.layout.item_emergency_drill_history, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EmergencyDrillHistoryBean.DataBean.PageListBean item) {
        // A null form or time is replaced with an empty string, so the caption still appears
        // alone.
        helper.setText(R.id.tv_title, item.getExerciseName())
                .setText(R.id.tv_content, "演练形式: "+(item.getExerciseFormName() != null ? item.getExerciseFormName() : ""))
                .setText(R.id.tv_adress, "演练等级: " + item.getExerciseLevel())
                .setText(R.id.tv_time, "演练时间: "+(item.getExerciseTime() != null ? item.getExerciseTime() : ""));

        // A new listener replaces any earlier one on the recycled view each time the row is bound.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after rows above it are inserted or removed.
                    int position = helper.getAdapterPosition();
                    // NO_POSITION means the row is no longer tied to a data slot, for example
                    // while it is being removed, so the click is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClicked(v, position);
                    }
                }
            }
        });

        // Works like the row-body click but reports through the delete listener.
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDelClickListener != null) {
                    int position = helper.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnDelClickListener.onDelClicked(v, position);
                    }
                }
            }
        });
    }
    //item的监听事件
    public interface OnItemClickListener {
        /**
         * v is the tapped ll_content view and position is the current adapter index.
         */
        void onItemClicked(View v, int position);
    }

    //item的删除事件
    public interface OnDelClickListener {
        /**
         * v is the delete button and position is the current adapter index of its row.
         */
        void onDelClicked(View v, int position);
    }

}
