/*
 * Connects DisasterReportHistoryFragment's list, refresh layout, drop-down menu and filter text
 * fields to the views with matching ids in an inflated layout, and clears all four on unbind.
 * Binding stops with an exception if any id is missing or a view has the wrong type, so the layout
 * must contain all four. Unbind may run only once per binding.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class DisasterReportHistoryFragment_ViewBinding implements Unbinder {
    private DisasterReportHistoryFragment target;

    public DisasterReportHistoryFragment_ViewBinding(DisasterReportHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws instead of leaving the field null, and the quoted field name appears
        // in the failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    }

    @Override
    public void unbind() {
        DisasterReportHistoryFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are nulled, so fragment code that runs after unbind sees null for these
        // views.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.dropDownMenu = null;
        target.mFilterContentView = null;
    }
}
