/*
 * Shows the disaster report screen as two swipeable tabs, a report page and a report-history page,
 * both fragments held by a ViewPager whose tabs come from the TabLayout. onCreate sets the layout,
 * binds views, installs a Glide-based image loader for NineGridView, then builds the fragment list
 * and hands it to MyPagerAdapter.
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
import com.prirerel.baseplatform.view.fragment.DisasterReportFragment;
import com.prirerel.baseplatform.view.fragment.DisasterReportHistoryFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

// 灾情速报
public class DisasterReportActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        // Binding must follow setContentView so viewPager and tab can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        txt_title.setText("灾情速报");

        // setImageLoader is called on the class, so the loader is shared by every NineGridView in
        // the process.
        NineGridView.setImageLoader(new GlideImageLoader());

        // List order sets page and tab order: index 0 is the report fragment, index 1 the history
        // fragment.
        ArrayList fragments = new ArrayList<>();
        DisasterReportFragment reportFragment = new DisasterReportFragment();
        reportFragment.setTitle("灾情速报");
        fragments.add(reportFragment);
        DisasterReportHistoryFragment historyFragment = new DisasterReportHistoryFragment();
        historyFragment.setTitle("灾情速报历史");
        fragments.add(historyFragment);

        // 自定义PagerAdapter
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        //适配器
        viewPager.setAdapter(adapter);
        //缓存全部页面
        viewPager.setOffscreenPageLimit(fragments.size());
        //tab绑定viewpager
        tab.setupWithViewPager(viewPager);

    }

}
