/*
 * Hosts two tabs, drill filing and drill history, in a ViewPager linked to a TabLayout. It reuses
 * the inspection-monitoring layout for the viewPager and tab views. A Glide-backed NineGridView
 * image loader is installed first, so either fragment can show image grids. Unlike the warning
 * screen, the two pages are instances of different fragment classes.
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
import com.prirerel.baseplatform.utils.GlideImageLoader;
import com.prirerel.baseplatform.view.fragment.EmergencyDrillFillingFragment;
import com.prirerel.baseplatform.view.fragment.EmergencyDrillHistoryFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：   应急演练
 */
public class EmergencyDrillActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);
        txt_title.setText("应急演练");
        // Static setter, so this replaces the image loader for every NineGridView in the process.
        NineGridView.setImageLoader(new GlideImageLoader());
        List<Fragment> fragmentList = new ArrayList<>();

        EmergencyDrillFillingFragment fillingFragment = new EmergencyDrillFillingFragment();
        fillingFragment.setTitle("应急演练填报");
        fragmentList.add(fillingFragment);

        EmergencyDrillHistoryFragment historyFragment = new EmergencyDrillHistoryFragment();
        historyFragment.setTitle("应急演练历史");
        fragmentList.add(historyFragment);

        // Page order follows list order: filing is the first tab and history the second.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeping both pages (2) offscreen stops the filing fragment from being rebuilt when the
        // user swipes to history and back.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tab.setupWithViewPager(viewPager);
    }
}
