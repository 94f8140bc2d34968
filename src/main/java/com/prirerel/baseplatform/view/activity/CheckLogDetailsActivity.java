/*
 * Builds a two-tab screen: a record-details fragment and a personnel-evaluation fragment, paged by
 * a ViewPager and labeled by a TabLayout.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyPagerAdapter;
import com.prirerel.baseplatform.view.fragment.PersonnelEvaluationFragment;
import com.prirerel.baseplatform.view.fragment.RecordDetailsFragment;

import java.util.Arrays;

/**
 * 检查日志详情：记录详情、人员评价两个标签页
 */
public class CheckLogDetailsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the inspection-monitoring layout, which must contain the viewPager and tab ids
        // for the bindings above.
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);
        txt_title.setText("检查日志详情");
        RecordDetailsFragment record = RecordDetailsFragment.newInstance();
        // Each title is set on its fragment before the adapter receives the list.
        record.setTitle("记录详情");
        PersonnelEvaluationFragment evaluation = PersonnelEvaluationFragment.newInstance();
        evaluation.setTitle("人员评价");
        // Page order follows the list, so record details is the first tab and evaluation the
        // second.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(record, evaluation)));
        // Links the tabs to the pager so tab taps and swipes stay in sync.
        tab.setupWithViewPager(viewPager);
    }
}
