/*
 * Connects AlarmOnDutyDetailsActivity's fields to its layout and routes commit taps to the
 * activity. The base binding is constructed first and fills txt_title. This binding then fills the
 * four text views and the commit button and attaches a debouncing click listener that calls
 * onViewClicked. unbind clears these fields and the listener, then lets the base clear its own.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class AlarmOnDutyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; becomes null after unbind, which marks the binding as cleared.
   */
  private AlarmOnDutyDetailsActivity target;

  /**
   * Keeps the commit view so unbind can detach its click listener after the activity field is
   * nulled.
   */
  private View view7f0800e4;

  @UiThread
  public AlarmOnDutyDetailsActivity_ViewBinding(AlarmOnDutyDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmOnDutyDetailsActivity_ViewBinding(final AlarmOnDutyDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_alarm_level = Utils.findRequiredViewAsType(source, R.id.tv_alarm_level, "field 'tv_alarm_level'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_sensor_name = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'tv_sensor_name'", TextView.class);
    View view;
    // Throws, naming the field and the method in the message, if the layout has no tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f0800e4 = view;
    // The debouncing listener ignores taps that come too close after one it has just handled, then
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmOnDutyDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_alarm_level = null;
    target.tv_start_time = null;
    target.tv_sensor_name = null;
    target.tv_commit = null;

    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;

    // The base class is cleared last, after this class's own fields.
    super.unbind();
  }
}
