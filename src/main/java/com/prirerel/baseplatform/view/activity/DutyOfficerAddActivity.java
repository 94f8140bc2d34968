/*
 * Adds a duty officer: onCreate loads all roles, preselects the first and lets the role text open
 * a drop-down list of role names; the "完成" button validates name, phone, role and password and
 * posts them with the stored token. On a success status the screen shows a toast and finishes. The
 * role list is kept as two parallel lists, names for the drop-down and beans for their ids,
 * indexed by the same position.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DutyOfficerAddActivity extends BaseActivity {

    @BindView(R.id.txt_right)
    TextView txt_right;
    /**
     * Holds the popup currently shown so the item click handler can dismiss it; a new one replaces
     * it on every open.
     */
    private PopupWindow mPopupWindow;
    /**
     * Same order and length as beanList, so a drop-down position maps to the bean with that index.
     */
    List<String> listName;
    List<RoleBean.DataBean> beanList;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * null until roles load; after that the first role's id, changed by picking in the drop-down.
     */
    String roleId;
    @BindView(R.id.tv_role_name)
    TextView tv_role_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_officer_change);
        ButterKnife.bind(this);

        txt_title.setText("值守人员新增");
        txt_right.setText("完成");
        txt_right.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                addUser();
            }
        });
        getRole();
    }

    private void addUser(){
        Map map = new HashMap();
        // Checks run in a fixed order, name, phone, role, password, and the first one that fails
        // shows its toast and nothing is sent.
        if(RxDataTool.isNullString(et_user_name.getText().toString())){
            RxToast.showToast("请输入用户名");
            return;
        }
        if(RxDataTool.isNullString(et_phone.getText().toString())){
            RxToast.showToast("请输入电话");
            return;
        }

        // Because roleId stays null until getRole succeeds with at least one role, the form cannot
        // be submitted before then.
        if(RxDataTool.isNullString(roleId)){
            RxToast.showToast("请选择角色");
            return;
        }
        if(RxDataTool.isNullString(et_password.getText().toString())){
            RxToast.showToast("请输入密码");
            return;
        }

        map.put("userName",et_user_name.getText().toString());
        map.put("phone",et_phone.getText().toString());
        map.put("role",roleId);
        map.put("password",et_password.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/register/addUser")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"));
        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-200 HTTP code shows nothing here; only a body status other than
                        // 200 shows the server message.
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            OfficerDetailsBean bean = gson.fromJson(response.body(), OfficerDetailsBean.class);
                            if(bean.getStatus() == 200){
                                RxToast.showToast("新增成功");
                                finish();
                                // Returning here keeps the server-message toast below from also
                                // showing after a success.
                                return;
                            }

                            RxToast.showToast(bean.getMessage());

                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast(response.message());
                    }
                });
    }
    private void getRole(){
        Map map = new HashMap();
        // Page 1 with size 9999 requests every role in one page.
        map.put("startPage","1");
        map.put("size","9999");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/role/findAllRole")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"));
        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {

                            Gson gson = new Gson();
                            RoleBean roleListBean = gson.fromJson(response.body(), RoleBean.class);
                            if(roleListBean.getStatus() == 200){
                                // With no roles, the role text gets no click listener and roleId
                                // stays null, so both the drop-down and submitting are blocked.
                                if(roleListBean.getData() == null || roleListBean.getData().isEmpty()){
                                    return;
                                }
                                beanList = roleListBean.getData();
                                listName = new ArrayList<String>();
                                for(int i=0;i<beanList.size();i++) {
                                    listName.add(beanList.get(i).getRoleName());
                                }
                                // The first role is preselected, so a user who never opens the
                                // drop-down is added with it.
                                roleId = beanList.get(0).getId();
                                tv_role_name.setText(beanList.get(0).getRoleName());
                                // The listener is attached only here, so the drop-down cannot open
                                // before listName and beanList exist.
                                tv_role_name.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindowType();
                                    }
                                });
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
    private void popupWindowType() {
        View view = getPopupWindowContentView();
        // The last argument makes the popup focusable, so it takes focus while open.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // measure with 0, 0 passes an UNSPECIFIED spec, giving the content's natural width before
        // the popup is shown.
        view.measure(0, 0);
        // Centers the popup under the role text: a 300px-wide text and a 200px-wide popup give x =
        // 150 - 100 = 50.
        int x = tv_role_name.getWidth() / 2 - view.getMeasuredWidth() / 2;
        mPopupWindow.showAsDropDown(tv_role_name, x, 0);
    }

    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_content_layout, null);
        ListView listView = contentView.findViewById(R.id.title_list);
        PopupWindowAdapter adapter = new PopupWindowAdapter(mContext, listName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes listName and beanList, keeping the shown name and the
                // sent id together.
                tv_role_name.setText(listName.get(position));
                roleId = beanList.get(position).getId();
                // mPopupWindow was assigned before showAsDropDown, so it refers to this popup when
                // an item is tapped.
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }
}
