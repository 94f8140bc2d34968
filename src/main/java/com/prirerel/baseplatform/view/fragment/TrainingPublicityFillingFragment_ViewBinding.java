/*
 * Copies the views of the training publicity form layout into the fragment's fields. Clicks on the
 * training-form text, the time text and the commit view all go to the fragment's single
 * onViewClicked handler. Each click goes through a DebouncingOnClickListener, so rapid repeated
 * taps collapse into one call. The constructor does all binding at once. unbind then nulls those
 * fields and removes the three listeners; it works once only, since a second call finds target
 * null and throws.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class TrainingPublicityFillingFragment_ViewBinding implements Unbinder {
  private TrainingPublicityFillingFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners;
   * trainingFormView is the same object as target.tv_training_form.
   */
  private View trainingFormView;

  private View timeView;

  private View commitView;

  public TrainingPublicityFillingFragment_ViewBinding(
      final TrainingPublicityFillingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_training_form, "field 'tv_training_form' and method 'onViewClicked'");
    target.tv_training_form = Utils.castView(view, R.id.tv_training_form, "field 'tv_training_form'", TextView.class);
    trainingFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_organizational_unit = Utils.findRequiredViewAsType(source, R.id.et_organizational_unit, "field 'et_organizational_unit'", EditText.class);
    target.et_exercise_place = Utils.findRequiredViewAsType(source, R.id.et_exercise_place, "field 'et_exercise_place'", EditText.class);
    target.et_exercise_session = Utils.findRequiredViewAsType(source, R.id.et_exercise_session, "field 'et_exercise_session'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_material = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'et_material'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_training_name = Utils.findRequiredViewAsType(source, R.id.et_training_name, "field 'et_training_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view has no field on the target, so only its listener is set, and the reference
    // is kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before resetting the fields makes any later unbind hit the null check
    // and throw.
    TrainingPublicityFillingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_pic = null;
    target.recycler_video = null;
    target.tv_training_form = null;
    target.et_organizational_unit = null;
    target.et_exercise_place = null;
    target.et_exercise_session = null;
    target.et_number = null;
    target.et_material = null;
    target.et_remark = null;
    target.et_training_name = null;
    target.tv_time = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    trainingFormView.setOnClickListener(null);
    trainingFormView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
