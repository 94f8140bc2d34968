package com.prirerel.baseplatform.drill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.EmergencyDrillDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 应急演练: the form, the history and the details against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyDrillTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void detailsShowTheDrillPreviewAPictureAndPlayTheVideo() {
        Activity details = StandIn.start(EmergencyDrillDetailsActivity.class, new Intent().putExtra("id", "d1"));
        StandIn.waitFor(() -> Media.text(details, R.id.tv_associated_ore_name).length() > 0);
        assertEquals("杨家沟钼矿", Media.text(details, R.id.tv_associated_ore_name));
        assertEquals("45", Media.text(details, R.id.tv_number));
        Media.previewAndPlay(details, "/upload/drill/d1.mp4");
    }
}
