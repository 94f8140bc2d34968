/*
 * Shows a tailings pond list with pull-to-refresh, paged load-more from a remote endpoint and a
 * region filter drop-down. It starts with three sample entries. Refresh fetches page 1, using the
 * cache first and then the network, replaces the list and resets the next page to 2. Load-more
 * fetches currentPage and appends the results, advancing the page only when rows arrive. Filter
 * completion updates the drop-down indicator and shows the filter state in a text view. Tapping an
 * item opens a further details screen.
 */
package com.prirerel.baseplatform.view.activity;

import android.graphics.Color;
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
import com.prirerel.baseplatform.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackageCame：com.prirerel.baseplatform.view.activity
 * @Describe 描述 尾矿库详情
 */
public class TailingsPondDetailsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnFilterDoneListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    private EarlyWarningInformationAdapter adapter;

    private String url;
    /**
     * Next page for load-more; it starts at 2 because refresh always loads page 1. After a
     * refresh, the first load-more requests page 2 and then moves this to 3.
     */
    private int currentPage = 2;
    /**
     * Lets the cached response fill the list only on the first refresh; later refreshes wait for
     * the network reply.
     */
    private boolean isInitCache = false;
    private static final int PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_check);
        ButterKnife.bind(this);

        txt_title.setText("尾矿库详情");
        // The title text is part of the address, so this must run after the title is set. Page
        // numbers are appended later, for example base + "尾矿库详情/20/" + 1 on refresh.
        url = Urls.URL_GANK_BASE + txt_title.getText() + "/" + PAGE_SIZE + "/";

        initData();
    }

    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Sample rows shown until a refresh replaces them through setNewData.
        List<CommonBean> data = new ArrayList<>();
        for (int i=0;i<3;i++){
            CommonBean entity=new CommonBean();
            entity.setTitle("关一村马家堡泥石流"+i);
            entity.setCotent("关一村马家堡泥石流降雨量R1:3小时,降雨量:3.4毫米,超出阈值3毫米"+i);
            entity.setTime("2019-10-22 15:00:00");

            data.add(entity);
        }

        adapter= new EarlyWarningInformationAdapter(data);
        // isFirstOnly(false) plays the scale animation every time a row appears, not only the
        // first time.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);

        initFilterDropDownView();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RxActivityTool.skipActivity(mContext,TailingsPondDetailsDetailsActivity.class);
            }
        });
    }
    private void initFilterDropDownView() {
        String[] filterList = {"选择地区"};
        // Passing this as the done listener routes the menu's choices to onFilterDone.
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(mContext,filterList, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View contentView, int position) {
                switch (title) {
                    case "选择地区":
                        break;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // With cache-then-request mode, onCacheSuccess can run before the network onSuccess, so
        // one refresh may fill the list twice.
        OkGo.<GankResponse<List<CommonBean>>>get(url + 1)
                .cacheKey("TabFragment_")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // A null result leaves both the list and the page counter unchanged.
                        if (data != null) {
                            currentPage = 2;
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        // The cached reply is forwarded through onSuccess once per activity
                        // instance; the flag then blocks later cached replies.
                        if (!isInitCache) {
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
                        // Removes the no-data footer that load-more adds at the end, so paging can
                        // start again after a refresh.
                        adapter.removeAllFooterView();
                        // The change is posted to the layout's queue so it runs on the main thread
                        // after pending work.
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // NO_CACHE means every later page comes straight from the network.
        OkGo.<GankResponse<List<CommonBean>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // A null or empty page ends paging: loadMoreEnd stops further requests,
                        // and a no-data footer is added. The footer is inflated with the list's
                        // parent for layout parameters but is not attached to it.
                        if (data != null && data.size() > 0) {
                            currentPage++;
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                            View foot = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            adapter.addFooterView(foot);
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        // loadMoreFail leaves the load-more footer in its failed state, from which
                        // the user can retry.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String msg) {
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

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
        // For every position except 3, the indicator text comes from the FilterUrl singleton's
        // stored position and title rather than from the arguments.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        // Shows the singleton's whole filter state as text after the menu closes.
        mFilterContentView.setText(FilterUrl.instance().toString());
    }
}
