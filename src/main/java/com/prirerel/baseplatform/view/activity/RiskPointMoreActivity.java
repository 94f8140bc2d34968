/*
 * Shows a paged, pull-to-refresh list of risk points loaded from the entity history-data endpoint.
 * initData sets up the RecyclerView, seeds the adapter with one locally built entry and registers
 * this activity as both refresh and load-more listener. onRefresh asks for page 1 with
 * cache-then-network and replaces the list. onLoadMoreRequested asks for currentPage without cache
 * and either replaces or appends. The two requests share currentPage and isRefresh: a successful
 * refresh sets currentPage to 2, so the next load-more asks for page 2. Tapping any row opens
 * RiskPointDetailsActivity.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.RiskPointMoreAdapter;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.bean.WarningMessageBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RiskPointMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private RiskPointMoreAdapter adapter;
    /**
     * Sent as the "size" request field; both requests use the same page size.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request; reset to 1 by onRefresh and advanced only after
     * a non-empty page arrives.
     */
    private int currentPage = 1;
    /**
     * Becomes true after the first cached response is shown, and stays true for the life of the
     * activity.
     */
    private boolean isInitCache = false;
    /**
     * When true, a load-more result replaces the adapter's data instead of being appended.
     */
    boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_agents_more);
        ButterKnife.bind(this);
        txt_title.setText("风险点");
        // The rl container from this layout is hidden on this screen.
        rl.setVisibility(View.GONE);
        // initData sends no request; data is first fetched by a pull-to-refresh, a tap on the
        // no-network view, or a load-more request from the adapter.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This single entry is what the list shows until a fetched page replaces it.
        List<WarningMessageBean> list = new ArrayList<>();
        WarningMessageBean warningMessageBean = new WarningMessageBean();
        warningMessageBean.setName("选矿厂破碎车间");
        warningMessageBean.setTask("检查次数: 0 次");
        warningMessageBean.setUnitName("所属部门:中段五组织");
        list.add(warningMessageBean);
        adapter = new RiskPointMoreAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // The position is ignored, so every row opens the same details screen without extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RxActivityTool.skipActivity(mContext, RiskPointDetailsActivity.class);
            }
        });
        //如果没有网络，显示没有网络的布局
        if (!RxNetTool.isAvailable(mContext)) {
            // Inflating against the RecyclerView's parent with attachToRoot false gives the view
            // proper layout params without adding it to that parent.
            View noNetworkView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            // The adapter shows its empty view in place of rows, and tapping this one retries
            // through onRefresh.
            adapter.setEmptyView(noNetworkView);
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page.
        currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        // Request body holds an empty "object" filter plus startPage and size as strings, e.g.
        // object {}, startPage "1", size "10".
        map.put("object", new JSONObject(objectMap));
        map.put("startPage", currentPage + "");
        map.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(map);
        // tag(this) marks the request with this activity; FIRST_CACHE_THEN_REQUEST delivers any
        // cached body to onCacheSuccess before the network reply reaches onSuccess.
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is judged by the status field inside the JSON body, not by the
                        // HTTP code.
                        HistoricalDataBean bean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        if (bean.getStatus() == 200) {
                            // With no data the list is left unchanged; onFinish still stops the
                            // refresh spinner.
                            if (bean.getData() == null) {
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> beanList = bean.getData().getPageList();
                            if (beanList != null) {
                                // For an empty page the empty layout is set before setNewData, so
                                // clearing the rows reveals it.
                                if (beanList.size() == 0) {
                                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(emptyView);
                                }
                                // Page 1 is now loaded, so the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(WarningMessageBean.of(beanList));
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Only the first cached body is applied, through the same onSuccess path;
                        // later cached replies are ignored.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The exception text goes to a Snackbar, and an error layout with
                        // tap-to-retry becomes the empty view.
                        showToast(response.getException().getMessage());
                        View errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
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
                        // onFinish runs after both success and error, so the spinner and load-more
                        // state are always reset.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // True only while currentPage is still 1, i.e. no refresh has loaded a list yet, so the
        // first fetched page replaces the seeded entry instead of following it.
        isRefresh = currentPage == 1;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        map.put("object", new JSONObject(objectMap));
        map.put("startPage", currentPage + "");
        map.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HistoricalDataBean bean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                        if (bean.getStatus() == 200) {
                            if (bean.getData() == null) {
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> beanList = bean.getData().getPageList();
                            // Example: currentPage 2 with 10 rows returned appends them and moves
                            // currentPage to 3; an empty or missing list ends paging instead.
                            if (beanList != null && beanList.size() > 0) {
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(WarningMessageBean.of(beanList));
                                } else {
                                    adapter.addData(WarningMessageBean.of(beanList));
                                }
                                adapter.loadMoreComplete();
                            } else {
                                // loadMoreEnd takes isRefresh, so the end-of-list footer is hidden
                                // when no page had been loaded before.
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // loadMoreFail leaves paging open, letting the user tap the footer to
                            // retry the same currentPage.
                            adapter.loadMoreFail();
                            RxToast.showToast(bean.getMessage());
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

    public void showToast(String str) {
        // Messages are shown as a short Snackbar anchored to the list.
        Snackbar.make(recyclerView, str, Snackbar.LENGTH_SHORT).show();
    }

    /*
     * method to set refreshing state of pull to refresh layout
     */
    public void setRefreshing(final boolean refreshing) {
        // Posting runs the change from the layout's message queue on the UI thread, which is where
        // the network callbacks also call this.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
