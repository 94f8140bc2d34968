/*
 * Binds DutyOfficerActivity's txt_right, mRecyclerView and mSideBarView to the views with ids
 * txt_right, recycler_view and side_view, and clears them in unbind before releasing the parent
 * binding.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;
import com.vondear.rxui.view.wavesidebar.WaveSideBarView;

public class DutyOfficerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DutyOfficerActivity target;

  @UiThread
  public DutyOfficerActivity_ViewBinding(DutyOfficerActivity target) {
    // Without an explicit source the decor view is searched, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyOfficerActivity_ViewBinding(DutyOfficerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    // The string passed names the Java field, not the id, so a missing recycler_view is reported
    // as field 'mRecyclerView'.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideBarView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    DutyOfficerActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right = null;
    target.mRecyclerView = null;
    target.mSideBarView = null;

    super.unbind();
  }
}
