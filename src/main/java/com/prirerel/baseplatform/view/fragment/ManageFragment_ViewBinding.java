/*
 * Connects ManageFragment's two menu text views to its onViewClicked method, and later disconnects
 * them. The constructor finds each view by id, keeps it in a field and sets a click listener that
 * forwards the clicked view to the target. unbind removes both listeners and drops the references;
 * it may be called once.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  private View administrativeAreaView;

  private View inspectionMonitoringView;

  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_administrative_area, "method 'onViewClicked'");
    administrativeAreaView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so the
    // target receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inspection_monitoring, "method 'onViewClicked'");
    inspectionMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from calling into a fragment whose bindings are gone.
    administrativeAreaView.setOnClickListener(null);
    administrativeAreaView = null;
    inspectionMonitoringView.setOnClickListener(null);
    inspectionMonitoringView = null;
  }
}
