/*
 * Shows a paged list of history-data records in a pull-to-refresh RecyclerView. initData seeds the
 * adapter with one locally built item, wires the refresh and load-more listeners, and sets a retry
 * view when the network is unavailable. onRefresh asks the server for page 1, first from the OkGo
 * cache and then from the network, and replaces the adapter data. onLoadMoreRequested asks for the
 * page held in currentPage without the cache, then appends it or replaces the data. Both requests
 * share currentPage as the paging cursor, and the adapter's load-more state is closed in their
 * callbacks.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.prirerel.baseplatform.adapter.SafetyChecklistAdapter;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.bean.RiskBean;
import com.prirerel.baseplatform.view.fragment.BaseFragment;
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

import org.json.JSONObject;

public class SafetyChecklistFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Sent as the "size" string in every page request, so each page holds at most this many
     * records.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private SafetyChecklistAdapter adapter;
    /**
     * Page number the next load-more request asks for. onRefresh resets it to 1 and sets it to 2
     * once a page list arrives, and each non-empty load-more page adds one: refresh gives page 1,
     * so the cursor is 2; load-more gets page 2, so the cursor is 3.
     */
    private int currentPage = 1;
    /**
     * Set after the first cached response is rendered, so later refreshes ignore the cache and
     * show only network results.
     */
    private boolean isInitCache = false;
    /**
     * In load-more, true makes the received page replace the adapter data instead of being
     * appended, and is passed to loadMoreEnd when a page comes back empty.
     */
    boolean isRefresh;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, and binding fills recyclerView and
        // refreshLayout, which initData needs before it runs.
        View root = inflater.inflate(R.layout.fragment_safety_checklist,container, false);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One local item with fixed text, so the list has a row before any response arrives; the
        // first setNewData replaces it.
        List<RiskBean> riskList = new ArrayList<>();
        RiskBean riskBean = new RiskBean();
        riskBean.setCode("疏通漏斗");
        riskBean.setLevel("工程技术");
        riskBean.setCause("严格执行安全操作规程");
        riskList.add(riskBean);
        adapter = new SafetyChecklistAdapter(riskList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same detail screen, and neither the tapped position nor its
                // record is passed on.
                RxActivityTool.skipActivity(getActivity(), RiskPointDetailsActivity.class);
            }
        });
        // Network is checked only once, at setup; tapping the no-network view retries through
        // onRefresh.
        if (!RxNetTool.isAvailable(getActivity())) {
            View noNetworkView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_no_network, (ViewGroup) (recyclerView.getParent()), false);
            adapter.setEmptyView(noNetworkView);
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The cursor is reset before the body is built, so the request always asks for the first
        // page.
        currentPage = 1;
        HashMap map = new HashMap();
        HashMap mapObject = new HashMap();
        // The body carries an empty JSON object under "object", with startPage and size as
        // strings, e.g. startPage "1" and size "10".
        map.put("object", new JSONObject(mapObject));
        map.put("startPage", currentPage + "");
        map.put("size", PAGE_SIZE + "");
        JSONObject jsonParams = new JSONObject(map);
        // With FIRST_CACHE_THEN_REQUEST a cached response arrives in onCacheSuccess before the
        // network response arrives in onSuccess. The stored token is sent as the Authorization
        // header.
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp").tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonParams.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        HistoricalDataBean bean = gson.fromJson(response.body(), HistoricalDataBean
                                .class);
                        // On a status other than 200 the server message is shown and the list is
                        // left as it was; null data returns without changing the list or
                        // isRefresh.
                        if (bean.getStatus() == 200) {
                            if (bean.getData() == null){
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> list = bean.getData().getPageList();
                            if (list != null) {
                                // The empty layout is set before setNewData, so an empty first
                                // page shows it instead of a blank list.
                                if (list.size() == 0){
                                    View noDataView = LayoutInflater.from(getActivity())
                                            .inflate(R.layout.layout_empty, (ViewGroup) (recyclerView.getParent()), false);
                                    adapter.setEmptyView(noDataView);
                                }
                                // Page 1 has been used, so the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(RiskBean.of(list));
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Only the first cached response ever reaches onSuccess; if it is the
                        // first, onSuccess then runs again with the network response.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error message goes to a snackbar, and the empty view becomes an
                        // error layout that retries the refresh when tapped.
                        showToast(response.getException().getMessage());
                        View errorView = LayoutInflater.from(getActivity())
                                .inflate(R.layout.layout_error, (ViewGroup) (recyclerView.getParent()), false);
                        adapter.setEmptyView(errorView);
                        errorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error, stopping the spinner and closing any
                        // open load-more state.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // When the cursor is still 1 because no refresh has set it to 2, the first page replaces
        // the seeded item instead of being appended after it.
        isRefresh = currentPage == 1;
        HashMap map = new HashMap();
        HashMap mapObject = new HashMap();
        map.put("object", new JSONObject(mapObject));
        map.put("startPage", currentPage + "");
        map.put("size", PAGE_SIZE + "");
        JSONObject jsonParams = new JSONObject(map);
        OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp").tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonParams.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        HistoricalDataBean bean = gson.fromJson(response.body(), HistoricalDataBean
                                .class);
                        if (bean.getStatus() == 200) {
                            if (bean.getData() == null){
                                return;
                            }
                            List<HistoricalDataBean.DataBean.PageListBean> list = bean.getData().getPageList();
                            // Only a non-empty page moves the cursor forward. An empty or missing
                            // list ends paging, and loadMoreEnd gets isRefresh, which hides the
                            // footer when even the first page is empty.
                            if (list != null && list.size() > 0) {
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(RiskBean.of(list));
                                } else {
                                    adapter.addData(RiskBean.of(list));
                                }
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // The load is marked failed, so the adapter can offer another attempt
                            // at the same page while the cursor stays where it is.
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

    public void showToast(String tip) {
        // The snackbar is attached to recyclerView, so it appears inside this fragment's layout.
        Snackbar.make(recyclerView, tip, Snackbar.LENGTH_SHORT)
                .show();
    }
    public void setRefreshing(final boolean refreshing) {
        // The change is posted to refreshLayout's message queue, so it runs on the UI thread after
        // the view is ready, whichever callback calls it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
