/*
 * Collects a training publicity form: text fields, a training form option loaded from the server,
 * a date-time from a picker, and up to three pictures and three videos chosen through
 * PictureSelector. Submitting runs a chain of requests: pictures upload first, and their success
 * callback uploads the videos; each upload joins the returned URLs into pictureUrl or videoUrl.
 * The last step of the chain calls commit, which checks the required fields and posts everything
 * as JSON. The order matters because commit reads pictureUrl and videoUrl, and only the upload
 * callbacks set them. Every request sends the stored "token" preference as the Authorization
 * header and is tagged with this fragment.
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
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.adapter.GridImageAdapter;
import com.prirerel.baseplatform.adapter.PopupWindowAdapter;
import com.prirerel.baseplatform.bean.ExerciseBean;
import com.prirerel.baseplatform.bean.FileBean;
import com.prirerel.baseplatform.utils.Util;
import com.prirerel.baseplatform.view.wedgit.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingPublicityFillingFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields during the bind call in initView, so they are null before
     * that call.
     */
    @BindView(R.id.et_organizational_unit)
    EditText et_organizational_unit;
    @BindView(R.id.et_training_name)
    EditText et_training_name;
    @BindView(R.id.et_exercise_place)
    EditText et_exercise_place;
    @BindView(R.id.tv_training_form)
    TextView tv_training_form;
    @BindView(R.id.et_exercise_session)
    EditText et_exercise_session;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_material)
    EditText et_material;


    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Set in initData and shared by both gallery launches and the picture preview.
     */
    private int themeId;
    private GridImageAdapter adapterPic;
    private GridImageAdapter adapterVideo;

    /**
     * Caps both adapters and both gallery launches, so each media list holds at most three
     * entries.
     */
    private int maxSelectNum = 3;
    /**
     * onActivityResult replaces these lists rather than changing them in place, so each adapter
     * must be handed the new list again; the item click handlers read the fields directly.
     */
    private List<LocalMedia> selectListPic = new ArrayList<>();
    private List<LocalMedia> selectListVideo = new ArrayList<>();
    /**
     * Holds the popup that is open now, so the list item listener can dismiss it; each
     * popupWindowType call replaces it.
     */
    private PopupWindow mPopupWindow;
    private TimePickerView pvTime;
    /**
     * Starts as the formatted current time in initTimePicker and changes only when the user picks
     * a time; commit sends it as saveTime.
     */
    private String time;
    /**
     * Null until the option list loads or the user picks an option; commit will not submit while
     * it is empty.
     */
    private String trainingFormId;
    /**
     * Comma-joined URLs returned by the upload requests, or null when nothing of that kind was
     * uploaded; commit sends both as they are.
     */
    private String pictureUrl;
    private String videoUrl;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated and bound here before initData touches any bound field.
        View view = inflater.inflate(R.layout.fragment_training_publicity_filling, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds two grids of four columns, one for pictures and one for videos. Each grid has its own
     * GridImageAdapter, list and add-button listener. The method then prepares the time picker and
     * requests the training form options.
     */
    @Override
    protected void initData() {
        //图片
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager picLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_pic.setLayoutManager(picLayoutManager);
        adapterPic = new GridImageAdapter(getActivity(), onAddPicClickListenerPic);
        // The adapter shares the field's list object; onActivityResult repeats this call whenever
        // the field is replaced.
        adapterPic.setList(selectListPic);
        adapterPic.setSelectMax(maxSelectNum);
        recycler_pic.setAdapter(adapterPic);
        adapterPic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the preview at the tapped index of the current picture list.
                PictureSelector.create(TrainingPublicityFillingFragment.this).themeStyle(themeId).openExternalPreview(position, selectListPic);
            }
        });
        //视频
        FullyGridLayoutManager videoLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler_video.setLayoutManager(videoLayoutManager);
        adapterVideo = new GridImageAdapter(getActivity(), onAddPicClickListenerVideo);
        adapterVideo.setList(selectListVideo);
        adapterVideo.setSelectMax(maxSelectNum);
        recycler_video.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tapped video is played from its own path rather than shown in the picture
                // preview.
                LocalMedia media = selectListVideo.get(position);
                PictureSelector.create(TrainingPublicityFillingFragment.this).externalPictureVideo(media.getPath());
            }
        });

        // This also sets time and tv_time to the current moment, so a time exists before the user
        // can submit.
        initTimePicker();
        // Runs in the background; the training form stays empty until the response arrives.
        trainingForm();
    }


    /**
     * Opens the gallery for images only, with request code 1, which onActivityResult matches. The
     * current list is passed in as the starting selection. Compression is on, which is why the
     * submit path uploads each picture's compressed path.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerPic = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TrainingPublicityFillingFragment.this)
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

    /**
     * Same as the picture launcher but limited to videos with request code 2 and with audio
     * preview on. Video files are later read from getPath, not from a compressed path.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerVideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TrainingPublicityFillingFragment.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .previewEggs(true)
                    .selectionMedia(selectListVideo)
                    .forResult(2);
        }
    };

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves both lists as they were. Request
     * codes other than 1 and 2 are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 1:
                    // The result replaces the whole list, so the new list is handed to the adapter
                    // and the grid is redrawn.
                    selectListPic = PictureSelector.obtainMultipleResult(data);
                    adapterPic.setList(selectListPic);
                    adapterPic.notifyDataSetChanged();
                    break;
                case 2:
                    selectListVideo = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectListVideo);
                    adapterVideo.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Parallel lists: index i in the names matches index i in the ids. Both are filled together in
     * trainingForm, and the popup maps a tapped name position to its id. They stay null until the
     * response arrives.
     */
    ArrayList<String> listTrainingFormName;
    ArrayList<String> listTrainingFormId;

    /**
     * Posts a one-element JSON array to the option type endpoint and fills the training form
     * choices from the reply. If the literal fails to parse, the catch only logs the error and no
     * request is sent.
     */
    private void trainingForm() {

        try {
            String json = "[92b2de07-1995-11ea-8b46-94c691d81cf0]";
            JSONArray jsonArray = new JSONArray(json);
            OkGo.<String>post(Urls.URL + "/optionType/getOptionType")
                    .tag(this)
                    .upJson(jsonArray.toString())
                    .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only HTTP 200 with a body status of 200 is acted on; any other reply
                            // leaves the form choices empty without a message.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ExerciseBean exerciseBean = gson.fromJson(response.body(), ExerciseBean.class);
                                if (exerciseBean.getStatus() == 200) {
                                    if (exerciseBean.getData() == null) {
                                        return;
                                    }
                                    listTrainingFormName = new ArrayList<String>();
                                    listTrainingFormId = new ArrayList<String>();
                                    // Only the children of the first data entry are read, and each
                                    // child adds its id and its name at the same index.
                                    for (int i = 0; i < exerciseBean.getData().get(0).getChild().size(); i++) {
                                        listTrainingFormId.add(exerciseBean.getData().get(0).getChild().get(i).getId());
                                        listTrainingFormName.add(exerciseBean.getData().get(0).getChild().get(i).getName());
                                    }
                                    // The first option is preselected so trainingFormId has a
                                    // value without user action. With no children it stays null,
                                    // and commit then asks the user to choose.
                                    if (listTrainingFormName.size() > 0) {
                                        tv_training_form.setText(listTrainingFormName.get(0));
                                        trainingFormId = listTrainingFormId.get(0);
                                    }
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
     * Checks the required fields in order and stops at the first empty one with a prompt. Remark,
     * time, picture and video are not checked. It then posts the values under the server's field
     * names. Status 200 closes the host activity; any other status shows the server's message.
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        if (RxDataTool.isNullString(et_organizational_unit.getText().toString())) {
            RxToast.showToast("请输入组织单位");
            return;
        }
        if (RxDataTool.isNullString(et_training_name.getText().toString())) {
            RxToast.showToast("请输入培训名称");
            return;
        }
        if (RxDataTool.isNullString(et_exercise_place.getText().toString())) {
            RxToast.showToast("请输入培训地点");
            return;
        }
        if (RxDataTool.isNullString(trainingFormId)) {
            RxToast.showToast("请选择培训形式");
            return;
        }
        if (RxDataTool.isNullString(et_exercise_session.getText().toString())) {
            RxToast.showToast("请输入培训场次");
            return;
        }
        if (RxDataTool.isNullString(et_number.getText().toString())) {
            RxToast.showToast("请输入培训人数");
            return;
        }
        if (RxDataTool.isNullString(et_material.getText().toString())) {
            RxToast.showToast("请输入材料份数");
            return;
        }
        map.put("organizationalUnit", et_organizational_unit.getText().toString());
        map.put("trainingName", et_training_name.getText().toString());
        map.put("trainingVenue", et_exercise_place.getText().toString());
        map.put("trainingSession", et_exercise_session.getText().toString());
        map.put("number", et_number.getText().toString());
        // Sends the selected option's id, not the name shown in tv_training_form.
        map.put("trainingForm", trainingFormId);
        map.put("material", et_material.getText().toString());
        map.put("saveTime", time);
        map.put("remark", et_remark.getText().toString());
        map.put("picture", pictureUrl);
        map.put("video", videoUrl);

        // The map is serialized as the JSON request body.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post(Urls.URL + "/publicityTraining/add")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                        if (bean.getStatus() == 200) {
                            RxToast.showToast("填报成功");
                            // Finishing the host activity ends the form after a successful
                            // submission.
                            getActivity().finish();
                        } else {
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

    /**
     * Multipart upload of the pictures under the "files" field, with identification "4". On
     * success it joins the returned URLs into pictureUrl, then either uploads the videos or goes
     * straight to commit.
     */
    private void uploadPic(List<File> files) {
        OkGo.<String>post(Urls.URL + "/load/uploadFiles")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .isMultipart(true)       //注意：如果提交的是map格式的表单,不要轻易设置为true
                .params("identification", "4")
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(response.body(), FileBean.class);
                            if (fileBean.getStatus() == 200) {
                                // A null data list returns early, so neither the video upload nor
                                // commit runs.
                                if (fileBean.getData() == null) {
                                    return;
                                }
                                RxToast.showToast(fileBean.getMessage());
                                if (fileBean.getData().size() > 0) {
                                    for (int i = 0; i < fileBean.getData().size(); i++) {
                                        // Builds the comma-joined string: for results a, b and c,
                                        // pictureUrl goes "a", then "a,b", then "a,b,c".
                                        if (i == 0) {
                                            pictureUrl = fileBean.getData().get(i).getUrl();
                                        } else {
                                            pictureUrl = pictureUrl + "," + fileBean.getData().get(i).getUrl();
                                        }
                                    }
                                }
                                // Videos upload only after the pictures succeed, so commit sees
                                // both URL strings.
                                if (selectListVideo != null && selectListVideo.size() > 0) {
                                    List<File> videoFiles = new ArrayList<>();
                                    int sdkVersion = Build.VERSION.SDK_INT;
                                    for (int i = 0; i < selectListVideo.size(); i++) {
                                        // Above SDK 28 the stored path is parsed as a Uri and
                                        // resolved through Util.getRealPathFromURI; on older
                                        // versions it is used as a file path directly.
                                        if (sdkVersion > 28) {
                                            videoFiles.add(new File(Util.getRealPathFromURI(Uri.parse(selectListVideo.get(i).getPath()), getActivity())));
                                        } else {
                                            videoFiles.add(new File(selectListVideo.get(i).getPath()));
                                        }
                                    }
                                    // uploadVideo calls commit itself once it finishes.
                                    uploadVideo(videoFiles);
                                } else {
                                    commit();
                                }
                            } else {
                                RxToast.showToast(fileBean.getMessage());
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
     * Mirrors uploadPic with the same endpoint and parameters, but writes the joined URLs into
     * videoUrl and always ends by calling commit after a successful upload.
     */
    private void uploadVideo(List<File> files) {
        OkGo.<String>post(Urls.URL + "/load/uploadFiles")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .isMultipart(true)       //注意：如果提交的是map格式的表单,不要轻易设置为true
                .params("identification", "4")
                .addFileParams("files", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            FileBean fileBean = gson.fromJson(response.body(), FileBean.class);
                            if (fileBean.getStatus() == 200) {
                                if (fileBean.getData() == null) {
                                    return;
                                }
                                RxToast.showToast(fileBean.getMessage());
                                if (fileBean.getData().size() > 0) {
                                    // Same joining as for pictures: two results x and y give
                                    // "x,y".
                                    for (int i = 0; i < fileBean.getData().size(); i++) {
                                        if (i == 0) {
                                            videoUrl = fileBean.getData().get(i).getUrl();
                                        } else {
                                            videoUrl = videoUrl + "," + fileBean.getData().get(i).getUrl();
                                        }
                                    }
                                }
                                // This is the final step of both upload chains.
                                commit();
                            } else {
                                RxToast.showToast(fileBean.getMessage());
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
     * Handles three taps: submit, the training form chooser and the time picker.
     */
    @OnClick({R.id.tv_commit, R.id.tv_training_form, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Pictures upload from their compressed paths, which exist because the gallery
                // launch turns compression on.
                if (selectListPic != null && selectListPic.size() > 0) {
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < selectListPic.size(); i++) {
                        files.add(new File(selectListPic.get(i).getCompressPath()));
                    }
                    uploadPic(files);

                }
                // Videos are uploaded here only when there are no pictures; otherwise uploadPic chains the video upload
                if (selectListPic == null || (selectListPic.size() == 0 && selectListVideo != null && selectListVideo.size() > 0)) {
                    List<File> files = new ArrayList<>();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    for (int i = 0; i < selectListVideo.size(); i++) {
                        if (sdkVersion > 28) {
                            files.add(new File(Util.getRealPathFromURI(Uri.parse(selectListVideo.get(i).getPath()), getActivity())));
                        } else {
                            files.add(new File(selectListVideo.get(i).getPath()));
                        }
                    }
                    uploadVideo(files);
                }
                // With no media at all there is nothing to upload, so the form is submitted
                // directly.
                if (selectListPic.size() == 0 && selectListVideo.size() == 0) {
                    commit();
                }
                break;
            case R.id.tv_time:
                //时间选择器

                pvTime.show(view);
                break;
            case R.id.tv_training_form:
                // The popup shows the names loaded by trainingForm.
                popupWindowType(tv_training_form, listTrainingFormName);
                break;
        }
    }

    /**
     * Builds the option popup and shows it centered under the given text view. measure(0, 0) uses
     * unspecified size specs to get the content's natural width before it is shown. For example, a
     * 300 px text view and a 200 px popup give an x offset of 150 − 100 = 50.
     */
    private void popupWindowType(TextView textView, List<String> list) {
        View popupWindowContentView = getPopupWindowContentView(textView, list);
        mPopupWindow = new PopupWindow(popupWindowContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowContentView.measure(0, 0);
        int popupWindowWidth = popupWindowContentView.getMeasuredWidth();
        int marginLeft = textView.getWidth() / 2 - popupWindowWidth / 2;
        mPopupWindow.showAsDropDown(textView, marginLeft, 0);
    }

    /**
     * Inflates the popup's list. A tapped item sets the text and trainingFormId from the same
     * position, which relies on the two lists being parallel. mPopupWindow is assigned by
     * popupWindowType right after this returns, so it is set before any item can be tapped.
     */
    private View getPopupWindowContentView(TextView textView, List<String> list) {
        View popupWindowContentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_content_layout, null);
        ListView listView = popupWindowContentView.findViewById(R.id.title_list);
        PopupWindowAdapter adapter = new PopupWindowAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(list.get(position));
                trainingFormId = listTrainingFormId.get(position);
                mPopupWindow.dismiss();
            }
        });
        return popupWindowContentView;
    }


    /**
     * Formats the date as year-month-day and hours-minutes-seconds in the default time zone, and
     * logs its millisecond value.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Sets time and tv_time to now, then builds the picker. The six true flags show columns from
     * year down to seconds, matching the format used by getTime. Only a confirmed selection
     * changes time; scrolling and cancel just log.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        time = getTime(new Date());
        tv_time.setText(time);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                tv_time.setText(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)//是否显示为对话框样式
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

        // The dialog exists only because the picker is built in dialog mode. Its container is
        // stretched across the full width at the bottom, and the window gets a slide animation,
        // bottom gravity and 30% dimming.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins let the picker span the whole width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


}
