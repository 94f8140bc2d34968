/*
 * Shows a pull-to-refresh, paged list of alert-style entries under a region drop-down filter.
 * initData builds the request URL from the fragment title, seeds the list with ten sample entries
 * and wires up the refresh, load-more, item-click and filter handlers. A refresh asks for page 1
 * (first the cached copy, then the network) and resets the page counter. Each load-more asks for
 * currentPage and advances the counter only when that page has entries. When a filter is finished,
 * the menu indicator and a text line are updated from FilterUrl's shared state.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.adapter.EarlyWarningInformationAdapter;
import com.prirerel.baseplatform.bean.CommonBean;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.callback.BasicConfigCallback;
import com.prirerel.baseplatform.model.GankResponse;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class DisasterReportHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {

    /**
     * The page size is part of the URL path; e.g. a title T gives base + "T/20/", and the page
     * number is appended after that.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    //页面控制
    private int currentPage = 2;
    //滤重
    private boolean isInitCache = false;
    /**
     * Captured in onAttach before super is called; used for the layout manager and to start the
     * record screen.
     */
    private Context context;
    /**
     * Set once in initData; every request appends a page number to it.
     */
    private String url;

    private EarlyWarningInformationAdapter adapter;

    @Override
    public void onAttach(Context activity) {
        context = activity;
        super.onAttach(activity);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_refresh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        url = Urls.URL_GANK_BASE + fragmentTitle + "/" + PAGE_SIZE + "/";
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<CommonBean> list = new ArrayList<>();
        // Ten sample entries fill the list until a refresh's success replaces them through
        // setNewData.
        for (int i = 0; i < 10; i++) {
            CommonBean bean = new CommonBean();
            bean.setTitle("关一村马家堡泥石流" + i);
            bean.setCotent("关一村马家堡泥石流降雨量R1:3小时,降雨量:3.4毫米,超出阈值3毫米" + i);
            bean.setTime("2019-10-22 15:00:00");
            list.add(bean);
        }
        adapter = new EarlyWarningInformationAdapter(list);
        //列表加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // false makes the scale-in animation play every time an item is shown, not only when it
        // first appears.
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used, so every entry opens the same screen with the
                // same title.
                Bundle bundle = new Bundle();
                // The title goes to the record screen under the key "sensorName".
                bundle.putString("sensorName", getTitle());
                RxActivityTool.skipActivity(context, HistoryAlarmHistoricalRecordActivity.class, bundle);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        //上拉加载
        adapter.setOnLoadMoreListener(this);
        initFilterDropDownView();
    }

    private void initFilterDropDownView() {
        String headers[] = {"选择地区"};
        // The fragment itself is passed in as the OnFilterDoneListener, so a finished selection
        // arrives in onFilterDone.
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), headers, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        //点击回调
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            // Header clicks are ignored here; selection results arrive through onFilterDone
            // instead.
            @Override
            public void onFilterClick(String title, View v, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Always requests page 1, under a cache key built from the title, so each title keeps its
        // own cached first page. FIRST_CACHE_THEN_REQUEST hands the cached copy to onCacheSuccess
        // before the network result reaches onSuccess.
        OkGo.<GankResponse<List<CommonBean>>>get(url + "1")
                .cacheKey("TabFragment_" + fragmentTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        // A null results list leaves the entries and page counter untouched. An
                        // empty list clears the entries and resets the counter.
                        List<CommonBean> news = response.body().results;
                        if (news != null) {
                            //初始化页面
                            currentPage = 2;
                            //adapter简单刷新机制
                            adapter.setNewData(news);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        //滤重
                        if (!isInitCache) {
                            // The cached copy is shown only on the first refresh in this
                            // fragment's life. Later refreshes skip it and show only the network
                            // result.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Removes the no-more-data footer that load-more may have added, so paging
                        // can continue after a refresh. The spinner is switched off whether the
                        // request succeeded or failed.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current counter, e.g. 2 right after a refresh, and bypasses the cache so every
        // page comes from the network.
        OkGo.<GankResponse<List<CommonBean>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> news = response.body().results;
                        // The counter advances only on a non-empty page; e.g. after pages 2 and 3
                        // load, the next request asks for 4.
                        if (news != null && news.size() > 0) {
                            //页面自增
                            currentPage++;
                            //加载当前页面
                            adapter.addData(news);
                            adapter.loadMoreComplete();
                        } else {
                            //close loadmore ui
                            adapter.loadMoreEnd();
                            //显示暂无更多数据view
                            View root = inflater.inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            // The footer stays until the next refresh's onFinish removes all
                            // footers.
                            adapter.addFooterView(root);
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        // currentPage is left unchanged, so a retry after loadMoreFail asks for
                        // the same page again.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });

    }

    public void showToast(String message) {
        // Anchored to the list, so it depends on recyclerView still being bound.
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted rather than set directly, so the change runs from the view's message queue on the
        // UI thread.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    //筛选数据回调
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Position 3 skips the indicator update. For any other position, the header text comes
        // from FilterUrl's stored position and title, not from this method's arguments.
        if (position != 3) {
            //单列表的筛选,只要更新这个请求值即可
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        // The menu is closed for every position, including 3.
        dropDownMenu.close();

        // Shows FilterUrl's string form after every completed filter, whatever the position.
        mFilterContentView.setText(FilterUrl.instance().toString());
    }
}
