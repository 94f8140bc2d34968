/*
 * Shows a paged, pull-to-refresh list of alarm records for one sensor, whose id and name come from
 * the Intent, filterable by alarm level through a drop-down menu. onRefresh loads page 1 (cache
 * first, then network) and replaces the list; onLoadMoreRequested fetches currentPage without
 * cache and appends, advancing the counter only when records arrive. onFilterDone stores the
 * chosen level in alarmLevel and refreshes. The callbacks share currentPage, isRefresh,
 * isInitCache and alarmLevel, so a refresh and a load-more in flight together can reorder these
 * updates. Tapping a row opens HistoryAlarmInformationDetailsActivity with that record.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.graphics.Color;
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
import com.prirerel.baseplatform.adapter.HistoricalRecordAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.HistoryAlarmHistoricalRecordBean;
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
 * Description: 历史报警记录
 */
public class HistoryAlarmHistoricalRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {
    /**
     * Records per request, sent as the string "10" in the "size" field.
     */
    private static final int PAGE_SIZE = 10;
    private HistoricalRecordAdapter adapter;
    private String url;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;
    /**
     * Next page for load-more to fetch; page 1 comes from onRefresh, which sets this to 1 while
     * its request runs and back to 2 on success.
     */
    private int currentPage = 2;
    /**
     * Lets only the first cached response of this activity instance be drawn; later refreshes
     * ignore the cache callback and wait for the network.
     */
    private boolean isInitCache = false;
    String[] titleList = {"报警等级"};
    /**
     * When true, the next load-more result replaces the list instead of being appended.
     */
    boolean isRefresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String sensorName;
    private String sensorId;
    /**
     * Empty means no level filter; otherwise the filter position as a string.
     */
    String alarmLevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_record);
        ButterKnife.bind(this);
        txt_title.setText("历史记录");
        initData();
    }

    private void initData() {
        sensorId = getIntent().getStringExtra("sensorId");
        sensorName = getIntent().getStringExtra("sensorName");
        tv_title.setText(sensorName);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; onRefresh fills it.
        adapter = new HistoricalRecordAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only these record beans; the key
                // "PageListBean" must match what the detail screen reads.
                HistoryAlarmHistoricalRecordBean.DataBean.PageListBean bean = (HistoryAlarmHistoricalRecordBean.DataBean.PageListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PageListBean", bean);
                RxActivityTool.skipActivity(mContext, HistoryAlarmInformationDetailsActivity.class, bundle);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // Shows the spinner before the first request; onFinish of that request hides it.
        setRefreshing(true);
        onRefresh();
        initFilterDropDownView();

        // Checked after the first request is started; the no-network view only shows while the
        // list is empty, and tapping it retries onRefresh.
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
        // Menu titles come from titleList and options from R.array.alarm_level; selections arrive
        // in this activity's onFilterDone.
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(mContext, titleList, this
                , Arrays.asList(getResources().getStringArray(R.array.alarm_level)));
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String filterString, View v, int position) {
                // Raises the menu container so the open menu draws above the list; onFilterDone
                // raises the refresh layout back afterwards.
                ll_dropDownMenu.bringToFront();
            }
        });
    }


    @Override
    public void onRefresh() {
        // Reset before building the body so the request asks for startPage "1".
        currentPage = 1;

        //创建一个HashMap
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> object = new HashMap<>();
        object.put("sensorId", sensorId);
        object.put("alarmLevel", alarmLevel);
        // Nests the filter, giving a body like
        // {"object":{"sensorId":"s1","alarmLevel":"2"},"startPage":"1","size":"10"}.
        params.put("object", new JSONObject(object));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/alarmrecord/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HistoryAlarmHistoricalRecordBean bean = new Gson().fromJson(response.body(), HistoryAlarmHistoricalRecordBean.class);
                if (bean.getStatus() == 200) {
                    // A null data block returns silently, leaving the current list unchanged;
                    // onFinish still stops the spinner.
                    if (bean.getData() == null) {
                        return;
                    }
                    List<HistoryAlarmHistoricalRecordBean.DataBean.PageListBean> recordList = bean.getData().getPageList();
                    if (recordList != null) {
                        // The empty layout is set before setNewData so an empty page shows it
                        // instead of a blank list.
                        if (recordList.size() == 0) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                            adapter.setEmptyView(view);
                        }
                        // Page 1 is now loaded, so the next load-more asks for page 2.
                        currentPage = 2;
                        adapter.setNewData(recordList);
                    }
                    isRefresh = true;
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                if (!isInitCache) {
                    // Reuses the network handler for the first cached body, so cached data renders
                    // the same way.
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                // The error view replaces the empty view and retries onRefresh when tapped.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                adapter.setEmptyView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the spinner and load-more state are always reset
                // after a refresh.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // currentPage is still 1 only when no refresh has succeeded since the last reset, so the
        // result should replace the list.
        if (currentPage == 1) {
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        //创建一个HashMap
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> object = new HashMap<>();
        object.put("sensorId", sensorId);
        object.put("alarmLevel", alarmLevel);
        params.put("object", new JSONObject(object));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/alarmrecord/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HistoryAlarmHistoricalRecordBean bean = new Gson().fromJson(response.body(), HistoryAlarmHistoricalRecordBean.class);
                if (bean.getStatus() == 200) {
                    if (bean.getData() == null) {
                        return;
                    }
                    List<HistoryAlarmHistoricalRecordBean.DataBean.PageListBean> recordList = bean.getData().getPageList();
                    if (recordList != null && recordList.size() > 0) {
                        // Advances only when records arrive; after a refresh currentPage is 2,
                        // this call fetches page 2 and leaves it at 3.
                        ++currentPage;
                        if (isRefresh) {
                            adapter.setNewData(recordList);
                        } else {
                            adapter.addData(recordList);
                        }
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or null page ends paging; isRefresh is passed through to
                        // loadMoreEnd.
                        adapter.loadMoreEnd(isRefresh);
                    }
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // currentPage is unchanged on failure, so a retry asks for the same page.
                adapter.loadMoreFail();
                showToast(response.getException().getMessage());
            }
        });
    }

    public void showToast(String text) {
        // Messages go to a Snackbar anchored to the list rather than a toast.
        Snackbar.make(recyclerView, text, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting defers the change onto the view's queue, so it also takes effect when called
        // from onCreate before the layout is laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // The indicator text comes from the FilterUrl singleton, not the arguments; "不限" restores
        // the default title "报警等级".
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
        } else {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        // Position 0 clears the filter; position 2, for example, sends alarmLevel "2", which the
        // detail screen shows as 橙色报警.
        if (position == 0) {
            alarmLevel = "";
        } else {
            alarmLevel = position + "";
        }

        // Refreshing resets paging to page 1 under the new filter before the menu closes.
        onRefresh();
        dropDownMenu.close();
        refreshLayout.bringToFront();


    }
}
