/*
 * Lists monitoring points one page at a time from a paged POST endpoint, with pull-to-refresh,
 * load-more on scroll, a station/equipment-type drop-down filter and a name search. The filter and
 * search handlers only set stationId, equipmentTypeId and equipmentName and then call onRefresh,
 * which requests page 1 with those values. onLoadMoreRequested reads currentPage, which a
 * successful refresh sets to 2 and each non-empty page then advances. Tapping a row opens the
 * details screen, and tapping its tv_right child runs singleCheck, which reloads the list on
 * success. Every request sends the stored "token" as the Authorization header.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.adapter.OnlineMonitoringAdapter;
import com.prirerel.baseplatform.bean.AllByPageBean;
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OnlineMonitoringActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {
    @BindView(R.id.et_equipment_name)
    EditText et_equipment_name;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.bt_search)
    Button bt_search;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;

    /**
     * Sent as the string "10" in the size field of every page request.
     */
    private static final int PAGE_SIZE = 10;
    private OnlineMonitoringAdapter adapter;
    /**
     * Set once the first cached body has been shown, so later refreshes in this activity render
     * only the network result.
     */
    private boolean isInitCache = false;
    /**
     * The next page to request: 1 while onRefresh runs, 2 after a refresh that returned a list,
     * then one higher after each non-empty load-more page.
     */
    private int currentPage;
    /**
     * True when a page should replace the adapter data instead of being appended;
     * onLoadMoreRequested recomputes it from currentPage before it is read.
     */
    boolean isRefresh;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    /**
     * Current filter state. An empty string means no filter and is what onRefresh sends for an
     * unset field; only the id values and equipmentName go into requests, and the names are only
     * stored.
     */
    String stationName = "";
    String stationId = "";
    String equipmentType = "";
    String equipmentTypeId = "";
    String equipmentName = "";
    /**
     * Replaced from the intent in initData and indexed by the filter callback's position, so each
     * list must line up with the matching name list passed to DropMenuAdapter.
     */
    ArrayList<String> listStationId = new ArrayList<>();
    ArrayList<String> listEquipmentTypeId = new ArrayList<>();

    /**
     * Header titles; onFilterDone switches on these exact strings, so renaming one here means
     * changing it there too.
     */
    String titleList[] = {"测站名称", "设备类型"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_monitoring);
        ButterKnife.bind(this);

        txt_title.setText("在线监测");
        txt_right.setText("巡检");
        txt_right.setVisibility(View.GONE);
        //设置RecyclerView
        initData();
        initFilterDropDownView();
    }

    protected void initData() {
        listStationId = getIntent().getStringArrayListExtra("listStationId");
        listEquipmentTypeId = getIntent().getStringArrayListExtra("listEquipmentTypeId");

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts with no data; the first page arrives through onRefresh below.
        adapter = new OnlineMonitoringAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.RED,
                Color.BLUE,
                Color.GREEN);

        refreshLayout.setOnRefreshListener(this);
        //滑动到底部加载的listener
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The spinner is turned on by hand because calling onRefresh directly does not change the
        // layout's own indicator.
        setRefreshing(true);
        onRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row object is cast to Serializable to go into the bundle, so the page-list
                // bean type must implement it.
                bundle.putSerializable("PageListBean", (Serializable) adapter.getData().get(position));
                RxActivityTool.skipActivity(mContext, OnlineMonitoringDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_right:
                        AllByPageBean.DataBean.PageListBean pageListBean = (AllByPageBean.DataBean.PageListBean) adapter.getData().get(position);
                        // Checks that row's point id; on success singleCheck reloads the list from
                        // page 1.
                        singleCheck(pageListBean.getPointId());
                        break;
                }
            }
        });

        // Taps on txt_right start loopCheck, which reloads the list on success.
        txt_right.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                loopCheck();
            }
        });

        // The network is checked only once, here. Tapping the placeholder retries onRefresh, and a
        // later empty or error response replaces it with another empty view.
        if (!RxNetTool.isAvailable(mContext)) {
            View noNetworkView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_no_network,
                            (ViewGroup) recyclerView.getParent(),
                            false);
            adapter.setEmptyView(noNetworkView);//如果没有网络，需要显示adapter的空View
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }

    }

    private void initFilterDropDownView() {

        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(mContext, titleList, this,
                getIntent().getStringArrayListExtra("listStationName"),
                getIntent().getStringArrayListExtra("listEquipmentType"));
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String key, View view, int index) {
                // Raises the menu container above the list while a header is open; onFilterDone
                // raises refreshLayout back afterwards.
                ll_dropDownMenu.bringToFront();
            }
        });
    }

    //RecyclerView 下拉刷新
    @Override
    public void onRefresh() {
        // Resets paging so this request fetches page 1. The body is {object: {pointId, sensorType,
        // sensorName}, startPage, size}, and the inner map is wrapped as a JSONObject so it is
        // written as a nested object.
        currentPage = 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, String> object = new HashMap<>();
        object.put("pointId", stationId);
        object.put("sensorType", equipmentTypeId);
        object.put("sensorName", equipmentName);
        hashMap.put("object", new JSONObject(object));
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");

        JSONObject jsonObject = new JSONObject(hashMap);
        // With FIRST_CACHE_THEN_REQUEST a cached body can reach onCacheSuccess before the network
        // body reaches onSuccess.
        OkGo.<String>post(Urls.URL + "/entityRealdata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AllByPageBean allByPageBean = new Gson().fromJson(response.body(), AllByPageBean.class);
                        // A non-200 status only shows the server message, and the list and
                        // currentPage stay as they were.
                        if (allByPageBean.getStatus() == 200) {
                            List<AllByPageBean.DataBean.PageListBean> list = allByPageBean.getData().getPageList();
                            if (list != null) {
                                // An empty first page installs the empty placeholder, which
                                // setNewData with the empty list then displays.
                                if (list.size() == 0) {
                                    View notDataView = LayoutInflater.from(mContext)
                                            .inflate(R.layout.layout_empty,
                                                    (ViewGroup) recyclerView.getParent(),
                                                    false);
                                    adapter.setEmptyView(notDataView);
                                }
                                // Page 1 has just loaded, so the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(list);
                            }
                            // onLoadMoreRequested overwrites isRefresh before reading it, so this
                            // value is not used on its own.
                            isRefresh = true;
                        } else {
                            RxToast.showToast(allByPageBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Only the first cached body seen in this activity is rendered, through
                        // onSuccess; on later refreshes the cache is ignored and only the network
                        // result is shown.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The exception message appears in a Snackbar, and the error view replaces
                        // the empty view, retrying the refresh when tapped.
                        showToast(response.getException().getMessage());
                        View errorView = LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_error,
                                        (ViewGroup) recyclerView.getParent(),
                                        false);
                        adapter.setEmptyView(errorView);//显示error的view
                        errorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();//出错后再刷
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs when the request ends: it removes footers, hides the spinner and
                        // ends any load-more state.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    //RecyclerView上拉加载方法
    @Override
    public void onLoadMoreRequested() {
        // currentPage still being 1 means no refresh has loaded a list, so this page replaces the
        // data. Example: after a good refresh currentPage is 2, so isRefresh is false and page 2
        // is appended.
        isRefresh = currentPage == 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, String> object = new HashMap<>();
        object.put("pointId", stationId);
        object.put("sensorType", equipmentTypeId);
        object.put("sensorName", equipmentName);
        hashMap.put("object", new JSONObject(object));
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");

        JSONObject jsonObject = new JSONObject(hashMap);
        // NO_CACHE means later pages are always fetched from the network.
        OkGo.<String>post(Urls.URL + "/entityRealdata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AllByPageBean allByPageBean = new Gson().fromJson(response.body(), AllByPageBean.class);
                        if (allByPageBean.getStatus() == 200) {
                            List<AllByPageBean.DataBean.PageListBean> list = allByPageBean.getData().getPageList();
                            // A null or empty page ends paging: loadMoreEnd receives isRefresh and
                            // currentPage is left unchanged.
                            if (list != null && list.size() > 0) {
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // A non-200 status marks load-more as failed and shows the server
                            // message.
                            adapter.loadMoreFail();
                            RxToast.showToast(allByPageBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String msg) {
        // Messages appear in a short Snackbar anchored to the list.
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the layout's queue so the change applies after the view is attached, which
        // lets initData call this right after setContentView.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // FilterUrl holds the open column index and the chosen title. Choosing "不限" resets the
        // header to its column title and clears that column's fields, so the next request sends
        // empty strings for them.
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
            switch (titleList[FilterUrl.instance().position]) {
                case "测站名称":
                    stationName = "";
                    stationId = "";
                    break;
                case "设备类型":
                    equipmentType = "";
                    equipmentTypeId = "";
                    break;
            }
        } else {
            // Otherwise the header shows the chosen title, and the id comes from the id list at
            // the callback's position; for example, position 2 in the station column sets
            // stationId to listStationId.get(2).
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
            switch (titleList[FilterUrl.instance().position]) {
                case "测站名称":
                    stationName = FilterUrl.instance().positionTitle;
                    stationId = listStationId.get(position);
                    break;
                case "设备类型":
                    equipmentType = FilterUrl.instance().positionTitle;
                    equipmentTypeId = listEquipmentTypeId.get(position);
                    break;
            }
        }

        dropDownMenu.close();
        // Undoes the bringToFront from onFilterClick so the list draws above the closed menu, then
        // reloads page 1 with the new filters.
        refreshLayout.bringToFront();
        onRefresh();
    }

    /**
     * Posts {"id": id} to the single-check endpoint. Status 200 shows a toast and reloads from
     * page 1; any other status shows the server message, and a network error shows a generic
     * failure toast.
     */
    private void singleCheck(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);

        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post(Urls.URL + "/entityRealdata/singleCheck")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean result = new Gson().fromJson(response.body(), BaseBean.class);
                        if (result.getStatus() == 200) {
                            RxToast.showToast("检测成功");
                            onRefresh();
                        } else {
                            RxToast.showToast(result.getMessage());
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
     * Posts with no body to the loop-check endpoint and, like singleCheck, reloads the list only
     * on status 200.
     */
    private void loopCheck() {
        OkGo.<String>post(Urls.URL + "/entityRealdata/loopCheck")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean result = new Gson().fromJson(response.body(), BaseBean.class);
                        if (result.getStatus() == 200) {
                            RxToast.showToast("巡检成功");
                            onRefresh();
                        } else {
                            RxToast.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }

    @OnClick({R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // The search text is sent as sensorName in every request until it changes, and an
                // empty field clears the name filter.
                equipmentName = et_equipment_name.getText().toString();
                onRefresh();
                break;
        }
    }

}
