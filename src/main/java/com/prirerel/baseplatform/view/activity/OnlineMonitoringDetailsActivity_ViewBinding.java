/*
 * Links an OnlineMonitoringDetailsActivity to its seven labels by id, after the superclass has
 * bound its own views, and releases them again in unbind. Every lookup is required and typed, so a
 * missing or wrongly typed view throws at bind time and names the field.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class OnlineMonitoringDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineMonitoringDetailsActivity target;

  public OnlineMonitoringDetailsActivity_ViewBinding(OnlineMonitoringDetailsActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineMonitoringDetailsActivity_ViewBinding(OnlineMonitoringDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // These are the labels initData fills from the Intent extra, so binding must finish before
    // that runs.
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_equipment_name = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tv_equipment_name'", TextView.class);
    target.tv_equipment_type = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type, "field 'tv_equipment_type'", TextView.class);
    target.tv_equipment_code = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tv_equipment_code'", TextView.class);
    target.tv_equipment_data = Utils.findRequiredViewAsType(source, R.id.tv_equipment_data, "field 'tv_equipment_data'", TextView.class);
    target.tv_insert_time = Utils.findRequiredViewAsType(source, R.id.tv_insert_time, "field 'tv_insert_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineMonitoringDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_station_name = null;
    target.tv_equipment_name = null;
    target.tv_equipment_type = null;
    target.tv_equipment_code = null;
    target.tv_equipment_data = null;
    target.tv_insert_time = null;
    target.tv_state = null;

    // The superclass unbinds last, after this class has dropped its own references.
    super.unbind();
  }
}
