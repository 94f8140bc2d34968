/*
 * Sends one findSensors request with only an empty object field and shows three counts: the total
 * items returned, how many have isUsed equal to "1", and the rest as unused. No startPage or size
 * is sent, so the counts cover whatever page list the server returns for that request.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.EquipmentBean;
import com.vondear.rxtool.view.RxToast;

/**
 * 设备情况统计：设备总数、在用和不在用的台数
 */
public class EquipmentConditionStatisticsFragment extends BaseFragment {

    private View root;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_equipment_statistics, container, false);
        return root;
    }

    @Override
    protected void initData() {
        EquipmentBaseInformationFragment.findSensors(this, "{\"object\":{}}").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                EquipmentBean bean = new Gson().fromJson(response.body(), EquipmentBean.class);
                // Only null data is handled as a failure here: the server message is shown and the
                // counters stay as they are.
                if (bean.getData() == null) {
                    RxToast.showToast(bean.getMessage());
                    return;
                }
                // Any isUsed value other than "1", null included, counts as unused. Example: 8
                // items with 5 marked "1" show total 8, used 5 and unused 3.
                int used = 0, total = bean.getData().getPageList().size();
                for (EquipmentBean.DataBean.PageListBean item : bean.getData().getPageList()) {
                    if ("1".equals(item.getIsUsed())) used++;
                }
                ((TextView) root.findViewById(R.id.tv_total)).setText(total + "");
                ((TextView) root.findViewById(R.id.tv_used)).setText(used + "");
                ((TextView) root.findViewById(R.id.tv_unused)).setText(total - used + "");
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast("失败");
            }
        });
    }
}
