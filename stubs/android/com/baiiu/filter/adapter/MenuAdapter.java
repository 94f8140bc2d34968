// Stand-in for the DropDownMenu filter library's MenuAdapter (the library is not served here):
// what DropDownMenu asks for each tab.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in pixels left under the tab's open panel. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
