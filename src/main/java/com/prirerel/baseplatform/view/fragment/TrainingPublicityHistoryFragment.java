/*
 * Shows training publicity records in a swipe-to-refresh list, loaded from the server page by
 * page. Tapping a record opens its details, and its delete icon removes it after a confirmation
 * dialog. initData wires the adapter, listeners and refresh layout and then starts the first load.
 * onRefresh fetches page 1 with cache-then-network and resets the data, while onLoadMoreRequested
 * fetches later pages without cache. Both loads share currentPage and isRefresh to decide which
 * page to ask for and whether to replace or append rows, and the list field holds the rows of the
 * last refresh for the delete path.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Context;
import android.graphics.Color;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.TrainingPublicityHistoryAdapter;
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.bean.TrainingPublicityHistoryBean;
import com.prirerel.baseplatform.view.activity.TrainingPublicityDetailsActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TrainingPublicityHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Saved in onAttach and used for the layout manager in initData.
     */
    private Context context;

    /**
     * Sent as the size parameter of every page request.
     */
    private static final int PAGE_SIZE = 999;
    /**
     * Set after the first cached response is shown, so later refreshes of this instance skip the
     * cache and wait for the network result.
     */
    private boolean isInitCache = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private TrainingPublicityHistoryAdapter adapter;
    /**
     * Next page to request: onRefresh resets it to 1 and sets 2 after a successful page, and each
     * non-empty load-more page increments it.
     */
    private int currentPage;
    /**
     * True when the load-more response should replace the adapter data instead of appending, which
     * happens while currentPage is still 1.
     */
    boolean isRefresh;
    ArrayList<String> listStoreroomId = new ArrayList<>();
    /**
     * Copy of the rows from the last successful refresh; delete looks up ids and removes rows by
     * position here.
     */
    List<TrainingPublicityHistoryBean.DataBean.PageListBean> list;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_drill_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TrainingPublicityHistoryAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//打开动画
        recyclerView.setAdapter(adapter);
        // Without a network connection a retry view becomes the adapter's empty view, and tapping
        // it reruns onRefresh.
        if (!RxNetTool.isAvailable(getActivity())) {
            View noNetworkView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(noNetworkView);
            noNetworkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        adapter.setOnItemClickListener(new TrainingPublicityHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Bundle bundle = new Bundle();
                // The record id is passed to the details screen under the key id.
                bundle.putString("id", adapter.getData().get(position).getId());
                RxActivityTool.skipActivity(getActivity(), TrainingPublicityDetailsActivity.class, bundle);
            }
        });

        adapter.setOnDelClickListener(new TrainingPublicityHistoryAdapter.OnDelClickListener() {
            @Override
            public void onDelClicked(View view, final int position) {
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
                rxDialogSureCancel.getContentView().setText("确定删除?");
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is taken from list at the tapped position and handed to
                        // delTraining together with that position, so the row can be removed on
                        // success.
                        String id = list.get(position).getId();
                        delTraining(id, position);
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
            }
        });

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // The spinner is turned on before the first request, and onFinish turns it off whether the
        // request succeeded or failed.
        setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from page 1; the body is a JSON object such as
        // {"startPage":"1","size":"999"}, both values strings because the map is String to String.
        currentPage = 1;
        HashMap<String,String> map=new HashMap<>();
        map.put("startPage",currentPage+"");
        map.put("size",PAGE_SIZE+"");
        JSONObject jsonObject = new JSONObject(map);
        // With FIRST_CACHE_THEN_REQUEST OkGo first delivers any cached response to onCacheSuccess,
        // then performs the network request, whose result lands in onSuccess or onError.
        OkGo.<String>post(Urls.URL + "/publicityTraining/FindAllByPage")//
                .tag(this)//
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TrainingPublicityHistoryBean trainingPublicityHistoryBean = new Gson().fromJson(response.body(), TrainingPublicityHistoryBean.class);
                        if (trainingPublicityHistoryBean.getStatus() == 200) {
                            // A 200 status without data leaves the adapter and currentPage
                            // unchanged.
                            if (trainingPublicityHistoryBean.getData()==null)return;
                            List<TrainingPublicityHistoryBean.DataBean.PageListBean> pageListBeans = trainingPublicityHistoryBean.getData().getPageList();
                            list = new ArrayList<>();
                            if (pageListBeans != null) {
                                list.addAll(pageListBeans);
                            }
                            if (pageListBeans != null) {
                                // An empty page installs the empty layout as the adapter's empty
                                // view; a null page list leaves currentPage and the adapter
                                // untouched.
                                if (pageListBeans.size() == 0) {
                                    View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(empty);
                                }
                                // Page 1 has been shown, so the next load-more request asks for
                                // page 2.
                                currentPage = 2;
                                adapter.setNewData(pageListBeans);
                            }
                            isRefresh = true;
                        } else {
                            RxToast.showToast(trainingPublicityHistoryBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Only the first cached response of this instance is rendered, by reusing
                        // onSuccess; the network response that follows still goes through
                        // onSuccess and replaces it.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        // On failure an error layout becomes the empty view, and tapping it
                        // retries the refresh.
                        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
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
                        // Runs after the request either way: footers are cleared, the spinner
                        // stops and any pending load-more state is reset.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: after a successful refresh currentPage is 2, so isRefresh is false and rows are
        // appended; after a failed refresh it stays 1, so page 1 replaces the data.
        isRefresh = currentPage == 1;

        HashMap<String,String> map=new HashMap<>();
        map.put("startPage",currentPage+"");
        map.put("size",PAGE_SIZE+"");
        JSONObject jsonObject = new JSONObject(map);

        // No cache here, so each load-more reflects only the server response for that page.
        OkGo.<String>post(Urls.URL + "/publicityTraining/FindAllByPage")//
                .tag(this)//
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TrainingPublicityHistoryBean trainingPublicityHistoryBean = new Gson().fromJson(response.body(), TrainingPublicityHistoryBean.class);
                        if (trainingPublicityHistoryBean.getStatus() == 200) {
                            // Missing data or an empty page ends paging; loadMoreEnd receives
                            // isRefresh, so the end state differs when this was the first page.
                            if (trainingPublicityHistoryBean.getData() == null) {
                                adapter.loadMoreEnd(isRefresh);
                                return;
                            }
                            List<TrainingPublicityHistoryBean.DataBean.PageListBean> pageListBeans = trainingPublicityHistoryBean.getData().getPageList();
                            if (pageListBeans != null && pageListBeans.size() > 0) {
                                // Example: after a refresh currentPage is 2; a non-empty page 2 is
                                // appended and currentPage becomes 3 for the next request.
                                currentPage++;
                                if (isRefresh) {
                                    adapter.setNewData(pageListBeans);
                                } else {
                                    adapter.addData(pageListBeans);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(isRefresh);
                            }
                        } else {
                            // A non-200 status, like a transport error below, marks load-more as
                            // failed.
                            adapter.loadMoreFail();
                            RxToast.showToast(trainingPublicityHistoryBean.getMessage());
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

    public void showToast(String msg) {
        // Messages are shown as a short Snackbar anchored to the list.
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // The change is posted to the refresh layout, so it runs on the UI thread after work
        // already queued on that view.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private void delTraining(String id, final int position) {
        // The delete body is a JSON object holding only the record id.
        HashMap<Object, Object> trainingDeleteMap = new HashMap<>();
        trainingDeleteMap.put("id", id);
        JSONObject jsonObject = new JSONObject(trainingDeleteMap);
        OkGo.<String>post(Urls.URL + "/publicityTraining/delete")//
                .tag(this)//
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                        // On success the row at position is removed from list, and list is set as
                        // the adapter's new data, redrawing the whole list.
                        if (bean.getStatus() == 200) {
                            RxToast.showToast("删除成功");
                            list.remove(position);
                            adapter.setNewData(list);
                        } else {
                            RxToast.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures show a fixed message, while a non-200 reply above
                        // shows the server's message.
                        RxToast.showToast("删除失败");
                    }
                });
    }
}
