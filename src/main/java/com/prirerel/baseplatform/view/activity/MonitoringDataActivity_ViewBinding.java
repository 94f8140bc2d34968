/*
 * Connects MonitoringDataActivity's chart and dropDownMenu fields to their views by id after the
 * base binding has handled the inherited fields, and sets both back to null on unbind.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.prirerel.baseplatform.R;

public class MonitoringDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MonitoringDataActivity target;

  public MonitoringDataActivity_ViewBinding(MonitoringDataActivity target) {
    // This form searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringDataActivity_ViewBinding(MonitoringDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    MonitoringDataActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
