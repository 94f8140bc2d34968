/*
 * Supplies a ViewPager with pages from a list of fragments that the caller passes in, using the
 * state-saving pager base class. Both the page count and the page lookup read that one list.
 * Because every page is reported as no longer present, a data-set change notice rebuilds all the
 * pages that are showing.
 */
package com.prirerel.baseplatform.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held as given, not copied, so later edits by the caller change what the pager shows once it
     * is notified.
     */
    private ArrayList<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Logs the position of each page torn down before the base class saves its state and
        // removes it.
        System.out.println("position Destory" + position);
        super.destroyItem(container,position,object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
public  int getItemPosition(Object object){
// Returning POSITION_NONE for every object makes notifyDataSetChanged drop and recreate each live
// page, so replaced fragments appear.
return POSITION_NONE;
}
}
