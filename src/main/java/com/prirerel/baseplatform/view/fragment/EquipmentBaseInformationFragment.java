/*
 * Lists sensors page by page, filtered by a station chosen from a one-tab drop-down menu. The
 * station names and ids come from the fragment arguments "listStationName" and "listStationId".
 * Refresh resets currentPage to 1 and reuses the load-more path, so a single request builder
 * serves both. Picking a station stores its id as stationId, updates the tab title and reloads
 * from page 1. findSensors builds the shared paged sensor request, which the statistics fragment
 * also uses.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.adapter.EquipmentBaseInfomationAdapter;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.utils.Urls;
import com.prirerel.baseplatform.view.activity.EquipmentBaseInformationDetailsActivity;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * des:设备基础信息，可按测站筛选
 */
public class EquipmentBaseInformationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {

    private static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private DropDownMenu dropDownMenu;
    private View ll_dropDownMenu;
    private EquipmentBaseInfomationAdapter adapter;
    /**
     * Page the next request will fetch. It advances after page 1 even when that page is empty, and
     * after each later page that returns rows.
     */
    private int currentPage = 1;
    /**
     * Sent as pointId in every request; it stays an empty string until a station is picked.
     */
    private String stationId = "";
    /**
     * Indexed by the position that onFilterDone receives, so its order must match the names given
     * to DropMenuAdapter.
     */
    private ArrayList<String> listStationId = new ArrayList<>();
    String[] titleList = {"测站名称"};

    public static EquipmentBaseInformationFragment newInstance() {
        return new EquipmentBaseInformationFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        dropDownMenu = view.findViewById(R.id.dropDownMenu);
        ll_dropDownMenu = view.findViewById(R.id.ll_dropDownMenu);
        return view;
    }

    @Override
    protected void initData() {
        // Needs arguments holding both station lists; the arguments are read here without a null
        // check.
        listStationId = getArguments().getStringArrayList("listStationId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EquipmentBaseInfomationAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PageListBean", adapter.getData().get(position));
            RxActivityTool.skipActivity(getActivity(), EquipmentBaseInformationDetailsActivity.class, bundle);
        });
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(getActivity(), titleList, this, getArguments().getStringArrayList("listStationName")));
        // Opening a tab brings the menu container to the front so its panel draws above the list;
        // onFilterDone brings the list back.
        dropDownMenu.setFilterListener((title, v, position) -> ll_dropDownMenu.bringToFront());
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting the page before delegating makes the shared loader fetch page 1 and replace
        // the list.
        currentPage = 1;
        onLoadMoreRequested();
    }

    @Override
    public void onLoadMoreRequested() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("object", new JSONObject(Collections.singletonMap("pointId", stationId)));
        params.put("startPage", currentPage + "");
        params.put("size", PAGE_SIZE + "");
        findSensors(this, new JSONObject(params).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EquipmentBean bean = new Gson().fromJson(response.body(), EquipmentBean.class);
                        // On a non-200 status the footer shows failure and currentPage stays, so a
                        // retry asks for the same page.
                        if (bean.getStatus() != 200) {
                            adapter.loadMoreFail();
                            RxToast.showToast(bean.getMessage());
                            return;
                        }
                        List<EquipmentBean.DataBean.PageListBean> datas = bean.getData().getPageList();
                        // Page 1 replaces the data and sets the empty view, which only shows when
                        // the list is empty. Example: a refresh returns 10 rows and currentPage
                        // becomes 2; the next load-more returns 3 rows, they are appended and it
                        // becomes 3; an empty page after that ends load-more without advancing.
                        if (currentPage == 1) {
                            adapter.setEmptyView(inflater.inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false));
                            adapter.setNewData(datas);
                        } else if (datas.size() > 0) {
                            adapter.addData(datas);
                        } else {
                            adapter.loadMoreEnd();
                            return;
                        }
                        currentPage++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors leave currentPage unchanged, so the next load-more asks for the
                        // same page.
                        adapter.loadMoreFail();
                        Snackbar.make(recyclerView, response.getException().getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after every outcome, including load-more requests where the spinner
                        // was not showing.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /** 分页查询设备 (设备情况统计也用) */
    static PostRequest<String> findSensors(BaseFragment fragment, String json) {
        // Returns the request without executing it so each caller attaches its own callback. It is
        // tagged with the given fragment and carries the token stored for that fragment's
        // activity.
        return OkGo.<String>post(Urls.FINDALLBYPAGESENSOR).tag(fragment).upJson(json)
                .headers("Authorization", RxSPTool.getString(fragment.getActivity(), "token"));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The title comes from the shared FilterUrl instance, not from the positionTitle argument.
        // When it is "不限" the tab goes back to its default label.
        boolean all = FilterUrl.instance().positionTitle.equals("不限");
        dropDownMenu.setPositionIndicatorText(0, all ? titleList[0] : FilterUrl.instance().positionTitle);
        // position indexes listStationId directly, so there must be an id for every menu entry the
        // menu can report.
        stationId = listStationId.get(position);
        onRefresh();
        // The menu closes and the list comes back in front after the reload has started.
        dropDownMenu.close();
        refreshLayout.bringToFront();
    }
}
