/*
 * Lists devices in a swipe-to-refresh RecyclerView with paged loading. It starts with three fixed
 * placeholder rows; a pull to refresh then replaces them with page 1, showing the cached copy once
 * before the network result, and scrolling to the end appends later pages. currentPage is shared
 * between the two loaders: refresh resets it to 2 and each non-empty append advances it by one.
 * The two buttons in a row open the monitoring data screen and the device details screen.
 */
package com.prirerel.baseplatform.view.activity;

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
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DeviceListAdapter;
import com.prirerel.baseplatform.bean.CommonBean;
import com.prirerel.baseplatform.callback.BasicConfigCallback;
import com.prirerel.baseplatform.model.GankResponse;
import com.prirerel.baseplatform.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initData and used by both loaders; it must exist before any refresh or load-more
     * callback runs.
     */
    private DeviceListAdapter adapter;
    /**
     * Base address that ends in a slash, so a page number can be appended directly.
     */
    private String url;
    /**
     * Next page to fetch on load-more; it starts at 2 because page 1 belongs to refresh, so the
     * first load-more requests page 2 even before any refresh.
     */
    private int currentPage = 2;
    /**
     * Whether the cached page 1 has been shown; this keeps later refreshes from flashing stale
     * cache over current data.
     */
    private boolean isInitCache = false;
    private static final int PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_check);
        ButterKnife.bind(this);

        txt_title.setText("设备列表");
        // Built from the title text and PAGE_SIZE, so it must follow setText; e.g. base + title +
        // "/20/" followed by the page number.
        url = Urls.URL_GANK_BASE + txt_title.getText() + "/" + PAGE_SIZE + "/";

        initData();
    }

    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        List<CommonBean> list=new ArrayList<>();
        // Three identical placeholder rows are shown until a refresh replaces them; initData
        // doesn't trigger a refresh itself.
        for (int i=0;i<3;i++){
            CommonBean bean=new CommonBean();
            bean.setTitle("位移");
            bean.setName("原宁陕小学后滑坡G1 00150046");
            list.add(bean);
        }
        adapter = new DeviceListAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Passing false plays the scale-in animation every time a row appears, not only the first
        // time.
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);


        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_left:
                        RxActivityTool.skipActivity(mContext,MonitoringDataActivity.class);
                        break;

                    case R.id.tv_right:
                        RxActivityTool.skipActivity(mContext,DeviceDetailsActivity.class);
                        break;
                }
            }
        });

    }



    @Override
    public void onRefresh() {
        // Page 1 always uses one fixed cache key, so every refresh reads and overwrites the same
        // cached entry.
        GetRequest<GankResponse<List<CommonBean>>> listGetRequest = OkGo.<GankResponse<List<CommonBean>>>get(url+"1").cacheKey("TabFragment_")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);

        listGetRequest.execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
            @Override
            public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                // A null results list leaves the current rows and page counter untouched.
                List<CommonBean> data = response.body().results;
                if (data != null) {
                    // Resets paging so the next load-more asks for page 2 again after the list is
                    // replaced.
                    currentPage = 2;
                    adapter.setNewData(data);
                }
            }

            @Override
            public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                // The cache is applied only on the first refresh; the network result then replaces
                // it through onSuccess.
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
                // Removes the no-data footer that a finished load-more may have added, so a
                // refreshed list can page again.
                adapter.removeAllFooterView();
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more skips the cache, so each page always comes from the network.
        OkGo.<GankResponse<List<CommonBean>>>get(url+currentPage).cacheMode(CacheMode.NO_CACHE).execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
            @Override
            public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                List<CommonBean> data = response.body().results;
                if (data != null && data.size() > 0) {
                    // Advances only on a non-empty page, e.g. page 2 arrives with rows, so the
                    // next request is for page 3.
                    currentPage++;
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                } else {
                    // An empty or null page ends paging and adds a no-data footer; only a refresh
                    // removes it.
                    adapter.loadMoreEnd();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }

            @Override
            public void onError(Response<GankResponse<List<CommonBean>>> response) {
                // Marks the load as failed so the adapter can offer a retry; currentPage is
                // unchanged, so a retry asks for the same page.
                adapter.loadMoreFail();
                showToast(response.getException().getMessage());
            }
        });
    }

    public void showToast(String msg) {
        // Messages are shown as a short Snackbar anchored to the list.
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean isRefreshing) {
        // Posted to the refresh layout so the change runs on the UI thread after any pending work
        // on that view.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

}
