/*
 * ListView whose header image stretches while the user keeps pulling down at the top, and snaps
 * back on release. setParallaxImageView stores the image's layout height as the base. overScrollBy
 * grows the height by half of each downward over-scroll step, capped at base times the zoom ratio.
 * onTouchEvent puts the base height back on ACTION_UP. Both overrides use the image, so it must be
 * set before the list gets touch or scroll events.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 头部图片可拉伸的列表：到顶后继续下拉，头图随之变高（最多为原高度的 zoomRatio 倍），松手后恢复
 */
public class ParallaxScollListView extends ListView {
    private ImageView mImageView;
    private int mImageHeight;
    /**
     * The default ratio of 1 caps the height at the base, so no stretch happens until setZoomRatio
     * raises it.
     */
    private double mZoomRatio = 1;

    public ParallaxScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomRatio(double zoomRatio) {
        mZoomRatio = zoomRatio;
    }

    public void setParallaxImageView(ImageView imageView) {
        mImageView = imageView;
        mImageHeight = imageView.getLayoutParams().height;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        if (isTouchEvent && deltaY < 0) {
            // A downward pull gives a negative deltaY, so subtracting half of it adds height. With
            // base 200, ratio 1.5 and deltaY -30, the new height is min(215, 300) = 215.
            params.height = (int) Math.min(params.height - deltaY / 2, mImageHeight * mZoomRatio);
            mImageView.requestLayout();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mImageView.getLayoutParams().height != mImageHeight) {
            mImageView.getLayoutParams().height = mImageHeight;
            mImageView.requestLayout();
        }
        return super.onTouchEvent(ev);
    }
}
