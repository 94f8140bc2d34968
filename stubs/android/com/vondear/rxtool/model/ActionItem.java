// Stand-in for RxTool's ActionItem (the library is not served here): one entry of a popup menu.
package com.vondear.rxtool.model;

public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
