/*
 * Lists real-time alarm records page by page in a pull-to-refresh list, and a tapped record opens
 * a details page that receives the record. Refresh and load-more both go through load, which posts
 * a JSON body with an empty object field, the page number and the page size, and sends the stored
 * token as the Authorization header. currentPage holds the next page to fetch: a successful first
 * page resets it to 2 and each non-empty later page advances it. A page-1 error shows a tappable
 * error view that retries, while a later-page error only marks load-more as failed.
 */
package com.prirerel.baseplatform.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.AlarmInfomationAdapter;
import com.prirerel.baseplatform.bean.FindAllBean;
import com.prirerel.baseplatform.utils.Urls;
import com.prirerel.baseplatform.view.activity.AlarmOnDutyDetailsActivity;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 报警值守
 */
public class AlarmOnDutyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AlarmInfomationAdapter adapter;
    /**
     * Next page for load-more. Only refresh loads page 1, so this starts at 2 and goes back to 2
     * after every successful refresh.
     */
    private int currentPage = 2;

    public static AlarmOnDutyFragment newInstance() {
        return new AlarmOnDutyFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_on_duty, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AlarmInfomationAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped record itself goes to the details page as a Serializable under the
                // "DataBean" key.
                bundle.putSerializable("DataBean", adapter.getData().get(position));
                RxActivityTool.skipActivity(getActivity(), AlarmOnDutyDetailsActivity.class, bundle);
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // Calling onRefresh directly does not show the spinner, so it is switched on by hand for
        // this first page-1 load.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        load(currentPage);
    }

    private void load(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        // Page and size are sent as strings, and the object field carries an empty JSON object.
        params.put("object", new JSONObject());
        params.put("startPage", page + "");
        params.put("size", PAGE_SIZE + "");
        // The request is tagged with this fragment so it can be cancelled by tag. Caching is off,
        // so every load goes to the server.
        OkGo.<String>post(Urls.FINDALLREALTIME).tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(new JSONObject(params).toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FindAllBean bean = new Gson().fromJson(response.body(), FindAllBean.class);
                        // A non-200 status or null data only shows the server message; the list
                        // and currentPage stay as they were.
                        if (bean.getStatus() != 200 || bean.getData() == null) {
                            RxToast.showToast(bean.getMessage());
                            return;
                        }
                        List<FindAllBean.DataBean.PageListBean> data = bean.getData().getPageList();
                        // Page 1 replaces the whole list. Example: start at 2, load page 2 and
                        // currentPage becomes 3, load page 3 and it becomes 4; a refresh then sets
                        // it back to 2 and swaps in the fresh first page.
                        if (page == 1) {
                            if (data.isEmpty()) {
                                // The empty view is set only when page 1 has no rows, and
                                // setNewData then leaves the adapter empty, so it shows.
                                adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false));
                            }
                            currentPage = 2;
                            adapter.setNewData(data);
                        } else if (data.size() > 0) {
                            currentPage++;
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Snackbar.make(recyclerView, response.getException().getMessage(), Snackbar.LENGTH_SHORT).show();
                        // A load-more failure keeps the existing rows and puts the adapter footer
                        // into its failed state. Only a page-1 failure replaces the content with
                        // the error view.
                        if (page > 1) {
                            adapter.loadMoreFail();
                            return;
                        }
                        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                        adapter.setEmptyView(errorView);
                        // Tapping the error view runs page 1 again.
                        errorView.setOnClickListener(v -> onRefresh());
                    }

                    @Override
                    public void onFinish() {
                        // Only page-1 loads start with the spinner, so only they stop it here.
                        // loadMoreComplete resets the footer after a refresh.
                        if (page == 1) {
                            refreshLayout.setRefreshing(false);
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
