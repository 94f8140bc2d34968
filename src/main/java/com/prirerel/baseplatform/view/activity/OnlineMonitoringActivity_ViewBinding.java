/*
 * Connects an OnlineMonitoringActivity to its layout. The constructor fills the activity's view
 * fields by id and gives the search button a debounced click handler, and unbind later clears
 * those fields and that handler. The superclass binds its own views before any of this, and unbind
 * hands back to it last. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails during construction, with the quoted field name in the message.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class OnlineMonitoringActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineMonitoringActivity target;

  /**
   * Kept only so unbind can remove the click listener from the search button.
   */
  private View view7f090076;

  public OnlineMonitoringActivity_ViewBinding(OnlineMonitoringActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineMonitoringActivity_ViewBinding(final OnlineMonitoringActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ll_dropDownMenu = Utils.findRequiredViewAsType(source, R.id.ll_dropDownMenu, "field 'll_dropDownMenu'", LinearLayout.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
    // The search button is both stored on the activity and given a click handler, so one lookup
    // serves both.
    target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_equipment_name = Utils.findRequiredViewAsType(source, R.id.et_equipment_name, "field 'et_equipment_name'", EditText.class);
  }

  @Override
  public void unbind() {
    OnlineMonitoringActivity target = this.target;
    // unbind works once per binding; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.ll_dropDownMenu = null;
    target.mFilterContentView = null;
    target.bt_search = null;
    target.et_equipment_name = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;

    super.unbind();
  }
}
