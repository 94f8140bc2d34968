/*
 * Plays the video whose address arrives in the "url" intent extra, using a VideoView with standard
 * media controls, and starts playback as soon as the page is created.
 */
package com.prirerel.baseplatform.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

/**
 * 视频播放：播放 "url" 传入的视频地址
 */
public class VideoPlayerDetailedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_detailed);
        // ButterKnife looks up annotated views in the current layout, so it has to run after
        // setContentView.
        ButterKnife.bind(this);
        txt_title.setText("视频播放");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
