/*
 * Shows a list of check items and loads alarm data from the server in pages by POST. initData
 * fills the adapter with one sample item and connects swipe-to-refresh to onRefresh. onRefresh
 * asks for page 1, cache first and then network, and onLoadMoreRequested asks for the page held in
 * currentPage. Both send the equipmentName filter and the saved token, and both share currentPage,
 * isRefresh and isInitCache with their callbacks.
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
import com.prirerel.baseplatform.view.activity.CheckCommitActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CheckedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Items per page, sent as the string "10" in the size field.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set true after a refresh succeeds; onLoadMoreRequested overwrites it with whether
     * currentPage is 1 and passes it to loadMoreEnd.
     */
    boolean isRefresh;
    /**
     * Starts at 0 because it has no initial value. onRefresh sets it to 1, then to 2 on success,
     * and each non-empty load-more page adds 1.
     */
    private int currentPage;
    /**
     * Ensures a cached reply is processed at most once per fragment instance.
     */
    private boolean isInitCache = false;
    private Context context;
    private CheckAdapter adapter;
    /**
     * Sent as sensorName in both requests.
     */
    String equipmentName = "";

    /**
     * Factory that returns a fragment with no arguments.
     */
    public static CheckedFragment newInstance() {
        return new CheckedFragment();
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
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts with one hard-coded sample item.
        List<CheckBean> list = new ArrayList<>();
        CheckBean bean = new CheckBean();
        bean.setContent("驾驶员是否持证上岗");
        list.add(bean);
        adapter = new CheckAdapter(list,getActivity(),1);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        // 无网络时显示的布局，点击重新加载
        if (!RxNetTool.isAvailable(getActivity())) {
            View noNetwork = LayoutInflater.from(getActivity()).inflate(R.layout
                    .layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            // The no-network layout appears only while the adapter is empty; tapping it retries
            // through onRefresh.
            adapter.setEmptyView(noNetwork);
            noNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();

                }
            });
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tapped item opens the commit screen.
                RxActivityTool.skipActivity(getActivity(), CheckCommitActivity.class);

            }
        });
        // The refresh spinner cycles through red, blue and green.
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE,
                Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Paging restarts at page 1 on every refresh.
        currentPage = 1;
        Map<String, Object> params = new HashMap<>();
        // 动态参数
        Map<String, String> map = new HashMap<>();
        map.put("sensorName", equipmentName);// 测站 测点 名称
        // The body nests the filter: {"object":{"sensorName":...},"startPage":"1","size":"10"},
        // with page and size sent as strings.
        params.put("object", new JSONObject(map));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        // FIRST_CACHE_THEN_REQUEST calls onCacheSuccess with any stored reply first, then
        // onSuccess with the network reply. The tag lets this fragment's requests be cancelled
        // together.
        PostRequest postRequest = OkGo.post(Urls.URL + "/entityRealdata/findAllAlarmApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        postRequest.upJson(jsonObject.toString());
        postRequest.headers("Authorization", RxSPTool.getString(getActivity(), "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RealtimeAlarmBean bean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);
                // Success is judged by the status field in the JSON body; any other value only
                // shows the server message.
                if (bean.getStatus() == 200) {
                    if (bean.getData() == null) {
                        // A missing data block ends handling here; onFinish still stops the
                        // spinner.
                        return;
                    }
                    List<RealtimeAlarmBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null) {
                        // An empty page swaps in the empty layout, which the adapter shows only
                        // while it has no items.
                        if (list.size() == 0) {//当没有数据的时候显示的布局
                            View empty = LayoutInflater.from(getActivity()).inflate(R.layout
                                            .layout_empty,
                                    (ViewGroup) recyclerView.getParent(), false);
                            adapter.setEmptyView(empty);
                        }
                        // Page 1 has been received, so the next load-more requests page 2.
                        currentPage = 2;
                    }
                    isRefresh = true;
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                if (!isInitCache) {
                    // The cached body goes through the same handling as a network reply.
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Shows the exception message in a Snackbar and makes the error layout, which
                // retries on tap, the empty view.
                showToast(response.getException().getMessage());
                View error = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error,
                        (ViewGroup) recyclerView.getParent(), false);
                adapter.setEmptyView(error);
                error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                // Runs after either success or error to stop the spinner and reset the load-more
                // footer.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // When no refresh has moved currentPage beyond 1, this request counts as the first page.
        isRefresh = currentPage == 1;
        Map<String, Object> params = new HashMap<>();
        // 动态参数
        Map<String, String> map = new HashMap<>();
        map.put("sensorName", equipmentName);
        params.put("object", new JSONObject(map));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = OkGo.post(Urls.URL + "/entityRealdata/findAllAlarmApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE);
        postRequest.upJson(jsonObject.toString());
        postRequest.headers("Authorization", RxSPTool.getString(getActivity(), "token"));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RealtimeAlarmBean bean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);
                if (bean.getStatus() == 200) {
                    if (bean.getData() == null) {
                        return;
                    }
                    List<RealtimeAlarmBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null && list.size() > 0) {
                        // A non-empty page advances currentPage: after a refresh it goes from 2 to
                        // 3.
                        currentPage++;
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or missing page ends paging; when isRefresh is true the end
                        // footer is hidden.
                        adapter.loadMoreEnd(isRefresh);
                    }

                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Marks the load as failed so the footer offers a retry, then shows the error
                // message.
                adapter.loadMoreFail();
                showToast(response.getException().getMessage());
            }
        });

    }

    public void showToast(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }


    public void setRefreshing(final boolean refreshing) {
        // Posting to the view's queue runs the change on the UI thread, even when this is called
        // from a network callback.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

}
