/*
 * Shows a paged, filterable list of survey stations fetched from the findAllByPageApp endpoint,
 * and opens a details screen for a tapped row. onRefresh always requests page 1 (cache first, then
 * network) and replaces the list, while onLoadMoreRequested requests currentPage and appends to
 * it. The two share currentPage and isRefresh to decide whether a page replaces or extends the
 * data. The drop-down filter (onFilterDone) and the search button change the tailingsId, id and
 * tailingsName values sent in the request body, then trigger a refresh. The name and id lists in
 * the arguments must be index-aligned, because a filter pick's position is used to look up its id.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.adapter.SurveyStationBaseInfomationAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.SurveyStationBean;
import com.prirerel.baseplatform.view.activity.SurveyStationBaseInformationDetailsActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * des:测站基本设施信息
 */
public class SurveyStationBaseInformationFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener , OnFilterDoneListener{

    /**
     * Rows requested per page, sent as the size string in every request body.
     */
    private static final int PAGE_SIZE=10;
    private Context context;
    private SurveyStationBaseInfomationAdapter adapter;
    /**
     * Next page number to request: 1 at the start of a refresh, 2 after a refresh returns a list,
     * and one higher after each non-empty load-more page.
     */
    private int currentPage;
    /**
     * True when a load-more request fetches page 1 because no refresh has delivered a list yet, so
     * its result replaces the rows instead of appending; load more reassigns it before each
     * request.
     */
    boolean isRefresh;
    /**
     * Set after the first cached response is shown, so later refreshes ignore cache callbacks and
     * render only network results.
     */
    private boolean isInitCache = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;
    @BindView(R.id.et_storeroom_name)
    EditText et_storeroom_name;

