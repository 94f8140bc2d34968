/*
 * Connects the fragment's annotated fields and its search handler to the inflated layout. The
 * constructor looks up five required views by id, assigns them to the fragment, and gives
 * bt_search a debounced listener that calls onViewClicked. unbind nulls those fields and removes
 * the listener; a second call throws IllegalStateException.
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

public class StoreroomBaseInformationFragment_ViewBinding implements Unbinder {
  private StoreroomBaseInformationFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View btSearchView;

  public StoreroomBaseInformationFragment_ViewBinding(StoreroomBaseInformationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ll_dropDownMenu = Utils.findRequiredViewAsType(source, R.id.ll_dropDownMenu, "field 'll_dropDownMenu'", LinearLayout.class);
    target.et_storeroom_name = Utils.findRequiredViewAsType(source, R.id.et_storeroom_name, "field 'et_storeroom_name'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    btSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreroomBaseInformationFragment target = this.target;
    // Nulling target makes this the marker for a finished unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.ll_dropDownMenu = null;
    target.et_storeroom_name = null;

    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
