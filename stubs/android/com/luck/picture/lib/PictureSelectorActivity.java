// Stand-in for PictureSelector's picker screen (the library is not served here): lists the device's
// files of the asked kind (MediaStore), the already chosen ones ticked, lets the user tick up to the
// limit and returns them; pictures get a compressed JPEG copy when asked. Back returns nothing.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String MIME = "mime", THEME = "theme", MAX = "max", COMPRESS = "compress", CHOSEN = PictureConfig.EXTRA_RESULT_SELECTION;
    // MediaStore media types (1 image, 2 audio, 3 video) for PictureMimeType all, image, video
    private static final String[][] KINDS = {{"1", "2", "3"}, {"1"}, {"3"}};
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final List<LocalMedia> media = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> done());
        root.addView(done);
        setContentView(root);
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(READ) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            requestPermissions(new String[]{READ}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) load();
        else finish();
    }

    private void load() {
        String[] kinds = KINDS[getIntent().getIntExtra(MIME, 0)];
        String where = FileColumns.MEDIA_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(kinds.length, "?")) + ")";
        List<String> names = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{FileColumns.DATA, FileColumns.MIME_TYPE, FileColumns.DISPLAY_NAME}, where, kinds, FileColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                media.add(new LocalMedia(c.getString(0), c.getString(0), c.getString(1)));
                names.add(c.getString(2));
            }
        }
        // Each row shows only the file's display name, where the library shows a grid of
        // thumbnails grouped by folder.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (LocalMedia chosen : PictureSelector.obtainMultipleResult(getIntent())) {
            for (int i = 0; i < media.size(); i++) if (media.get(i).getPath().equals(chosen.getPath())) list.setItemChecked(i, true);
        }
    }

    private void done() {
        SparseBooleanArray checked = list.getCheckedItemPositions();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) if (checked.get(i)) picked.add(media.get(i));
        int max = getIntent().getIntExtra(MAX, 9);
        // The limit is checked only on confirming; the library refuses the extra tick as it
        // happens.
        if (picked.size() > max) {
            Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean compress = getIntent().getBooleanExtra(COMPRESS, false);
        new Thread(() -> {
            if (compress) for (int i = 0; i < picked.size(); i++) picked.set(i, compress(picked.get(i)));
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
                finish();
            });
        }).start();
    }

    private LocalMedia compress(LocalMedia m) {
        Bitmap bitmap = String.valueOf(m.getMimeType()).startsWith("image") ? BitmapFactory.decodeFile(m.getPath()) : null;
        if (bitmap == null) return m;
        File out = new File(getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // Compression here is a full-size JPEG re-encode at quality 80, not the library's
            // Luban scaling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return new LocalMedia(m.getPath(), out.getPath(), m.getMimeType());
        } catch (IOException e) {
            return m;
        }
    }
}
