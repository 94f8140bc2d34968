/*
 * Lists check items in a RecyclerView inside a SwipeRefreshLayout and sends paged POST requests to
 * the alarm list endpoint. initData sets up the adapter with one sample CheckBean, installs a
 * no-network view when offline, turns the spinner on and calls onRefresh at once. onRefresh asks
 * for page 1, accepting a cached reply first, and moves currentPage to 2; onLoadMoreRequested asks
 * for currentPage and advances it on each non-empty page. Both requests send the saved token as
 * Authorization and share currentPage, isRefresh and the adapter.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.graphics.Color;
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
import com.prirerel.baseplatform.adapter.CheckAdapter;
import com.prirerel.baseplatform.bean.CheckBean;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 未检查
 */
public class NotCheckedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set from R.id.recyclerView when ButterKnife.bind runs in initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CheckAdapter adapter;

    // 是否探测添加缓存
    private boolean isInitCache = false;

    // 当前页面获取网络数据标识
    private static final int PAGE_SIZE = 10;
    /**
     * Page sent as startPage: 0 until onRefresh sets 1, then 2 after a refresh returns a page
     * list, then one more per non-empty load-more page.
     */
    private int currentPage;

    private Context context;

    /**
     * true after a successful refresh; onLoadMoreRequested recomputes it and passes it to
     * loadMoreEnd.
     */
    boolean isRefresh;

    /**
     * Sent as sensorName in the nested object of every request; nothing in this class changes it.
     */
    String equipmentName = "";

    public static NotCheckedFragment newInstance() {
        return new NotCheckedFragment();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {

        // 设置默认的 Item 动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //测试数据
        List<CheckBean> list = new ArrayList<>();
        // The only rows the adapter holds: the request callbacks below never call setNewData or
        // addData.
        CheckBean checkBean = new CheckBean();
        checkBean.setContent("驾驶员是否持证上岗");
        list.add(checkBean);

        adapter = new CheckAdapter(list, getActivity(), 0);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        if (!RxNetTool.isAvailable(getActivity())) {// 没网
            // Inflated against the RecyclerView's parent only for layout params; the adapter shows
            // it as its empty view, and a tap retries through onRefresh.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();//开启刷新(点击无网络界面重试)
                }
            });
        }

        // 设置颜色变化
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Spinner goes on before the first request; onFinish turns it off.
        setRefreshing(true);

        // First load; a stored reply, if any, reaches onCacheSuccess before the network reply.
        onRefresh();
    }



    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Refresh restarts at page 1 whatever load-more had reached.
        currentPage = 1;

        Map<String, Object> params = new HashMap<>();

        // Body is {"object":{"sensorName":...},"startPage":"1","size":"10"}; page and size go as
        // strings.
        Map<String, String> object = new HashMap<>();
        object.put("sensorName", equipmentName);
        params.put("object", new JSONObject(object));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");

        JSONObject jsonObject = new JSONObject(params);

        // The token is read from shared preferences on each call, so a newly saved one applies to
        // the next request.
        OkGo.<String>post(Urls.URL + "/entityRealdata/findAllAlarmApp")
                .tag(this)                                         // 请求的 tag, 主要用于取消对应的请求
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)     // 缓存模式，先使用缓存，然后使用网络数据
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RealtimeAlarmBean realtimeAlarmBean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);
                        // status is a field of the reply body, not the HTTP code; any value but
                        // 200 only shows the server message.
                        if (realtimeAlarmBean.getStatus() == 200) {
                            // A 200 reply without data changes nothing; onFinish still clears the
                            // spinner.
                            if (realtimeAlarmBean.getData() == null) {
                                return;
                            }

                            List<RealtimeAlarmBean.DataBean.PageListBean> pageListBeanList = realtimeAlarmBean.getData().getPageList();

                            if (pageListBeanList != null) {
                                if (pageListBeanList.size() == 0) {// 没有数据时显示空布局
                                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(emptyView);
                                }
                                // Any non-null list, even an empty one, makes the next load-more
                                // ask for page 2.
                                currentPage = 2;
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(realtimeAlarmBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Only the first cached reply this instance receives is applied;
                        // isInitCache is never reset, so refreshes after that rely on the network
                        // reply alone.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the failure message in a Snackbar, then sets the error layout as
                        // the empty view; tapping it retries the refresh.
                        showToast(response.getException().getMessage());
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
                        // Runs after success or error: removes footers, posts the spinner off and
                        // resets load-more so another page can be requested.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        // true only while currentPage is still 1, that is before any refresh has returned a page
        // list.
        isRefresh = currentPage == 1;//判断是否下拉刷新

        // Same body as onRefresh with startPage set to currentPage; e.g. a refresh followed by one
        // non-empty load-more makes the next request ask for page "3".
        Map<String, Object> params = new HashMap<>();

        Map<String, String> object = new HashMap<>();
        object.put("sensorName", equipmentName);
        params.put("object", new JSONObject(object));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");

        JSONObject jsonObject = new JSONObject(params);

        OkGo.<String>post(Urls.URL + "/entityRealdata/findAllAlarmApp")
                .tag(this)                                         // 请求的 tag, 主要用于取消对应的请求
                .cacheMode(CacheMode.NO_CACHE)     // 不使用缓存
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RealtimeAlarmBean realtimeAlarmBean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);

                        if (realtimeAlarmBean.getStatus() == 200) {
                            if (realtimeAlarmBean.getData() == null) {
                                return;
                            }

                            List<RealtimeAlarmBean.DataBean.PageListBean> pageListBeanList = realtimeAlarmBean.getData().getPageList();

                            // Only the page counter and load-more state change here; the rows are
                            // not handed to the adapter.
                            if (pageListBeanList != null && pageListBeanList.size() > 0) {
                                currentPage++;
                                adapter.loadMoreComplete();
                            } else {
                                // A null or empty page ends paging; with isRefresh true the
                                // library hides the load-more view instead of showing its end
                                // view.
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            RxToast.showToast(realtimeAlarmBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Marks load-more failed so the adapter shows its retry view; currentPage
                        // is unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refresh) {
        // Posted to the view's queue so it runs on the main thread after pending layout, which
        // lets initData and network callbacks call it at any time.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refresh);
            }
        });
    }
}
