/*
 * Fills an AdapterView with one image cell for each image entry in a list. Each cell's picture is
 * loaded with Glide from the entry's URL, and a placeholder is shown if the load fails. The image
 * view also carries its entry as a tag, so code handling a tap can get back the data without
 * knowing the position.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.UserViewInfo;

import java.util.List;

public class MyListAdapter extends BaseAdapter {

    private List<UserViewInfo> mThumbViewInfoList;

    private Context context;
    private LayoutInflater mlayoutInflater;

    public MyListAdapter(Context context, List<UserViewInfo> mThumbViewInfoList) {
        this.context=context;
        this.mThumbViewInfoList=mThumbViewInfoList;
        // The inflater is made once from the context here and reused for every row.
        this.mlayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mThumbViewInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mThumbViewInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot use ids to tell the rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call and the recycled view passed in is replaced. The
        // parent is null, so the root's layout params are not applied.
        view = mlayoutInflater.inflate(R.layout.item_image, null);
        ImageView img = view.findViewById(R.id.iv);
        // Glide loads the image asynchronously. If the load fails, the zhanwei placeholder mipmap
        // is shown instead.
        Glide.with(context).load(mThumbViewInfoList.get(position).getUrl()).error(R.mipmap.ic_iamge_zhanwei).into(img);
        // 图片预览时通过该 tag 取得对应数据
        img.setTag(R.id.iv, mThumbViewInfoList.get(position));
        return view;
    }
}
