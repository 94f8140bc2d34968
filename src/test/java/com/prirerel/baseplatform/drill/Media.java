package com.prirerel.baseplatform.drill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.utils.Urls;
import com.prirerel.baseplatform.view.activity.VideoPlayerDetailedActivity;
import com.previewlibrary.GPreviewActivity;

import org.robolectric.Robolectric;

/** Drives the media parts of the forms and detail screens as a user does. */
final class Media {
    private Media() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the second picture (preview screen) and the video, then its play button: the player gets the video. */
    static void previewAndPlay(Activity details, String video) {
        StandIn.waitFor(() -> ((GridView) details.findViewById(R.id.gv_video)).getAdapter() != null);
        ((GridView) details.findViewById(R.id.gv_pic)).performItemClick(null, 1, 1);
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("index", -1));
        ((GridView) details.findViewById(R.id.gv_video)).performItemClick(null, 0, 0);
        Activity player = Robolectric.buildActivity(GPreviewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> find(player.getWindow().getDecorView(), "播放") != null);
        find(player.getWindow().getDecorView(), "播放").performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        VideoView view = StandIn.start(VideoPlayerDetailedActivity.class, play).findViewById(R.id.video_view);
        assertEquals(Urls.URL + video, shadowOf(view).getVideoURIString());
    }
}