    /**
     * Search text from et_storeroom_name, sent as tailingsName; it stays null until the search
     * button is first pressed.
     */
    private String storeroomName;
    /**
     * Drop-down selections, where an empty string means no filter for that column; only the two
     * ids are sent with requests.
     */
    private String stationName="";
    private String stationId="";
    private String storerRoomName="";
    private String storerRoomId="";
    /**
     * Ids parallel to the listStoreroomName and listStationName arguments, so index i of a names
     * list maps to index i here; initData replaces both with the fragment arguments.
     */
    ArrayList<String> listStoreroomId = new ArrayList();
    ArrayList<String> listStationId = new ArrayList();
    /**
     * Drop-down column titles; their order gives the column index used as FilterUrl position, and
     * onFilterDone switches on these exact strings.
     */
    String[] titleList ={"库名称","测站名称"};
    public static SurveyStationBaseInformationFragment newInstance() {
        return new SurveyStationBaseInformationFragment();
    }
    @Override
    public void onAttach(Context context) {
        // Kept for building the layout manager in initData.
        this.context = context;
        super.onAttach(context);
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surveystation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Starts with no rows; onRefresh fills it via setNewData.
        adapter = new SurveyStationBaseInfomationAdapter(null);
        // Without a network, the no-network layout becomes the empty view and tapping it retries
        // the refresh; it shows only while the list has no rows.
        if (!RxNetTool.isAvailable(getActivity())) {
            //从没网络到有网络
            View noNetworkView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView
                    .getParent(), false);
            adapter.setEmptyView(noNetworkView);
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        // Requires the fragment to be created with arguments holding these keys, since
        // getArguments() is dereferenced directly.
        listStoreroomId = this.getArguments().getStringArrayList("listStoreroomId");
        listStationId = this.getArguments().getStringArrayList("listStationId");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's bean as a Serializable extra under PageListBean for the
                // details screen.
                bundle.putSerializable("PageListBean",(SurveyStationBean.DataBean.PageListBean)adapter.getData().get(position));
                RxActivityTool.skipActivity(getActivity(), SurveyStationBaseInformationDetailsActivity.class,bundle);

            }
        });
        //设置刷新时动画的颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // Shows the spinner before the first load; onFinish of the refresh request hides it.
        setRefreshing(true);
        onRefresh();
        initFilterDropDownView();
    }

    private void initFilterDropDownView() {
        // The two names lists become the options of the two columns in titleList order, and this
        // fragment receives the onFilterDone callbacks.
        DropMenuAdapter menuAdapter = new DropMenuAdapter(getActivity(), titleList, this,
                getArguments().getStringArrayList("listStoreroomName"), getArguments().getStringArrayList("listStationName"));

        dropDownMenu.setMenuAdapter(menuAdapter);

        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View v, int position) {
                // Raises the menu container above the list so the opened option panel draws on
                // top; onFilterDone raises refreshLayout again afterwards.
                ll_dropDownMenu.bringToFront();
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        HashMap<String,String> params=new HashMap<>();
        HashMap<String,Object> paramsAll=new HashMap<>();
        params.put("tailingsId", storerRoomId);
        params.put("id", stationId);
        params.put("tailingsName",storeroomName);
        // Body shape: {object:{tailingsId, id, tailingsName}, startPage:"1", size:"10"}, with the
        // numbers sent as strings.
        paramsAll.put("object",new JSONObject(params));
        paramsAll.put("startPage",currentPage+"");
        paramsAll.put("size",PAGE_SIZE+"");
        JSONObject jsonObject=new JSONObject(paramsAll);
        // FIRST_CACHE_THEN_REQUEST can deliver a cached body to onCacheSuccess before the network
        // body reaches onSuccess; the token saved under "token" goes in the Authorization header.
        OkGo.<String>post(Urls.URL + "/entityPoint/findAllByPageApp").tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                List<SurveyStationBean.DataBean.PageListBean> datas = null;
                SurveyStationBean jsonBean = new Gson().fromJson(response.body(), SurveyStationBean.class);
                // The list changes only when status is 200; otherwise the server message is
                // toasted and the current rows stay.
                if (jsonBean.getStatus()==200){
                    if ( jsonBean.getData() != null) {
                        datas =  jsonBean.getData().getPageList();

                        if (datas != null) {
                            // An empty page installs the empty-state view, which shows because
                            // setNewData below leaves no rows.
                            if (datas.size() == 0) {
                                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView
                                        .getParent(), false);
                                adapter.setEmptyView(emptyView);
                            }
                            // Page 1 is now loaded, so the next load more asks for page 2.
                            currentPage = 2;
                            adapter.setNewData(datas);
                        }
                        isRefresh = true;
                    }
                }else {
                    RxToast.showToast(jsonBean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Only the first cached response in this fragment's life goes through onSuccess;
                // the network result still arrives afterwards and replaces it.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                // A failed refresh installs the error layout as the empty view, visible only when
                // the list has no rows; tapping it retries.
                View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, (ViewGroup) recyclerView
                        .getParent(), false);
                adapter.setEmptyView(errorView);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                // Runs after success or error: clears footers, stops the refresh spinner and ends
                // any pending load-more state.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is 1 only while no refresh has returned a list, so the fetched page must
        // replace the data. Example: after a successful refresh currentPage is 2, so isRefresh is
        // false and page 2 is appended.
        isRefresh = currentPage == 1;
        HashMap<String,String> params=new HashMap<>();
        HashMap<String,Object> paramsAll=new HashMap<>();
        params.put("tailingsId", storerRoomId);
        params.put("id", stationId);
        params.put("tailingsName",storeroomName);
        paramsAll.put("object",new JSONObject(params));
        paramsAll.put("startPage",currentPage+"");
        paramsAll.put("size",PAGE_SIZE+"");
        JSONObject jsonObject=new JSONObject(paramsAll);
        OkGo.<String>post(Urls.URL + "/entityPoint/findAllByPageApp").tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        List<SurveyStationBean.DataBean.PageListBean> datas = null;
                        SurveyStationBean jsonBean = new Gson().fromJson(response.body(), SurveyStationBean.class);
                        if (jsonBean.getStatus()==200){
                            if ( jsonBean.getData() != null) {
                                datas =  jsonBean.getData().getPageList();
                                if (datas != null && datas.size() > 0) {
                                    // Advances only on a non-empty page: with currentPage 2 and 10
                                    // rows returned, the next call asks for page 3.
                                    currentPage++;
                                    if (isRefresh) {
                                        adapter.setNewData(datas);
                                    } else {
                                        adapter.addData(datas);
                                    }
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty or missing page ends paging; passing true hides the
                                    // end footer when this was a first-page load, false shows it.
                                    adapter.loadMoreEnd(isRefresh);
                                }
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        }else {
                            // A non-200 status marks the load as failed, and currentPage is
                            // unchanged, so a retry asks for the same page.
                            adapter.loadMoreFail();
                            RxToast.showToast(jsonBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) { //这里可能是服务器发生了错误
                        super.onError(response);
                        // currentPage is unchanged here too, so retrying requests the same page
                        // again.
                        adapter.loadMoreFail();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    public void showToast(String s) {
        // Shows a short Snackbar anchored to the list.
        Snackbar.make(recyclerView, s, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the view's message queue, so the change runs on the UI thread after work
        // already queued there, such as the first layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);

            }
        });

    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // The position parameter is the option index inside the chosen column, while
        // FilterUrl.instance().position is the column index into titleList. Choosing the 不限 entry
        // clears that column's name and id so the next request is not filtered by it, and resets
        // the header to the column title.
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
            switch (titleList[FilterUrl.instance().position]){
                case "测站名称":
                    stationName="";
                    stationId="";
                    break;
                case "库名称":
                    storerRoomName="";
                    storerRoomId="";
                    break;
            }
        } else {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
            switch (titleList[FilterUrl.instance().position]){
                case "测站名称":
                    stationName=FilterUrl.instance().positionTitle;
                    // The option index selects the id from the parallel list, so it must be below
                    // listStationId's size or get throws.
                    stationId = listStationId.get(position);

                    break;
                case "库名称":
                    storerRoomName=FilterUrl.instance().positionTitle;
                    // Example: picking option 2 in the 库名称 column sends listStoreroomId.get(2) as
                    // tailingsId.
                    storerRoomId=listStoreroomId.get(position);
                    break;
            }
        }
        // Each filter change reloads from page 1 with the new ids, then closes the menu and brings
        // the list back above the menu container.
        onRefresh();
        dropDownMenu.close();
        refreshLayout.bringToFront();
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked(View view) {
        if ((view.getId())==R.id.bt_search){
            // Captures the typed text only on click; later edits are not sent until the button is
            // pressed again.
            storeroomName=et_storeroom_name.getText().toString();
            onRefresh();
        }
    }
}
