// Stand-in for GPreview's preview screen (the library is not served here): pages through the
// pictures (loaded with BitmapFactory off the main thread), shows "n/m" or dots, and for a video
// a 播放 button that hands the address to the VideoClickListener. With single fling a tap closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GPreviewActivity extends Activity {
    static final String URLS = "urls", VIDEOS = "videos", INDEX = "index", NUMBER = "number", SINGLE_FLING = "singleFling";
    private String[] urls;
    private String[] videos;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayExtra(URLS);
        videos = getIntent().getStringArrayExtra(VIDEOS);
        boolean singleFling = getIntent().getBooleanExtra(SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        indicator = text(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(GPreviewActivity.this);
                // A plain ImageView, so pictures cannot be pinched or zoomed here, unlike the
                // library's zoomable photo view.
                ImageView image = new ImageView(GPreviewActivity.this);
                page.addView(image);
                load(image, urls[position]);
                if (singleFling) image.setOnClickListener(v -> finish());
                if (videos[position] != null) {
                    TextView play = text(page, Gravity.CENTER);
                    play.setText("播放");
                    play.setOnClickListener(v -> GPreviewBuilder.videoClickListener.onPlayerVideo(videos[position]));
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = getIntent().getIntExtra(INDEX, 0);
        pager.setCurrentItem(index);
        showIndicator(index);
        setContentView(root);
    }

    private TextView text(FrameLayout parent, int gravity) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setPadding(40, 40, 40, 40);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void showIndicator(int position) {
        if (getIntent().getBooleanExtra(NUMBER, false)) {
            indicator.setText((position + 1) + "/" + urls.length);
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < urls.length; i++) dots.append(i == position ? '●' : '○');
        indicator.setText(dots);
    }

    /**
     * One bare thread per page decodes the full-size picture, with no scaling and no caching; the
     * library instead loads pictures through the image loader the app registers with
     * ZoomMediaLoader.
     */
    private static void load(ImageView view, String url) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
                // an address that gives no picture leaves the page empty
            }
            Bitmap loaded = bitmap;
            view.post(() -> view.setImageBitmap(loaded));
        }).start();
    }
}
