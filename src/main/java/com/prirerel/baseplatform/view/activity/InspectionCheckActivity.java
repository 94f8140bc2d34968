/*
 * Shows a pull-to-refresh, paged list of items with a one-column region filter above it. onCreate
 * binds the views and calls initData, which builds the page URL prefix from the title text, fills
 * the adapter with three local sample items and wires the refresh, load-more, child-click and
 * filter listeners. A refresh fetches page 1, cache first and then network, and replaces the list.
 * Each load-more fetches page currentPage and appends to it. currentPage and isInitCache are
 * shared across these callbacks, and the adapter footer carries an end-of-data view between a
 * failed load-more and the next refresh.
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
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class InspectionCheckActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    /**
     * Only baked into the request URL; result counts are never compared with it.
     */
    private static final int PAGE_SIZE = 20;
    private EarlyWarningInformationAdapter adapter;

    /**
     * Next page that load-more asks for. It starts at 2 because page 1 comes from refresh, and it
     * is reset to 2 whenever a refresh returns a non-null list.
     */
    private int currentPage = 2;
    private String url;
    /**
     * Becomes true once the first cached refresh result has been shown, so later cache hits are
     * ignored.
     */
    private boolean isInitCache = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_check);
        ButterKnife.bind(this);
        // The title must be set before initData, because the URL prefix is built from it.
        txt_title.setText("巡查签到");

        initData();
    }


    protected void initData() {
        // The page number is appended per request. For a base P and title T this gives P + T +
        // "/20/", so page 3 is requested as P + T + "/20/3".
        url = Urls.URL_GANK_BASE + txt_title.getText() + "/" + PAGE_SIZE + "/";

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<CommonBean> beans = new ArrayList<>();
        // Three identical sample rows stay on screen until a refresh replaces them.
        for (int i = 0; i < 3; i++) {
            CommonBean bean = new CommonBean();
            bean.setTitle("油房马家梁滑坡");
            bean.setCotent("类型:滑坡");
            bean.setTime("上次成功上报时间:");
            beans.add(bean);
        }

        adapter = new EarlyWarningInformationAdapter(beans, 1);

        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly(false) the scale-in animation plays each time a row comes into view,
        // not only the first time.
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);

        initFilterDropDownView();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only these two child ids react; a click on any other child view does nothing.
                switch (view.getId()) {
                    case R.id.tv_left:
                        RxToast.showToast("签到");
                        break;
                    case R.id.tv_right:
                        RxToast.showToast("历史");
                        break;
                }

            }
        });
    }

    private void initFilterDropDownView() {
        String titles[] = {"选择地区"};
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(mContext, titles, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);

        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String filterName, View view, int position) {
                switch (filterName) {
                    case "汛前排查":
                        break;
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        // FIRST_CACHE_THEN_REQUEST first hands any copy stored under this cache key to
        // onCacheSuccess, then requests the network and hands that result to onSuccess.
        OkGo.<GankResponse<List<CommonBean>>>get(url + 1)
                .cacheKey("TabFragment_")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> results = response.body().results;
                        // A null list leaves the current rows and the page counter unchanged.
                        if (results != null) {
                            currentPage = 2;
                            adapter.setNewData(results);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        // Only the first cached response in the activity's life is applied; the
                        // network result that follows replaces it in any case.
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
                        // Runs after both success and error. It removes any no-data footer left by
                        // an earlier load-more and stops the spinner.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // NO_CACHE means each load-more reads from the network.
        OkGo.<GankResponse<List<CommonBean>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> results = response.body().results;
                        // A null or empty page marks the end of the data: loadMoreEnd closes
                        // load-more and a no-data footer is appended, which stays until a
                        // refresh's onFinish removes it.
                        if (results != null && results.size() > 0) {
                            // The counter advances only on a non-empty page, so an empty or failed
                            // request asks for the same page next time.
                            currentPage++;
                            adapter.addData(results);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                            // The list's parent is passed only for layout params and attachToRoot
                            // is false, because addFooterView attaches the view itself.
                            View noDataView = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            adapter.addFooterView(noDataView);
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        // loadMoreFail lets the adapter offer a retry, which asks for the same
                        // currentPage again.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }


    public void showToast(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }


    public void setRefreshing(final boolean refreshing) {
        // Posting queues the change on the layout's UI thread instead of applying it at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Only position is read from the parameters; the indicator text and the summary both come
        // from the FilterUrl singleton. The tab indicator is updated for any position except 3.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        mFilterContentView.setText(FilterUrl.instance().toString());

    }
}
