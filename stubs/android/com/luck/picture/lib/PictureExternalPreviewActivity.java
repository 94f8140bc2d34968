// Stand-in for PictureSelector's external previews (the library is not served here): shows the
// picked pictures one at a time with "n/m" (a tap shows the next; decoded off the main thread),
// or plays one picked video or audio file.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class PictureExternalPreviewActivity extends Activity {
    static final String PATHS = "paths", INDEX = "index", PLAY = "play";
    private String[] paths;
    private ImageView image;
    private TextView indicator;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String play = getIntent().getStringExtra(PLAY);
        if (play != null) {
            VideoView video = new VideoView(this);
            video.setMediaController(new MediaController(this));
            video.setVideoPath(play);
            setContentView(video);
            video.start();
            return;
        }
        paths = getIntent().getStringArrayExtra(PATHS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        image = new ImageView(this);
        image.setOnClickListener(v -> show((current + 1) % paths.length));
        root.addView(image);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(40, 40, 40, 40);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        show(getIntent().getIntExtra(INDEX, 0));
    }

    private void show(int index) {
        current = index;
        indicator.setText((index + 1) + "/" + paths.length);
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(paths[index]);
            runOnUiThread(() -> image.setImageBitmap(bitmap));
        }).start();
    }
}
