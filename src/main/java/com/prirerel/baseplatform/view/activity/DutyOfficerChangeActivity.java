/*
 * Edits one duty officer's name, phone, role and password, then posts the changes to the server.
 * onCreate fills the form from the Serializable "dataBean" extra and then calls getRole. getRole
 * loads the role list, preselects the officer's current role, and only then lets the role label
 * open a dropdown. Picking an entry in that dropdown sets roleId, which saveChange sends with the
 * text fields and userId; a server status of 200 closes the screen. Both requests send the "token"
 * preference as the Authorization header.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.PopupWindowAdapter;
import com.prirerel.baseplatform.bean.OfficerDetailsBean;
import com.prirerel.baseplatform.bean.RoleBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 说明：   编辑页面
 */
public class DutyOfficerChangeActivity extends BaseActivity {
    /**
     * Title-bar action button, relabeled here as the button that submits the form.
     */
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_role_name)
    TextView tv_role_name;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Officer passed in by the details screen. When it is null the fields stay empty, userId stays
     * null, and getRole falls back to the first role.
     */
    OfficerDetailsBean.DataBean dataBean;
    private PopupWindow mPopupWindow;

    /**
     * userId is copied from dataBean once in onCreate. roleId stays null until getRole has
     * succeeded or the user picks a role.
     */
    String userId;
    String roleId;

    /**
     * The two lists are parallel: listName.get(i) is the role name of beanList.get(i), so a
     * dropdown position maps straight back to a role id.
     */
    List<RoleBean.DataBean> beanList;
    List<String> listName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_officer_change);
        ButterKnife.bind(this);
        txt_title.setText("修改信息");
        txt_right.setText("完成");
        dataBean = (OfficerDetailsBean.DataBean) getIntent().getExtras().getSerializable("dataBean");
        if (dataBean != null) {
            et_user_name.setText(dataBean.getUserName());
            et_phone.setText(dataBean.getPhone());
            tv_role_name.setText(dataBean.getRoleName());
            userId = dataBean.getUserId();
        }
        txt_right.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                saveChange();
            }
        });
        // The role request is sent after the form is filled, so its reply replaces the role label
        // from dataBean with the matched entry from the server list.
        getRole();
    }

    //提交修改
    private void saveChange() {
        // The body is built from the current field contents, so an untouched password field is
        // sent as an empty string.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("userName", et_user_name.getText().toString());
        hashMap.put("phone", et_phone.getText().toString());
        hashMap.put("role", roleId);
        hashMap.put("password", et_password.getText().toString());

        JSONObject jsonObject = new JSONObject(hashMap);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/register/addUser")
                .tag(this);

        request.upJson(String.valueOf(jsonObject));
        request.headers("Authorization", RxSPTool.getString(mContext, "token"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success needs two checks: the HTTP code must be 200, and the status field in the
                // JSON body must also be 200. A body status other than 200 shows the server's
                // message and keeps the screen open for another try.
                if (response.code() == 200) {
                    OfficerDetailsBean bean = new Gson().fromJson(response.body(), OfficerDetailsBean.class);
                    if (bean.getStatus() != 200) {
                        RxToast.showToast(bean.getMessage());
                        return;
                    }
                    RxToast.showToast("修改成功");
                    // If the details screen is still underneath, its onResume reloads the officer,
                    // so the saved values show there.
                    finish();
                } else {
                    RxToast.showToast(response.message());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast(response.message());
            }
        });
    }

    //获取角色
    private void getRole() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Asks for page 1 with a page size of 9999, so every role up to that count arrives in a
        // single response.
        hashMap.put("startPage", "1");//页数
        hashMap.put("size", "9999");//每页条数

        JSONObject jsonObject = new JSONObject(hashMap);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/role/findAllRole")
                .tag(this);

        request.upJson(String.valueOf(jsonObject));
        request.headers("Authorization", RxSPTool.getString(mContext, "token"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    RoleBean bean = new Gson().fromJson(response.body(), RoleBean.class);
                    // A missing or empty role list leaves beanList, listName and roleId as they
                    // were. The click listener is never attached, so the role label cannot open
                    // the dropdown.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        return;
                    }
                    beanList = bean.getData();
                    listName = new ArrayList<>();
                    for (int i = 0; i < beanList.size(); i++) {
                        listName.add(beanList.get(i).getRoleName());
                    }
                    // indexOf returns -1 when the officer's role name is not in the list, and
                    // Math.max turns that into 0. For example, with roles [A, B, C] a current role
                    // of B gives index 1, while a current role of D falls back to A at index 0.
                    int roleIndex = dataBean == null ? 0 : Math.max(listName.indexOf(dataBean.getRoleName()), 0);
                    roleId = beanList.get(roleIndex).getId();
                    tv_role_name.setText(beanList.get(roleIndex).getRoleName());
                    // The listener is attached only after listName and beanList are filled, so
                    // popupWindowType never runs with empty lists.
                    tv_role_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindowType();
                        }
                    });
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
     * Shows the role list as a dropdown below the role label, centered horizontally on it.
     */
    private void popupWindowType() {
        View view = getPopupWindowContentView();

        //宽高自适应内容
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A spec value of 0 means UNSPECIFIED with size 0, so the view reports its natural content
        // size before it is shown.
        view.measure(0, 0); //计算宽和高度
        // Offset is half the label width minus half the popup width. A 300px label and a 200px
        // popup give x = 150 - 100 = 50, which moves the popup 50px right so both centers line up.
        // A popup wider than the label gets a negative x.
        int x = tv_role_name.getWidth() / 2 - view.getMeasuredWidth() / 2;
        mPopupWindow.showAsDropDown(tv_role_name, x, 0);
    }

    /**
     * Inflates a new list over listName each time the dropdown opens, so it always reflects the
     * latest role list.
     */
    private View getPopupWindowContentView() {
        //一个自定义的布局，作为显示的内容
        View view = LayoutInflater.from(this).inflate(R.layout.popup_content_layout, null);
        ListView listView = view.findViewById(R.id.title_list);
        //设置list adapter
        PopupWindowAdapter adapter = new PopupWindowAdapter(mContext, listName);
        listView.setAdapter(adapter);
        //设置list点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes both parallel lists, so the name shown and the roleId that will
                // be sent always refer to the same role.
                tv_role_name.setText(listName.get(position));
                roleId = beanList.get(position).getId();
                // mPopupWindow is the window created in popupWindowType around this view, so this
                // closes the dropdown that was just used.
                mPopupWindow.dismiss();
            }
        });
        return view;
    }
}
