// Stand-in for NineGridView's NineGridViewClickAdapter (the library is not served here): a tapped
// thumbnail opens its full-size picture in a dialog, drawn by NineGridView's image loader.
package com.lzy.ninegrid.preview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

public class NineGridViewClickAdapter {
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Dialog dialog = new Dialog(context);
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        NineGridView.getImageLoader().onDisplayImage(context, view, imageInfo.get(index).getBigImageUrl());
        dialog.show();
    }
}
