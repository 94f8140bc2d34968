/*
 * Connects MessageNotificationFragment's lv field to the ListView with id lv in a given view, and
 * unbind clears that field again; a second unbind throws IllegalStateException.
 */
package com.prirerel.baseplatform.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

public class MessageNotificationFragment_ViewBinding implements Unbinder {
  private MessageNotificationFragment target;

  public MessageNotificationFragment_ViewBinding(MessageNotificationFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    MessageNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
