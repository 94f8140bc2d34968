package com.prirerel.baseplatform.risk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Taps, rows and started screens as a user meets them on the risk-point and account screens. */
final class Screens {
    private Screens() {
    }

    /** Row {@code index} of the list with id recyclerView under {@code page}, laid out on a tall window. */
    static View row(Activity a, View page, int index) {
        layout(a);
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** Waits until the list under {@code page} has loaded its last page; returns the texts of view {@code id} in its rows. */
    static List<String> loaded(Activity a, View page, int id) {
        StandIn.waitFor(() -> StandIn.networkIdle() && row(a, page, 0) != null && find(page, "没有更多数据了") != null);
        List<String> texts = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) texts.add(text(v));
        }
        return texts;
    }

    /** Pulls the list under {@code page} down (its refresh listener runs), then as {@link #loaded}. */
    static List<String> pulled(Activity a, View page, int id) {
        StandIn.uncached();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(page.findViewById(R.id.refreshLayout), "mListener")).onRefresh();
        return loaded(a, page, id);
    }

    /** Field {@code key} of every row of the stand-in's table, in its order. */
    static List<String> seed(String table, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : StandIn.SERVER.table(table)) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The view under root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Asserts that the screen started {@code screen} next and returns the Intent. */
    static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A 40x30 picture file as a gallery or camera would give it. */
    static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Runs the crop screen the activity started, taps 完成 and hands its answer back; returns the cropped file. */
    static File crop(Activity a) {
        Intent request = started(a, UCropActivity.class);
        UCropActivity crop = StandIn.start(UCropActivity.class, request);
        StandIn.tap(find(crop.getWindow().getDecorView(), "完成"));
        shadowOf(a).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return new File(((Uri) shadowOf(crop).getResultIntent().getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)).getPath());
    }
}
