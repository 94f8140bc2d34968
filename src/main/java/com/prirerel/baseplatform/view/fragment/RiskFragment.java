/*
 * Shows a risk list through RiskAdapter over one fixed RiskBean built in code; nothing is fetched
 * from a server.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.RiskAdapter;
import com.prirerel.baseplatform.bean.RiskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险点的风险清单
 */
public class RiskFragment extends BaseFragment {

    private RecyclerView recyclerView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the inflated view is cast and returned
        // as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_risk, container, false);
        return recyclerView;
    }

    @Override
    protected void initData() {
        // The layout manager has to be set before the adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<RiskBean> list = new ArrayList<>();
        RiskBean bean = new RiskBean();
        bean.setCode("FX-001");
        bean.setLevel("较大风险");
        bean.setItem("破碎作业");
        bean.setHazardFactors("巷道存在浮石");
        bean.setCause("勤检查，及时清理作业区域浮石");
        list.add(bean);
        recyclerView.setAdapter(new RiskAdapter(list));
    }
}
