/*
 * Binds the avatar image, exit button and right title text of ModifyAccountActivity by id. It
 * sends clicks on the avatar and the exit button to the same target.onClick. The clickable views
 * are kept in fields so unbind can detach their listeners before clearing the bound fields.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class ModifyAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyAccountActivity target;

  /**
   * Holds the avatar view so unbind can remove its click listener.
   */
  private View view7f09016f;

  /**
   * Holds the exit button so unbind can remove its click listener.
   */
  private View view7f090082;

  @UiThread
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAccountActivity_ViewBinding(final ModifyAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and then cast, because it serves both as the field value and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view7f09016f = view;
    // The debouncing listener drops a second click that comes before the main thread re-enables
    // clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so one onClick handles both the avatar and the exit
        // button.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onClick'");
    target.btn_exit = Utils.castView(view, R.id.btn_exit, "field 'btn_exit'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // txt_right is bound without a click listener, so unbind only needs to null it.
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.btn_exit = null;
    target.txt_right = null;

    // Removing the listeners stops these views from holding references to the target after unbind.
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;

    super.unbind();
  }
}
