/*
 * Feeds an expandable list with groups taken from a list of folder beans, where each group's
 * children come from that bean's getChildren list. Group rows show the bean's title, a bracketed
 * child count and a background color chosen by the bean's open flag. Group and child rows both
 * reuse recycled views through a holder kept in the view's tag. The constructor's list must not be
 * null, since getGroupCount reads its size directly.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.FileFolderBean;
import com.prirerel.baseplatform.bean.FileListBean;
import com.prirerel.baseplatform.view.wedgit.SubListView;

import java.util.List;

public class AdministrativeAreaAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<FileFolderBean.DataBean> mGroupData;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    List<FileListBean.DataBean.PageListBean> pageList;
    String groupId;

    public AdministrativeAreaAdapter(Context context, List<FileFolderBean.DataBean> groupData) {
        mContext = context;
        mGroupData = groupData;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the previous groups stay in place; for example, passing
     * an empty list after a three-group list still leaves three groups. The method does not call
     * notifyDataSetChanged itself.
     */
    public void setData(List<FileFolderBean.DataBean> groupData) {
        if (groupData != null && groupData.size() > 0) {
            mGroupData = groupData;
        }
    }

    public void setData2(List<FileListBean.DataBean.PageListBean> pageList,String groupId) {
            this.pageList=pageList;
        this.groupId=groupId;
    }

    @Override
    public int getGroupCount() {
        return mGroupData.size();
    }

    /**
     * A group whose children list is null reports zero children instead of throwing, which matches
     * the count shown in getGroupView.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        if (mGroupData.get(groupPosition).getChildren() != null) {
            size = mGroupData.get(groupPosition).getChildren().size();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupData.get(groupPosition);
    }

    /**
     * Unlike getChildrenCount, this reads the children list without a null check; the list only
     * asks for child positions below the reported count, and that count is zero when the list is
     * null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupData.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Ids are plain positions, so they shift when the data changes; hasStableIds returning false
     * tells the list not to rely on them across updates.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Builds or recycles a group row, then fills in the title, the count and the background from
     * the bean at this position.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Inflates the row and caches its view lookups only for a fresh row; a recycled row reuses
        // the holder kept in its tag, so each field set below has to be set again for every
        // position.
        if (convertView == null) {
            holder = new GroupHolder();
            // Inflating with a null parent means the root layout attributes of the row are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.item_expandable_parent, null);
            holder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            holder.tv_department = convertView.findViewById(R.id.tv_department);
            holder.tv_department_num = convertView.findViewById(R.id.tv_department_num);
            holder.lv_child = convertView.findViewById(R.id.lv_child);
            holder.rl_all = convertView.findViewById(R.id.rl_all);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.tv_department.setText(mGroupData.get(groupPosition).getTitle());
        // Uses the same null-safe count as getChildrenCount; for example, a group with 4 children
        // shows "(4)" and one with a null list shows "(0)".
        int childCount;
        if (mGroupData.get(groupPosition).getChildren() != null) {
            childCount = mGroupData.get(groupPosition).getChildren().size();
        } else {
            childCount = 0;
        }
        holder.tv_department_num.setText("(" + childCount + ")");

        // Both branches set a color so that a recycled row never keeps the previous group's
        // background: white when the bean is open, cornsilk otherwise.
        if (mGroupData.get(groupPosition).isOpen()) {
            holder.rl_all.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rl_all.setBackgroundColor(mContext.getResources().getColor(R.color.cornsilk));
        }
        return convertView;
    }

    /**
     * Inflates a child row on first use; otherwise it reuses the recycled row along with its
     * tagged holder.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_expandable_child, null);

            holder.iv_head_img = convertView.findViewById(R.id.iv_head_img);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_position = convertView.findViewById(R.id.tv_position);
            convertView.setTag(holder);
        } else
            holder = (ChildHolder) convertView.getTag();
        return convertView;
    }

    /**
     * Returning true lets child rows receive click and selection events from the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * View references for one group row, stored in the row's tag so that findViewById runs only
     * once per inflated row.
     */
    class GroupHolder {
        private ImageView iv_arrow;
        private RelativeLayout rl_all;
        public TextView tv_department;
        public TextView tv_department_num;
        private SubListView lv_child;
    }

    /**
     * Same caching as GroupHolder, applied to child rows.
     */
    class ChildHolder {
        public ImageView iv_head_img;
        public TextView tv_name;
        public TextView tv_position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Callback that receives the clicked view and its position.
     */
    public interface OnItemClickListener {
        public void onItemClicked(View view, int position);
    }
}
