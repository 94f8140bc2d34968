/*
 * Loads each banner image with Glide from the text of its path appended to the server base address
 * in Urls.URL.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prirerel.baseplatform.utils.Urls;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载：图片路径在服务器上
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path object is turned into text by concatenation, and Glide fills the view
        // asynchronously.
        Glide.with(context).load(Urls.URL + path).into(imageView);
    }
}
