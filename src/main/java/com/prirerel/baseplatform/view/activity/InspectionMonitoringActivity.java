/*
 * Sets up the inspection-monitoring screen with two tabs, each an InspectionMonitoringTabFragment
 * with its own title. Results of screens started with request code 0 are forwarded to whichever
 * tab is showing.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyPagerAdapter;
import com.prirerel.baseplatform.utils.GlideImageLoader;
import com.prirerel.baseplatform.view.fragment.InspectionMonitoringTabFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：   巡检监测
 */
public class InspectionMonitoringActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);
        txt_title.setText("巡检监测");
        // Installs Glide as NineGridView's global image loader before any fragment builds a grid.
        NineGridView.setImageLoader(new GlideImageLoader());
        List<Fragment> fragmentList = new ArrayList<>();
        // The same fragment class serves both tabs; only the title set on each instance differs.
        for (String title : new String[]{"库区巡查", "设备巡检"}) {
            InspectionMonitoringTabFragment fragment = InspectionMonitoringTabFragment.newInstance();
            fragment.setTitle(title);
            fragmentList.add(fragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps both pages alive off screen, so switching tabs does not recreate a fragment's
        // view.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tab.setupWithViewPager(viewPager);
    }

    /** 汛前排查 选择的地区交给发起选择的当前页 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is forwarded, and only to the page showing now. Other
        // results stop at the base class.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            ((MyPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
