/*
 * Wires AddScreeningActivity's views by id: it fills recycler_pic and routes clicks on tv_commit
 * to onViewClicked. unbind undoes both so the activity's views can be released.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class AddScreeningActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddScreeningActivity target;

  private View tvCommitView;

  @UiThread
  public AddScreeningActivity_ViewBinding(AddScreeningActivity target) {
    // Looks the views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScreeningActivity_ViewBinding(final AddScreeningActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScreeningActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_pic = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    super.unbind();
  }
}
