// Stand-in for RxUI's RxDialogSureCancel (the library is not served here): a message, a hidden
// download progress bar and the 取消/确定 row.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialog {
    private final TextView mTvContent;
    private final ProgressBar mProBar;

    public RxDialogSureCancel(Context context) {
        super(context);
        mTvContent = addText(column, "");
        mProBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProBar.setMax(100);
        mProBar.setVisibility(View.GONE);
        column.addView(mProBar);
        addSureCancel();
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public ProgressBar getProBar() {
        return mProBar;
    }

    public View getLl_bottom() {
        return mLlBottom;
    }
}
