/*
 * Hosts three information pages in a tabbed pager. onCreate reads four string lists of station and
 * storeroom names and ids from the intent. It gives each fragment only the lists it needs through
 * its arguments bundle: the storeroom page gets the storeroom lists, the station page gets all
 * four, and the equipment page gets the station lists. The fragments go to MyPagerAdapter in the
 * order storeroom, station, equipment, which fixes their page and tab positions 0, 1 and 2.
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
import com.prirerel.baseplatform.view.fragment.EquipmentBaseInformationFragment;
import com.prirerel.baseplatform.view.fragment.StoreroomBaseInformationFragment;
import com.prirerel.baseplatform.view.fragment.SurveyStationBaseInformationFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

public class BaseInformationActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * These empty lists are replaced in onCreate; getStringArrayListExtra yields null for a
     * missing key, so a field can end up null and be passed on as null.
     */
    ArrayList<String>listStationName=new ArrayList<>();
    ArrayList<String>listStoreroomName=new ArrayList<>();
    ArrayList<String>listStationId=new ArrayList<>();
    ArrayList<String>listStoreroomId=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_monitoring);
        ButterKnife.bind(this);

        txt_title.setText("基础信息管理");
        // Registers a Glide-backed loader through a static setter, so it applies beyond this
        // screen.
        NineGridView.setImageLoader(new GlideImageLoader());

        listStationName=getIntent().getStringArrayListExtra("listStationName");
        listStoreroomName=getIntent().getStringArrayListExtra("listStoreroomName");
        listStationId=getIntent().getStringArrayListExtra("listStationId");
        listStoreroomId=getIntent().getStringArrayListExtra("listStoreroomId");
        ArrayList<Fragment> fragmentList = new ArrayList<>();


        // Arguments must be set before the fragment is attached, which happens only once the
        // adapter is installed below.
        StoreroomBaseInformationFragment storeroomBaseInformationFragment = StoreroomBaseInformationFragment.newInstance();
        storeroomBaseInformationFragment.setTitle("库基础信息");
        Bundle storeroomBundle=new Bundle();
        storeroomBundle.putStringArrayList("listStoreroomName",listStoreroomName);
        storeroomBundle.putStringArrayList("listStoreroomId",listStoreroomId);
        storeroomBaseInformationFragment.setArguments(storeroomBundle);
        fragmentList.add(storeroomBaseInformationFragment);


        SurveyStationBaseInformationFragment surveyStationBaseInformationFragment = SurveyStationBaseInformationFragment.newInstance();
        surveyStationBaseInformationFragment.setTitle("测站基础信息");
        Bundle stationBundle=new Bundle();
        stationBundle.putStringArrayList("listStationName",listStationName);
        // The station page also gets the storeroom lists, unlike the other two pages.
        stationBundle.putStringArrayList("listStoreroomName",listStoreroomName);
        stationBundle.putStringArrayList("listStationId",listStationId);
        stationBundle.putStringArrayList("listStoreroomId",listStoreroomId);
        surveyStationBaseInformationFragment.setArguments(stationBundle);
        fragmentList.add(surveyStationBaseInformationFragment);


        // The equipment page gets only station names and ids, no storeroom data.
        EquipmentBaseInformationFragment equipmentBaseInformationFragment = EquipmentBaseInformationFragment.newInstance();
        equipmentBaseInformationFragment.setTitle("设备基础信息");
        Bundle equipmentBundle=new Bundle();
        equipmentBundle.putStringArrayList("listStationName",listStationName);
        equipmentBundle.putStringArrayList("listStationId",listStationId);
        equipmentBaseInformationFragment.setArguments(equipmentBundle);
        fragmentList.add(equipmentBaseInformationFragment);


        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);

        viewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs doesn't
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Builds the tabs from the pager's adapter; it must follow setAdapter so there are pages
        // to read.
        tab.setupWithViewPager(viewPager);

    }

}
