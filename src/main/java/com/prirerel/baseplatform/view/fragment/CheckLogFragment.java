/*
 * Shows a paged, filterable list of check-log rows that it fetches from the server by POST.
 * initData builds the list with one sample row and connects swipe-to-refresh, load-more and the
 * drop-down filter to this fragment. onRefresh asks for page 1, cache first and then network, and
 * replaces the rows. onLoadMoreRequested asks for the page held in currentPage and then appends or
 * replaces rows. Both requests read the storeroom and station ids that onFilterDone sets, so a
 * filter change followed by its onRefresh call reloads page 1 with the new criteria.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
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

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.CheckLogAdapter;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.bean.CheckLogBean;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.SurveyStationBean;
import com.prirerel.baseplatform.view.activity.CheckLogDetailsActivity;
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

// 检查日志
public class CheckLogFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Rows requested per page, sent as the string "10" in the size field.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set true after a refresh succeeds; onLoadMoreRequested recomputes it from currentPage and
     * uses it to choose between replacing and appending rows.
     */
    boolean isRefresh;
    /**
     * Page number sent as startPage. A successful refresh sets it to 2 and each non-empty
     * load-more page adds 1, so it names the next page to fetch.
     */
    private int currentPage = 1;
    /**
     * Guards onCacheSuccess so a cached response is applied at most once per fragment instance;
     * later refreshes use only the network answer.
     */
    private boolean isInitCache = false;
    private Context context;
    private CheckLogAdapter adapter;
    private String stationName = "";// 测站名称
    private String stationId = "";// 观测点id
    /**
     * Name and id of the storeroom filter, set from a picked option and reset by the 不限 (any)
     * choice in onFilterDone.
     */
    private String storerRoomName = "";
    private String storerRoomId = "";
    /**
     * Ids parallel to the filter's options: onFilterDone reads the id at the picked position, so
     * index i must match the i-th option shown.
     */
    ArrayList<String> listStoreroomId = new ArrayList<>();// 尾矿库id
    ArrayList<String> listStationId = new ArrayList<>();// 测站id

    /**
     * Tab titles for the drop-down; onFilterDone compares the entry at the filter position with
     * its case labels to decide which selection to update.
     */
    String titleList[] = {"检查结果", "检查表筛选"};


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_log, container, false);
        // Fills the three @BindView fields from the inflated layout; they are null until this
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list starts with one hard-coded sample row, shown until a refresh replaces it
        // through setNewData.
        List<CheckLogBean> list = new ArrayList<>();
        CheckLogBean bean = new CheckLogBean();
        bean.setTitle("选矿厂破碎车间");
        bean.setUnit("中段五组织");
        bean.setName("王明");
        bean.setTime("2019-07-02 10:23:56");
        bean.setTable("<<分级管控>>");
        bean.setType("已通过");
        list.add(bean);
        adapter = new CheckLogAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Load-more callbacks reach onLoadMoreRequested when the user scrolls near the end of the
        // list.
        adapter.setOnLoadMoreListener(this);
        // 无网络时显示的布局，点击重新加载
        if (!RxNetTool.isAvailable(getActivity())) {
            View noNetwork = LayoutInflater.from(getActivity()).inflate(R.layout
                    .layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            // The no-network layout shows only while the adapter holds no rows; tapping it retries
            // through onRefresh.
            adapter.setEmptyView(noNetwork);
            noNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();

                }
            });
        }
        // Any tapped row opens the details screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                RxActivityTool.skipActivity(getActivity(), CheckLogDetailsActivity.class);

            }
        });
        initFilterDropDownView();
    }

    /**
     * Sets up the two-tab filter menu; this fragment is passed as the OnFilterDoneListener, so
     * selections come back through onFilterDone.
     */
    private void initFilterDropDownView() {
        DropMenuAdapter mDropMenuAdapter = new DropMenuAdapter(getActivity(), titleList, this, null, null);
        dropDownMenu.setMenuAdapter(mDropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View view, int position) {
                // Raises the menu above the list while a tab is open; onFilterDone raises
                // refreshLayout again after closing the menu.
                dropDownMenu.bringToFront();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Every refresh restarts paging at page 1, so the server returns the first page for the
        // current filter.
        currentPage = 1;
        Map<String, Object> params = new HashMap<>();
        // 动态参数
        Map<String, String> map = new HashMap<>();
        map.put("tailingsId", storerRoomId);// 尾矿库id
        map.put("id", stationId);// 测站id
        // The filter map is nested as a JSON object under "object". For example, with storeroom id
        // "7" and station id "3" the body carries object.tailingsId "7", object.id "3", startPage
        // "1" and size "10", all as strings.
        params.put("object", new JSONObject(map));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        // The request is tagged with this fragment so pending requests can be cancelled by tag.
        // FIRST_CACHE_THEN_REQUEST delivers any stored response through onCacheSuccess before the
        // network result arrives in onSuccess.
        PostRequest postRequest = OkGo.post(Urls.URL + "/entityPoint/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        postRequest.upJson(jsonObject.toString());
        // The token saved in shared preferences under "token" goes into the Authorization header.
        postRequest.headers("Authorization", RxSPTool.getString(getActivity(), "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SurveyStationBean bean = new Gson().fromJson(response.body(), SurveyStationBean.class);
                // Success is read from the status field in the JSON body, not from the HTTP
                // status. Any other value only shows the server message and leaves the rows
                // unchanged.
                if (bean.getStatus() == 200) {
                    if (bean.getData() == null) {
                        // Returning here still lets onFinish stop the spinner.
                        return;
                    }
                    List<SurveyStationBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null) {
                        if (list.size() == 0) {//当没有数据的时候显示的布局
                            View empty = LayoutInflater.from(getActivity()).inflate(R.layout
                                            .layout_empty,
                                    (ViewGroup) recyclerView.getParent(), false);
                            adapter.setEmptyView(empty);
                        }
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        currentPage = 2;
                        // Replaces every row, including the initial sample, with the converted
                        // server rows.
                        adapter.setNewData(CheckLogBean.of(list));
                    }
                    isRefresh = true;
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Passes the cached body through the same parsing as a network reply, but only the
                // first time.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Shows the exception message in a Snackbar and makes the error layout the empty
                // view. Tapping that layout retries the refresh; it is visible only while the
                // adapter has no rows.
                super.onError(response);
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
                // Runs after either success or error: it stops the refresh spinner and resets the
                // load-more footer so paging can continue.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // If no refresh has moved currentPage past 1, the page fetched here is treated as the
        // first one and replaces the rows.
        isRefresh = currentPage == 1;
        Map<String, Object> params = new HashMap<>();
        // 动态参数
        Map<String, String> map = new HashMap<>();
        map.put("tailingsId", storerRoomId);// 尾矿库id
        map.put("id", stationId);// 测站id
        params.put("object", new JSONObject(map));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = OkGo.post(Urls.URL + "/entityPoint/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE);
        postRequest.upJson(jsonObject.toString());
        postRequest.headers("Authorization", RxSPTool.getString(getActivity(), "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SurveyStationBean bean = new Gson().fromJson(response.body(), SurveyStationBean.class);
                if (bean.getStatus() == 200) {
                    if (bean.getData() == null) {
                        return;
                    }
                    List<SurveyStationBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null && list.size() > 0) {
                        // Example: after a refresh currentPage is 2; this request fetched page 2,
                        // so the counter moves to 3.
                        currentPage++;
                        if (isRefresh) {
                            adapter.setNewData(CheckLogBean.of(list));
                        } else {
                            adapter.addData(CheckLogBean.of(list));
                        }
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or null page ends paging; loadMoreEnd(true) hides the end
                        // footer when this was the first page.
                        adapter.loadMoreEnd(isRefresh);
                    }

                } else {
                    // A non-200 status marks the load as failed, so the user can retry from the
                    // footer.
                    adapter.loadMoreFail();
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.loadMoreFail();
                showToast(response.getException().getMessage());
            }
        });

    }

    /**
     * Shows messages as a short Snackbar anchored on the list.
     */
    public void showToast(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }


    public void setRefreshing(final boolean refreshing) {
        // Posting to the view's queue runs the change on the UI thread, which also works when this
        // is called from a network callback.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 筛选条件确定之后回传的数据。
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The selected title and tab are read from the FilterUrl singleton; the position argument
        // is used only to index the id lists.
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            // The 不限 (any) choice resets the tab caption to its title and clears that filter's
            // name and id.
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);

            // Only titles that match a case label change a selection; any other tab falls through
            // to default with no change.
            switch (titleList[FilterUrl.instance().position]) {
                case "测站名称":
                    stationName = "";// 测站名称
                    stationId = "";// 观测点id
                    break;
                case "库名称":
                    storerRoomName = "";
                    storerRoomId = "";
                    break;
                default:
            }
        } else {
            // Otherwise the tab caption shows the chosen option, and the matching id is taken from
            // the parallel id list.
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);

            switch (titleList[FilterUrl.instance().position]) {
                case "测站名称":
                    stationName = FilterUrl.instance().positionTitle;
                    stationId = listStationId.get(position);
                    break;
                case "库名称":
                    storerRoomName = FilterUrl.instance().positionTitle;
                    storerRoomId = listStoreroomId.get(position);
                    break;
                default:
            }
        }


        // Reloads page 1 with the new filter before the menu closes.
        onRefresh();


        dropDownMenu.close();
        // Puts the list back above the menu, undoing the bringToFront done when the tab was
        // clicked.
        refreshLayout.bringToFront();
    }


}
