/*
 * Shows one tab of warning entries as a list with pull-to-refresh, paged load-more and a
 * two-column drop-down filter. initData builds the page URL from the tab title and fills the
 * adapter with ten local rows. It also wires the refresh, load-more, item-click and filter
 * listeners. onRefresh reloads page 1 and resets currentPage to 2, while onLoadMoreRequested
 * appends page currentPage and then advances it. Tapping the second filter column opens a
 * start/end date dialog whose result is written into that column's title. initData dereferences
 * the bound views, so ButterKnife.bind in initView has to have run before it.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.content.DialogInterface;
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
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.activity.EarlyWarningInformationDetailsActivity;
import com.prirerel.baseplatform.view.activity.HistoryAlarmHistoricalRecordActivity;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警信息分类
 */
public class EarlyWarningInformationTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {


    /**
     * The page size is the "/20/" segment in url, not a request parameter.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * These three fields are filled by ButterKnife.bind(this, view) in initView and stay null
     * until then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;


    /**
     * This is the base URL plus fragmentTitle plus "/20/", so a page number is simply appended.
     * For a title T, page 3 is requested as base + "T/20/3".
     */
    private String url;
    private EarlyWarningInformationAdapter adapter;
    /**
     * This is the next page load-more will fetch. It starts at 2 because onRefresh always fetches
     * page 1, and each refresh that returns non-null data sets it back to 2.
     */
    private int currentPage = 2;
    /**
     * This makes a cached refresh response reach the list at most once per fragment instance.
     * Later refreshes skip the cached copy and wait for the network reply.
     */
    private boolean isInitCache = false;
    /**
     * This is the context stored in onAttach, used for the layout manager and for starting
     * activities from item clicks.
     */
    private Context context;
    /**
     * This dialog is created on the first tap of the time column and reused afterwards.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime = "1900-01-01 00:00";   //允许选择的最小时间
    private String allowedBiggestTime = "2099-12-31 00:00";    //允许选择的最大时间
    /**
     * This is set from TimeUtil.getCurData() in initData and handed to the date dialog together
     * with the two bounds above.
     */
    private String defaultChooseDate;


    public static EarlyWarningInformationTabFragment newInstance() {
        return new EarlyWarningInformationTabFragment();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // item_refresh must contain recyclerView, refreshLayout and dropDownMenu, because the
        // binding looks them up as required views and fails when one is absent.
        View view = inflater.inflate(R.layout.item_refresh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        url = Urls.URL_GANK_BASE + fragmentTitle + "/" + PAGE_SIZE + "/";
        defaultChooseDate = TimeUtil.getCurData();

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The list starts with ten local rows whose title and content end in the loop index. They
        // stay until a refresh delivers non-null results through setNewData.
        List<CommonBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CommonBean info = new CommonBean();
            info.setTitle("关一村马家堡泥石流" + i);
            info.setCotent("关一村马家堡泥石流降雨量R1:3小时,降雨量:3.4毫米,超出阈值3毫米" + i);
            info.setTime("2019-10-22 15:00:00");
            data.add(info);
        }


        adapter = new EarlyWarningInformationAdapter(data);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);

        // The clicked position is not used, so every row in a tab opens the same screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "当前预警" tab opens the details screen. Every other tab opens the history
                // screen with its title passed as "sensorName".
                if (getTitle().equals("当前预警")) {

                    RxActivityTool.skipActivity(context, EarlyWarningInformationDetailsActivity.class);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sensorName", getTitle());
                    RxActivityTool.skipActivity(context, HistoryAlarmHistoricalRecordActivity.class, bundle);
                }
            }
        });


        // 设置下拉刷新
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // The fragment itself serves as both the refresh listener and the load-more listener.
        refreshLayout.setOnRefreshListener(this);

        // 设置上拉加载更多
        adapter.setOnLoadMoreListener(this);

        //筛选下拉组建（弹出菜单）
        initFilterDropDownView();

    }

    @Override
    public void onRefresh() {
        // This always requests page 1, cached per tab title. FIRST_CACHE_THEN_REQUEST first
        // delivers any stored copy to onCacheSuccess and then the network reply to onSuccess.
        OkGo.<GankResponse<List<CommonBean>>>get(url + 1)
                .cacheKey("TabFragment_" + fragmentTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // Null results leave both the list and currentPage as they were, while an
                        // empty list replaces the rows with nothing.
                        if (data != null) {
                            currentPage = 2;
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        // Only the first cache hit is shown, and later refreshes rely on the
                        // network reply alone.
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
                        // This runs after both success and error, so the spinner always stops.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    private void initFilterDropDownView() {
        // The titles are indexed 0 and 1, and index 1, the time column, is the one onFilterClick
        // reacts to.
        String[] titles = new String[]{"预警等级", "时间"};

        List<String> levels = new ArrayList<>();
        levels.add("一");
        levels.add("二");

        // Passing this as the done listener routes filter selections back to onFilterDone.
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), titles, this, levels);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View titleView, int position) {
                // This raises the menu above the list so its panel can overlap it, and
                // onFilterDone raises refreshLayout again afterwards.
                dropDownMenu.bringToFront();
                if (position == 1) {
                    showCustomTimePicker((TextView) titleView);
                }
            }
        });

    }

    public void showCustomTimePicker(TextView titleView) {


        // Both listeners capture the titleView of the first call, and later calls only show the
        // same dialog again.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getActivity(),
                    allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    titleView.setTextColor(getActivity().getResources().getColor(R.color.default_color));
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            getActivity().getResources().getDrawable(R.drawable.level_filter),
                            null);

                    // The range shows on two lines, for example "A至" above "B".
                    titleView.setText(startTime + "至" + "\n" + endTime);
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing restores the colour and arrow icon but keeps whatever text the
                    // column already has.
                    titleView.setTextColor(getActivity().getResources().getColor(R.color.default_color));
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            getActivity().getResources().getDrawable(R.drawable.level_filter),
                            null);
                }
            });
        }

        // The isShowing check keeps a repeated tap from showing the dialog twice.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Load-more pages are never cached. Right after a refresh this requests page 2, and a
        // non-empty reply moves currentPage to 3.
        OkGo.<GankResponse<List<CommonBean>>>get(url + currentPage)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new BasicConfigCallback<GankResponse<List<CommonBean>>>() {
                    @Override
                    public void onSuccess(Response<GankResponse<List<CommonBean>>> response) {
                        List<CommonBean> data = response.body().results;
                        // A null or empty page calls loadMoreEnd, which stops further load-more
                        // requests and leaves currentPage unchanged.
                        if (data != null && data.size() > 0) {
                            currentPage++;
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GankResponse<List<CommonBean>>> response) {
                        // currentPage is not advanced here, so retrying requests the same page
                        // again.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting to the view runs setRefreshing through the view's message queue, whichever
        // callback calls it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // For any position except 3, the indicator text comes from the shared FilterUrl state
        // rather than from the arguments.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        // Closing the menu and raising refreshLayout undoes the bringToFront done in
        // onFilterClick.
        dropDownMenu.close();
        refreshLayout.bringToFront();
    }

}
