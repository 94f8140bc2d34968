/*
 * Shows a fixed basic-information layout. initData is empty, so nothing is loaded or filled in
 * after inflation.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirerel.baseplatform.R;

/**
 * 风险点的基本信息
 */
public class BasicInformationFragment extends BaseFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basic_information, container, false);
    }

    @Override
    protected void initData() {
    }
}
