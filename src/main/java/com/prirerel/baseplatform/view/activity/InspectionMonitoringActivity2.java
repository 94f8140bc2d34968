/*
 * A form screen that checks five text fields in a fixed order on submit. When all of them are
 * filled it shows a success message and closes. The first empty field stops the check and shows
 * its own prompt, so each tap shows at most one prompt. The values are only tested for emptiness
 * and are never read or sent anywhere.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.vondear.rxtool.view.RxToast;

public class InspectionMonitoringActivity2 extends BaseActivity {

    @BindView(R.id.et_exercise_place)
    EditText et_exercise_place;
    @BindView(R.id.et_design_dam_height)
    EditText et_design_dam_height;
    @BindView(R.id.et_current_dam_height)
    EditText et_current_dam_height;
    @BindView(R.id.et_design_storage_capacity)
    EditText et_design_storage_capacity;
    @BindView(R.id.et_current_storage_capacity)
    EditText et_current_storage_capacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring2);
        ButterKnife.bind(this);

        // txt_title belongs to the base activity and is set only after binding.
        txt_title.setText("人工排查");
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Only the submit id is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_commit:
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces counts as filled.
                if (TextUtils.isEmpty(et_exercise_place.getText().toString())) {
                    RxToast.showToast("请输入地点");
                    return;
                }

                if (TextUtils.isEmpty(et_design_dam_height.getText().toString())) {
                    RxToast.showToast("请输入设计坝高");
                    return;
                }

                if (TextUtils.isEmpty(et_current_dam_height.getText().toString())) {
                    RxToast.showToast("请输入现状坝高");
                    return;
                }

                if (TextUtils.isEmpty(et_design_storage_capacity.getText().toString())) {
                    RxToast.showToast("请输入设计库容");
                    return;
                }

                if (TextUtils.isEmpty(et_current_storage_capacity.getText().toString())) {
                    RxToast.showToast("请输入现状库容");
                    return;
                }

                // Reached only when all five fields hold text.
                RxToast.showToast("填报成功!");
                finish();
                break;
        }
    }
}
