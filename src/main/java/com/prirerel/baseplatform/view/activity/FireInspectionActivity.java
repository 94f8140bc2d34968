/*
 * Builds a two-page tab screen that switches between a fragment for unchecked items and one for
 * checked items. onCreate first inflates the layout and binds the view fields. It then registers a
 * Glide-backed image loader for NineGridView and puts both fragments, with their titles set, into
 * a list. That list feeds MyPagerAdapter, and the TabLayout is linked to the ViewPager so the tabs
 * follow the pager's pages.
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
import com.prirerel.baseplatform.view.fragment.CheckedFragment;
import com.prirerel.baseplatform.view.fragment.NotCheckedFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

public class FireInspectionActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);
        txt_title.setText("消防检查");
        // The loader is set through a static call on the NineGridView class, so it applies to
        // every grid in the process, not only to this screen's fragments.
        NineGridView.setImageLoader(new GlideImageLoader());
        ArrayList fragments = new ArrayList<>();
        NotCheckedFragment notCheckedFragment = NotCheckedFragment.newInstance();
        notCheckedFragment.setTitle("未检查");
        fragments.add(notCheckedFragment);
        CheckedFragment checkedFragment = CheckedFragment.newInstance();
        checkedFragment.setTitle("已检查");

        fragments.add(checkedFragment);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two fragments the limit is 2, which keeps both pages alive, so switching tabs does
        // not recreate either fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // before this call.
        tab.setupWithViewPager(viewPager);
    }
}
