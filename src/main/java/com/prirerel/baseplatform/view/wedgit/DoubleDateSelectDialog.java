/*
 * Lets the user pick a start and an end time. Each is a tappable row that opens a date picker and
 * then a time picker. Picked times are clamped into the allowed range given to the constructor and
 * written back as yyyy-MM-dd HH:mm text. Confirm passes both row texts to the listener and
 * dismisses the dialog. Strings that cannot be parsed fall back to defaults, so an unparsable
 * bound leaves that side unlimited.
 */
package com.prirerel.baseplatform.view.wedgit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 起止时间选择对话框：点开始或结束时间依次选日期和时刻，确定后回调 "yyyy-MM-dd HH:mm" 格式的起止时间
 */
public class DoubleDateSelectDialog extends Dialog {

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * One formatter is shared by all instances. SimpleDateFormat is not thread-safe, and every use
     * here runs on the UI thread.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final long smallest;
    private final long biggest;
    private final TextView tvStart;
    private final TextView tvEnd;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime, String defaultChooseDate) {
        super(context);
        // Example: a null or unparsable smallest time becomes Long.MIN_VALUE, so clamping never
        // raises a picked time.
        smallest = parse(allowedSmallestTime, Long.MIN_VALUE);
        biggest = parse(allowedBiggestTime, Long.MAX_VALUE);
        // Both rows start from the same default, or from the current time if that string does not
        // parse.
        String first = FORMAT.format(parse(defaultChooseDate, System.currentTimeMillis()));
        tvStart = row("开始时间", first);
        // The rows are built here, before onCreate, so the fields can be final; onCreate only adds
        // them to the layout.
        tvEnd = row("结束时间", first);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择时间");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 20, 40, 20);
        root.addView(tvStart);
        root.addView(tvEnd);
        TextView sure = new TextView(getContext());
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(0, 30, 0, 30);
        sure.setOnClickListener(v -> {
            if (onDateSelectFinished != null) {
                onDateSelectFinished.onSelectFinished(tvStart.getText().toString(), tvEnd.getText().toString());
            }
            dismiss();
        });
        root.addView(sure);
        setContentView(root);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    private TextView row(String label, String value) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setHint(label);
        tv.setTextSize(16);
        tv.setPadding(0, 24, 0, 24);
        tv.setOnClickListener(v -> pick(tv));
        return tv;
    }

    private void pick(TextView target) {
        Calendar c = Calendar.getInstance();
        // The picker opens at the row's current value. c is shared by both pickers and overwritten
        // once the time is chosen.
        c.setTimeInMillis(parse(target.getText().toString(), System.currentTimeMillis()));
        DatePickerDialog date = new DatePickerDialog(getContext(), (view, y, m, d) -> new TimePickerDialog(getContext(), (tp, h, min) -> {
            // DatePickerDialog reports zero-based months, the same as Calendar, so m is passed in
            // unchanged.
            c.set(y, m, d, h, min);
            // Clamps to the allowed range. Example: with bounds 100 and 200 ms and a pick of 250,
            // min gives 200 and max keeps 200; a pick of 50 ends up as 100.
            long time = Math.max(smallest, Math.min(biggest, c.getTimeInMillis()));
            target.setText(FORMAT.format(time));
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.show();
    }

    /**
     * Null input makes FORMAT.parse throw NullPointerException, which is caught like a parse
     * error, so either failure returns fallback.
     */
    private static long parse(String time, long fallback) {
        try {
            return FORMAT.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }
}
