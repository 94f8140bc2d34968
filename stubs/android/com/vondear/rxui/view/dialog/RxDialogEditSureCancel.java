// Stand-in for RxUI's RxDialogEditSureCancel (the library is not served here): an input box and the
// 取消/确定 row.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.widget.EditText;

public class RxDialogEditSureCancel extends RxDialog {
    private final EditText mEditText;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        mEditText = new EditText(context);
        column.addView(mEditText);
        addSureCancel();
    }

    public EditText getEditText() {
        return mEditText;
    }
}
