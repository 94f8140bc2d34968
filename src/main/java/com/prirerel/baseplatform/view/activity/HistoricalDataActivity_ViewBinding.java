/*
 * Binds HistoricalDataActivity's view fields and its search button after the base binding has run,
 * and undoes both on unbind. The constructor looks up six views by id and throws if any is
 * missing. It then routes taps on the search button to the activity's onViewClicked. unbind nulls
 * the fields, removes that click listener and then calls the base unbind. A second call to unbind
 * throws.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class HistoricalDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoricalDataActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View btSearchView;

  public HistoricalDataActivity_ViewBinding(HistoricalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalDataActivity_ViewBinding(final HistoricalDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    target.et_equipment_name = Utils.findRequiredViewAsType(source, R.id.et_equipment_name, "field 'et_equipment_name'", EditText.class);
    target.ll_dropDownMenu = Utils.findRequiredViewAsType(source, R.id.ll_dropDownMenu, "field 'll_dropDownMenu'", LinearLayout.class);
    // Required lookup, so a layout without the search button fails here.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    btSearchView = view;
    // A debouncing listener, so a quick repeated tap does not start a second search before the
    // first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.mFilterContentView = null;
    target.et_equipment_name = null;
    target.ll_dropDownMenu = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btSearchView.setOnClickListener(null);
    btSearchView = null;

    super.unbind();
  }
}
