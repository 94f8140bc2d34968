/*
 * Shows a pull-to-refresh, paged list of equipment items with a one-menu region filter above it.
 * initData builds the request URL, fills the adapter with ten locally built items and wires row
 * and button taps to other activities; it does not start a request itself. A swipe calls
 * onRefresh, which loads page 1 from cache first and then the network, and the adapter's load-more
 * hook calls onLoadMoreRequested, which fetches currentPage and advances it. Both callbacks share
 * url, currentPage, isInitCache and adapter, so initData must run before either request fires.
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
import com.prirerel.baseplatform.view.activity.CheckAndFillInActivity;
import com.prirerel.baseplatform.view.activity.DeviceListActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息查询
 */

public class EquipmentInformationQueryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnFilterDoneListener {

    /**
     * Saved in onAttach and later handed to the LinearLayoutManager, so it is only set once the
     * fragment is attached.
     */
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    private EarlyWarningInformationAdapter adapter;
    private static final int PAGE_SIZE = 20;
    /**
     * Next page for load-more to fetch. Page 1 belongs to onRefresh, so this starts at 2, is reset
     * to 2 by each successful refresh and grows by one per non-empty page (2, then 3, then 4).
     */
    private int currentPage = 2;//获取下一页的数据
    /**
     * Ends with "/" so a page number can be appended; with PAGE_SIZE 20 it is base + fragmentTitle
     * + "/20/", and page 3 becomes ".../20/3".
     */
    private String url;

    /**
     * Makes only the first cached response reach the list; later cache hits are ignored so the
     * network result that follows wins.
     */
    private boolean isInitCache = false;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_refresh, container, false);
        // Fills the four @BindView fields from rootView; they stay null until this runs, so
        // initData can only touch them afterwards.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        url = Urls.URL_GANK_BASE + fragmentTitle + "/" + PAGE_SIZE + "/";
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置RecyclerView 的默认动画
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Ten items (titles suffixed 0 to 9) so the list has rows before any refresh has been
        // made.
        List<CommonBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CommonBean commonBean=new CommonBean();
            commonBean.setTitle("关一村马家堡泥石流"+i);
            commonBean.setCotent("灾害类型:");
            commonBean.setTime("设备信息:");
            commonBean.setAddress("地址:城关镇宁陕小学");
            data.add(commonBean);
        }
        adapter = new EarlyWarningInformationAdapter(data,2,"检查记录","检查填报");
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation plays every time a row scrolls into view, not just
        // the first time.
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);


        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this);
        // Only taps on the tv_right child react, and they open CheckAndFillInActivity whatever the
        // row position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_right){
                    RxActivityTool.skipActivity(getActivity(), CheckAndFillInActivity.class);

                }
            }
        });
        // Every row tap opens DeviceListActivity; the position is not passed on.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxActivityTool.skipActivity(getActivity(), DeviceListActivity.class);
            }
        });

        initFilterDropDownView();
    }

    /**
     * One menu titled "选择地区", with this fragment as the done listener; the click listener is left
     * empty.
     */
    private void initFilterDropDownView() {
        String[] titles={"选择地区"};
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), titles, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String menuTitle, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Always fetches page 1. The cache key is per fragmentTitle, and FIRST_CACHE_THEN_REQUEST
        // calls onCacheSuccess with any stored copy before the network onSuccess.
        OkGo.<GankResponse<List<CommonBean>>>get(url + 1)
                .cacheKey("TabFragment_" + fragmentTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {

                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        if (data != null) {
                            // Only a non-null result resets paging and replaces the rows; a null
                            // result leaves both the list and currentPage as they were.
                            currentPage = 2;
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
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
                        // Runs after success or error; dropping footers clears the no-data footer
                        // added by load-more, so a refreshed list can page again.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses NO_CACHE so a page is never served from a stale copy.
        OkGo.<GankResponse<List<CommonBean>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {

                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // A non-empty page advances currentPage and is appended. A null or empty
                        // page ends load-more and adds the no-data footer, which is inflated
                        // against the RecyclerView's parent for layout params but not attached to
                        // it.
                        if (data != null && data.size() > 0) {
                            currentPage++;
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();

                            final View notLoadMore = inflater.inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            adapter.addFooterView(notLoadMore);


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

    public void showToast(String content) {
        Snackbar.make(recyclerView, content, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Posting to refreshLayout queues the change on its UI thread, after any pending layout,
     * instead of applying it from the calling thread.
     */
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
        // The indicator text is taken from the FilterUrl singleton, not from the arguments, and is
        // skipped when position is 3; the menu then closes and the singleton's text is shown.
        // Choosing a filter does not reload the list.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        mFilterContentView.setText(FilterUrl.instance().toString());
    }
}
