/*
 * Lets the user pick up to three images from the gallery or camera, shows them in a four-column
 * grid and previews them on tap. The picker and the grid adapter share selectListPic. The add tile
 * opens the picker with the current selection, and the picker's result under request code 1
 * replaces that list and is handed back to the adapter. Tapping a thumbnail opens a full-screen
 * preview of the same list, and the commit button only closes the screen.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.GridImageAdapter;
import com.prirerel.baseplatform.view.wedgit.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddScreeningActivity extends BaseActivity {

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    /**
     * Passed to both the picker and the adapter, so the two agree on the limit of three.
     */
    private int maxSelectNum = 3;
    private int themeId;
    private GridImageAdapter adapterPic;
    /**
     * Replaced, not appended to, on each picker result. The click handlers read this field at
     * click time, so they see the latest list.
     */
    private List<LocalMedia> selectListPic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_screening);
        ButterKnife.bind(this);
        txt_title.setText("添加采集");
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recycler_pic.setLayoutManager(manager);
        // The listener is a field initialiser, which runs before onCreate, so it is non-null here.
        adapterPic = new GridImageAdapter(mContext, onAddPicClickListenerPic);
        // The list stays empty until the first picker result arrives.
        adapterPic.setList(selectListPic);
        adapterPic.setSelectMax(maxSelectNum);
        recycler_pic.setAdapter(adapterPic);
        adapterPic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position is the tapped thumbnail's index in selectListPic.
                PictureSelector.create(mContext).themeStyle(themeId).openExternalPreview(position, selectListPic);
            }
        });
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerPic = new GridImageAdapter.onAddPicClickListener() {
        // Passing selectListPic as the starting selection keeps earlier picks checked. Request
        // code 1 must match the check in onActivityResult. At least one image is required, and
        // cropping and compression are on.
        @Override
        public void onAddPicClick() {
            //相册
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .previewEggs(true)
                    .selectionMedia(selectListPic)
                    .forResult(1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current list and the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 图片选择结果回调
                selectListPic = PictureSelector.obtainMultipleResult(data);
                // The field now refers to a new list, so it is given to the adapter again before
                // the grid is redrawn.
                adapterPic.setList(selectListPic);
                adapterPic.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            finish();
        }
    }
}
