/*
 * Lists live alarms for one storeroom, with pull-to-refresh, load-more paging, a sensor-name
 * search and a dropdown to pick the storeroom. onRefresh and onLoadMoreRequested post the same
 * JSON body, built from storerRoomId and equipmentName, with the saved token as the Authorization
 * header. The search button and onFilterDone change those two fields and then call onRefresh.
 * currentPage and isRefresh are shared by both requests and decide whether a page replaces or
 * extends the adapter's data. Tapping an alarm opens its details, with the row object passed in a
 * Bundle.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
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
import com.prirerel.baseplatform.adapter.RealtimeAlarmAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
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

public class RealtimeAlarmActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ll_dropDownMenu)
    LinearLayout ll_dropDownMenu;
    @BindView(R.id.et_equipment_name)
    EditText et_equipment_name;

    private static final int PAGE_SIZE = 10;
    /**
     * Set to 1 when a refresh starts and to 2 once that refresh returns a list. Each non-empty
     * load-more page adds one.
     */
    private int currentPage;
    private RealtimeAlarmAdapter adapter;
    private boolean isInitCache = false;
    boolean isRefresh;

    String equipmentName = "";

    /**
     * The id and name lists must stay index-aligned, because the dropdown shows names while
     * onFilterDone reads ids at the same position.
     */
    ArrayList<String> listStoreroomId = new ArrayList<>();
    ArrayList<String> listStoreroomName = new ArrayList<>();
    String[] titleList = {"库名称"};
    private String storerRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_alarm);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        txt_title.setText("实时报警");

        listStoreroomId = getIntent().getStringArrayListExtra("listStoreroomId");
        listStoreroomName = getIntent().getStringArrayListExtra("listStoreroomName");
        // An account without ponds has only 不限, which then stays.
        if (null != listStoreroomId && listStoreroomId.size() > 1) {
            // Both lists drop their first entry together so they stay aligned, and the first
            // remaining id becomes the default: ids [a, b, c] become [b, c], with storerRoomId b.
            listStoreroomId.remove(0);
            listStoreroomName.remove(0);
            storerRoomId = listStoreroomId.get(0);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RealtimeAlarmAdapter(null, mContext);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row is cast to the alarm page-list type and handed over under the
                // key DataBean.
                bundle.putSerializable("DataBean", (RealtimeAlarmBean.DataBean.PageListBean) adapter.getData().get(position));
                RxActivityTool.skipActivity(mContext, RealtimeAlarmInformationDetailsActivity.class, bundle);
            }
        });

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // The spinner is switched on by hand because calling onRefresh directly does not start it
        // the way a pull gesture does.
        setRefreshing(true);
        onRefresh();

        initFilterDropDownView();//筛选

        // This check runs after the first request has already been sent. With no network, the
        // empty view offers a tap that retries onRefresh.
        if (!RxNetTool.isAvailable(mContext)) {
            View noNetView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(noNetView);
            noNetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
        }
    }

    private void initFilterDropDownView() {
        // This activity, which implements OnFilterDoneListener, is passed to the menu adapter
        // along with the storeroom names it lists.
        DropMenuAdapter menuAdapter = new DropMenuAdapter(mContext, titleList, this, listStoreroomName);
        dropDownMenu.setMenuAdapter(menuAdapter);

        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String clickValue, View view, int position) {
                // Raising the dropdown's container keeps the opened menu above the list;
                // onFilterDone later raises the refresh layout again.
                ll_dropDownMenu.bringToFront();
            }
        });

        // The tab label starts as the first storeroom name, which matches the default storerRoomId
        // chosen in initData.
        dropDownMenu.setPositionIndicatorText(0, listStoreroomName!=null?listStoreroomName.get(0):"");
    }

    @Override
    public void onRefresh() {
        // If this refresh fails, currentPage stays 1, which makes the next load-more replace the
        // list instead of appending to it.
        currentPage = 1;

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> objectParams = new HashMap<>();
        objectParams.put("id", storerRoomId);
        objectParams.put("sensorName", equipmentName);
        // Wrapping the inner map in its own JSONObject makes object a nested JSON object, e.g.
        // {"object":{"id":"b","sensorName":""}}.
        params.put("object", new JSONObject(objectParams));
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/tailingsIndex/findAllAlarmApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                //处理Json解析流程
                RealtimeAlarmBean bean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);
                // Only status 200 counts as success. Any other status shows the server's message
                // and leaves the list as it was.
                if (bean.getStatus() == 200) {
                    if (null == bean.getData()) {
                        return;
                    }
                    List<RealtimeAlarmBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null) {
                        // An empty page installs the empty view, but the list is still set below,
                        // which clears any earlier rows.
                        if (list.size() == 0) {
                            View emptyview = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                            adapter.setEmptyView(emptyview);
                        }
                        // Assigning 2 here, rather than incrementing, keeps the count right no
                        // matter how many refreshes ran before.
                        currentPage = 2;
                        //显示数据
                        adapter.setNewData(list);
                    }
                    isRefresh = true;
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Only the first cached response is forwarded to onSuccess; later ones are
                // ignored.
                if (!isInitCache) {
                    onSuccess(response);

                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The exception message goes into a Snackbar, and the error view retries onRefresh
                // when tapped.
                showToast(response.getException().getMessage());
                View errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                adapter.setEmptyView(errorView);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and error, so either outcome stops the spinner and
                // ends any pending load-more.
                adapter.removeAllFooterView();
                setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // isRefresh is recomputed from currentPage. After a successful refresh the page is 2, so
        // new rows are appended. If no refresh has succeeded it is 1, so the first page replaces
        // the list.
        isRefresh = currentPage == 1;


        Map<String, Object> params = new HashMap<>();
        Map<String, Object> objectParams = new HashMap<>();
        objectParams.put("id", storerRoomId);
        objectParams.put("sensorName", equipmentName);
        params.put("object", new JSONObject(objectParams));
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/tailingsIndex/findAllAlarmApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RealtimeAlarmBean bean = new Gson().fromJson(response.body(), RealtimeAlarmBean.class);
                if (bean.getStatus() == 200) {
                    if (null == bean.getData()) {
                        return;
                    }

                    List<RealtimeAlarmBean.DataBean.PageListBean> list = bean.getData().getPageList();
                    if (list != null && list.size() > 0) {
                        // A non-empty page advances the counter, e.g. from 2 to 3, before its rows
                        // are added.
                        currentPage++;
                        if (isRefresh) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or null page ends paging. Passing isRefresh as true hides the
                        // end-of-list footer when currentPage was still 1.
                        adapter.loadMoreEnd(isRefresh);
                    }
                } else {
                    // A non-200 status marks the load as failed, so the adapter's footer offers a
                    // retry.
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

    public void showToast(String content) {
        Snackbar.make(recyclerView, content, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // The change is posted to the layout's queue instead of applied directly, so a call made
        // from onCreate takes effect once the view is attached.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @OnClick({R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // The search text is read only on click, so typing alone does not change the next
                // refresh or load-more.
                equipmentName = et_equipment_name.getText().toString();
                onRefresh();
                break;
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The indicator text comes from the shared FilterUrl instance, not from the positionTitle
        // argument.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        // position picks from listStoreroomId and relies on it matching the name list the menu
        // showed.
        storerRoomId = listStoreroomId.get(position);
        onRefresh();
        // The menu closes after the new request is sent, and the list is raised back above the
        // dropdown container.
        dropDownMenu.close();
        refreshLayout.bringToFront();
    }
}
