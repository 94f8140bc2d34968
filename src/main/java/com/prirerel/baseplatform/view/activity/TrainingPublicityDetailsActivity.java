/*
 * Shows one training publicity record, fetched by the "id" extra and sent as a JSON body with the
 * stored token in the Authorization header. On an HTTP 200 reply the body is parsed into a detail
 * bean, the text views are filled, and two grids are built from comma-separated picture and video
 * paths, each prefixed with the base URL. Tapping a grid item opens a preview gallery at that
 * item. Video previews hand the chosen URL to VideoPlayerDetailedActivity. The two bounds helpers
 * store each item's on-screen rectangle into the matching UserViewInfo.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyBaseQuickAdapter;
import com.prirerel.baseplatform.adapter.MyListAdapter;
import com.prirerel.baseplatform.bean.TrainingPublicityDetailBean;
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
import java.util.Map;

import org.json.JSONObject;

public class TrainingPublicityDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_organizational_unit)
    TextView tv_organizational_unit;
    @BindView(R.id.tv_training_name)
    TextView tv_training_name;
    @BindView(R.id.tv_training_venue)
    TextView tv_training_venue;
    @BindView(R.id.tv_training_form)
    TextView tv_training_form;
    @BindView(R.id.tv_training_session)
    TextView tv_training_session;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_trainin_time)
    TextView tv_trainin_time;
    @BindView(R.id.et_remark)
    TextView et_remark;
    @BindView(R.id.gv_pic)
    GridView gv_pic;
    @BindView(R.id.gv_video)
    GridView gv_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_publicity_details);
        ButterKnife.bind(this);
        txt_title.setText("宣传培训详情");
        // The request runs on every onCreate, so each new instance of the activity fetches the
        // record again.
        findOneDetails();
    }
    /**
     * 获取培训详情
     */
    private void findOneDetails(){
        Map<String,String> map = new HashMap<>();
        // The launching intent must carry extras holding an "id" string.
        map.put("id",getIntent().getExtras().getString("id"));
        JSONObject jsonObject = new JSONObject(map);
        // The request is tagged with the activity so OkGo can find it by that tag.
        OkGo.<String>post(Urls.URL + "/publicityTraining/findOneDetails")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status 200 is handled; any other code that reaches onSuccess leaves
                        // the screen unchanged.
                        if (response.code() ==200){
                            TrainingPublicityDetailBean detailBean = new Gson().fromJson(response.body(), TrainingPublicityDetailBean.class);
                            // With no data object the views keep their layout defaults.
                            if (detailBean.getData()==null){
                                return;
                            }
                            tv_organizational_unit.setText(detailBean.getData().getOrganizationalUnit());
                            tv_training_venue.setText(detailBean.getData().getTrainingVenue());
                            tv_training_form.setText(detailBean.getData().getTrainingFormName());
                            tv_training_session.setText(detailBean.getData().getTrainingSession());
                            // Concatenating with "" turns the value into text; a null value shows
                            // as "null".
                            tv_number.setText(""+detailBean.getData().getNumber());
                            tv_material.setText(""+detailBean.getData().getMaterial());
                            et_remark.setText(detailBean.getData().getRemark());
                            tv_training_name.setText(detailBean.getData().getTrainingName());
                            tv_trainin_time.setText(detailBean.getData().getSaveTime());
                            // The picture grid is built only when the picture string is not null
                            // or empty by RxDataTool's test.
                            if (!RxDataTool.isNullString(detailBean.getData().getPicture())){
                                List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
                                // The string is split again on each pass. For example,
                                // "/a.jpg,/b.jpg" gives two entries, Urls.URL + "/a.jpg" and
                                // Urls.URL + "/b.jpg". A trailing comma adds nothing, because
                                // split drops trailing empty strings.
                                for (int i = 0;i<detailBean.getData().getPicture().split(",").length;i++){
                                    mThumbViewInfoList.add(new UserViewInfo(Urls.URL + detailBean.getData().getPicture().split(",")[i]));
                                }
                                MyListAdapter myListAdapter = new MyListAdapter(mContext,mThumbViewInfoList);
                                gv_pic.setAdapter(myListAdapter);
                                // The adapter is built from the same list, so the tapped grid
                                // position is also the index into mThumbViewInfoList.
                                gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Opens the preview at the tapped picture, with dot page
                                        // indicators.
                                        GPreviewBuilder.from(mContext)
                                                .setData(mThumbViewInfoList)
                                                .setCurrentIndex(position)
                                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                                .start();
                                    }
                                });
                            }
                            if (!RxDataTool.isNullString(detailBean.getData().getVideo())){
                                List<UserViewInfo> userViewInfoList = new ArrayList<>();
                                for (int i = 0;i<detailBean.getData().getVideo().split(",").length;i++){
                                    // Both constructor arguments are the same full URL.
                                    userViewInfoList.add(new UserViewInfo(Urls.URL + detailBean.getData().getVideo().split(",")[i],
                                            Urls.URL + detailBean.getData().getVideo().split(",")[i]));
                                }
                                MyBaseQuickAdapter baseQuickAdapter = new MyBaseQuickAdapter(mContext,userViewInfoList);
                                gv_video.setAdapter(baseQuickAdapter);
                                gv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        GPreviewBuilder.from(mContext)
                                                .setData(userViewInfoList)
                                                .setCurrentIndex(position)
                                                .setSingleFling(true)
                                                .setOnVideoPlayerListener(new VideoClickListener() {
                                                    @Override
                                                    public void onPlayerVideo(String url) {
                                                        Log.d("onPlayerVideo",url);
                                                        Intent intent = new Intent(mContext, VideoPlayerDetailedActivity.class);
                                                        intent.putExtra("url",url);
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request only a generic toast is shown; the fields keep their
                        // defaults.
                        RxToast.showToast("失败");
                    }
                });
    }
    /**
     * Fills bounds for the items from index to the end of the list. getChildAt counts from the
     * grid's first held child, so item i maps to child i - index; for index 3 and six items, items
     * 3 to 5 read children 0 to 2.
     */
    private void computeBoundsBackwardPic(int index, List<UserViewInfo> mThumbViewInfos, GridView gridView){
        for (int i = index; i < mThumbViewInfos.size(); i++) {
            View itemView = gridView.getChildAt(i - index);
            Rect bounds = new Rect();
            if (itemView != null) {
                // Each grid item layout must contain an ImageView with id iv.
                ImageView thumbView = itemView.findViewById(R.id.iv);
                thumbView.getGlobalVisibleRect(bounds);
            }

            // Every item gets a new Rect; an item with no child view gets an empty one.
            mThumbViewInfos.get(i).setBounds(bounds);
        }
    }
    /**
     * Same as the picture version, except that item i reads child i itself rather than child i -
     * index. The two mappings agree only when index is 0.
     */
    private void computeBoundsBackwardVideo(int index, List<UserViewInfo> mThumbViewInfos, GridView gridView){
        for (int i = index; i < mThumbViewInfos.size(); i++) {
            View itemView = gridView.getChildAt(i );
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv);
                thumbView.getGlobalVisibleRect(bounds);
            }

            // Items past the grid's child count keep an empty Rect.
            mThumbViewInfos.get(i).setBounds(bounds);
        }
    }
}
