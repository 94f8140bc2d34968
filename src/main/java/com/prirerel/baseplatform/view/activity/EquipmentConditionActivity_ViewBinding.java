/*
 * Binds the `viewPager` and `tab` views into `EquipmentConditionActivity` and clears them on
 * `unbind`. The base binding handles its own views first on binding and last on clearing. Each
 * binding object can be unbound once; a second `unbind` throws.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;

public class EquipmentConditionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipmentConditionActivity target;

  public EquipmentConditionActivity_ViewBinding(EquipmentConditionActivity target) {
    // Searches the whole window, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentConditionActivity_ViewBinding(EquipmentConditionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from `source` or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentConditionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views so that a repeated `unbind` fails at the null check above.
    this.target = null;

    target.viewPager = null;
    target.tab = null;

    super.unbind();
  }
}
