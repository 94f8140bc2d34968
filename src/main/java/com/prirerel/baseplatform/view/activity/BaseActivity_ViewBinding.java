/*
 * Base binding for screens extending BaseActivity: it fills txt_title and forwards debounced taps
 * on rl_back to the activity's no-argument onClick. Subclass bindings call this constructor first
 * and call its unbind last. unbind throws if called twice and otherwise clears the title field and
 * the back listener.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Holds the back view so its listener can be removed in unbind.
   */
  private View view7f0800b5;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Only the click handler is bound here; rl_back is not stored in any field, and a missing view
    // makes this call throw.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on; onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;

    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
