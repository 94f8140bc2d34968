/*
 * Collects and submits an emergency drill record from a form fragment. When data is initialized,
 * it fetches three option lists from the server (drill form, drill level and associated ore), sets
 * up image and video pickers and creates a time picker. On the commit click, images are uploaded
 * first. The image upload's success callback uploads any videos, and the last successful upload
 * calls commit. Commit validates the text fields and posts them as JSON with the chosen option ids
 * and the comma-joined file URLs. Every request is tagged with the fragment and sends the token
 * stored in shared preferences as its Authorization header.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.GridImageAdapter;
import com.prirerel.baseplatform.adapter.PopupWindowAdapter;
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.bean.ExerciseBean;
import com.prirerel.baseplatform.bean.FileBean;
import com.prirerel.baseplatform.utils.Util;
import com.prirerel.baseplatform.view.wedgit.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tianditu.android.maps.TGeoAddress;
import com.tianditu.android.maps.TGeoDecode;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the form. The only geo-decode result handling here is a toast of the decoded address.
 */
public class EmergencyDrillFillingFragment extends BaseFragment implements TGeoDecode.OnGeoResultListener {
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;

    @BindView(R.id.et_organizational_unit)
    EditText et_organizational_unit;

    @BindView(R.id.et_exercise_name)
    EditText et_exercise_name;

    @BindView(R.id.et_exercise_place)
    EditText et_exercise_place;

    @BindView(R.id.tv_exercise_form)
    TextView tv_exercise_form;

    @BindView(R.id.tv_exercise_level)
    TextView tv_exercise_level;

    @BindView(R.id.et_exercise_session)
    EditText et_exercise_session;

    @BindView(R.id.et_number)
    EditText et_number;

    @BindView(R.id.tv_associated_ore)
    TextView tv_associated_ore;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private PopupWindow mPopupWindow;

    private int chooseMode = PictureMimeType.ofAll();//全部模式
    /**
     * Picture-selector style applied to the pickers and the image preview; assigned in initData
     * before any picker can open.
     */
    private int themeId;
    /**
     * Caps both the picker selection count and the number of slots each grid adapter shows.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapterPic;
    private GridImageAdapter adapterVideo;
    /**
     * Current image selection, shared by reference with adapterPic; onActivityResult replaces the
     * reference, so the adapter is handed the new list there.
     */
    private List<LocalMedia> selectListPic = new ArrayList<>();
    /**
     * Current video selection, kept in step with adapterVideo the same way as the image list.
     */
    private List<LocalMedia> selectListVideo = new ArrayList<>();

    /**
     * Name and id lists for each option kind are parallel: the name at index i belongs to the id
     * at index i. They stay null until the matching request succeeds.
     */
    ArrayList<String> listExerciseFormName;
    ArrayList<String> listExerciseFormId;

    ArrayList<String> listExerciseLevelName;
    ArrayList<String> listExerciseLevelId;

    ArrayList<String> listAssociatedOreName;
    ArrayList<String> listAssociatedOreId;

    /**
     * Option ids sent by commit; each is preset to the first entry of its list when that list
     * loads, then replaced by popup choices.
     */
    private String exerciseFormId, exerciseLevelId, associatedOreId;
    private String exerciseFormName, exerciseLevelName, associatedOreName;
    /**
     * Comma-joined URLs returned by the upload endpoint; they stay null when nothing of that kind
     * was uploaded.
     */
    private String pictureUrl, videoUrl;

