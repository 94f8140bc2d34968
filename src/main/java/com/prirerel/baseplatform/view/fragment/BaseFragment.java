/*
 * Base class for the app's fragments. A subclass inflates its layout in initView, and ButterKnife
 * then binds it. initData runs once per created view, and only once the view exists and the
 * fragment is visible to the user. Both onViewCreated and a visibility change post that check to
 * the view's queue; onDestroyView clears the flags, so a recreated view loads again.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：创建视图后绑定控件，页面可见时才加载一次数据
 */
public abstract class BaseFragment extends Fragment {

    protected String fragmentTitle;
    protected LayoutInflater inflater;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Posting defers the check until the current view-creation pass has finished.
        view.post(this::loadDataIfVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView or after onDestroyView, so visibility changes in
        // those windows load nothing.
        if (isVisibleToUser && getView() != null) {
            getView().post(this::loadDataIfVisible);
        }
    }

    private void loadDataIfVisible() {
        if (viewCreated && !dataLoaded && getUserVisibleHint() && getView() != null) {
            // dataLoaded is set before initData, so a second posted check cannot load twice.
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    public void setTitle(String title) {
        fragmentTitle = title;
    }

    public String getTitle() {
        return fragmentTitle;
    }
}
