// Stand-in for the DropDownMenu filter library's OnFilterItemClickListener, in the app's fork with
// the row index (the library is not served here).
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item, int position);
}
