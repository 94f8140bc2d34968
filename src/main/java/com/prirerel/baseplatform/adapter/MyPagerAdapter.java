/*
 * Backs a tabbed ViewPager with a fixed list of fragments and uses each fragment's own getTitle()
 * as its tab label.
 */
package com.prirerel.baseplatform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prirerel.baseplatform.view.fragment.BaseFragment;

import java.util.List;

/**
 * 标签页适配器：标签标题取各 Fragment 的 getTitle()
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference; getCount and getItem read it directly, so the page count follows its
     * size.
     */
    private final List<Fragment> list;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment in the list must be a BaseFragment, or this cast throws
        // ClassCastException when tab titles are asked for.
        return ((BaseFragment) list.get(position)).getTitle();
    }
}
