/*
 * Routes debounced taps on tv_commit to CheckCommitActivity.onViewClicked, after the base binding
 * has filled txt_title. No view of this class is stored in an activity field, so unbind only
 * removes the listener and then clears the base binding.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class CheckCommitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckCommitActivity target;

  /**
   * Kept so unbind can detach the click listener; it is the only reference this class holds to the
   * commit view.
   */
  private View view7f0800e4;

  @UiThread
  public CheckCommitActivity_ViewBinding(CheckCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCommitActivity_ViewBinding(final CheckCommitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind; there are no activity fields to clear, so only the reference is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;

    super.unbind();
  }
}
