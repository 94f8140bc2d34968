/*
 * Shows a paged list of pending tasks with pull-to-refresh and load-more, fetched from the entity
 * history data endpoint and converted into list items. onRefresh always requests page 1 and
 * replaces the list, while onLoadMoreRequested requests currentPage and appends. The two share
 * currentPage and isRefresh, so while currentPage is still 1 a load-more also replaces instead of
 * appending. Both send the saved token as the Authorization header and tag the request with the
 * activity. The right-hand title text and the tv_right view open other screens, and tapping an
 * item opens the risk point list.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.TaskAgentsMoreAdapter;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.prirerel.baseplatform.bean.WarningMessageBean;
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

import org.json.JSONObject;

public class TaskAgentsMoreActivity extends BaseActivity   implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.txt_right)
    TextView txt_right;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Next page to request, where 1 means nothing has been loaded from the server yet. A
     * successful refresh sets it to 2 and each non-empty load-more adds 1, so a refresh followed
     * by two loads goes 1 -> 2 -> 3 -> 4.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private TaskAgentsMoreAdapter adapter;
    /**
     * True when the next load-more result should replace the list instead of appending. It is
     * recomputed at the start of each load-more as currentPage == 1.
     */
    boolean isRefresh;

    /**
     * Guards onCacheSuccess so a cached page is rendered at most once per activity instance, not
     * on every refresh.
     */
    private boolean isInitCache = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_agents_more);
        ButterKnife.bind(this);
        txt_title.setText("代办任务");
        txt_right.setText("临时任务");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Seeds the adapter with one locally built item, which stays until a refresh, or a
        // load-more at page 1, replaces the data with setNewData.
        List<WarningMessageBean> list = new ArrayList<>();
        WarningMessageBean bean = new WarningMessageBean();
        bean.setTime("1/1 日");
        bean.setName("消防检查");
        bean.setTask("日常");
        bean.setUnitName("执行岗位:   厂长");
        list.add(bean);


        adapter = new TaskAgentsMoreAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        // The activity itself answers pull-to-refresh and scroll-to-end load-more callbacks.
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxActivityTool.skipActivity(mContext, RiskPointMoreActivity.class);

            }
        });


        // With no network at start, a no-network view becomes the adapter's empty view, and
        // tapping it retries through onRefresh. The adapter shows that view only while its data
        // list is empty.
        if(!RxNetTool.isAvailable(mContext)){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskAgentsMoreActivity.this.onRefresh();
                }
            });
        }

    }

    /**
     * Both ids share one handler, and the switch routes by the clicked view's id.
     */
    @OnClick({R.id.tv_right, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                RxActivityTool.skipActivity(mContext,WarningMessageActivity.class);
                break;

            case R.id.txt_right:
                RxActivityTool.skipActivity(mContext,TemporaryTaskActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1. The body is built as
        // {"object":{},"startPage":"1","size":"10"}, with page and size sent as strings.
        currentPage=1;

        HashMap<String, String> objectMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        JSONObject object = new JSONObject(objectMap);
        paramsMap.put("object", object);
        paramsMap.put("startPage",currentPage+"");
        paramsMap.put("size",PAGE_SIZE+"");
        JSONObject jsonObject = new JSONObject(paramsMap);
        // FIRST_CACHE_THEN_REQUEST makes OkGo pass any cached response to onCacheSuccess first and
        // then the network response to onSuccess, so one refresh can fill the list twice.
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HistoricalDataBean bean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                // Status 200 means success, and any other status shows the server message. A null
                // data block returns early and leaves the list unchanged, but onFinish still stops
                // the spinner.
                if (bean.getStatus()==200){
                    if (bean.getData() == null) return;

                    List<HistoricalDataBean.DataBean.PageListBean> pageList = bean.getData().getPageList();

                    if (pageList!=null){
                        // An empty page installs the empty-state view before the list is replaced.
                        if (pageList.size()==0){
                            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                            adapter.setEmptyView(view);
                        }
                        // Page 1 is now loaded, so the next load-more asks for page 2. This is set
                        // even when page 1 came back empty.
                        currentPage=2;
                        adapter.setNewData(WarningMessageBean.of(pageList));
                    }

                    isRefresh=true;
                }else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Only the first cached response in the activity's life is rendered. Later
                // refreshes ignore the cache and wait for the network result.
                if (!isInitCache){
                    onSuccess(response);
                    isInitCache=true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The exception message appears in a Snackbar, and an error view becomes the empty
                // view; tapping that view retries the refresh.
                showToast(response.getException().getMessage());
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                adapter.setEmptyView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskAgentsMoreActivity.this.onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                // Runs after both success and error. It clears footers, stops the refresh spinner
                // and ends any pending load-more state so new scroll-to-end events can fire.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // If no refresh has moved currentPage past 1, this load fetches page 1 and replaces the
        // list instead of appending.
        isRefresh=currentPage==1;
        HashMap<String, String> objectMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        JSONObject object = new JSONObject(objectMap);
        paramsMap.put("object", object);
        paramsMap.put("startPage",currentPage+"");
        paramsMap.put("size",PAGE_SIZE+"");
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/entityHistorydata/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(this, "token"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HistoricalDataBean bean = new Gson().fromJson(response.body(), HistoricalDataBean.class);
                if (bean.getStatus()==200){
                    if (bean.getData() == null) return;
                    List<HistoricalDataBean.DataBean.PageListBean> pageList = bean.getData().getPageList();
                    // A non-empty page advances currentPage and is appended, or replaces the list
                    // when isRefresh is set. For example, with currentPage 2 and ten rows
                    // returned, the page becomes 3 and loadMoreComplete lets the next
                    // scroll-to-end request page 3.
                    if (pageList!=null&&pageList.size()>0){
                        currentPage++;
                        if (isRefresh){
                            adapter.setNewData(WarningMessageBean.of(pageList));
                        }else {
                            adapter.addData(WarningMessageBean.of(pageList));
                        }
                        adapter.loadMoreComplete();
                    }else{
                        // An empty or missing page ends paging. With isRefresh true, the library
                        // hides the end-of-list footer instead of showing it.
                        adapter.loadMoreEnd(isRefresh);
                    }
                }else {
                    // A non-200 status marks the load as failed, so the adapter shows its
                    // tap-to-retry footer, and then the server message is shown.
                    adapter.loadMoreFail();
                    RxToast.showToast(bean.getMessage());
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This callback has no onFinish, so loadMoreFail is what resets the load-more
                // state after a network failure.
                adapter.loadMoreFail();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 弹出提示消息
     */
    public void showToast(String msg) {
        // Messages are shown as a short Snackbar anchored to the list, not as a system toast.
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting defers the change to the refresh layout's UI-thread queue, so it applies after
        // pending layout work whichever callback calls it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

}
