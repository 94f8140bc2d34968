/*
 * Fills the view fields of FireInspectionActivity after the base binding has filled its own
 * fields, and clears them again on unbind. Each lookup is required, so a layout that lacks either
 * id fails during construction instead of leaving a null field.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;

public class FireInspectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FireInspectionActivity target;

  public FireInspectionActivity_ViewBinding(FireInspectionActivity target) {
    // With no root view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FireInspectionActivity_ViewBinding(FireInspectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FireInspectionActivity target = this.target;
    // The target reference doubles as a bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab = null;

    // Clears this class's fields first, then lets the base binding clear its own.
    super.unbind();
  }
}
