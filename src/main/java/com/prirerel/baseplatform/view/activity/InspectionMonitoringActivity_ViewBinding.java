/*
 * Assigns the view pager and tab layout of the monitoring activity from a view tree after the
 * parent binding's constructor has run, and on unbind nulls them before the parent is unbound.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;

public class InspectionMonitoringActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InspectionMonitoringActivity target;

    public InspectionMonitoringActivity_ViewBinding(InspectionMonitoringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InspectionMonitoringActivity_ViewBinding(InspectionMonitoringActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        InspectionMonitoringActivity target = this.target;
        // A second unbind fails here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tab = null;

        super.unbind();
    }
}
