/*
 * Shows a paged history of sensor alarms, fetched by POST with a JSON body holding the sensor-name
 * and alarm-level filters, the page number and a size of 10, plus an Authorization header read
 * from the stored "token". initData sets up the list and starts a refresh at once. onRefresh loads
 * page 1 from cache and then the network, and onLoadMoreRequested fetches currentPage and appends
 * it. The level menu and the search button each update one filter field and rerun onRefresh, so
 * both filters apply together. Tapping a row opens the record screen for that sensor.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.prirerel.baseplatform.adapter.HistoryAlarmAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.FindSensorBean;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 历史报警信息
 */

public class HistoryAlarmFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnFilterDoneListener {

    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;
    @BindView(R.id.et_equipment_name)
    EditText et_equipment_name;

    private HistoryAlarmAdapter adapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request: onRefresh sets it to 1 while in flight and 2 on success, and each
     * non-empty load-more page adds one.
     */
    private int currentPage;
    /**
     * Lets only the first cached response in the fragment's life reach the list; later refreshes
     * skip cache hits and wait for the network.
     */
    private boolean isInitCache = false;
    /**
     * One menu; its single entry also restores the menu label when "不限" is chosen in onFilterDone.
     */
    String[] titleList = {"报警等级"};

    /**
     * Both filters start empty and are sent on every refresh and load-more request until changed.
     */
    String equipmentName = "";
    String alarmLevel = "";

    public static HistoryAlarmFragment newInstance() {
        return new HistoryAlarmFragment();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_alarm, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows; the first onRefresh fills it.
        adapter = new HistoryAlarmAdapter(null, getActivity());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        // Reads the tapped row from the adapter's current data and passes its sensorId and
        // sensorName to the record screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FindSensorBean.DataBean.PageListBean> data = adapter.getData();
                Bundle bundle=new Bundle();
                bundle.putString("sensorId",data.get(position).getSensorId());
                bundle.putString("sensorName",data.get(position).getSensorName());
                RxActivityTool.skipActivity(context, HistoryAlarmHistoricalRecordActivity.class,bundle);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this);
        // Shows the spinner before the first request; onFinish hides it again.
        setRefreshing(true);
        onRefresh();
        initFilterDropDownView();

        //没有网络
        if (!RxNetTool.isAvailable(getActivity())) {
            View noNetworkView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(noNetworkView);
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }

    }

    private void initFilterDropDownView() {
        //init datas
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), titleList, this, Arrays.asList(getResources().getStringArray(R.array.alarm_level)));
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String menuTitle, View view, int position) {
                // Raises the menu container above the list while the menu is open; onFilterDone
                // raises refreshLayout again afterwards.
                ll_dropDownMenu.bringToFront();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before building the body makes every refresh ask for the first page.
        currentPage = 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("sensorName",equipmentName);
        objMap.put("alarmLevel", alarmLevel);
        // Body shape: {"object":{"sensorName":..,"alarmLevel":..},"startPage":"1","size":"10"};
        // the page and size numbers are sent as strings.
        hashMap.put("object", new JSONObject(objMap));
        hashMap.put("startPage", "" + currentPage);
        hashMap.put("size", "" + PAGE_SIZE);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post(Urls.URL + "/alarmrecord/findSensorByPage").tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FindSensorBean findSensorBean = new Gson().fromJson(response.body(), FindSensorBean.class);
                        // Only status 200 updates the list; any other status shows the server's
                        // message. A null data block returns without touching the list.
                        if (findSensorBean.getStatus() == 200) {
                            if (findSensorBean.getData() == null) {
                                return;
                            }

                            List<FindSensorBean.DataBean.PageListBean> data = findSensorBean.getData().getPageList();

                            if (data != null) {
                                // An empty page sets the empty layout, and setNewData still runs
                                // so old rows are cleared.
                                if (data.size() == 0) {
                                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(emptyView);
                                }
                                // After a good first page, the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(data);
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(findSensorBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Passes the cached copy through onSuccess only once; the network response
                        // then replaces it.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        // The error layout replaces the empty view and reruns onRefresh on tap; it
                        // is only seen while the list has no rows.
                        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                        adapter.setEmptyView(errorView);
                        errorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error: removes footers, hides the spinner
                        // and resets the load-more state so paging can continue.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * Set at the start of each load-more to whether currentPage is still 1, meaning no refresh has
     * succeeded yet; then the fetched page replaces the rows instead of being appended.
     */
    boolean isRefresh;

    @Override
    public void onLoadMoreRequested() {
        // Example: if the first refresh failed, currentPage is 1, so this request fetches page 1
        // and setNewData replaces the list.
        isRefresh = (currentPage == 1);
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("sensorName",equipmentName);
        objMap.put("alarmLevel", alarmLevel);
        hashMap.put("object", new JSONObject(objMap));
        hashMap.put("startPage", "" + currentPage);
        hashMap.put("size", "" + PAGE_SIZE);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post(Urls.URL + "/alarmrecord/findSensorByPage").tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        FindSensorBean findSensorBean = new Gson().fromJson(response.body(), FindSensorBean.class);
                        if (findSensorBean.getStatus() == 200) {
                            if (findSensorBean.getData() == null) {
                                return;
                            }

                            List<FindSensorBean.DataBean.PageListBean> data = findSensorBean.getData().getPageList();

                            // A non-empty page advances currentPage and is shown. An empty or null
                            // page ends paging, passing isRefresh as the flag that hides the
                            // end-of-list view.
                            if (data != null && data.size() > 0) {

                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(data);
                                } else
                                    adapter.addData(data);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // A non-200 status marks load-more as failed so it can be retried;
                            // currentPage is unchanged, so the retry asks for the same page.
                            adapter.loadMoreFail();
                            RxToast.showToast(findSensorBean.getMessage());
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

    public void showToast(String content) {
        Snackbar.make(recyclerView, content, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Posting to refreshLayout queues the change on its UI thread instead of applying it from the
     * calling thread.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Reads the choice from the FilterUrl singleton: "不限" puts the menu's own title back, and
        // any other choice shows the chosen title.
        if (FilterUrl.instance().positionTitle.equals("不限"))
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
        else
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        // Position 0 clears the level filter and any other position is sent as its number, so
        // position 2 becomes "2"; the list is then reloaded from page 1.
        alarmLevel = position == 0 ? "" : position + "";
        onRefresh();
        dropDownMenu.close();
        // Undoes the bringToFront of ll_dropDownMenu so the list draws on top again.
        refreshLayout.bringToFront();
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked(View view) {
        // Takes the typed name as the sensor-name filter and reloads; the current alarm level
        // stays in place, so both filters apply together.
        if(view.getId()==R.id.bt_search){
            equipmentName=et_equipment_name.getText().toString();
          onRefresh();
        }

    }
}
