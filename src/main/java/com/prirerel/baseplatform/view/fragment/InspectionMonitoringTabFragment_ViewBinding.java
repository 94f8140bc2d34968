/*
 * Binds and releases the four views that InspectionMonitoringTabFragment reads through its fields.
 * The constructor looks each one up by id in the source view and casts it to the expected type.
 * unbind sets those fields back to null, and it may run only once, because it also drops the
 * stored target.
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

public class InspectionMonitoringTabFragment_ViewBinding implements Unbinder {
  private InspectionMonitoringTabFragment target;

  public InspectionMonitoringTabFragment_ViewBinding(InspectionMonitoringTabFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionMonitoringTabFragment target = this.target;
    // A second unbind call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.mFilterContentView = null;
  }
}
