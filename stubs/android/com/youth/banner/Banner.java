// Stand-in for Banner (the library is not served here): one ImageView per picture, drawn by the
// app's loader, shown in turn every three seconds while auto play runs.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private List<?> images;
    private ImageLoader loader;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    /**
     * Only stacks the pictures and shows the first; the library's Banner pages them in a swipeable
     * ViewPager and starts auto play itself, while here only startAutoPlay turns them.
     */
    public Banner start() {
        removeAllViews();
        for (Object path : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            loader.displayImage(getContext(), path, view);
        }
        show(0);
        return this;
    }

    private void show(int index) {
        current = getChildCount() == 0 ? 0 : index % getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }
}
