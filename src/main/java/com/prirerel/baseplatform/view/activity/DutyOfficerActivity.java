/*
 * Lists duty officers in a RecyclerView with an alphabet side bar for jumping, pinned section
 * headers, a "新增" button that opens the add screen, item taps that open details, and a confirmed
 * delete. Each onResume builds a fresh adapter and sends a request for all users; the async
 * response replaces the shared list field and refreshes the adapter. Deletion posts the user id
 * and, on success, removes the row locally without a refetch. Both requests send the stored token
 * in the Authorization header.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.BaseBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.model.UserListBean;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.vondear.rxui.view.wavesidebar.PinnedHeaderDecoration;
import com.vondear.rxui.view.wavesidebar.WaveSideBarView;
import com.vondear.rxui.view.wavesidebar.adapter.AdapterContactCity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DutyOfficerActivity extends BaseActivity {

    @BindView(R.id.txt_right)
    TextView txt_right;
    /**
     * Recreated on every onResume; the side-bar listener reads this field, so it always uses the
     * current adapter.
     */
    private AdapterContactCity mAdapterContactCity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.side_view)
    WaveSideBarView mSideBarView;

    /**
     * Shared by the click handlers and the requests; null until the first successful fetch, and
     * replaced wholesale by each later one.
     */
    List<UserListBean.DataBean.PageListBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_officer);
        ButterKnife.bind(this);

        txt_title.setText("值守人员");
        txt_right.setText("新增");
        txt_right.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                RxActivityTool.skipActivity(mContext, DutyOfficerAddActivity.class);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Items of view type 1 become pinned headers; the creator returns true, so every item of
        // that type pins regardless of its position.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        mSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A result of -1 means the adapter has no entry for the touched letter, in which
                // case the list stays where it is.
                int position = mAdapterContactCity.getLetterPosition(letter);
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // The offset of 0 puts the matched item at the very top, which
                    // scrollToPosition alone does not guarantee.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

    }


    /**
     * Runs on each resume, not just the first, so the list is refetched whenever this screen comes
     * back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // getUserList only queues the request; the adapter below is built at once with whatever
        // list holds now, null on the first resume, and the response later swaps in the fetched
        // data.
        getUserList();
        mAdapterContactCity = new AdapterContactCity(mContext, list);
        mRecyclerView.setAdapter(mAdapterContactCity);

        mAdapterContactCity.setOnItemClickListener(new AdapterContactCity.OnItemClickListener(){
            @Override
            public void onItemClicked(View item, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("userId", list.get(position).getUserId());
                RxActivityTool.skipActivity(DutyOfficerActivity.this, DutyOfficerDetailsActivity.class,mBundle);
            }
        });

        mAdapterContactCity.setOnDelClickListener(new AdapterContactCity.OnDelClickListener() {
            @Override
            public void onDelClicked(View view, int position) {
                // A new sure/cancel dialog is made per tap; nothing is sent unless the sure button
                // is pressed.
                RxDialogSureCancel rxDialogSureCancel=new RxDialogSureCancel(mContext);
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

                        // position was captured when delete was tapped and is reused after the
                        // request returns to remove that same row.
                        delUser(list.get(position).getUserId(), position);
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
            }
        });
    }

    private void getUserList(){
        Map map = new HashMap();
        // Page 1 with size 9999 asks for every user in a single page; no further pages are
        // requested.
        map.put("startPage","1");
        map.put("size","9999");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/register/findUserByConditionApp")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"));
        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The HTTP code is checked first and the body's own status second; any
                        // other HTTP code is dropped silently, since this branch shows nothing for
                        // it.
                        if (response.code() == 200) {

                            Gson gson = new Gson();
                            UserListBean userListBean = gson.fromJson(response.body(), UserListBean.class);
                            if(userListBean.getStatus() == 200){
                                // Missing data leaves the previous list and adapter contents
                                // unchanged.
                                if(userListBean.getData() == null){
                                    return;
                                }
                                list = userListBean.getData().getPageList();
                                mAdapterContactCity.setList(list);
                                mAdapterContactCity.notifyDataSetChanged();
                            }else{
                                RxToast.showToast(userListBean.getMessage());
                            }

                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }
    /**
     * On a body status of 200 the row is removed locally without a refetch; any other body status
     * shows the server message and keeps the list as it is.
     */
    private void delUser(String userId, int position){
        Map map = new HashMap();
        map.put("id", userId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/register/delUser")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"));
        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                            if (bean.getStatus() != 200) {
                                RxToast.showToast(bean.getMessage());
                                return;
                            }
                            RxToast.showToast("删除成功");
                            // For example, deleting position 2 of five users leaves four, and the
                            // users formerly at 3 and 4 move to 2 and 3.
                            list.remove(position);
                            mAdapterContactCity.setList(list);
                            mAdapterContactCity.notifyDataSetChanged();

                        }else{
                            // Non-200 HTTP codes show the response message here, unlike
                            // getUserList, which stays silent for them.
                            RxToast.showToast(response.message());
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("删除失败");
                    }
                });
    }
}
