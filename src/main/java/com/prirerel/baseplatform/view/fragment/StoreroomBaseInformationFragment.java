/*
 * Shows a paged, pull-to-refresh list of storeroom records fetched by POSTing a JSON body to the
 * entityTailings/findAllByPageApp endpoint with OkGo, sending the token stored under "token" in
 * shared preferences as the Authorization header. initData wires the RecyclerView adapter and the
 * refresh and load-more listeners, fires one refresh, then builds the drop-down filter. onRefresh
 * always asks for page 1 and replaces the list; onLoadMoreRequested asks for currentPage and
 * appends, advancing it only on a non-empty page. The filter sets the id and the search button
 * sets the name that both requests send, and each then restarts from page 1.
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
import com.prirerel.baseplatform.adapter.StoreroomBaseInfomationAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.bean.StoreroomBean;
import com.prirerel.baseplatform.view.activity.StoreroomBaseInformationDetailsActivity;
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

import org.json.JSONObject;

public class StoreroomBaseInformationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnFilterDoneListener {

    private StoreroomBaseInfomationAdapter adapter;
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

    private Context context;
    /**
     * Next page number to request: reset to 1 by onRefresh, set to 2 after a refresh returns a
     * list, and incremented after each non-empty load-more page.
     */
    private int currentPage;
    private static final int PAGE_SIZE = 10;
    /**
     * Lets onCacheSuccess render cached data only for the first refresh of this fragment instance;
     * later cache hits are ignored and the list waits for the network reply.
     */
    private boolean isInitCache = false;
    private String storerRoomName;
    /**
     * Sent as "id" in the request object; set by the filter, "" when "不限" is picked, and null
     * until a filter is chosen.
     */
    private String storerRoomId;
    /**
     * Sent as "name" in the request object; set from the search box when bt_search is clicked.
     */
    private String storeroomName;   //尾矿库名称

    public static StoreroomBaseInformationFragment newInstance() {
        return new StoreroomBaseInformationFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the LinearLayoutManager built in initData.
        this.context = context;
        super.onAttach(context);
    }


    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_storeroom, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        // newInstance sets no arguments, so whoever creates the fragment must supply this list, or
        // getArguments() returns null and this line throws.
        listStoreroomId = getArguments().getStringArrayList("listStoreroomId");

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null list makes the adapter start with an empty data list.
        adapter = new StoreroomBaseInfomationAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);

        // Offline at start: the adapter's empty view becomes the no-network layout, and tapping it
        // retries onRefresh.
        if (!RxNetTool.isAvailable(getActivity())) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_network, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });

        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each item is a PageListBean and is passed as a Serializable under the key
                // "PageListBean" to the details activity.
                bundle.putSerializable("PageListBean", (StoreroomBean.DataBean.PageListBean) adapter.getData().get(position));
                RxActivityTool.skipActivity(getActivity(), StoreroomBaseInformationDetailsActivity.class, bundle);
            }
        });

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this);
        // Shows the spinner before the first request starts; onFinish hides it again.
        setRefreshing(true);
        onRefresh();
        initFilterDropDownView();
    }

    /**
     * Ids parallel to the "listStoreroomName" argument; onFilterDone picks an id by the menu
     * position.
     */
    ArrayList<String> listStoreroomId=new ArrayList<>();

    /**
     * One filter tab; its title is restored on the indicator when "不限" is picked.
     */
    String[] titleList = {"库名称"};

    private void initFilterDropDownView() {
        //init dropdownview
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(getActivity(), titleList, this, getArguments().getStringArrayList("listStoreroomName"));
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String title, View view, int position) {
                // Raises the menu container so the open menu draws above the list; onFilterDone
                // raises refreshLayout back afterwards.
                ll_dropDownMenu.bringToFront();
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;

        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("id", storerRoomId);
        objMap.put("name", storeroomName);
        // Builds a body such as {"object":{"id":…,"name":…},"startPage":"1","size":"10"}, with
        // page and size sent as strings.
        hashMap.put("object", new JSONObject(objMap));
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");
        JSONObject jsonObject=new JSONObject(hashMap);

        // tag(this) groups this fragment's requests under one tag; FIRST_CACHE_THEN_REQUEST
        // delivers any cached reply through onCacheSuccess and then the network reply through
        // onSuccess.
        OkGo.<String>post(Urls.URL + "/entityTailings/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StoreroomBean baseBean = new Gson().fromJson(response.body(), StoreroomBean.class);
                        if (baseBean.getStatus() == 200) {
                            // A 200 status with no data leaves the list and currentPage as they
                            // were.
                            if (baseBean.getData() == null) return;
                            List<StoreroomBean.DataBean.PageListBean> content = baseBean.getData().getPageList();
                            if (content != null) {
                                // An empty first page swaps the empty view to layout_empty before
                                // setNewData clears the list, so the user sees it.
                                if (content.size() == 0) {
                                    View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
                                    adapter.setEmptyView(root);
                                }
                                // Page 1 is now shown, so the next load-more asks for page 2.
                                currentPage = 2;
                                adapter.setNewData(content);
                            }
                            // onLoadMoreRequested reassigns this flag before each request.
                            isRefresh = true;
                        } else {
                            RxToast.showToast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast((response.getException().getMessage()));
                        // On failure the empty view becomes the error layout, and tapping it
                        // retries the refresh.
                        View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, (ViewGroup) recyclerView.getParent(), false);
                        adapter.setEmptyView(root);
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the spinner stops and any pending
                        // load-more state is cleared either way.
                        adapter.removeAllFooterView();
                        setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    boolean isRefresh;

    @Override
    public void onLoadMoreRequested() {
        // True only while no refresh has reached page 1, so the page received replaces the list
        // instead of being appended; after a refresh currentPage is 2, so this is false and
        // addData is used.
        isRefresh = currentPage == 1;

        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("id", storerRoomId);
        objMap.put("name", storeroomName);
        hashMap.put("object", new JSONObject(objMap));
        hashMap.put("startPage", currentPage + "");
        hashMap.put("size", PAGE_SIZE + "");
        JSONObject jsonObject=new JSONObject(hashMap);

        OkGo.<String>post(Urls.URL + "/entityTailings/findAllByPageApp")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StoreroomBean baseBean = new Gson().fromJson(response.body(), StoreroomBean.class);
                        if (baseBean.getStatus() == 200) {
                            if (baseBean.getData() == null) {
                                // loadMoreEnd(true) hides the end-of-list footer when nothing is
                                // loaded yet, and shows it when earlier pages are on screen.
                                adapter.loadMoreEnd(isRefresh);
                                return;
                            }
                            List<StoreroomBean.DataBean.PageListBean> content = baseBean.getData().getPageList();
                            if (content == null || content.size() <= 0) {
                                adapter.loadMoreEnd(isRefresh);
                                return;
                            }

                            // Example: currentPage 2, ten rows arrive and are appended, and the
                            // next request asks for page 3.
                            currentPage++;
                            if (isRefresh) {
                                adapter.setNewData(content);
                            } else {
                                adapter.addData(content);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            // A non-200 status marks the load as failed, so the adapter's footer
                            // lets the user retry the same page.
                            adapter.loadMoreFail();
                            RxToast.showToast(baseBean.getMessage());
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

    public void showToast(String txt) {
        // Shown on recyclerView, so the fragment's views must still be bound when a callback calls
        // this.
        Snackbar.make(recyclerView, txt, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean isRefreshing) {
        // Posted to the layout's message queue, so the change applies after any pending layout
        // pass of refreshLayout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Reads the selection from the FilterUrl singleton; "不限" clears the filter and puts the
        // tab title back on the indicator.
        if (FilterUrl.instance().positionTitle.equals("不限")) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList[FilterUrl.instance().position]);
            storerRoomName = "";
            storerRoomId = "";
        } else {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
            storerRoomName = FilterUrl.instance().positionTitle;
            // The menu position indexes listStoreroomId directly, so the name and id argument
            // lists must be in the same order.
            storerRoomId =listStoreroomId.get(position);
        }

        // Reloads page 1 with the new id, then closes the menu and raises the list back over the
        // menu container.
        onRefresh();
        dropDownMenu.close();
        refreshLayout.bringToFront();
    }

    @OnClick({R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // The box's text becomes "name"; an empty box sends "".
                storeroomName = et_storeroom_name.getText().toString();
                onRefresh();
                break;
        }
    }

}
