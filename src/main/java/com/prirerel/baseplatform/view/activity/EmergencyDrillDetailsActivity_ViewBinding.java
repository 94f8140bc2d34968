/*
 * Connects EmergencyDrillDetailsActivity's annotated fields to the views in its layout, then
 * releases them on unbind. The constructor looks up each id in a source view and assigns the
 * matching field. unbind nulls those fields and the stored target, so a second call fails.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class EmergencyDrillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private EmergencyDrillDetailsActivity target;

  public EmergencyDrillDetailsActivity_ViewBinding(EmergencyDrillDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyDrillDetailsActivity_ViewBinding(EmergencyDrillDetailsActivity target,
      View source) {
    // The superclass binds BaseActivity's own fields before this class binds the drill-specific
    // ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted field name appears in that error message.
    target.tv_organizational_unit = Utils.findRequiredViewAsType(source, R.id.tv_organizational_unit, "field 'tv_organizational_unit'", TextView.class);
    target.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
    target.tv_exercise_place = Utils.findRequiredViewAsType(source, R.id.tv_exercise_place, "field 'tv_exercise_place'", TextView.class);
    target.tv_exercise_form_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_form_name, "field 'tv_exercise_form_name'", TextView.class);
    target.tv_exercise_level = Utils.findRequiredViewAsType(source, R.id.tv_exercise_level, "field 'tv_exercise_level'", TextView.class);
    target.tv_exercise_session = Utils.findRequiredViewAsType(source, R.id.tv_exercise_session, "field 'tv_exercise_session'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_exercise_time = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tv_exercise_time'", TextView.class);
    target.tv_associated_ore_name = Utils.findRequiredViewAsType(source, R.id.tv_associated_ore_name, "field 'tv_associated_ore_name'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
  }

  @Override
  public void unbind() {
    EmergencyDrillDetailsActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_organizational_unit = null;
    target.tv_exercise_name = null;
    target.tv_exercise_place = null;
    target.tv_exercise_form_name = null;
    target.tv_exercise_level = null;
    target.tv_exercise_session = null;
    target.tv_number = null;
    target.tv_exercise_time = null;
    target.tv_associated_ore_name = null;
    target.gv_pic = null;
    target.gv_video = null;

    // The base fields are released last, after this class's fields.
    super.unbind();
  }
}
