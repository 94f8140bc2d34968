/*
 * Displays a paged list of warning messages fetched by JSON POST, filtered by a two-column
 * drop-down menu and a start/end time range. onRefresh loads page 1 (cached copy first, then
 * network) and replaces the list, while onLoadMoreRequested requests currentPage with no cache and
 * appends the result. The filter callbacks and the date dialog only rewrite the shared filter
 * fields (station id, equipment type id, time bounds) and then call onRefresh, so every filter
 * change starts again from page 1. currentPage and isRefresh link the two loaders: a successful
 * refresh leaves currentPage at 2 for the next load-more.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.adapter.WarningMessageAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.bean.WarningMessageBean;
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WarningMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {
    private static final int PAGE_SIZE = 10;
    /**
     * Set to true by onRefresh after a successful load and recomputed at the start of each
     * load-more; when true, the load-more result replaces the list instead of being appended.
     */
    boolean isRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;

    /**
     * Page number the next load-more will send. onRefresh resets it to 1 for its own request and
     * sets it to 2 once page 1 arrives, and each non-empty load-more page advances it by one.
     */
    private int currentPage = 1;
    private WarningMessageAdapter adapter;
    /**
     * Flips to true after the first cached response is shown, so later refreshes ignore the cache
     * and wait for the network result.
     */
    private boolean isInitCache = false;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String defaultChooseDate;
    String stationName = "";//测站名称
    String stationId="";
    String equipmentType = "";//设备类型
    String equipmentTypeId="";
    String equipmentName="";//设备名称
    /**
     * Replaced from intent extras in initData and indexed by the chosen menu position in
     * onFilterDone, so their order must match the name lists given to DropMenuAdapter.
     */
    ArrayList<String> listStationId=new ArrayList<>();
    ArrayList<String> listEquipmentTypeId=new ArrayList<>();
    /**
     * Menu column titles. onFilterDone switches on these exact strings to decide which filter
     * fields to set, and column index 1 opens the date dialog.
     */
    String[] titleList = {"风险点等级", "时间"};
    /**
     * Passed to the date dialog as its allowed bounds when the dialog is first built, then
     * overwritten by the chosen range and sent as startTime/endTime in every request; the wide
     * defaults leave the first requests effectively unbounded in time.
     */
    private String allowedSmallestTime="1900-01-01 00:00";
    private String allowedBiggestTime = "2099-12-31 00:00";

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_message);
        ButterKnife.bind(this);
        txt_title.setText("告警信息列表");
        // Used as the dialog's initial selection when the dialog is first shown.
        defaultChooseDate = TimeUtil.getCurData();
        initData();
    }

    protected void initData() {
        listStationId=getIntent().getStringArrayListExtra("listStationId");
        listEquipmentTypeId=getIntent().getStringArrayListExtra("listEquipmentTypeId");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A single sample row is shown until the first successful load replaces it through
        // setNewData.
        List<WarningMessageBean> listData = new ArrayList<>();
        WarningMessageBean bean=new WarningMessageBean();
        bean.setTime("2019-12-17 00:05:00");
        bean.setName("选矿厂破碎车间");
        bean.setTask("任务[消费检查]");
        bean.setUnitName("所属单位:中段五组织");
        listData.add(bean);
        adapter = new WarningMessageAdapter(listData);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        initFilterDropDownView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Without a network connection, an empty view is set that retries through onRefresh when
        // tapped.
        if (!RxNetTool.isAvailable(mContext)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    private void initFilterDropDownView() {
        // Station names and equipment types from the intent feed the menu's option lists; their
        // positions line up with listStationId and listEquipmentTypeId.
        final DropMenuAdapter adapter = new DropMenuAdapter(mContext, titleList, this,getIntent().getStringArrayListExtra("listStationName"),getIntent().getStringArrayListExtra("listEquipmentType"));
        dropDownMenu.setMenuAdapter(adapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View currentView, int position) {
                // Raised so the opened menu panel draws above the list; the close paths raise
                // refreshLayout again afterwards.
                ll_dropDownMenu.bringToFront();
                switch (position) {
                    // Only the second column (time) is handled here; choices in other columns
                    // arrive through onFilterDone.
                    case 1:
                        showCustomTimePicker((TextView) currentView);
                        break;
                }
            }
        });
    }

    /**
     * 弹出自定义开始结束时间选择对话框
     */
    public void showCustomTimePicker(final TextView textView) {
        // Built once and reused, so its bounds and both callbacks keep the values and the TextView
        // from the first call.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(mContext, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {//设置回调函数
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    textView.setTextColor(getResources().getColor(R.color.default_color));//选中颜色化
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                    // The label shows the range on two lines, start then end. The new bounds are
                    // stored before onRefresh so that the request uses them.
                    textView.setText(startTime+"至\n"+endTime);
                    allowedSmallestTime=startTime;
                    allowedBiggestTime=endTime;
                    dropDownMenu.close();
                    refreshLayout.bringToFront();//保证刷新控件在最前
                    onRefresh();
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog without finishing a selection still restores the label
                    // style, closes the menu and reloads with the current bounds.
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                    dropDownMenu.close();
                    refreshLayout.bringToFront();//保证刷新控件在最前
                    onRefresh();
                }
            });
        }
        // Prevents a second show while the dialog is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // A refresh always requests page 1, whatever currentPage held before.
        currentPage = 1;
        Map<String ,String> objectMap = new HashMap<>();
        objectMap.put("pointId", stationId);
        objectMap.put("sensorType", equipmentTypeId);
        objectMap.put("sensorName", equipmentName);
        objectMap.put("startTime", allowedSmallestTime);
        objectMap.put("endTime", allowedBiggestTime);
        Map<String ,Object> params = new HashMap<>();
        // Body shape: {"object":{pointId, sensorType, sensorName, startTime, endTime},
        // "startPage":"1", "size":"10"}, with page and size sent as strings.
        params.put("object", new JSONObject(objectMap));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        // FIRST_CACHE_THEN_REQUEST can deliver a cached body through onCacheSuccess before the
        // network body reaches onSuccess. The value saved under "token" goes in the Authorization
        // header.
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST) //先使用缓存，同时请求网络
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        HistoricalDataBean dataBean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        // A 200 status with null data returns early, leaving the list, currentPage
                        // and isRefresh unchanged.
                        if (dataBean.getStatus() == 200) {
                            if(dataBean.getData()==null){
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> pageListBeans = dataBean.getData().getPageList();
                            if (pageListBeans != null) {
                                // An empty page installs the empty layout; the list is still
                                // replaced with the empty result below.
                                if (pageListBeans.size() == 0) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(view);
                                }
                                // Page 1 is now loaded, so the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(WarningMessageBean.of(pageListBeans));
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(dataBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Only the very first cached body in this activity's life is rendered;
                        // later cached bodies are dropped.
                        if (!isInitCache) {//初始化第一次之后将不在使用缓存数据
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        //得到RecycleView的父类，因为数据属于recycleView的属性，所以设置空布局的话要通过其父布局来得到数据
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                        adapter.setEmptyView(view);
                        // Tapping the error view retries the whole refresh.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error: stops the spinner and resets the
                        // load-more state so paging can continue.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMoreRequested() {
        // True only while no refresh has succeeded yet; in that case this page replaces the sample
        // row instead of being appended.
        isRefresh= currentPage == 1;
        Map<String ,String> objectMap = new HashMap<>();
        objectMap.put("pointId", stationId);
        objectMap.put("sensorType", equipmentTypeId);
        objectMap.put("sensorName", equipmentName);
        objectMap.put("startTime", allowedSmallestTime);
        objectMap.put("endTime", allowedBiggestTime);
        Map<String ,Object> params = new HashMap<>();
        params.put("object", new JSONObject(objectMap));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);

        // NO_CACHE keeps a stored page from being shown twice. The body matches onRefresh except
        // that startPage carries currentPage.
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        HistoricalDataBean dataBean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        if (dataBean.getStatus() == 200) {
                            if(dataBean.getData()==null){
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> pageListBeans = dataBean.getData().getPageList();
                            if (pageListBeans != null && pageListBeans.size() > 0) {
                                // Example: after a refresh currentPage is 2, so this request sent
                                // startPage "2", and a non-empty reply moves it to 3.
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(WarningMessageBean.of(pageListBeans));
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(WarningMessageBean.of(pageListBeans));
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // An empty or null page ends paging; isRefresh is passed as the
                                // flag that hides the end footer when nothing was loaded before.
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // currentPage was not advanced, so a retry from the failed footer asks
                            // for the same page again.
                            adapter.loadMoreFail();
                            RxToast.showToast(dataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String msg) {
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the view's message queue so the change runs on the UI thread after any pending
        // layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The selection is read from the FilterUrl singleton; the position argument is only used
        // to index the id lists. The 不限 entry resets the column label to its title and clears that
        // column's filter fields.
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
            //根据不同的选项执行不同的参数操作
            switch (titleList[FilterUrl.instance().position]){
                case "风险点等级":
                    stationName="";
                    stationId="";
                    break;
                case "时间":
                    equipmentType="";
                    equipmentTypeId="";
                    break;
                default:
                    break;
            }
        } else {
            // Otherwise the column shows the chosen label, and the matching id is taken by the
            // same index; for example, option 2 uses listStationId.get(2).
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
            switch (titleList[FilterUrl.instance().position]){
                case "风险点等级":
                    stationName=FilterUrl.instance().positionTitle;
                    stationId=listStationId.get(position);
                    break;
                case "时间":
                    equipmentType=FilterUrl.instance().positionTitle;
                    equipmentTypeId=listEquipmentTypeId.get(position);
                    break;
                default:
                    break;
            }
        }
        // Every choice closes the menu, puts the list back on top and reloads from page 1.
        dropDownMenu.close();
        refreshLayout.bringToFront();//保证刷新控件在最前
        onRefresh();
    }
}
