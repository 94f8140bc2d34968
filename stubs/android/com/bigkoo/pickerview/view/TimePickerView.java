// Stand-in for Android-PickerView's TimePickerView (the library is not served here): a dialog with
// one NumberPicker per chosen field (year, month, day, hour, minute, second) and 取消/确定.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Dialog dialog;
    private final LinearLayout container;
    private View clicked;

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          View.OnClickListener cancelListener, boolean[] type, int titleColor, int titleSize) {
        // This stub always builds a Dialog, unlike the library, which by default adds the picker
        // to the activity's own window and creates a Dialog only after isDialog(true). So
        // getDialog() here never returns null, while in the library it is null without
        // isDialog(true).
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(bar, "取消", 0);
        TextView title = text(bar, "", 1);
        title.setTextColor(titleColor);
        title.setTextSize(titleSize);
        TextView sure = text(bar, "确定", 0);
        container.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        container.addView(wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                read();
                // This stub calls the change listener without a null check, so turning any wheel
                // throws when setTimeSelectChangeListener was never called. The library skips a
                // listener that was not set.
                changeListener.onTimeSelectChanged(calendar.getTime());
            });
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        read();
        cancel.setOnClickListener(v -> {
            // There is no null check on the cancel listener here, so tapping 取消 throws when
            // addOnCancelClickListener was never called. The library only calls a listener that
            // was set.
            cancelListener.onClick(v);
            dialog.dismiss();
        });
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            selectListener.onTimeSelect(calendar.getTime(), clicked);
        });
        dialog.setContentView(root);
    }

    private static TextView text(LinearLayout bar, String text, float weight) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    // the day wheel follows the length of the chosen month
    private void read() {
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, pickers[2].getValue());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show(View v) {
        clicked = v;
        dialog.show();
    }
}
