// Stand-in for NineGridView (the library is not served here): up to nine square thumbnails, three to
// a row, drawn by the image loader the app sets; a tap goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class NineGridView extends GridLayout {
    private static final int MAX = 9;
    private static ImageLoader imageLoader;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < Math.min(MAX, infos.size()); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int index = i;
            view.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, infos));
            addView(view, size, size);
            imageLoader.onDisplayImage(getContext(), view, infos.get(i).getThumbnailUrl());
        }
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
