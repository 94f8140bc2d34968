/*
 * Lets a user attach media to three rows of a disaster report (pictures, audio and video), each
 * shown as a four-column grid. initView inflates the layout and binds the three RecyclerViews that
 * initData then configures, so initView must have run before initData. Each row's add action opens
 * PictureSelector with that row's current list as the preselection and its own request code (188,
 * 189 or 190). onActivityResult maps the code back to the row, replaces that row's list and gives
 * it to the matching adapter. Tapping an item previews it: pictures in the external image
 * previewer, audio and video by their file path.
 */
package com.prirerel.baseplatform.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.GridImageAdapter;
import com.prirerel.baseplatform.view.wedgit.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 灾情上报
 */
public class DisasterReportFragment extends BaseFragment {

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.recycler_audio)
    RecyclerView recycler_audio;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;
    /**
     * Stays zero until initData sets it; every picker and picture preview reads it, so none of
     * them should be triggered before initData.
     */
    private int themeId;
    /**
     * One mode is shared by all three pickers, so each row's gallery offers every media type, not
     * only the type the row is named after.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Cap for each row, passed both to the row's adapter and to its picker call.
     */
    private int maxSelectNum = 3;
    /**
     * One list per row. Each is replaced by a new list in onActivityResult rather than changed in
     * place, so anything that kept the old reference will not see new picks.
     */
    private List<LocalMedia> selectListPic = new ArrayList<>();
    private List<LocalMedia> selectListAudio = new ArrayList<>();
    private List<LocalMedia> selectListVideo = new ArrayList<>();
    private GridImageAdapter adapterPic;
    private GridImageAdapter adapterAudio;
    private GridImageAdapter adapterVideo;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disaster_report, container, false);
        // Fills the three RecyclerView fields from this view; initData dereferences them, so it
        // fails if this binding has not happened.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        themeId = R.style.picture_default_style;
        // Each row gets its own layout manager instance, because a layout manager can serve only
        // one RecyclerView.
        FullyGridLayoutManager picLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_pic.setLayoutManager(picLayoutManager);
        // The add listener is a field set at construction, before initData runs, so it already
        // exists when it is handed to the adapter here.
        adapterPic = new GridImageAdapter(getActivity(), onAddPicClickListenerPic);
        adapterPic.setList(selectListPic);
        adapterPic.setSelectMax(maxSelectNum);
        recycler_pic.setAdapter(adapterPic);
        adapterPic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectListPic, the same list the adapter shows, so the preview
                // opens at the tapped picture; e.g. tapping the second cell opens at index 1.
                PictureSelector.create(DisasterReportFragment.this).themeStyle(themeId).openExternalPreview(position, selectListPic);
            }
        });

        FullyGridLayoutManager audioLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_audio.setLayoutManager(audioLayoutManager);
        adapterAudio = new GridImageAdapter(getActivity(), onAddPicClickListenerAudio);
        adapterAudio.setList(selectListAudio);
        adapterAudio.setSelectMax(maxSelectNum);
        recycler_audio.setAdapter(adapterAudio);
        adapterAudio.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The entry is looked up by the tapped index, and its original path is played
                // rather than a cut or compressed one.
                LocalMedia media = selectListAudio.get(position);
                PictureSelector.create(DisasterReportFragment.this).externalPictureAudio(media.getPath());
            }
        });

        FullyGridLayoutManager videoLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_video.setLayoutManager(videoLayoutManager);
        adapterVideo = new GridImageAdapter(getActivity(), onAddPicClickListenerVideo);
        adapterVideo.setList(selectListVideo);
        adapterVideo.setSelectMax(maxSelectNum);
        recycler_video.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Same lookup as the audio row, here against the video list.
                LocalMedia media = selectListVideo.get(position);
                PictureSelector.create(DisasterReportFragment.this).externalPictureVideo(media.getPath());
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerPic = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The three add listeners differ only in the preselected list and the request code.
            // The code passed to forResult is the only link back to the row, so it must match its
            // case in onActivityResult.
            PictureSelector.create(DisasterReportFragment.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .selectionMedia(selectListPic)// 是否传入已选图片
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerAudio = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker setup as the picture row, but it preselects selectListAudio and returns
            // under 189.
            PictureSelector.create(DisasterReportFragment.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .selectionMedia(selectListAudio)// 是否传入已选图片
                    .forResult(189);//结果回调onActivityResult code
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerVideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker setup again, preselecting selectListVideo and returning under 190.
            PictureSelector.create(DisasterReportFragment.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .selectionMedia(selectListVideo)// 是否传入已选图片
                    .forResult(190);//结果回调onActivityResult code
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class still sees every result first. Codes other than the three below fall
        // through the switch without effect.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // A cancelled or failed pick (any result other than RESULT_OK) leaves the row's
                // list and grid as they were.
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    selectListPic = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    adapterPic.setList(selectListPic);
                    // The picker returns the whole selection rather than a difference, so the
                    // adapter gets the new list and then redraws the entire grid.
                    adapterPic.notifyDataSetChanged();
                }
                break;
            case 189:
                if (resultCode == Activity.RESULT_OK) {
                    // Same pattern as the picture row: take the result list, hand it to the
                    // adapter, redraw.
                    selectListAudio = PictureSelector.obtainMultipleResult(data);
                    adapterAudio.setList(selectListAudio);
                    adapterAudio.notifyDataSetChanged();
                }
                break;
            case 190:
                if (resultCode == Activity.RESULT_OK) {
                    // Same pattern for the video row; the new list also becomes the preselection
                    // the next time this row's picker opens.
                    selectListVideo = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectListVideo);
                    adapterVideo.notifyDataSetChanged();
                }
                break;
        }
    }
}
