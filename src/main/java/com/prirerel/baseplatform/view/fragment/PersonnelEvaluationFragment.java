/*
 * Shows the personnel evaluation layout: initView inflates and binds it, and initData adds no data
 * or listeners, so the screen is the layout alone.
 */
package com.prirerel.baseplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.prirerel.baseplatform.R;

public class PersonnelEvaluationFragment extends BaseFragment {


    /**
     * Takes no arguments, so no Bundle is attached to the fragment.
     */
    public static PersonnelEvaluationFragment newInstance() {
        return new PersonnelEvaluationFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personnel_evaluation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }
}
