/*
 * Binds the equipment detail screen's views into the activity's fields, and clears them again
 * later. The constructor first lets the base binding bind its own views. It then looks up each
 * view by resource id under `source` and assigns it to the matching field on `target`. `unbind`
 * reverses this by nulling every field before handing over to the base binding. One binding object
 * supports one `unbind` call; the second throws.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.view.wedgit.SubListView;

public class EquipmentBaseInformationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until `unbind`; a null value marks the bindings as already cleared,
   * which `unbind` checks.
   */
  private EquipmentBaseInformationDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public EquipmentBaseInformationDetailsActivity_ViewBinding(
      EquipmentBaseInformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentBaseInformationDetailsActivity_ViewBinding(
      EquipmentBaseInformationDetailsActivity target, View source) {
    // Runs first so the base class binds its own views before this class binds the detail fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if no view with that id exists under `source` or the view cannot be cast
    // to the given class; the quoted field name is used in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_sensor_type = Utils.findRequiredViewAsType(source, R.id.tv_sensor_type, "field 'tv_sensor_type'", TextView.class);
    target.tv_install_height = Utils.findRequiredViewAsType(source, R.id.tv_install_height, "field 'tv_install_height'", TextView.class);
    target.tv_smsconfig_name = Utils.findRequiredViewAsType(source, R.id.tv_smsconfig_name, "field 'tv_smsconfig_name'", TextView.class);
    // This lookup differs from the surrounding `TextView` lookups: the layout's `lv_threshold`
    // view must be a `SubListView`.
    target.lv_threshold = Utils.findRequiredViewAsType(source, R.id.lv_threshold, "field 'lv_threshold'", SubListView.class);
    target.tv_isUsed = Utils.findRequiredViewAsType(source, R.id.tv_isUsed, "field 'tv_isUsed'", TextView.class);
    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    target.tv_insertTime = Utils.findRequiredViewAsType(source, R.id.tv_insertTime, "field 'tv_insertTime'", TextView.class);
    target.tv_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tv_updateTime'", TextView.class);
    target.tv_xCoordinates = Utils.findRequiredViewAsType(source, R.id.tv_xCoordinates, "field 'tv_xCoordinates'", TextView.class);
    target.tv_yCoordinates = Utils.findRequiredViewAsType(source, R.id.tv_yCoordinates, "field 'tv_yCoordinates'", TextView.class);
    target.tv_installationDate = Utils.findRequiredViewAsType(source, R.id.tv_installationDate, "field 'tv_installationDate'", TextView.class);
    target.tv_manufacture = Utils.findRequiredViewAsType(source, R.id.tv_manufacture, "field 'tv_manufacture'", TextView.class);
    target.tv_zCoordinates = Utils.findRequiredViewAsType(source, R.id.tv_zCoordinates, "field 'tv_zCoordinates'", TextView.class);
    target.tv_channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channelNumber, "field 'tv_channelNumber'", TextView.class);
    target.tv_spanDepth = Utils.findRequiredViewAsType(source, R.id.tv_spanDepth, "field 'tv_spanDepth'", TextView.class);
    target.tv_holeDepth = Utils.findRequiredViewAsType(source, R.id.tv_holeDepth, "field 'tv_holeDepth'", TextView.class);
    target.tv_burialDepth = Utils.findRequiredViewAsType(source, R.id.tv_burialDepth, "field 'tv_burialDepth'", TextView.class);
    target.tv_designValue = Utils.findRequiredViewAsType(source, R.id.tv_designValue, "field 'tv_designValue'", TextView.class);
    target.tv_rangeUp = Utils.findRequiredViewAsType(source, R.id.tv_rangeUp, "field 'tv_rangeUp'", TextView.class);
    target.tv_rangeDown = Utils.findRequiredViewAsType(source, R.id.tv_rangeDown, "field 'tv_rangeDown'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_variableParameters = Utils.findRequiredViewAsType(source, R.id.tv_variableParameters, "field 'tv_variableParameters'", TextView.class);
    target.tv_lineParams = Utils.findRequiredViewAsType(source, R.id.tv_lineParams, "field 'tv_lineParams'", TextView.class);
    // The `ll_` fields are bound as `LinearLayout`, so views with these ids must be `LinearLayout`
    // or a subclass of it.
    target.ll_spanDepth = Utils.findRequiredViewAsType(source, R.id.ll_spanDepth, "field 'll_spanDepth'", LinearLayout.class);
    target.ll_holeDepth = Utils.findRequiredViewAsType(source, R.id.ll_holeDepth, "field 'll_holeDepth'", LinearLayout.class);
    target.ll_burialDepth = Utils.findRequiredViewAsType(source, R.id.ll_burialDepth, "field 'll_burialDepth'", LinearLayout.class);
    target.ll_designValue = Utils.findRequiredViewAsType(source, R.id.ll_designValue, "field 'll_designValue'", LinearLayout.class);
    target.ll_rangeUp = Utils.findRequiredViewAsType(source, R.id.ll_rangeUp, "field 'll_rangeUp'", LinearLayout.class);
    target.ll_rangeDown = Utils.findRequiredViewAsType(source, R.id.ll_rangeDown, "field 'll_rangeDown'", LinearLayout.class);
    target.ll_voltage = Utils.findRequiredViewAsType(source, R.id.ll_voltage, "field 'll_voltage'", LinearLayout.class);
    target.ll_variableParameters = Utils.findRequiredViewAsType(source, R.id.ll_variableParameters, "field 'll_variableParameters'", LinearLayout.class);
    target.ll_lineParams = Utils.findRequiredViewAsType(source, R.id.ll_lineParams, "field 'll_lineParams'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the views can still be cleared after `this.target` is
    // set to null.
    EquipmentBaseInformationDetailsActivity target = this.target;
    // A second `unbind` on the same binding reaches this line with `target` already null and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the views means any later call fails at the check above instead of
    // running the nulling again.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no view
    // references after unbinding. Any new bound field has to be added in both places.
    target.tv_name = null;
    target.tv_number = null;
    target.tv_point_name = null;
    target.tv_sensor_type = null;
    target.tv_install_height = null;
    target.tv_smsconfig_name = null;
    target.lv_threshold = null;
    target.tv_isUsed = null;
    target.tv_information = null;
    target.tv_insertTime = null;
    target.tv_updateTime = null;
    target.tv_xCoordinates = null;
    target.tv_yCoordinates = null;
    target.tv_installationDate = null;
    target.tv_manufacture = null;
    target.tv_zCoordinates = null;
    target.tv_channelNumber = null;
    target.tv_spanDepth = null;
    target.tv_holeDepth = null;
    target.tv_burialDepth = null;
    target.tv_designValue = null;
    target.tv_rangeUp = null;
    target.tv_rangeDown = null;
    target.tv_voltage = null;
    target.tv_variableParameters = null;
    target.tv_lineParams = null;
    target.ll_spanDepth = null;
    target.ll_holeDepth = null;
    target.ll_burialDepth = null;
    target.ll_designValue = null;
    target.ll_rangeUp = null;
    target.ll_rangeDown = null;
    target.ll_voltage = null;
    target.ll_variableParameters = null;
    target.ll_lineParams = null;

    // The base class clears its own fields last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
