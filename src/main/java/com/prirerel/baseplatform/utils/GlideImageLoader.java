/*
 * Plugs Glide into NineGridView, which calls onDisplayImage once per cell. The loader is installed
 * globally through NineGridView.setImageLoader.
 */
package com.prirerel.baseplatform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.prirerel.baseplatform.R;

/**
 * NineGridView 的图片加载：用 Glide 加载，失败时显示占位图
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).error(R.mipmap.ic_iamge_zhanwei).into(imageView);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        // No bitmap cache is offered; every call returns null.
        return null;
    }
}
