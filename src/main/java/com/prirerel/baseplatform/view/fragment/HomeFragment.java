/*
 * Builds the home screen: a grid of feature tiles above an image banner, and preloads the station,
 * equipment-type and storeroom lists that some tiles pass on. initView only inflates and finds the
 * two views, and initData, which needs them, wires the grid, starts the banner and fires three
 * independent POST requests. Each request fills its own pair of parallel id/name lists when it
 * succeeds. A tile tap copies whichever lists exist at that moment into a Bundle for the opened
 * activity. A tap made before a request has finished passes null for that pair.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyGridViewAdapter;
import com.prirerel.baseplatform.bean.OptionTypeBean;
import com.prirerel.baseplatform.bean.StationNameBean;
import com.prirerel.baseplatform.bean.StoreroomNameBean;
import com.prirerel.baseplatform.view.activity.AlarmInformationActivity;
import com.prirerel.baseplatform.view.activity.BaseInformationActivity;
import com.prirerel.baseplatform.view.activity.DisasterReportActivity;
import com.prirerel.baseplatform.view.activity.DutyOfficerActivity;
import com.prirerel.baseplatform.view.activity.EarlyWarningInformationActivity;
import com.prirerel.baseplatform.view.activity.EmergencyDrillActivity;
import com.prirerel.baseplatform.view.activity.EquipmentConditionActivity;
import com.prirerel.baseplatform.view.activity.FileManagementActivity;
import com.prirerel.baseplatform.view.activity.HistoricalDataActivity;
import com.prirerel.baseplatform.view.activity.InspectionCheckActivity;
import com.prirerel.baseplatform.view.activity.InspectionMonitoringActivity2;
import com.prirerel.baseplatform.view.activity.ManualObservationActivity;
import com.prirerel.baseplatform.view.activity.OnlineMonitoringActivity;
import com.prirerel.baseplatform.view.activity.RealtimeAlarmActivity;
import com.prirerel.baseplatform.view.activity.SystemSetupActivity;
import com.prirerel.baseplatform.view.activity.TailingsPondDetailsActivity;
import com.prirerel.baseplatform.view.activity.TrainingPublicityActivity;
import com.prirerel.baseplatform.view.wedgit.GlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    private GridView gv;
    /**
     * The six lists form three parallel id/name pairs, where index i of an id list belongs to
     * index i of its name list. Each pair stays null until its request succeeds, and a success
     * replaces the pair with new objects rather than editing it.
     */
    ArrayList<String> listStationId;
    ArrayList<String> listStationName;
    ArrayList<String> listEquipmentTypeId;
    ArrayList<String> listEquipmentType;
    ArrayList<String> listStoreroomId;
    ArrayList<String> listStoreroomName;
    private Banner banner;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        gv = view.findViewById(R.id.gv);
        banner = view.findViewById(R.id.banner);
        return view;
    }

    @Override
    protected void initData() {
        // Only one background id is supplied while eight icons and the item_name labels are also
        // passed; how the adapter maps them to tiles is decided inside MyGridViewAdapter.
        int[] bgIds = {//背景图片
                R.drawable.bg_online_monitoring, //在线监测
        };
        int[] iconIds = {
                R.mipmap.online_monitoring, R.mipmap.realtime_alarm, R.mipmap.alarm_info, R.mipmap.historical_data,
                R.mipmap.base_info, R.mipmap.emergency_drill, R.mipmap.training_pub, R.mipmap.set,
        };
        // The labels come from the same item_name array that the click handler reads, so tile
        // position and label stay in step.
        gv.setAdapter(new MyGridViewAdapter(getActivity(), getResources().getStringArray(R.array.item_name), bgIds, iconIds));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The switch keys on the displayed label text, not on the position. Reordering
                // item_name in resources moves tiles without breaking navigation, but renaming a
                // label means changing its case here too, and a label with no matching case does
                // nothing on tap.
                String itemName = getResources().getStringArray(R.array.item_name)[position];
                switch (itemName) {
                    case "在线监测":
                        // The list fields are read at tap time, not when the listener is created,
                        // so a tap after the requests finish passes the loaded data.
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("listStationId", listStationId);
                        bundle.putStringArrayList("listStationName", listStationName);
                        bundle.putStringArrayList("listEquipmentTypeId", listEquipmentTypeId);
                        bundle.putStringArrayList("listEquipmentType", listEquipmentType);

                        RxActivityTool.skipActivity(getActivity(), OnlineMonitoringActivity.class, bundle);
                        break;
                    case "实时报警":
                        bundle = new Bundle();
                        // Only the storeroom pair is sent here; the station and equipment pairs
                        // are not included.
                        bundle.putStringArrayList("listStoreroomId", listStoreroomId);
                        bundle.putStringArrayList("listStoreroomName", listStoreroomName);

                        RxActivityTool.skipActivity(getActivity(), RealtimeAlarmActivity.class, bundle);
                        break;
                    case "报警业务":
                        RxActivityTool.skipActivity(getActivity(), AlarmInformationActivity.class);
                        break;
                    case "历史数据":
                        bundle = new Bundle();
                        bundle.putStringArrayList("listStationId", listStationId);
                        bundle.putStringArrayList("listStationName", listStationName);
                        bundle.putStringArrayList("listEquipmentTypeId", listEquipmentTypeId);
                        bundle.putStringArrayList("listEquipmentType", listEquipmentType);

                        RxActivityTool.skipActivity(getActivity(), HistoricalDataActivity.class, bundle);
                        break;
                    case "基础信息":
                        bundle = new Bundle();
                        bundle.putStringArrayList("listStationId", listStationId);
                        bundle.putStringArrayList("listStationName", listStationName);
                        bundle.putStringArrayList("listStoreroomId", listStoreroomId);
                        bundle.putStringArrayList("listStoreroomName", listStoreroomName);

                        RxActivityTool.skipActivity(getActivity(), BaseInformationActivity.class, bundle);
                        break;
                    case "应急演练":
                        RxActivityTool.skipActivity(getActivity(), EmergencyDrillActivity.class);
                        break;
                    case "宣传培训":
                        RxActivityTool.skipActivity(getActivity(), TrainingPublicityActivity.class);
                        break;
                    case "系统设置":
                        RxActivityTool.skipActivity(getActivity(), SystemSetupActivity.class);
                        break;
                    case "预警信息":
                        RxActivityTool.skipActivity(getActivity(), EarlyWarningInformationActivity.class);
                        break;

                    case "值守人员":
                        RxActivityTool.skipActivity(getActivity(), DutyOfficerActivity.class);
                        break;

                    case "宏观观测":
                        break;
                    case "气象预报":
                        break;

                    case "人工观测":
                        RxActivityTool.skipActivity(getActivity(), ManualObservationActivity.class);
                        break;
                    case "人工排查":
                        RxActivityTool.skipActivity(getActivity(), InspectionMonitoringActivity2.class);
                        break;

                    case "尾矿库详情":
                        RxActivityTool.skipActivity(getActivity(), TailingsPondDetailsActivity.class);
                        break;
                    case "设备情况":
                        RxActivityTool.skipActivity(getActivity(), EquipmentConditionActivity.class);
                        break;
                    case "文件库管理":
                        RxActivityTool.skipActivity(getActivity(), FileManagementActivity.class);
                        break;
                    case "灾情速报":
                        RxActivityTool.skipActivity(getActivity(), DisasterReportActivity.class);
                        break;

                    case "巡查签到":
                        RxActivityTool.skipActivity(getActivity(), InspectionCheckActivity.class);
                        break;
                }
            }
        });
        // Banner images are the URL strings from the banner_url resource array, loaded through
        // GlideImageLoader; start() must follow the image and loader setup.
        List<String> list = Arrays.asList(getActivity().getResources().getStringArray(R.array.banner_url));
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
        //接口获取数据
        getStationName();
        getEquipmentType();
        getStoreroomName();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    private void getStationName() {
        // The body is a JSON object holding only the userId stored in shared preferences, and the
        // saved token goes in the Authorization header. tag(this) groups the request under this
        // fragment inside OkGo.
        Map param = new HashMap();
        param.put("userId", RxSPTool.getString(getActivity(), "userId"));
        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post(Urls.URL + "/entityPoint/findAllList")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP 200 body is parsed. Any other code, a null data list or a
                        // failure leaves the earlier lists untouched, and that includes leaving
                        // them null.
                        if (response.code() == 200) {
                            StationNameBean bean = new Gson().fromJson(response.body(), StationNameBean.class);
                            if (bean.getData() == null) {
                                return;
                            }
                            listStationId = new ArrayList<>();
                            listStationName = new ArrayList<>();
                            // Index 0 of each pair is a synthetic entry with an empty id and the
                            // name 不限, placed before the server rows. For example, data [{id "7",
                            // name "A"}, {id "9", name "B"}] gives ids ["", "7", "9"] and names
                            // ["不限", "A", "B"].
                            listStationId.add("");
                            listStationName.add("不限");
                            for (int i = 0; i < bean.getData().size(); i++) {
                                listStationId.add(bean.getData().get(i).getId());
                                listStationName.add(bean.getData().get(i).getName());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void getEquipmentType() {
        try {
            // The request body is a JSON array parsed from this fixed literal; a JSONException
            // from that parse is caught below and stops the request from being sent.
            JSONArray jsonArray = new JSONArray("[891ED3C2-12C9-496A-944B-691E7062F0DF]");
            OkGo.<String>post(Urls.URL + "/optionType/getOptionType")
                    .tag(this)
                    .upJson(jsonArray.toString())
                    .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                OptionTypeBean bean = new Gson().fromJson(response.body(), OptionTypeBean.class);
                                // Besides HTTP 200, the status field inside the body must also be
                                // 200 before the data is used.
                                if (bean.getStatus() == 200) {
                                    if (bean.getData() == null) {
                                        return;
                                    }
                                    listEquipmentTypeId = new ArrayList<>();
                                    listEquipmentType = new ArrayList<>();
                                    listEquipmentTypeId.add("");
                                    listEquipmentType.add("不限");
                                    // The group level is flattened away: only the children of each
                                    // group become entries, keyed by code rather than id. For
                                    // example, groups [g1: c1, c2] and [g2: c3] give codes ["",
                                    // c1, c2, c3] in that order. A group whose child list is null
                                    // would throw here.
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        for (int j = 0; j < bean.getData().get(i).getChild().size(); j++) {
                                            listEquipmentTypeId.add(bean.getData().get(i).getChild().get(j).getCode());
                                            listEquipmentType.add(bean.getData().get(i).getChild().get(j).getName());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getStoreroomName() {
        // The request body and headers are built the same way as for stations, but the data comes
        // from the entityTailings endpoint.
        Map param = new HashMap();
        param.put("userId", RxSPTool.getString(getActivity(), "userId"));
        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post(Urls.URL + "/entityTailings/findAllList")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            StoreroomNameBean bean = new Gson().fromJson(response.body(), StoreroomNameBean.class);
                            if (bean.getStatus() == 200) {
                                if (bean.getData() == null) {
                                    return;
                                }
                                listStoreroomId = new ArrayList<>();
                                listStoreroomName = new ArrayList<>();
                                listStoreroomId.add("");
                                listStoreroomName.add("不限");
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    listStoreroomId.add(bean.getData().get(i).getId());
                                    listStoreroomName.add(bean.getData().get(i).getName());
                                }

                                // The storeroom pair is also saved to shared preferences as JSON
                                // arrays under its field names, so it outlives this fragment; the
                                // station and equipment pairs are kept only in memory.
                                RxSPTool.putString(getActivity(), "listStoreroomId", new Gson().toJson(listStoreroomId));
                                RxSPTool.putString(getActivity(), "listStoreroomName", new Gson().toJson(listStoreroomName));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default handling runs on failure, and the lists keep whatever
                        // they held before.
                        super.onError(response);
                    }
                });
    }
}
