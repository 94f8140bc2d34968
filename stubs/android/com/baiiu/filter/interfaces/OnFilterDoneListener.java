// Stand-in for the DropDownMenu filter library's OnFilterDoneListener (the library is not served here).
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
