/*
 * Shows two alarm fragments, on-duty and history, as swipeable pages with a tab strip on top. The
 * fragments are created, titled and passed in that order to a pager adapter. The tab layout is
 * then linked to the pager so the tabs follow the pages.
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
import com.prirerel.baseplatform.view.fragment.AlarmOnDutyFragment;
import com.prirerel.baseplatform.view.fragment.HistoryAlarmFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

public class AlarmInformationActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inspection-monitoring layout, which supplies the viewPager and tab ids bound
        // here.
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);

        txt_title.setText("报警业务");

        // Set through a static method, so the loader is shared state rather than tied to this
        // screen. It is set before the fragments are created.
        NineGridView.setImageLoader(new GlideImageLoader());

        ArrayList fragments = new ArrayList<>();

        AlarmOnDutyFragment alarmOnDutyFragment = AlarmOnDutyFragment.newInstance();
        alarmOnDutyFragment.setTitle("报警值守");
        fragments.add(alarmOnDutyFragment);

        HistoryAlarmFragment historyAlarmFragment = HistoryAlarmFragment.newInstance();
        historyAlarmFragment.setTitle("历史报警");
        fragments.add(historyAlarmFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        //设置viewpager最多缓存项
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tab.setupWithViewPager(viewPager);
    }
}
