/*
 * Reuses MyListAdapter's thumbnail rows for videos and only makes the tv_play marker visible on
 * each returned row.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.UserViewInfo;

import java.util.List;

/**
 * 视频缩略图格子：同 MyListAdapter，另显示播放标记
 */
public class MyBaseQuickAdapter extends MyListAdapter {

    public MyBaseQuickAdapter(Context context, List<UserViewInfo> mThumbViewInfoList) {
        super(context, mThumbViewInfoList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View item = super.getView(position, view, viewGroup);
        // The row produced by MyListAdapter must contain a view with id tv_play, or this lookup
        // returns null.
        item.findViewById(R.id.tv_play).setVisibility(View.VISIBLE);
        return item;
    }
}
