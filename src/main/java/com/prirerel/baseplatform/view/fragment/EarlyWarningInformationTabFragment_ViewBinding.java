/*
 * Connects the three views of EarlyWarningInformationTabFragment to its fields from a layout root
 * and clears them again. The constructor finds each view by id and type, failing if it is missing
 * or of the wrong type. unbind nulls the fields and may run only once.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class EarlyWarningInformationTabFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind, and its null value is what marks the bindings as
   * cleared.
   */
  private EarlyWarningInformationTabFragment target;

  public EarlyWarningInformationTabFragment_ViewBinding(
      EarlyWarningInformationTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    EarlyWarningInformationTabFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
  }
}
