/*
 * Assigns NotCheckedFragment's recyclerView and refreshLayout from the matching ids in a source
 * view, and unbind sets both back to null. The target reference is dropped first, so a second
 * unbind throws IllegalStateException instead of clearing again.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class NotCheckedFragment_ViewBinding implements Unbinder {
  private NotCheckedFragment target;

  public NotCheckedFragment_ViewBinding(NotCheckedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotCheckedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
