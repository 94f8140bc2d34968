/*
 * Connects the form views of EmergencyDrillFillingFragment to its fields and sends taps on five
 * text views to its onViewClicked(View). The constructor finds every view by id and type, failing
 * on a missing one. It keeps each clickable view in its own field so unbind can detach the
 * listeners after nulling the fragment's fields. unbind may run only once.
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

public class EmergencyDrillFillingFragment_ViewBinding implements Unbinder {
  private EmergencyDrillFillingFragment target;

  /**
   * These five fields keep the clickable views so their listeners can still be removed once the
   * fragment's own fields are null.
   */
  private View view7f09032c;

  private View view7f09031e;

  private View view7f090351;

  private View view7f09034f;

  private View view7f0903f0;

  public EmergencyDrillFillingFragment_ViewBinding(final EmergencyDrillFillingFragment target,
      View source) {
    this.target = target;

    target.et_organizational_unit = Utils.findRequiredViewAsType(source, R.id.et_organizational_unit, "field 'et_organizational_unit'", EditText.class);
    target.et_exercise_name = Utils.findRequiredViewAsType(source, R.id.et_exercise_name, "field 'et_exercise_name'", EditText.class);
    target.et_exercise_place = Utils.findRequiredViewAsType(source, R.id.et_exercise_place, "field 'et_exercise_place'", EditText.class);
    View view;
    // The view is fetched untyped, kept for the listener, and then cast for the field. The error
    // text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_exercise_form, "field 'tv_exercise_form' and method 'onViewClicked'");
    target.tv_exercise_form = Utils.castView(view, R.id.tv_exercise_form, "field 'tv_exercise_form'", TextView.class);
    view7f09034f = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, and the fragment tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercise_level, "field 'tv_exercise_level' and method 'onViewClicked'");
    target.tv_exercise_level = Utils.castView(view, R.id.tv_exercise_level, "field 'tv_exercise_level'", TextView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_exercise_session = Utils.findRequiredViewAsType(source, R.id.et_exercise_session, "field 'et_exercise_session'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated_ore, "field 'tv_associated_ore' and method 'onViewClicked'");
    target.tv_associated_ore = Utils.castView(view, R.id.tv_associated_ore, "field 'tv_associated_ore'", TextView.class);
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recycler views are bound without click listeners.
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyDrillFillingFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_organizational_unit = null;
    target.et_exercise_name = null;
    target.et_exercise_place = null;
    target.tv_exercise_form = null;
    target.tv_exercise_level = null;
    target.et_exercise_session = null;
    target.et_number = null;
    target.tv_time = null;
    target.tv_associated_ore = null;
    target.tv_commit = null;
    target.recycler_pic = null;
    target.recycler_video = null;

    // The stored view fields are used here because the fragment's fields were nulled above. Each
    // listener is detached before its reference is dropped.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
  }
}
