// Stand-in for PictureSelector's external previews (the library is not served here): shows the
// picked pictures one at a time with "n/m" (a tap shows the next; decoded off the main thread),
// plays one picked video, or plays one picked audio file under its name.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

public class PictureExternalPreviewActivity extends Activity {
    public static final String PATHS = "paths", INDEX = "index", VIDEO = "video", AUDIO = "audio";
    private String[] paths;
    private ImageView image;
    private TextView indicator;
    private int current;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String video = getIntent().getStringExtra(VIDEO), audio = getIntent().getStringExtra(AUDIO);
        if (video != null) {
            VideoView view = new VideoView(this);
            view.setMediaController(new MediaController(this));
            view.setVideoPath(video);
            setContentView(view);
            view.start();
            return;
        }
        if (audio != null) {
            TextView name = new TextView(this);
            name.setText(new File(audio).getName());
            setContentView(name);
            player = new MediaPlayer();
            try {
                player.setDataSource(audio);
                player.prepare();
                player.start();
            } catch (IOException e) {
                name.append(" 无法播放");
            }
            return;
        }
        paths = getIntent().getStringArrayExtra(PATHS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        image = new ImageView(this);
        // A tap shows the next picture, wrapping to the first; the library's preview swipes
        // between pictures instead.
        image.setOnClickListener(v -> show((current + 1) % paths.length));
        root.addView(image);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(40, 40, 40, 40);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        show(getIntent().getIntExtra(INDEX, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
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
