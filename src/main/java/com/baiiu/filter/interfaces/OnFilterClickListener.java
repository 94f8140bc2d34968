/*
 * Callback that hands over a clicked filter value, its parent view and that parent's position.
 */
package com.baiiu.filter.interfaces;

import android.view.View;

public interface OnFilterClickListener {
    void onFilterClick(String clickValue, View parentView, int parentPosition);
}