    private TimePickerView pvTime;
    /**
     * Drill time as a formatted string; initTimePicker fills it with the current time, so commit
     * has a value even if the picker is never opened.
     */
    private String time;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the parent, then lets ButterKnife fill the @BindView
        // fields; initData depends on these views being bound first.
        View view = layoutInflater.inflate(R.layout.fragment_emergency_drill_filling, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        themeId = R.style.picture_default_style;
        // Four-column vertical grid for the image thumbnails.
        FullyGridLayoutManager picLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_pic.setLayoutManager(picLayoutManager);
        // The adapter calls onAddPicClickListenerPic when its add slot is tapped, and shows
        // selectListPic up to maxSelectNum items.
        adapterPic = new GridImageAdapter(getActivity(), onAddPicClickListenerPic);
        adapterPic.setList(selectListPic);
        adapterPic.setSelectMax(maxSelectNum);
        recycler_pic.setAdapter(adapterPic);
        // Tapping a thumbnail opens the library's full-screen preview at that position in the
        // current image list.
        adapterPic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(EmergencyDrillFillingFragment.this)
                        .themeStyle(themeId)
                        .openExternalPreview(position, selectListPic);
            }
        });

        // The video grid mirrors the image grid: same column count and cap, but with its own add
        // listener and list.
        FullyGridLayoutManager videoLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_video.setLayoutManager(videoLayoutManager);
        adapterVideo = new GridImageAdapter(getActivity(), onAddPicClickListenerVideo);
        adapterVideo.setList(selectListVideo);
        adapterVideo.setSelectMax(maxSelectNum);
        recycler_video.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes selectListVideo directly, so the tapped item's path is
                // played by the library's external video player.
                LocalMedia media = selectListVideo.get(position);
                PictureSelector.create(EmergencyDrillFillingFragment.this).externalPictureVideo(media.getPath());
            }
        });

        // The time picker is built synchronously; the three option requests run asynchronously,
        // and their callbacks fill the lists and default labels in whatever order they complete.
        initTimePicker();
        exerciseForm();
        exerciseLevel();
        associatedOre();
    }

    /**
     * Opens the gallery for images only, with camera, crop and compression enabled. Request code 1
     * is matched in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerPic = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel model = PictureSelector.create(EmergencyDrillFillingFragment.this).openGallery(PictureMimeType.ofImage() );
            model.theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .previewEggs(true)
                    .selectionMedia(selectListPic)// 是否传入已选图片
                    .forResult(1);
        }
    };

    /**
     * Same picker setup for videos, with audio preview on and request code 2 for onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerVideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel model = PictureSelector.create(EmergencyDrillFillingFragment.this).openGallery(PictureMimeType.ofVideo());
            model.theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .previewEggs(true)
                    .selectionMedia(selectListVideo)// 是否传入已选视频
                    .forResult(2);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both selection lists and grids unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频选择结果回调
            switch (requestCode) {
                case 1:
                    // Replaces the image list with the picker's full result. The adapter gets the
                    // new reference because it still holds the old list.
                    selectListPic = PictureSelector.obtainMultipleResult(data);
                    adapterPic.setList(selectListPic);
                    adapterPic.notifyDataSetChanged();
                    break;
                case 2:
                    // Same replacement for videos; the new reference is what commit and uploadPic
                    // later read.
                    selectListVideo = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectListVideo);
                    adapterVideo.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 演练形式
     */
    private void exerciseForm() {
        try {
            // Parses the array literal and sends it back as the JSON request body. A JSONException
            // from the parse is only printed, and then no request is sent.
            JSONArray jsonArray = new JSONArray("[3d11cb6c-1995-11ea-8b46-94c691d81cf0]");
            OkGo.<String>post(Urls.URL + "/optionType/getOptionType")
                    .tag(this)
                    .upJson(jsonArray.toString())
                    .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Two checks are made: the HTTP code, then the status field inside the
                            // parsed body. A null data field returns silently.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ExerciseBean bean = gson.fromJson(response.body(), ExerciseBean.class);
                                if (bean.getStatus() == 200) {
                                    if (bean.getData() == null) {
                                        return;
                                    }
                                    listExerciseFormName = new ArrayList<>();
                                    listExerciseFormId = new ArrayList<>();

                                    // Only the children of the first returned group become
                                    // options.
                                    for (int j = 0; j < bean.getData().get(0).getChild().size(); j++) {
                                        listExerciseFormId.add(bean.getData().get(0).getChild().get(j).getId());
                                        listExerciseFormName.add(bean.getData().get(0).getChild().get(j).getName());
                                    }

                                    // Preselects the first option in both the label and
                                    // exerciseFormId, so commit's form check passes without the
                                    // popup being opened.
                                    if (listExerciseFormName.size() > 0) {
                                        tv_exercise_form.setText(listExerciseFormName.get(0));
                                        exerciseFormId = listExerciseFormId.get(0);
                                    }
                                } else {
                                    RxToast.showToast(bean.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            RxToast.showToast("失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 演练级别
     */
    private void exerciseLevel() {
        try {
            // Same request shape as exerciseForm but with a different array literal; the result
            // fills the level lists.
            JSONArray jsonArray = new JSONArray("[d1fef2d0-1a5f-11ea-8b46-94c691d81cf0]");
            OkGo.<String>post(Urls.URL + "/optionType/getOptionType")
                    .tag(this)
                    .upJson(jsonArray.toString())
                    .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ExerciseBean bean = gson.fromJson(response.body(), ExerciseBean.class);
                                if (bean.getStatus() == 200) {
                                    if (bean.getData() == null) {
                                        return;
                                    }
                                    listExerciseLevelName = new ArrayList<>();
                                    listExerciseLevelId = new ArrayList<>();

                                    for (int j = 0; j < bean.getData().get(0).getChild().size(); j++) {
                                        listExerciseLevelId.add(bean.getData().get(0).getChild().get(j).getId());
                                        listExerciseLevelName.add(bean.getData().get(0).getChild().get(j).getName());
                                    }

                                    // Preselects the first level, as exerciseForm does for the
                                    // form.
                                    if (listExerciseLevelName.size() > 0) {
                                        tv_exercise_level.setText(listExerciseLevelName.get(0));
                                        exerciseLevelId = listExerciseLevelId.get(0);
                                    }
                                } else {
                                    RxToast.showToast(bean.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            RxToast.showToast("失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void associatedOre() {
        // No request body is sent. The top-level data items themselves, not their children, become
        // the associated-ore options.
        OkGo.<String>post(Urls.URL + "/entitymine/findAllList")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            ExerciseBean bean = gson.fromJson(response.body(), ExerciseBean.class);
                            if (bean.getStatus() == 200) {
                                if (bean.getData() == null) {
                                    return;
                                }
                                listAssociatedOreId = new ArrayList<>();
                                listAssociatedOreName = new ArrayList<>();

                                for (int j = 0; j < bean.getData().size(); j++) {
                                    listAssociatedOreId.add(bean.getData().get(j).getId());
                                    listAssociatedOreName.add(bean.getData().get(j).getName());
                                }

                                // Preselects the first ore entry in the label and in
                                // associatedOreId.
                                if (listAssociatedOreName.size() > 0) {
                                    tv_associated_ore.setText(listAssociatedOreName.get(0));
                                    associatedOreId = listAssociatedOreId.get(0);
                                }
                            } else {
                                RxToast.showToast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }

    /**
     * Dispatches the three option labels to one popup helper, the time label to the picker and the
     * commit button to the upload-then-submit chain.
     */
    @OnClick({R.id.tv_exercise_form, R.id.tv_exercise_level, R.id.tv_associated_ore, R.id.tv_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exercise_form:
                // Passes the name list to show plus a type key; the popup uses the key to decide
                // which id field a tap updates.
                popupWindowType(tv_exercise_form, listExerciseFormName, "exercise_form");
                break;
            case R.id.tv_exercise_level:
                popupWindowType(tv_exercise_level, listExerciseLevelName, "exercise_level");
                break;
            case R.id.tv_associated_ore:
                popupWindowType(tv_associated_ore, listAssociatedOreName, "associated_ore");
                break;
            case R.id.tv_time:
                // Shows the dialog built in initTimePicker; the choice is written back through its
                // select callback.
                pvTime.show(view);
                break;
            case R.id.tv_commit:
                // The compressed copy of each image is uploaded, since the image picker runs with
                // compression on.
                if (selectListPic != null && selectListPic.size() > 0) {
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < selectListPic.size(); i++) {
                        // 图片
                        File filePic = new File(selectListPic.get(i).getCompressPath());
                        fileList.add(filePic);
                    }
                    // The upload is asynchronous. Its success callback uploads videos or calls
                    // commit, so nothing after this line waits for it.
                    uploadPic(fileList);
                }

                // 有图片时视频在图片上传成功后再上传
                if (selectListPic == null || selectListPic.size() == 0 && selectListVideo != null && selectListVideo.size() > 0) {
                    List<File> videoFileList = new ArrayList<>();
                    // Above SDK 28 the stored video path is parsed as a URI and resolved to a file
                    // path through Util.getRealPathFromURI. On older versions the path is used as
                    // a file path directly.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    for (int j = 0; j < selectListVideo.size(); j++) {
                        if (sdkVersion > 28) {
                            videoFileList.add(new File(Util.getRealPathFromURI(Uri.parse(selectListVideo.get(j).getPath()), getActivity())));
                        } else {
                            videoFileList.add(new File(selectListVideo.get(j).getPath()));
                        }
                    }
                    // Video upload's success callback calls commit.
                    uploadVideo(videoFileList);
                }

                // Nothing selected to upload, so the form is submitted straight away.
                if (selectListPic.size() == 0 && selectListVideo.size() == 0) {
                    commit();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Formats with a new SimpleDateFormat in the default locale and time zone. HH is the 24-hour
     * clock, so 3 PM appears as 15.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Seeds both the shown label and the time field with the current moment before the picker
        // exists.
        time = getTime(new Date());

        tv_time.setText(time);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A confirmed choice overwrites time, and that value is what commit sends.
                time = getTime(date);
                tv_time.setText(time);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTitleColor(Color.RED)
                .setTitleSize(16)
                .setContentTextSize(14)
                .build();

        // The dialog exists only in dialog mode. Its container is stretched to full width and
        // pinned to the bottom with no side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Slide animation, bottom gravity and a light 0.3 dim make the dialog behave like
                // a bottom sheet.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void popupWindowType(TextView textView, List<String> list, String type) {
        /* 自定义的布局做为PopupWindow的视图 */
        View view = getPopupWindowContentView(textView, list, type);
        /* 创建一个PopupWindow对象 */
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true); // 焦点
        // Measuring with unspecified specs gives the content width before the popup is shown,
        // which the centering offset needs.
        view.measure(0, 0); // 测量弹窗中的布局
        /* 菜单弹窗对齐TextView的中间 */
        int mPopupWindowMarginLeft = textView.getWidth() / 2 - view.getMeasuredWidth() / 2;
        mPopupWindow.showAsDropDown(textView, mPopupWindowMarginLeft, 0);
    }

    // 获取弹窗的视图
    private View getPopupWindowContentView(TextView textView, List<String> list, String type) {
        // 一个自定义的布局，作为显示的内容
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_content_layout, null);
        ListView mListView = view.findViewById(R.id.title_list);
        PopupWindowAdapter adapter = new PopupWindowAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the shown name list and the id list of the same
                // kind, which is why those lists must stay parallel.
                textView.setText(list.get(position));
                switch (type) {
                    case "exercise_form":
                        exerciseFormId = listExerciseFormId.get(position);
                        break;
                    case "exercise_level":
                        exerciseLevelId = listExerciseLevelId.get(position);
                        break;
                    case "associated_ore":
                        associatedOreId = listAssociatedOreId.get(position);
                        break;
                }
                // Closes the popup opened last by popupWindowType.
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * 上传图片
     */
    private void uploadPic(List<File> listPostFile) {
        // Multipart upload of all selected images in one request under the files field, with the
        // same identification value the video upload sends.
        OkGo.<String>post(Urls.URL + "/load/uploadFiles")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .isMultipart(true)
                .params("identification", "4")
                .addFileParams("files", listPostFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            FileBean bean = gson.fromJson(response.body(), FileBean.class);
                            if (bean.getStatus() == 200) {
                                if (bean.getData() == null) {
                                    return;
                                }
                                // On success the server message is toasted before the URLs are
                                // processed.
                                RxToast.showToast(bean.getMessage());
                                if (bean.getData().size() > 0) {
                                    // Joins the returned URLs in response order. For URLs a, b and
                                    // c the loop yields "a", then "a,b", then "a,b,c".
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        if (i == 0) {
                                            pictureUrl = bean.getData().get(i).getUrl();
                                        } else {
                                            pictureUrl = pictureUrl + "," + bean.getData().get(i).getUrl();
                                        }
                                    }
                                }

                                // Continues the chain: with videos selected their upload comes
                                // next, and commit runs only from its callback. Otherwise the form
                                // is submitted now.
                                if (selectListVideo != null && selectListVideo.size() > 0) {
                                    List<File> videoFileList = new ArrayList<>();
                                    int sdkVersion = Build.VERSION.SDK_INT;
                                    for (int j = 0; j < selectListVideo.size(); j++) {
                                        if (sdkVersion > 28) {
                                            videoFileList.add(new File(Util.getRealPathFromURI(Uri.parse(selectListVideo.get(j).getPath()), getActivity())));
                                        } else {
                                            videoFileList.add(new File(selectListVideo.get(j).getPath()));
                                        }
                                    }
                                    uploadVideo(videoFileList);
                                } else {
                                    commit();
                                }

                            } else {
                                RxToast.showToast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(List<File> listPostFile) {
        // Same endpoint and form fields as uploadPic, carrying the video files.
        OkGo.<String>post(Urls.URL + "/load/uploadFiles")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .isMultipart(true)
                .params("identification", "4")
                .addFileParams("files", listPostFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            FileBean bean = gson.fromJson(response.body(), FileBean.class);
                            if (bean.getStatus() == 200) {
                                if (bean.getData() == null) {
                                    return;
                                }
                                RxToast.showToast(bean.getMessage());
                                if (bean.getData().size() > 0) {
                                    // Builds videoUrl by the same comma join used for pictureUrl.
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        if (i == 0) {
                                            videoUrl = bean.getData().get(i).getUrl();
                                        } else {
                                            videoUrl = videoUrl + "," + bean.getData().get(i).getUrl();
                                        }
                                    }
                                }

                                // Last step of the upload chain; a non-200 status or an error
                                // stops here without submitting.
                                commit();
                            } else {
                                RxToast.showToast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }


    @Override
    public void onGeoDecodeResult(TGeoAddress tGeoAddress, int i) {
        // Shows the decoded address as a toast; the result code argument is not examined.
        RxToast.showToast(tGeoAddress.getAddress());
    }

    /**
     * 提交
     */
    private void commit() {
        // Checks run in form order and stop at the first empty value, toasting a prompt for that
        // field. RxDataTool.isNullString decides what counts as empty.
        if (RxDataTool.isNullString(et_organizational_unit.getText().toString())) {
            RxToast.showToast("请输入组织单位");
            return;
        }
        if (RxDataTool.isNullString(et_exercise_name.getText().toString())) {
            RxToast.showToast("请输入演练名称");
            return;
        }
        if (RxDataTool.isNullString(et_exercise_place.getText().toString())) {
            RxToast.showToast("请输入演练地点");
            return;
        }

        // The option ids are checked as well as the text fields, since they stay null until their
        // list loads or a choice is made.
        if (RxDataTool.isNullString(exerciseFormId)) {
            RxToast.showToast("请选择演练形式");
            return;
        }
        if (RxDataTool.isNullString(exerciseLevelId)) {
            RxToast.showToast("请选择演练等级");
            return;
        }
        if (RxDataTool.isNullString(et_exercise_session.getText().toString())) {
            RxToast.showToast("请输入演练场次");
            return;
        }
        if (RxDataTool.isNullString(et_number.getText().toString())) {
            RxToast.showToast("请输入演练人数");
            return;
        }
        // Keys in this map are the field names the add endpoint receives. Picture and video carry
        // the comma-joined URL strings, and exerciseTime carries the picker's formatted time.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("organizationalUnit", et_organizational_unit.getText().toString());
        hashMap.put("exerciseName", et_exercise_name.getText().toString());
        hashMap.put("exercisePlace", et_exercise_place.getText().toString());
        hashMap.put("exerciseForm", exerciseFormId);
        hashMap.put("exerciseLevel", exerciseLevelId);
        hashMap.put("exerciseSession", et_exercise_session.getText().toString());
        hashMap.put("number", et_number.getText().toString());
        hashMap.put("exerciseTime", time);
        hashMap.put("picture", pictureUrl);
        hashMap.put("video", videoUrl);
        hashMap.put("associatedOreId", associatedOreId);
        JSONObject jsonObject = new JSONObject(hashMap);

        OkGo.<String>post(Urls.URL + "/mergencyDrill/add")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed without an HTTP-code check. A 200 status closes the
                        // host activity, which ends the form.
                        BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                        if (bean.getStatus() == 200) {
                            RxToast.showToast("成功");
                            getActivity().finish();
                        } else {
                            // Any other status shows the server's message, and the form stays open
                            // for another attempt.
                            RxToast.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }
}
