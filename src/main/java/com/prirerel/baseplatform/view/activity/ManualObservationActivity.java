/*
 * Shows the manual-observation list with swipe-to-refresh, paged loading and a one-tab region
 * filter menu. onCreate binds the views and sets the title before initData, because initData
 * builds the request url from that title. Three local placeholder rows show first; onRefresh
 * replaces them with page 1, and onLoadMoreRequested appends later pages. The shared currentPage
 * counter drives paging, and isInitCache limits cached data to one use. Row buttons open the
 * filling screen or show a toast, and finished filter choices update the menu header and the
 * summary text.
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
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：人工观测
 */
public class ManualObservationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , OnFilterDoneListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;
    private EarlyWarningInformationAdapter adapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 2 because onRefresh always fetches page 1. It is reset to 2 after each refresh
     * that returns data and rises by one after each non-empty extra page. Example: refresh loads
     * page 1, load-more then loads page 2, and currentPage becomes 3.
     */
    private int currentPage = 2;
    private String url;
    /**
     * Lets a cached response fill the list only once per activity instance; later refreshes ignore
     * the cache callback and wait for the network reply.
     */
    private  boolean isInitCache = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_check);
        // Must run before initData, which uses the bound recyclerView, refreshLayout and
        // dropDownMenu.
        ButterKnife.bind(this);
        // Needs to come before initData, because the title text becomes part of the request url.
        txt_title.setText("人工观测");
        initData();

    }

    protected void initData() {
        // Page numbers are appended at request time. Example: base + "人工观测" + "/" + 10 + "/" gives
        // ".../人工观测/10/", and page 1 is requested as ".../人工观测/10/1".
        url = Urls.URL_GANK_BASE + txt_title.getText() + "/" + PAGE_SIZE + "/";
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<CommonBean> list = new ArrayList<CommonBean>();
        // Three identical placeholder rows, shown until a refresh with data calls setNewData.
        for (int i = 0; i < 3; i++) {
            CommonBean bean = new CommonBean();
            bean.setTitle("油房马家梁滑坡");
            bean.setCotent("观测人:");
            bean.setTime("最近观测时间:");
            list.add(bean);
        }
        adapter = new EarlyWarningInformationAdapter(list, 1, "填报","历史");
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // false replays the scale-in animation each time a row comes into view, not only on its
        // first appearance.
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        initFilterDropDownView();

        // Child-view clicks arrive here keyed by the view's id, so each button id needs its own
        // case.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_left opens the filling screen. tv_right only shows a toast, and other ids
                // fall through with no effect.
                switch (view.getId()){
                    case R.id.tv_left://填报
                        RxToast.showToast("填报");
                        RxActivityTool.skipActivity(mContext, ManualObservationFillingActivity.class);
                        break;
                    case R.id.tv_right://历史
                        RxToast.showToast("历史");
                        break;
                }
            }
        });
    }


    private void initFilterDropDownView() {
        String headers[] = {"选择地区"};
        // Passes this activity as the OnFilterDoneListener, so completed selections come back
        // through onFilterDone.
        DropMenuAdapter adapter = new DropMenuAdapter(mContext, headers, this);
        dropDownMenu.setMenuAdapter(adapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String text, View childView, int childPosition) {
                // The only case has an empty body, so a click on the header does nothing extra
                // here.
                switch (text) {
                    case "选择地区":

                        break;
                }
            }

        });
    }

    //刷新方法
    @Override
    public void onRefresh() {
        // Always requests page 1. With FIRST_CACHE_THEN_REQUEST, the copy stored under the cache
        // key arrives first through onCacheSuccess, and the network reply follows through
        // onSuccess.
        OkGo.<GankResponse<List<CommonBean>>>get(url + 1)
                .cacheKey("TabFragment_")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // Null results leave both the list and the page counter as they were. An
                        // empty non-null list clears the list.
                        if (data != null) {
                            // Restarts paging so the next load-more asks for the page after page
                            // 1.
                            currentPage = 2;
                            adapter.setNewData(data);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        // Only the first cache hit is shown. After that, the network reply alone
                        // updates the list.
                        if(!isInitCache){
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
                        // onFinish runs after success or error. Dropping the "no data" footer lets
                        // a refreshed list page again.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    //加载更多方法
    @Override
    public void onLoadMoreRequested() {
        // Paging skips the cache so each page comes from the network.
        OkGo.<GankResponse<List<CommonBean>>>get(url + (currentPage))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;

                        // Null or empty results mean there are no more pages. The adapter stops
                        // asking, and a "no data" footer is added.
                        if (data != null && data.size() > 0) {
                            // The counter moves only after a page with data, so a failed or empty
                            // request repeats the same page number next time.
                            currentPage++;
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                            // The parent is passed only to supply layout params. With attachToRoot
                            // false, the view is attached only as the adapter footer.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            adapter.addFooterView(view);
                        }

                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        // Marks the load as failed so it can be retried. currentPage is unchanged,
                        // so the retry asks for the same page.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String msg) {
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(boolean refreshing) {
        // Posts the change to the view's message queue, so it runs on the UI thread after any
        // pending layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Position 3 leaves the header text unchanged. Any other position copies the position and
        // title stored in FilterUrl, not the arguments passed in.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        // The summary line shows FilterUrl's current state as text.
        mFilterContentView.setText(FilterUrl.instance().toString());

    }
}
