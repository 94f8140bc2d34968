/*
 * Binds TrainingPublicityDetailsActivity's nine TextViews and two GridViews by id after the base
 * class bindings, and on unbind nulls them before handing off to the base class.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class TrainingPublicityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainingPublicityDetailsActivity target;

  public TrainingPublicityDetailsActivity_ViewBinding(TrainingPublicityDetailsActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingPublicityDetailsActivity_ViewBinding(TrainingPublicityDetailsActivity target,
      View source) {
    // The base class bindings are completed before this class's own fields are bound.
    super(target, source);

    this.target = target;

    // ButterKnife throws if a required id is absent or its view is not the given type.
    target.tv_organizational_unit = Utils.findRequiredViewAsType(source, R.id.tv_organizational_unit, "field 'tv_organizational_unit'", TextView.class);
    target.tv_training_name = Utils.findRequiredViewAsType(source, R.id.tv_training_name, "field 'tv_training_name'", TextView.class);
    target.tv_training_venue = Utils.findRequiredViewAsType(source, R.id.tv_training_venue, "field 'tv_training_venue'", TextView.class);
    target.tv_training_form = Utils.findRequiredViewAsType(source, R.id.tv_training_form, "field 'tv_training_form'", TextView.class);
    target.tv_training_session = Utils.findRequiredViewAsType(source, R.id.tv_training_session, "field 'tv_training_session'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_trainin_time = Utils.findRequiredViewAsType(source, R.id.tv_trainin_time, "field 'tv_trainin_time'", TextView.class);
    // Checked only as a TextView, so any TextView subclass in the layout under this id also
    // passes.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    // Both grids must be GridView instances, or binding throws.
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
  }

  @Override
  public void unbind() {
    TrainingPublicityDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding counts as unbound before its fields are nulled.
    this.target = null;

    target.tv_organizational_unit = null;
    target.tv_training_name = null;
    target.tv_training_venue = null;
    target.tv_training_form = null;
    target.tv_training_session = null;
    target.tv_number = null;
    target.tv_material = null;
    target.tv_trainin_time = null;
    target.et_remark = null;
    target.gv_pic = null;
    target.gv_video = null;

    // The base class unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
