/*
 * Shows one alarm record handed over in the launching intent and lets the user submit handling
 * measures for it. onCreate fills the bound text views from the record and hides the commit button
 * when the record's handle result is 0. Tapping commit opens an edit dialog, and confirming it
 * passes the record id and the typed text to releaseAlarm. releaseAlarm posts them as JSON to the
 * release endpoint, authorised with the token stored in shared preferences, and closes the screen
 * when the server answers 200.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.RealtimeAlarmBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import java.util.HashMap;

import org.json.JSONObject;

public class AlarmOnDutyDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_alarm_level)
    TextView tv_alarm_level;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_sensor_name)
    TextView tv_sensor_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Record shown on this screen, set once in onCreate from the intent extra; the dialog's
     * confirm handler later reads its id.
     */
    RealtimeAlarmBean.DataBean.PageListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_alarm_information_details);
        // Binding must run after setContentView, because it looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);

        txt_title.setText("报警值守详情");

        // The caller must put the record as a Serializable extra under the key "DataBean"; if it
        // is absent the views keep their layout text.
        bean = (RealtimeAlarmBean.DataBean.PageListBean) getIntent().getSerializableExtra("DataBean");

        if (bean != null) {

            tv_title.setText(bean.getPointName());
            // Concatenation turns the level into text, so setText gets a CharSequence rather than
            // an int it would read as a string resource id.
            tv_alarm_level.setText(bean.getAlarmLevel() + "");
            tv_start_time.setText(bean.getStartTime());
            tv_sensor_name.setText(bean.getSensorName());
            // A handle result of 0 hides the commit button, so the dialog can't be opened for such
            // a record.
            if (bean.getHandleResult() == 0){
                tv_commit.setVisibility(View.GONE);
            }
        }


    }


    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.tv_commit:
                // Declared final so both anonymous listeners below can capture the dialog and
                // dismiss it.
                final RxDialogEditSureCancel dialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                dialogEditSureCancel.getEditText().setHint("请输入措施");
                dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the record id, a fixed handle result of 0 and whatever text was
                        // typed; an empty entry is sent as is.
                        releaseAlarm(bean.getId(), 0, dialogEditSureCancel.getEditText().getText().toString());
                        dialogEditSureCancel.dismiss();
                    }
                });
                dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogEditSureCancel.dismiss();
                    }
                });
                dialogEditSureCancel.show();
                break;
        }
    }

    private void releaseAlarm(String id, int handleResult, String handleMeasures) {
        // Each map key becomes a field name in the JSON body, e.g.
        // {"id":…,"handleResult":0,"handleMeasures":…}.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("id", id);
        hashMap.put("handleResult", handleResult);
        hashMap.put("handleMeasures", handleMeasures);
        JSONObject jsonObj = new JSONObject(hashMap);
        String url = Urls.URL + "/realAlarm/releaseAlarm";
        // Tags the request with this activity so it can be matched by tag; the token header is
        // read from shared preferences at send time.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObj.toString())
                .headers("Authorization", RxSPTool.getString(AlarmOnDutyDetailsActivity.this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status 200 shows the message and closes the screen; any other code
                        // reaching onSuccess leaves it open with no feedback.
                        if (response.code()==200){
                            // Shows the response's status message, not its body.
                            RxToast.showToast(response.message());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base error handling runs first, then a fixed failure toast is shown.
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });

    }

}
