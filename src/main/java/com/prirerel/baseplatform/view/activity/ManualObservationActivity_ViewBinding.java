/*
 * Fills the four view fields of ManualObservationActivity by id from a root view, after the base
 * class has bound its own fields. unbind clears those fields and then the base ones.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.prirerel.baseplatform.R;

public class ManualObservationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManualObservationActivity target;

  @UiThread
  public ManualObservationActivity_ViewBinding(ManualObservationActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualObservationActivity_ViewBinding(ManualObservationActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type throws, and the quoted field name goes into the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    ManualObservationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.mFilterContentView = null;

    // The subclass fields are cleared first, and the base-class bindings after them.
    super.unbind();
  }
}
