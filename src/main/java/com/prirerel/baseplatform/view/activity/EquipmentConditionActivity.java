/*
 * Shows the equipment condition screen as two tabbed pages, statistics first and information query
 * second, held in a `ViewPager` that is tied to a `TabLayout`. `onCreate` sets the layout, binds
 * the pager and tab views, and sets the inherited title. It also installs a Glide-based image
 * loader for `NineGridView`. Finally it builds the fragment list, wraps it in an adapter and
 * connects the tabs.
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
import com.prirerel.baseplatform.view.fragment.EquipmentConditionStatisticsFragment;
import com.prirerel.baseplatform.view.fragment.EquipmentInformationQueryFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:设备情况
 */
public class EquipmentConditionActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        // Must follow `setContentView`, because binding looks the required views up in the window
        // and throws if they are absent.
        ButterKnife.bind(this);
        txt_title.setText("设备情况");
        // `setImageLoader` is a static call, so the loader applies to every `NineGridView`,
        // including those inside the fragments created below.
        NineGridView.setImageLoader(new GlideImageLoader());
        List<Fragment> list = new ArrayList<>();

        EquipmentConditionStatisticsFragment equipmentConditionStatistics = new EquipmentConditionStatisticsFragment();
        // Order of insertion into `list` is page order: the statistics fragment is page 0 and the
        // query fragment is page 1.
        equipmentConditionStatistics.setTitle("设备情况统计");
        list.add(equipmentConditionStatistics);

        EquipmentInformationQueryFragment equipmentInformationQuery = new EquipmentInformationQueryFragment();
        equipmentInformationQuery.setTitle("设备信息查询");
        list.add(equipmentInformationQuery);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);//设置viewpager适配器
        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // between them.
        viewPager.setOffscreenPageLimit(list.size());
        // Called after `setAdapter`, because the tabs are built from the adapter's pages.
        tab.setupWithViewPager(viewPager);//viewpager和TabLayout绑定，这样可以在viewpager添加适配器又动态的显示对应fragment的title
    }
}
