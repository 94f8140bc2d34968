/*
 * Builds a two-tab training publicity screen: a filling page and a history page are placed in a
 * ViewPager, and a TabLayout shows one tab per page. Before the pages are created it installs a
 * Glide-based loader as the global image loader for NineGridView.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyPagerAdapter;
import com.prirerel.baseplatform.utils.GlideImageLoader;
import com.prirerel.baseplatform.view.fragment.TrainingPublicityFillingFragment;
import com.prirerel.baseplatform.view.fragment.TrainingPublicityHistoryFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

public class TrainingPublicityActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the inspection-monitoring layout, so that layout must contain views with the
        // ids viewPager and tab, or binding fails.
        setContentView(R.layout.activity_inspection_monitoring);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        txt_title.setText("培训宣传");
        NineGridView.setImageLoader(new GlideImageLoader());
        ArrayList fragmentlist = new ArrayList<>();
        TrainingPublicityFillingFragment trainingPublicityFillingFragment = new TrainingPublicityFillingFragment();
        trainingPublicityFillingFragment.setTitle("宣传培训填报");
        fragmentlist.add(trainingPublicityFillingFragment);
        TrainingPublicityHistoryFragment trainingPublicityHistoryFragment = new TrainingPublicityHistoryFragment();
        trainingPublicityHistoryFragment.setTitle("宣传培训历史");
        fragmentlist.add(trainingPublicityHistoryFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),fragmentlist);
        viewPager.setAdapter(myPagerAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentlist.size());
        // The tab labels come from the adapter's page titles.
        tab.setupWithViewPager(viewPager);
    }
}
