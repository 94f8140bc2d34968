/*
 * A fragment that shows the fragment_manage layout and works as a menu: a click on one of two text
 * views opens either FileManagementActivity or InspectionMonitoringActivity. It loads no data, and
 * ManageFragment_ViewBinding wires its click handler to the views.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.view.activity.FileManagementActivity;
import com.prirerel.baseplatform.view.activity.InspectionMonitoringActivity;
import com.vondear.rxtool.RxActivityTool;

public class ManageFragment extends BaseFragment {


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_manage, container, false);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_administrative_area, R.id.tv_inspection_monitoring})
    public void onViewClicked(View view) {
        // Ids other than these two fall through the switch and do nothing. Each case starts the
        // chosen activity from the hosting activity through RxActivityTool.skipActivity.
        switch (view.getId()) {
            case R.id.tv_administrative_area:
                RxActivityTool.skipActivity(getActivity(), FileManagementActivity.class);
                break;
            case R.id.tv_inspection_monitoring:
                RxActivityTool.skipActivity(getActivity(), InspectionMonitoringActivity.class);
                break;
        }
    }
}
