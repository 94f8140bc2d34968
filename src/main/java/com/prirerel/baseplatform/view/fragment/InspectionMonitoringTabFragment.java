/*
 * Shows a paged, pull-to-refresh list above a drop-down filter menu. A refresh always reloads page
 * 1, possibly showing a cached copy first, and resets the page counter. Load-more requests then
 * fetch page currentPage and advance it only when a page comes back non-empty. The menu's first
 * tab opens an address picker whose result comes back through onActivityResult, and its second tab
 * opens a start/end date dialog. The filter done callback copies the FilterUrl singleton's state
 * into the menu indicator and the text view.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.prirerel.baseplatform.adapter.BasicConfigAdapter;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.callback.BasicConfigCallback;
import com.prirerel.baseplatform.model.GankModel;
import com.prirerel.baseplatform.model.GankResponse;
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.activity.AddressActivity;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.vondear.rxtool.RxActivityTool;

import java.util.List;

public class InspectionMonitoringTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {


    public static InspectionMonitoringTabFragment newInstance() {
        return new InspectionMonitoringTabFragment();
    }

    private Context context;
    private BasicConfigAdapter newsAdapter;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The page size is part of the URL path, not a query parameter.
     */
    private static final int PAGE_SIZE = 20;

    private String url;
    /**
     * Starts at 2 because refresh always fetches page 1 itself; load-more uses this value and then
     * moves it forward.
     */
    private int currentPage = 2;
    /**
     * Set after the first cached response is shown, so cached data appears only on the first
     * refresh of this fragment.
     */
    private boolean isInitCache = false;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    private String defaultChooseDate;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * These bounds, together with today's date as the default, are passed to the date dialog when
     * it is first built.
     */
    private String allowedSmallestTime = "1900-01-01 00:00";
    private String allowedBiggestTime = "2099-12-31 00:00";


    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * 初始化布局
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_refresh, container, false);
        //绑定初始化View
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 初始化业务逻辑
     */
    @Override
    protected void initData() {

        // The page number is appended to this base at request time. With fragmentTitle "x" and
        // page 1, the request goes to URL_GANK_BASE + "x/20/1".
        url = Urls.URL_GANK_BASE + fragmentTitle + "/" + PAGE_SIZE + "/";
        defaultChooseDate = TimeUtil.getCurData();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts without data; the first refresh supplies it through setNewData.
        newsAdapter = new BasicConfigAdapter(null);

        newsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        newsAdapter.isFirstOnly(false);
        recyclerView.setAdapter(newsAdapter);

        //自定义刷新图标颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);

        //监听
        refreshLayout.setOnRefreshListener(this);
        newsAdapter.setOnLoadMoreListener(this);

        //初始刷新数据
        setRefreshing(true);
        onRefresh();

        initFilterDropDownView();
    }

    private void initFilterDropDownView() {
        // Only the first two titles react in the click listener below; the third opens nothing
        // there.
        String[] titles = {"汛前排查", "汛期巡检", "汛后核查"};
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), titles, this);

        dropDownMenu.setMenuAdapter(dropMenuAdapter);

        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View view, int position) {
                switch (title) {
                    case "汛前排查":
                        // Started through the host activity with request code 0, so the result
                        // arrives at that activity and reaches this fragment only if the activity
                        // passes it on.
                        RxActivityTool.skipActivityForResult(getActivity(), AddressActivity.class, 0);
                        break;
                    case "汛期巡检":
                        showCustomTimePicker((TextView) view);
                        break;
                }
            }
        });
    }

    /** 宿主转来的 AddressActivity 结果：地区显示在 汛前排查 标签 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address extra is read from data and shown as the indicator text of tab 0.
        dropDownMenu.setPositionIndicatorText(0, data.getStringExtra("address"));
    }

    public void showCustomTimePicker(final TextView textView) {
        // The dialog is built once and then reused. Its finish listener keeps the TextView from
        // the first call, so later calls write into that same view.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getActivity(), allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {

                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // The chosen range is shown as the start time, then 至, a line break and the
                    // end time.
                    textView.setText(startTime + "至\n" + endTime);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // Guards against calling show on a dialog that is already open when the tab is tapped
        // again.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        OkGo.<GankResponse<List<GankModel>>>get(url + 1)
                .cacheKey("TabFragment_" + fragmentTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<GankModel>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<GankModel>>> response) {
                        List<GankModel> gankModels = response.body().results;
                        if (gankModels != null) {
                            // A successful page 1 resets paging, so the next load-more asks for
                            // page 2.
                            currentPage = 2;
                            newsAdapter.setNewData(gankModels);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<GankModel>>> response) {
                        // FIRST_CACHE_THEN_REQUEST delivers the cache before the network. After
                        // the first time, the cache is ignored, so later refreshes wait for fresh
                        // data instead of flashing old rows.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<GankModel>>> response) {
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Removes any no-data footer left by an earlier load-more that reached the
                        // end, then hides the spinner, whether the request succeeded or failed.
                        newsAdapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        // Load-more bypasses the cache entirely, so every later page always comes from the
        // network.
        OkGo.<GankResponse<List<GankModel>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<GankModel>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<GankModel>>> response) {
                        List<GankModel> gankModels = response.body().results;
                        // A null or empty page marks the end. currentPage then stays where it is,
                        // loading is closed, and a no-data footer is added until the next refresh
                        // removes it.
                        if (gankModels != null && gankModels.size() > 0) {
                            currentPage++;
                            newsAdapter.addData(gankModels);
                            newsAdapter.loadMoreComplete();
                        } else {
                            newsAdapter.loadMoreEnd();

                            //自定义没有数据页面
                            View footer = inflater.inflate(R.layout.item_no_data, (ViewGroup) recyclerView.getParent(), false);
                            newsAdapter.addFooterView(footer);
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<GankModel>>> response) {
                        // currentPage is not advanced on failure, so a retry requests the same
                        // page again.
                        newsAdapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String text) {
        // Messages are shown as a Snackbar anchored on the list, not as a Toast.
        Snackbar.make(recyclerView, text, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refresh) {
        // The change is posted to the layout's message queue, so a call made during setup runs
        // after the current pass rather than immediately.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refresh);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // For any position other than 3, the indicator shows the position and title stored in the
        // FilterUrl singleton rather than the arguments passed in.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        dropDownMenu.close();
        // The content view always shows the singleton's full text form after the menu closes.
        mFilterContentView.setText(FilterUrl.instance().toString());
    }

}
