/*
 * Shows one duty officer's name, phone, role and registration time as fetched from the server, and
 * opens the edit screen for that officer. Every onResume re-sends the "userId" extra, so coming
 * back from the edit screen refreshes the values shown. Each successful load replaces dataBean,
 * which the title-bar button passes to DutyOfficerChangeActivity as the "dataBean" extra.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.OfficerDetailsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;

import org.json.JSONObject;

public class DutyOfficerDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_right)
    TextView txt_right;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_role_name)
    TextView tv_role_name;
    @BindView(R.id.tv_register_time)
    TextView tv_register_time;
    /**
     * Last officer loaded by getDetails. It stays null until the first successful response, so
     * tapping the button earlier sends a null extra, and the edit screen then leaves its form
     * empty.
     */
    OfficerDetailsBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_officer_details);
        ButterKnife.bind(this);
        txt_title.setText("值守人员详情");
        txt_right.setText("修改");
        txt_right.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                Bundle bundle = new Bundle();
                // The whole bean is passed, not just the id, so the edit screen can prefill its
                // fields without another request.
                bundle.putSerializable("dataBean", dataBean);
                RxActivityTool.skipActivity(mContext, DutyOfficerChangeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetails(getIntent().getExtras().getString("userId"));
    }

    private void getDetails(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", id);
        JSONObject jsonObject = new JSONObject(hashMap);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/login/findUserById")
                .tag(this);

        request.upJson(String.valueOf(jsonObject));
        request.headers("Authorization", RxSPTool.getString(mContext, "token"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the HTTP code and the body status must be 200. Otherwise, or when data is
                // missing, the previous values and dataBean stay unchanged and no message is
                // shown.
                if (response.code() == 200) {
                    OfficerDetailsBean bean = new Gson().fromJson(response.body(), OfficerDetailsBean.class);
                    if (bean.getStatus() == 200){
                        if (bean.getData() == null) {
                            return;
                        }
                        dataBean = bean.getData();
                        tv_user_name.setText(bean.getData().getUserName());
                        tv_phone.setText(bean.getData().getPhone());
                        tv_role_name.setText(bean.getData().getRoleName());
                        tv_register_time.setText(bean.getData().getRegisterTime());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only failed requests reach onError and show the response message.
                RxToast.showToast(response.message());
            }
        });
    }
}
