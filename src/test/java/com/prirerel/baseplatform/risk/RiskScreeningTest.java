/*
 * Robolectric tests for the risk screening list and the collection form its rows open. One test
 * reads a row, opens the form and closes the list. The other fills the form's picture grid from a
 * picker result, previews the second picture and submits.
 */
package com.prirerel.baseplatform.risk;

import static com.prirerel.baseplatform.risk.Screens.started;
import static com.prirerel.baseplatform.StandIn.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.view.activity.AddScreeningActivity;
import com.prirerel.baseplatform.view.activity.RiskScreeningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** 风险点排查 and the 添加采集 form its rows open. */
@RunWith(RobolectricTestRunner.class)
public class RiskScreeningTest {

    @Test
    public void rowOpensCollectionAndAllClosesTheList() {
        RiskScreeningActivity screening = StandIn.start(RiskScreeningActivity.class, new Intent());
        ListView rows = screening.findViewById(R.id.lv_content);
        // The adapter builds row 0 directly, so no layout pass is needed to read its content text.
        assertEquals("勤检查，及时清理作业区域浮石", Screens.text(rows.getAdapter().getView(0, null, rows), R.id.tv_content));
        // Clicking position 0 starts the collection form, and tv_all then finishes the list.
        rows.performItemClick(null, 0, 0);
        started(screening, AddScreeningActivity.class);
        tap(screening.findViewById(R.id.tv_all));
        assertTrue(screening.isFinishing());
    }

    @Test
    public void picksUpToThreePicturesPreviewsThemAndSubmits() throws Exception {
        AddScreeningActivity form = StandIn.start(AddScreeningActivity.class, new Intent());
        RecyclerView grid = form.findViewById(R.id.recycler_pic);
        // A layout pass makes the grid create its children; child 0 is what opens the picker.
        Screens.layout(form);
        tap(grid.getChildAt(0));
        Intent picker = started(form, PictureSelectorActivity.class);
        // The picker is asked for at most 3 pictures.
        assertEquals(3, picker.getIntExtra("max", 0));
        String path = Screens.picture().getPath();
        // Two entries with the same path are enough to fill two grid cells.
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(new LocalMedia(path, path, "image/png"), new LocalMedia(path, path, "image/png")));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Screens.layout(form);
        // Three children for two pictures means one extra cell. Child 1 previews at index 1, so it
        // is the second picture.
        assertEquals(3, grid.getChildCount());
        tap(grid.getChildAt(1));
        Intent preview = started(form, PictureExternalPreviewActivity.class);
        // The preview gets both paths in grid order and starts on index 1.
        assertArrayEquals(new String[]{path, path}, preview.getStringArrayExtra(PictureExternalPreviewActivity.PATHS));
        assertEquals(1, preview.getIntExtra(PictureExternalPreviewActivity.INDEX, -1));
        tap(form.findViewById(R.id.tv_commit));
        // Submitting closes the form.
        assertTrue(form.isFinishing());
    }
}
