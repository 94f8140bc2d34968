// Stand-in for PictureSelector (the library is not served here): opens the picker
// (PictureSelectorActivity) for a result, shows picked pictures, plays a picked video or audio file
// (PictureExternalPreviewActivity), and reads the picked media from the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * Ignored in this stub, whereas the library applies this theme to its preview screens.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        String[] paths = new String[medias.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = medias.get(i).getPath();
        preview(new Intent().putExtra(PictureExternalPreviewActivity.PATHS, paths).putExtra(PictureExternalPreviewActivity.INDEX, position));
    }

    public void externalPictureVideo(String path) {
        preview(new Intent().putExtra(PictureExternalPreviewActivity.VIDEO, path));
    }

    public void externalPictureAudio(String path) {
        preview(new Intent().putExtra(PictureExternalPreviewActivity.AUDIO, path));
    }

    private void preview(Intent intent) {
        activity.startActivity(intent.setClass(activity, PictureExternalPreviewActivity.class));
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }
}
