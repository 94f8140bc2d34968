/*
 * Binds five view fields of HistoryAlarmFragment from a root view and sends bt_search clicks to
 * its onViewClicked, then undoes all of this in unbind. Each id is looked up under source and must
 * exist with the stated type. The click goes through DebouncingOnClickListener, which drops repeat
 * clicks that arrive in quick succession. unbind may run only once, because target is nulled
 * first.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class HistoryAlarmFragment_ViewBinding implements Unbinder {
  private HistoryAlarmFragment target;

  /**
   * Keeps the bt_search view so unbind can detach its click listener later.
   */
  private View view7f090076;

  public HistoryAlarmFragment_ViewBinding(final HistoryAlarmFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ll_dropDownMenu = Utils.findRequiredViewAsType(source, R.id.ll_dropDownMenu, "field 'll_dropDownMenu'", LinearLayout.class);
    target.et_equipment_name = Utils.findRequiredViewAsType(source, R.id.et_equipment_name, "field 'et_equipment_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    view7f090076 = view;
    // clickedView is passed on unchanged, which is why onViewClicked can check its id against
    // bt_search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryAlarmFragment target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.ll_dropDownMenu = null;
    target.et_equipment_name = null;

    // Removing the listener stops later clicks from reaching a fragment whose views were cleared.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
