/*
 * Shows one monitoring sensor's base information. onCreate reads the serialized PageListBean extra
 * and hides the layout rows that do not apply to that sensor type name. It then calls findOne with
 * the bean's id. findOne posts the id as JSON with the saved token, parses the reply with Gson and
 * fills every text view plus the threshold list. Text is set even in rows that were hidden
 * earlier, so the visibility choice made in onCreate is the only thing that decides which optional
 * values appear.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.ThreshoIdAdapter;
import com.prirerel.baseplatform.bean.EquipmentBaseInformationDetailsBean;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.prirerel.baseplatform.view.wedgit.SubListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EquipmentBaseInformationDetailsActivity extends BaseActivity {

    /**
     * Package-visible so ButterKnife's binding can assign them in onCreate.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_sensor_type)
    TextView tv_sensor_type;
    @BindView(R.id.tv_install_height)
    TextView tv_install_height;
    @BindView(R.id.tv_smsconfig_name)
    TextView tv_smsconfig_name;
    @BindView(R.id.tv_isUsed)
    TextView tv_isUsed;
    @BindView(R.id.tv_information)
    TextView tv_information;
    @BindView(R.id.tv_insertTime)
    TextView tv_insertTime;
    @BindView(R.id.tv_updateTime)
    TextView tv_updateTime;
    @BindView(R.id.tv_xCoordinates)
    TextView tv_xCoordinates;
    @BindView(R.id.tv_yCoordinates)
    TextView tv_yCoordinates;
    @BindView(R.id.lv_threshold)
    SubListView lv_threshold;
    @BindView(R.id.tv_installationDate)
    TextView tv_installationDate;
    @BindView(R.id.tv_manufacture)
    TextView tv_manufacture;
    @BindView(R.id.tv_zCoordinates)
    TextView tv_zCoordinates;
    @BindView(R.id.tv_channelNumber)
    TextView tv_channelNumber;
    @BindView(R.id.tv_spanDepth)
    TextView tv_spanDepth;
    @BindView(R.id.tv_holeDepth)
    TextView tv_holeDepth;
    @BindView(R.id.tv_burialDepth)
    TextView tv_burialDepth;
    @BindView(R.id.tv_designValue)
    TextView tv_designValue;
    @BindView(R.id.tv_rangeUp)
    TextView tv_rangeUp;
    @BindView(R.id.tv_rangeDown)
    TextView tv_rangeDown;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_variableParameters)
    TextView tv_variableParameters;
    @BindView(R.id.tv_lineParams)
    TextView tv_lineParams;
    /**
     * Each ll_ row wraps one optional label-and-value pair. onCreate hides these rows with
     * View.GONE according to the sensor type, and nothing here shows them again.
     */
    @BindView(R.id.ll_spanDepth)
    LinearLayout ll_spanDepth;
    @BindView(R.id.ll_holeDepth)
    LinearLayout ll_holeDepth;
    @BindView(R.id.ll_burialDepth)
    LinearLayout ll_burialDepth;
    @BindView(R.id.ll_designValue)
    LinearLayout ll_designValue;
    @BindView(R.id.ll_rangeUp)
    LinearLayout ll_rangeUp;
    @BindView(R.id.ll_rangeDown)
    LinearLayout ll_rangeDown;
    @BindView(R.id.ll_voltage)
    LinearLayout ll_voltage;
    @BindView(R.id.ll_variableParameters)
    LinearLayout ll_variableParameters;
    @BindView(R.id.ll_lineParams)
    LinearLayout ll_lineParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_base_information_details);
        // Binding must come after setContentView and before the rows are hidden in the switch
        // below.
        ButterKnife.bind(this);
        txt_title.setText("设备基本信息详情");
        // The intent has to carry a PageListBean under the "PageListBean" key. Its sensor type
        // name must be non-null, because a switch on a null String throws a NullPointerException.
        EquipmentBean.DataBean.PageListBean pageListBean = (EquipmentBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        // The switch compares names with String.equals. A name matching no case reaches default,
        // and every optional row stays visible.
        switch (pageListBean.getSensorTypeName()) {
            // The three internal displacement types hide only the span depth, hole depth, burial
            // depth and design value rows. Range, voltage, variable and line parameter rows stay
            // visible.
            case "上层内部位移":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                break;
            case "中层内部位移":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                break;
            case "下层内部位移":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                break;
            // Rainfall, reservoir water level and dam body displacement hide all nine optional
            // rows, so only the fixed fields remain.
            case "降雨量":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                ll_rangeUp.setVisibility(View.GONE);
                ll_rangeDown.setVisibility(View.GONE);
                ll_voltage.setVisibility(View.GONE);
                ll_variableParameters.setVisibility(View.GONE);
                ll_lineParams.setVisibility(View.GONE);
                break;
            case "库水位":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                ll_rangeUp.setVisibility(View.GONE);
                ll_rangeDown.setVisibility(View.GONE);
                ll_voltage.setVisibility(View.GONE);
                ll_variableParameters.setVisibility(View.GONE);
                ll_lineParams.setVisibility(View.GONE);
                break;
            case "坝体位移":
                ll_spanDepth.setVisibility(View.GONE);
                ll_holeDepth.setVisibility(View.GONE);
                ll_burialDepth.setVisibility(View.GONE);
                ll_designValue.setVisibility(View.GONE);
                ll_rangeUp.setVisibility(View.GONE);
                ll_rangeDown.setVisibility(View.GONE);
                ll_voltage.setVisibility(View.GONE);
                ll_variableParameters.setVisibility(View.GONE);
                ll_lineParams.setVisibility(View.GONE);
                break;
            // This type does the reverse of the displacement cases: the four depth and design rows
            // stay visible.
            case "浸润线": //ll_rangeUp,ll_rangeDown,ll_voltage,ll_variableParameters,ll_lineParams,隐藏
                ll_rangeUp.setVisibility(View.GONE);
                ll_rangeDown.setVisibility(View.GONE);
                ll_voltage.setVisibility(View.GONE);
                ll_variableParameters.setVisibility(View.GONE);
                ll_lineParams.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The request starts only after visibility is settled, using the id of the bean that
        // opened this screen.
        findOne(pageListBean.getId());
    }

    /**
     * Posts {"id": id} to the sensor lookup endpoint with the stored token, then copies the
     * reply's fields into the views.
     */
    private void findOne(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post(Urls.URL + "/entitySensor/findOne").tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is handled; any other code reaching onSuccess changes
                        // nothing.
                        if (response.code() == 200) {
                            EquipmentBaseInformationDetailsBean equipmentBaseInformationDetailsBean = new Gson().fromJson(response.body(), EquipmentBaseInformationDetailsBean.class);
                            // A reply without a data object leaves every view as laid out.
                            if (equipmentBaseInformationDetailsBean.getData() == null) {
                                return;
                            } else {
                                tv_name.setText(equipmentBaseInformationDetailsBean.getData().getName());
                                tv_number.setText(equipmentBaseInformationDetailsBean.getData().getNumber());
                                tv_point_name.setText(equipmentBaseInformationDetailsBean.getData().getPointName());
                                tv_sensor_type.setText(equipmentBaseInformationDetailsBean.getData().getSensorTypeName());
                                tv_install_height.setText(equipmentBaseInformationDetailsBean.getData().getInstallationLocate());
                                tv_smsconfig_name.setText(equipmentBaseInformationDetailsBean.getData().getSmsconfigName());
                                // The value is turned into text and compared with "1.0", so only a
                                // value whose string form is exactly that shows "在用". For example,
                                // a double 1.0 becomes "1.0" and matches. Anything else, including
                                // null, which becomes "null", shows "不用".
                                String isUsed = equipmentBaseInformationDetailsBean.getData().getIsUsed() + "";
                                tv_isUsed.setText(isUsed.equals("1.0") ? "在用" : "不用");
                                tv_information.setText(equipmentBaseInformationDetailsBean.getData().getInformation());
                                tv_insertTime.setText(equipmentBaseInformationDetailsBean.getData().getInsertTime());
                                tv_updateTime.setText(equipmentBaseInformationDetailsBean.getData().getUpdateTime());
                                // Appending "" gives each coordinate its string form before
                                // display; z is handled the same way further down.
                                tv_xCoordinates.setText(equipmentBaseInformationDetailsBean.getData().getX() + "");
                                tv_yCoordinates.setText(equipmentBaseInformationDetailsBean.getData().getY() + "");
                                // The threshold list must be non-null here. An empty list skips
                                // the block, and lv_threshold gets no adapter.
                                if (equipmentBaseInformationDetailsBean.getData().getThresholdList().size() > 0) {
                                    List<EquipmentBaseInformationDetailsBean.DataBean.ThresholdListBean> thresholdListBeanList = new ArrayList<>();
                                    for (int i = 0; i < equipmentBaseInformationDetailsBean.getData().getThresholdList().size(); i++) {
                                        // Each entry is copied into a new bean carrying only its
                                        // name and value, so the adapter receives only those two
                                        // fields.
                                        EquipmentBaseInformationDetailsBean.DataBean.ThresholdListBean thresholdListBean = new EquipmentBaseInformationDetailsBean.DataBean.ThresholdListBean();
                                        thresholdListBean.setThresholdName(equipmentBaseInformationDetailsBean.getData().getThresholdList().get(i).getThresholdName());
                                        thresholdListBean.setThresholdValue(equipmentBaseInformationDetailsBean.getData().getThresholdList().get(i).getThresholdValue());
                                        thresholdListBeanList.add(thresholdListBean);
                                    }
                                    // The adapter is set once, with a list built fresh on every
                                    // reply.
                                    lv_threshold.setAdapter(new ThreshoIdAdapter(mContext, thresholdListBeanList));
                                }
                                tv_installationDate.setText(equipmentBaseInformationDetailsBean.getData().getInstallationDate());
                                tv_manufacture.setText(equipmentBaseInformationDetailsBean.getData().getManufacture());
                                tv_zCoordinates.setText(equipmentBaseInformationDetailsBean.getData().getZ() + "");
                                tv_channelNumber.setText(equipmentBaseInformationDetailsBean.getData().getChannelNumber());
                                // The values for optional rows are written whether or not their
                                // row was hidden. A hidden row simply never shows its text.
                                tv_spanDepth.setText(equipmentBaseInformationDetailsBean.getData().getSpanDepth() + "");
                                tv_holeDepth.setText(equipmentBaseInformationDetailsBean.getData().getHoleDepth() + "");
                                tv_burialDepth.setText(equipmentBaseInformationDetailsBean.getData().getBurialDepth() + "");
                                tv_designValue.setText(equipmentBaseInformationDetailsBean.getData().getDesignValue() + "");
                                tv_rangeUp.setText(equipmentBaseInformationDetailsBean.getData().getRangeUp());
                                tv_rangeDown.setText(equipmentBaseInformationDetailsBean.getData().getRangeDown());
                                tv_voltage.setText(equipmentBaseInformationDetailsBean.getData().getVoltage());
                                tv_variableParameters.setText(equipmentBaseInformationDetailsBean.getData().getVariableParameters() + "");
                                tv_lineParams.setText(equipmentBaseInformationDetailsBean.getData().getLineParams() + "");
                            }
                        }
                    }

                    // On a failed request, a short "失败" toast is shown and the views keep their
                    // layout text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.showToast("失败");
                    }
                });
    }
}
