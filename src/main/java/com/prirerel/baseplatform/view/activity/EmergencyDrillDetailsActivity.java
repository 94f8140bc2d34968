/*
 * Shows the details of one emergency drill, fetched from the server by the id passed in the
 * launching intent. onCreate binds the views, sets the title and calls findOneDetails, which posts
 * the id as JSON with the saved token and parses the reply with Gson into an
 * EmergencyDrillDetailsBean. The reply fills the text views. Comma-separated picture and video
 * paths become two grids. Tapping a picture opens a preview at that index. Tapping a video opens a
 * preview whose play callback starts VideoPlayerDetailedActivity with the chosen URL.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyBaseQuickAdapter;
import com.prirerel.baseplatform.adapter.MyListAdapter;
import com.prirerel.baseplatform.bean.EmergencyDrillDetailsBean;
import com.prirerel.baseplatform.bean.UserViewInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EmergencyDrillDetailsActivity extends BaseActivity {

    /**
     * These fields are package-visible, not private, because the binding class assigns them
     * directly when ButterKnife.bind runs in onCreate. They are null again after unbind.
     */
    @BindView(R.id.tv_organizational_unit)
    TextView tv_organizational_unit;
    @BindView(R.id.tv_exercise_name)
    TextView tv_exercise_name;
    @BindView(R.id.tv_exercise_place)
    TextView tv_exercise_place;
    @BindView(R.id.tv_exercise_form_name)
    TextView tv_exercise_form_name;
    @BindView(R.id.tv_exercise_level)
    TextView tv_exercise_level;
    @BindView(R.id.tv_exercise_session)
    TextView tv_exercise_session;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_exercise_time)
    TextView tv_exercise_time;
    @BindView(R.id.tv_associated_ore_name)
    TextView tv_associated_ore_name;
    @BindView(R.id.gv_pic)
    GridView gv_pic;
    @BindView(R.id.gv_video)
    GridView gv_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_drill_details);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. txt_title on the next line comes from BaseActivity and must already be bound
        // before it is used.
        ButterKnife.bind(this);
        txt_title.setText("应急演练详情");
        // The request is asynchronous, so until the reply arrives the views show whatever the
        // layout defines.
        findOneDetails();
    }

    /**
     * Sends {"id": <extra>} to the drill details endpoint and fills the screen from the reply. It
     * touches nothing else in this class.
     */
    private void findOneDetails() {
        HashMap hashMap = new HashMap();
        // The activity has to be started with extras holding an "id" string; with no extras at
        // all, getExtras() returns null and this line throws.
        hashMap.put("id", getIntent().getExtras().getString("id"));
        JSONObject jsonObject = new JSONObject(hashMap);
        // The Authorization header is the "token" string stored in shared preferences. The tag
        // ties the request to this activity so OkGo can look it up by tag.
        OkGo.<String>post(Urls.URL + "/mergencyDrill/findOneDetails").tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is handled; any other code reaching onSuccess leaves the
                        // screen unchanged.
                        if (response.code() == 200) {
                            EmergencyDrillDetailsBean emergencyDrillDetailsBean =
                                    new Gson().fromJson(response.body(), EmergencyDrillDetailsBean.class);
                            // When the body has no data object, nothing is filled and the views
                            // keep their layout text.
                            if (emergencyDrillDetailsBean.getData() == null) {
                                return;
                            } else {
                                tv_organizational_unit.setText(emergencyDrillDetailsBean.getData().getOrganizationalUnit());
                                tv_exercise_name.setText(emergencyDrillDetailsBean.getData().getExerciseName());
                                tv_exercise_place.setText(emergencyDrillDetailsBean.getData().getExercisePlace());
                                tv_exercise_form_name.setText(emergencyDrillDetailsBean.getData().getExerciseFormName());
                                tv_exercise_level.setText(emergencyDrillDetailsBean.getData().getExerciseLevel());
                                // Appending "" turns the value into its string form. For an int
                                // this makes setText use the text overload rather than treating
                                // the number as a resource id. The same applies to the number
                                // field below.
                                tv_exercise_session.setText(emergencyDrillDetailsBean.getData().getExerciseSession() + "");
                                tv_number.setText(emergencyDrillDetailsBean.getData().getNumber() + "");
                                tv_exercise_time.setText(emergencyDrillDetailsBean.getData().getExerciseTime());
                                tv_associated_ore_name.setText(emergencyDrillDetailsBean.getData().getAssociatedOreName());
                                // The picture field is a comma-separated list of server-relative
                                // paths, and each one is prefixed with Urls.URL. For example,
                                // "a.jpg,b.jpg" becomes two entries, Urls.URL+"a.jpg" and
                                // Urls.URL+"b.jpg". String.split drops trailing empty strings, so
                                // "a.jpg," yields a single entry.
                                if (!RxDataTool.isNullString(emergencyDrillDetailsBean.getData().getPicture())) {
                                    List<UserViewInfo> pictureInfoList = new ArrayList<>();
                                    for (int i = 0; i < emergencyDrillDetailsBean.getData().getPicture().split(",").length; i++) {
                                        pictureInfoList.add(new UserViewInfo(Urls.URL + emergencyDrillDetailsBean.getData().getPicture().split(",")[i]));
                                    }
                                    MyListAdapter adapter = new MyListAdapter(mContext, pictureInfoList);
                                    gv_pic.setAdapter(adapter);
                                    // The grid's adapter is built from pictureInfoList, so a
                                    // tapped position is also a valid index into the same list
                                    // handed to the preview.
                                    gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            GPreviewBuilder.from(mContext)
                                                    .setData(pictureInfoList)
                                                    .setCurrentIndex(position)
                                                    .setType(GPreviewBuilder.IndicatorType.Dot)
                                                    .start();
                                        }
                                    });
                                }
                                // Video paths follow the same comma-split-and-prefix rule as
                                // pictures. Each path is passed twice to the two-argument
                                // UserViewInfo constructor.
                                if (!RxDataTool.isNullString(emergencyDrillDetailsBean.getData().getVideo())) {
                                    List<UserViewInfo> videoInfoList = new ArrayList<>();
                                    for (int i = 0; i < emergencyDrillDetailsBean.getData().getVideo().split(",").length; i++) {
                                        //服务器视频地址,服务器图片地址
                                        videoInfoList.add(new UserViewInfo(Urls.URL + emergencyDrillDetailsBean.getData().getVideo().split(",")[i], Urls.URL + emergencyDrillDetailsBean.getData().getVideo().split(",")[i]));
                                    }
                                    MyBaseQuickAdapter adapter = new MyBaseQuickAdapter(mContext, videoInfoList);
                                    gv_video.setAdapter(adapter);
                                    // Positions again line up with videoInfoList because the
                                    // adapter was created from that list.
                                    gv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            GPreviewBuilder.from(mContext)
                                                    .setData(videoInfoList)
                                                    .setCurrentIndex(position)
                                                    .setSingleFling(true)
                                                    .setOnVideoPlayerListener(new VideoClickListener() {
                                                        //自定义播放器界面之后需要提供视频url，由依赖库传入，进行播放
                                                        @Override
                                                        public void onPlayerVideo(String playUrl) {
                                                            Log.d("onPlayerVideo", playUrl);
                                                            Intent intent = new Intent(mContext, VideoPlayerDetailedActivity.class);
                                                            intent.putExtra("url", playUrl);
                                                            startActivity(intent);
                                                        }
                                                    })
                                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                                    .start();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // On a failed request, a short "失败" toast is shown and the views stay
                    // unfilled.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }
}
