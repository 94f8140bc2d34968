/*
 * Shows a paged, filterable list of historical data records posted from the server as JSON. The
 * filter state lives in fields: station id, device type id, device name and a start/end time
 * range. Each filter change ends in onRefresh, which requests page 1 and replaces the list.
 * onLoadMoreRequested requests page currentPage and appends the result. Both methods share
 * currentPage: a successful refresh sets it to 2, and each non-empty later page adds one. Tapping
 * a row opens a detail screen that receives the row's record.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prirerel.baseplatform.adapter.HistoricalDataAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 历史数据列表
 */
public class HistoricalDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {

    /**
     * Sent as the "size" field of every page request.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;
    @BindView(R.id.et_equipment_name)
    EditText et_equipment_name;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;


    private HistoricalDataAdapter adapter;
    /**
     * Lets a cached response be shown only the first time per activity instance; later refreshes
     * show only network data.
     */
    private boolean isInitCache = false;

    private int currentPage;//请求分页的页码
    boolean isRefresh;//是否刷新
    String stationName = "";//测站名称
    String stationId = "";//测站id
    String equipmentType = "";//设备类型
    String equipmentTypeId = "";//设备类型id
    String equipmentName = "";//设备名称
    /**
     * Id lists from the intent, indexed by the position the drop-down menu reports in
     * onFilterDone.
     */
    ArrayList<String> listStationId = new ArrayList<>();
    ArrayList<String> listEquipmentTypeId = new ArrayList<>();
    /**
     * Order matters: onFilterDone maps a menu position to a column through this array, and index 2
     * is the time column that opens the date dialog.
     */
    String[] titleList = {"测站名称", "设备类型", "时间"};
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String defaultChooseDate;
    /**
     * These two strings are the dialog's bounds when it is created and also the startTime/endTime
     * sent with each request; after a range is picked they hold the chosen values.
     */
    private String allowedSmallestTime = "1900-01-01 00:00"; //允许选择的最小时间
    private String allowedBiggestTime = "2099-12-31 00:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_monitoring);
        ButterKnife.bind(this);
        txt_title.setText("历史数据");
        defaultChooseDate = TimeUtil.getCurData();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call makes the first load; it reloads
        // from page 1 each time the screen comes back, for example from the detail screen.
        onRefresh();
    }

    protected void initData() {
        listStationId = getIntent().getStringArrayListExtra("listStationId");
        listEquipmentTypeId = getIntent().getStringArrayListExtra("listEquipmentTypeId");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; onRefresh supplies the first page.
        adapter = new HistoricalDataAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        setRefreshing(true);
        initFilterDropDownView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The record is passed under the key "PageListBean", so it must be Serializable
                // for this cast to work.
                bundle.putSerializable("PageListBean", (Serializable) adapter.getData().get(position));
                RxActivityTool.skipActivity(mContext, HistoricalDataDetailsActivity.class, bundle);
            }
        });

        // The network is checked only once, here; when offline the empty view is a no-network
        // layout that retries on tap.
        if (!RxNetTool.isAvailable(mContext)) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    private void initFilterDropDownView() {
        DropMenuAdapter menuAdapter = new DropMenuAdapter(mContext, titleList, this, getIntent().getStringArrayListExtra("listStationName"),
                getIntent().getStringArrayListExtra("listEquipmentType"));
        dropDownMenu.setMenuAdapter(menuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View v, int position) {
                // Raises the menu container over the list while a filter is open; the list is
                // raised again once the filter closes.
                ll_dropDownMenu.bringToFront();
                // The time column opens the date-range dialog instead of a list.
                if (position == 2) {
                    TextView textView = (TextView) v;
                    showCustomTimePicker(textView);
                }
            }
        });
    }

    public void showCustomTimePicker(final TextView textView) {
        // The dialog is created once and reused, so its bounds, default date and the textView its
        // listeners capture all come from the first call.
        if (mDoubleTimeSelectDialog == null) {

            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(mContext, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                    // Shows the chosen range as "start至" on one line and the end on the next.
                    textView.setText(start + "至\n" + end);
                    // Overwrites the range that the next request sends.
                    allowedSmallestTime = start;
                    allowedBiggestTime = end;
                    dropDownMenu.close();
                    refreshLayout.bringToFront();
                    onRefresh();
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                    dropDownMenu.close();
                    refreshLayout.bringToFront();
                    onRefresh();
                }
            });
        }
        // Prevents a second show while the dialog is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts paging from page 1.
        currentPage = 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> object = new HashMap<>();
        object.put("pointId", stationId);
        object.put("sensorType", equipmentTypeId);
        object.put("sensorName", equipmentName);
        object.put("startTime", allowedSmallestTime);
        object.put("endTime", allowedBiggestTime);
        // The filters go as a nested JSON object, and the paging values go as strings next to it.
        hashMap.put("object", new JSONObject(object));
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(hashMap);
        // FIRST_CACHE_THEN_REQUEST delivers any cached body through onCacheSuccess first and then
        // the network body through onSuccess.
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")    // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)    // 缓存模式
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HistoricalDataBean dataBean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        // This status comes from the response body, not from HTTP; any other value
                        // shows the server's message.
                        if (dataBean.getStatus() == 200) {
                            if (dataBean.getData() == null) return;
                            List<HistoricalDataBean.DataBean.PageListBean> pageList = dataBean.getData().getPageList();
                            if (pageList != null) {
                                // The empty layout is set before the empty list is applied, so the
                                // adapter shows it instead of blank space.
                                if (pageList.size() == 0) {
                                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(inflate);
                                }
                                // Page 1 is now showing, so the next load-more requests page 2.
                                currentPage = 2;
                                adapter.setNewData(pageList);
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(dataBean.getMessage());
                        }
                    }

                    /**
                     * 缓存成功的回调
                     */
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Replays only the first cache hit through onSuccess; the network response
                        // that follows then replaces it.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the list shows an error layout that retries a full refresh
                        // when tapped.
                        showToast(response.getException().getMessage());
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                        adapter.setEmptyView(inflate);
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the spinner and the load-more state are
                        // always reset.
                        adapter.removeAllFooterView();
                        //需要结束刷新
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        //分页，第一页刷新，其他页面加载更多
        isRefresh = currentPage == 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> object = new HashMap<>();
        object.put("pointId", stationId);
        object.put("sensorType", equipmentTypeId);
        object.put("sensorName", equipmentName);
        object.put("startTime", allowedSmallestTime);
        object.put("endTime", allowedBiggestTime);
        hashMap.put("object", new JSONObject(object));
        // Example: after a refresh currentPage is 2, so this requests page 2, and a non-empty
        // reply raises currentPage to 3 for the next call.
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")    // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheMode(CacheMode.NO_CACHE)    // 缓存模式
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HistoricalDataBean dataBean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        if (dataBean.getStatus() == 200) {
                            if (dataBean.getData() == null) return;
                            List<HistoricalDataBean.DataBean.PageListBean> pageList = dataBean.getData().getPageList();
                            // An empty or missing page ends paging and leaves currentPage
                            // unchanged.
                            if (pageList != null && pageList.size() > 0) {
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(pageList);
                                } else {
                                    adapter.addData(pageList);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // A non-200 status marks load-more as failed, so the adapter can offer
                            // to retry the same page.
                            adapter.loadMoreFail();
                            RxToast.showToast(dataBean.getMessage());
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

    public void showToast(String info) {
        // Anchored to the list, so the message appears over this screen's content.
        Snackbar.make(recyclerView, info, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the layout's queue, so it runs on the UI thread after pending layout. That
        // lets it be called from initData and from network callbacks alike.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // FilterUrl holds the last menu selection. "不限" (no limit) clears that column's filter and
        // puts the column title back on the menu tab.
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
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
            // Only the station and device-type columns are handled; the time column is set through
            // the date dialog instead.
            switch (titleList[FilterUrl.instance().position]) {
                case "测站名称":
                    stationName = FilterUrl.instance().positionTitle;
                    // position indexes the intent id list, which must line up with the name list
                    // given to DropMenuAdapter.
                    stationId = listStationId.get(position);
                    break;
                case "设备类型":
                    equipmentType = FilterUrl.instance().positionTitle;
                    equipmentTypeId = listEquipmentTypeId.get(position);
                    break;
            }
        }
        // Closes the menu, raises the list above it again, then reloads page 1 with the new
        // filters.
        dropDownMenu.close();
        refreshLayout.bringToFront();
        onRefresh();
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Typed text applies only when search is tapped; editing the field alone does not
                // change the query.
                equipmentName = et_equipment_name.getText().toString();
                onRefresh();
                break;
        }
    }
}
