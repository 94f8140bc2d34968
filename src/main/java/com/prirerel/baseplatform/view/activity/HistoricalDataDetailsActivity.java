/*
 * Shows one historical sensor reading passed in the launching Intent under the key "PageListBean"
 * and lets the user submit a manually entered value for it. onCreate reads the bean, fills the
 * text views, and wires the right header button to a numeric input dialog whose confirm button
 * calls saveArtificialData with the bean's id. saveArtificialData posts the id and typed value as
 * JSON with the stored token in the Authorization header, and closes the screen when the response
 * status is 200. The right button is set to GONE during setup even though its click handler is
 * still registered.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.BaseBean;
import com.prirerel.baseplatform.bean.HistoricalDataBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description: 历史数据详情
 */
public class HistoricalDataDetailsActivity extends BaseActivity {
    @BindView(R.id.txt_right)
    TextView txt_right; //右按钮

    @BindView(R.id.tv_point_name)
    TextView tv_point_name; //监测点名称

    @BindView(R.id.tv_sensor_name)
    TextView tv_sensor_name; //传感器名称

    @BindView(R.id.tv_sensor_type)
    TextView tv_sensor_type; //传感器类型

    @BindView(R.id.tv_identification_code)
    TextView tv_identification_code; //识别码

    @BindView(R.id.tv_real_data)
    TextView tv_real_data; //实时数据

    @BindView(R.id.tv_artificial_data)
    TextView tv_artificial_data; //人工录入

    @BindView(R.id.tv_insert_time)
    TextView tv_insert_time; //插入时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_data_details);
        ButterKnife.bind(this);
        txt_title.setText("历史数据详情");
        txt_right.setText("数据录入");
        txt_right.setVisibility(View.GONE);
        // The bean is final so the anonymous listeners below can capture it; if the extra is
        // missing the views stay empty and no click handler is attached.
        final HistoricalDataBean.DataBean.PageListBean bean = (HistoricalDataBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        if (bean != null) {
            txt_right.setOnClickListener(new OnRepeatClickListener() {
                @Override
                public void onRepeatClick(View v) {
                    final RxDialogEditSureCancel dialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                    // Limits the keyboard to digits with a decimal point, but the text is still
                    // sent as typed, so an untouched field submits an empty string.
                    dialogEditSureCancel.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed right after the request starts, whatever its
                            // outcome, so a failed save means retyping the value.
                            saveArtificialData(bean.getId(),dialogEditSureCancel.getEditText().getText().toString());
                            dialogEditSureCancel.dismiss();
                        }
                    });
                    dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogEditSureCancel.dismiss();
                        }
                    });
                    dialogEditSureCancel.show();
                }
            });
            tv_point_name.setText(bean.getPointName());
            tv_sensor_name.setText(bean.getSensorName());
            tv_sensor_type.setText(bean.getSensorTypeName());
            tv_identification_code.setText(bean.getIdentificationCode());
            // Defaults to an empty unit so the concatenation never prints "null"; a reading of
            // 12.5 with unit "mm" shows as "12.5mm".
            String unit = "";
            if(bean.getUnit()!=null){
                unit = bean.getUnit();
            }
            tv_real_data.setText(bean.getRealData() + unit);
            // Shows the value held in the bean; a successful save does not update this view
            // because the screen is closed instead.
            tv_artificial_data.setText(bean.getArtificialData());
            tv_insert_time.setText(bean.getInsertTime());
        }
    }

    /**
     * 数据录入
     **/
    private void saveArtificialData( String id,String artificialData) {
        //创建一个HashMap
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("artificialData", artificialData);
        // Builds a flat body such as {"id":"42","artificialData":"3.7"} from the two strings.
        JSONObject jsonObject = new JSONObject(params);
        // Tagging with this activity groups the request under it; the token is read from stored
        // preferences under the key "token" on every call.
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/entityHistorydata/update")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success is decided by the status field in the body, not the HTTP code; any other
                // status shows the server's message and keeps the screen open.
                BaseBean result = new Gson().fromJson(response.body(), BaseBean.class);
                if (result.getStatus() == 200) {
                    RxToast.showToast("数据录入成功");
                    mContext.finish();
                }else {
                    RxToast.showToast(result.getMessage());}
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures only show a generic toast; nothing is retried.
                RxToast.showToast("失败");
            }
        });
    }
}
