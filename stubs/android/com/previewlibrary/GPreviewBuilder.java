// Stand-in for GPreview's GPreviewBuilder (the library is not served here): opens GPreviewActivity
// on the items' addresses at the chosen index.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

import java.util.List;

public class GPreviewBuilder {
    static VideoClickListener videoClickListener;
    private final Activity activity;
    private final Intent intent;
    private VideoClickListener listener;

    public enum IndicatorType { Dot, Number }

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        String[] urls = new String[data.size()];
        String[] videos = new String[data.size()];
        for (int i = 0; i < urls.length; i++) {
            // Each item's getBounds() is never read, so the preview opens without the library's
            // animation growing out of the thumbnail's place.
            urls[i] = data.get(i).getUrl();
            videos[i] = data.get(i).getVideoUrl();
        }
        intent.putExtra(GPreviewActivity.URLS, urls).putExtra(GPreviewActivity.VIDEOS, videos);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.NUMBER, type == IndicatorType.Number);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        videoClickListener = listener;
        activity.startActivity(intent);
    }
}
