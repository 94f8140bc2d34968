/*
 * Binds and releases the eight TextViews of HistoricalDataDetailsActivity, on top of the base
 * activity's own bindings. The two-argument constructor calls super first, then looks up each id
 * in the given root and fails if a view is missing or of the wrong type. unbind reverses this,
 * clearing the stored target first so a second call throws IllegalStateException, then nulling
 * each field before delegating to super.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class HistoricalDataDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoricalDataDetailsActivity target;

  public HistoricalDataDetailsActivity_ViewBinding(HistoricalDataDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalDataDetailsActivity_ViewBinding(HistoricalDataDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_sensor_name = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'tv_sensor_name'", TextView.class);
    target.tv_sensor_type = Utils.findRequiredViewAsType(source, R.id.tv_sensor_type, "field 'tv_sensor_type'", TextView.class);
    target.tv_identification_code = Utils.findRequiredViewAsType(source, R.id.tv_identification_code, "field 'tv_identification_code'", TextView.class);
    target.tv_real_data = Utils.findRequiredViewAsType(source, R.id.tv_real_data, "field 'tv_real_data'", TextView.class);
    target.tv_artificial_data = Utils.findRequiredViewAsType(source, R.id.tv_artificial_data, "field 'tv_artificial_data'", TextView.class);
    target.tv_insert_time = Utils.findRequiredViewAsType(source, R.id.tv_insert_time, "field 'tv_insert_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricalDataDetailsActivity target = this.target;
    // Guards against double unbinding; the target is cleared before the fields so the guard holds
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right = null;
    target.tv_point_name = null;
    target.tv_sensor_name = null;
    target.tv_sensor_type = null;
    target.tv_identification_code = null;
    target.tv_real_data = null;
    target.tv_artificial_data = null;
    target.tv_insert_time = null;

    super.unbind();
  }
}
