/*
 * Binds the txt_right and lv_content fields of FileManagementActivity to views by id, after the
 * base binding has run. unbind clears them again.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class FileManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FileManagementActivity target;

  public FileManagementActivity_ViewBinding(FileManagementActivity target) {
    // Without an explicit source, ids are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FileManagementActivity_ViewBinding(FileManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws, naming the field, when the id is missing or the view has another type.
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
  }

  @Override
  public void unbind() {
    FileManagementActivity target = this.target;
    // A second unbind throws, because target is cleared on the first. Fields are nulled before the
    // base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right = null;
    target.lv_content = null;

    super.unbind();
  }
}
