// Stand-in for RxUI's RxDialog base (the library is not served here): a white column of plain
// widgets, with a 取消/确定 row for the dialogs that have one.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialog extends Dialog {
    protected final LinearLayout column;
    protected LinearLayout mLlBottom;
    protected TextView mTvSure;
    protected TextView mTvCancel;

    public RxDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        column.setPadding(dp(16), dp(8), dp(16), dp(8));
        setContentView(column, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    protected TextView addText(ViewGroup parent, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(12), 0, dp(12));
        boolean inRow = parent != column;
        parent.addView(view, new LinearLayout.LayoutParams(inRow ? 0 : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, inRow ? 1 : 0));
        return view;
    }

    protected void addSureCancel() {
        mLlBottom = new LinearLayout(getContext());
        column.addView(mLlBottom);
        mTvCancel = addText(mLlBottom, "取消");
        mTvSure = addText(mLlBottom, "确定");
        mTvSure.setTextColor(0xFF1E88E5);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
