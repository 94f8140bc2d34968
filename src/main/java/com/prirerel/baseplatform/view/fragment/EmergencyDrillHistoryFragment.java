/*
 * Lists emergency drill records in a pull-to-refresh list. Tapping a record opens its details by
 * id, and the delete button asks for confirmation before deleting the record on the server. Every
 * request goes through post, which sends the map as a flat JSON body with the stored token as the
 * Authorization header. Refresh always asks for page 1 with size 999 and there is no load-more. A
 * successful delete removes the row locally instead of reloading the list.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.adapter.EmergencyDrillHistoryAdapter;
import com.prirerel.baseplatform.bean.EmergencyDrillHistoryBean;
import com.prirerel.baseplatform.utils.Urls;
import com.prirerel.baseplatform.view.activity.EmergencyDrillDetailsActivity;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 应急演练历史：列表，点击看详情，删除
 */
public class EmergencyDrillHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Size of the single page requested; later pages are never fetched, so at most this many
     * records can appear.
     */
    private static final int PAGE_SIZE = 999;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private EmergencyDrillHistoryAdapter adapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_drill_history, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EmergencyDrillHistoryAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            // Only the record id reaches the details page, under the "id" key.
            bundle.putString("id", adapter.getData().get(i).getId());
            RxActivityTool.skipActivity(getActivity(), EmergencyDrillDetailsActivity.class, bundle);
        });
        // position is captured when the dialog opens and used again when the user confirms.
        adapter.setOnDelClickListener((view, position) -> {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
            rxDialogSureCancel.getContentView().setText("确定删除?");
            rxDialogSureCancel.getCancelView().setOnClickListener(v -> rxDialogSureCancel.cancel());
            rxDialogSureCancel.getSureView().setOnClickListener(v -> {
                // The id is read from the current list at confirm time, and the dialog closes as
                // soon as the request is sent, before its result arrives.
                delDrill(adapter.getData().get(position).getId(), position);
                rxDialogSureCancel.cancel();
            });
            rxDialogSureCancel.show();
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        HashMap<String, String> map = new HashMap<>();
        map.put("startPage", "1");
        map.put("size", PAGE_SIZE + "");
        post(Urls.FINDALLMERGENCYDRILL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                EmergencyDrillHistoryBean bean = new Gson().fromJson(response.body(), EmergencyDrillHistoryBean.class);
                // A non-200 status shows the server message and leaves the list unchanged; a 200
                // with null data also changes nothing.
                if (bean.getStatus() != 200) {
                    RxToast.showToast(bean.getMessage());
                } else if (bean.getData() != null) {
                    adapter.setNewData(bean.getData().getPageList());
                    // The check runs after setNewData, so an empty page list brings up the empty
                    // layout.
                    if (adapter.getData().isEmpty()) {
                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or error, so the spinner stops either way.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void delDrill(String id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        post(Urls.DELETEDRILL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                // On success the row is removed from the adapter's list by its captured position
                // and the whole list is redrawn. Example: deleting position 2 of 5 rows leaves 4,
                // and the former rows 3 and 4 move to positions 2 and 3.
                if (bean.getStatus() == 200) {
                    RxToast.showToast("删除成功");
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    RxToast.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("删除失败");
            }
        });
    }

    private void post(String url, HashMap<String, String> map, StringCallback callback) {
        // The request is tagged with this fragment, and the map's string keys and values become
        // one flat JSON object.
        OkGo.<String>post(url).tag(this)
                .upJson(new JSONObject(map).toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(callback);
    }
}
