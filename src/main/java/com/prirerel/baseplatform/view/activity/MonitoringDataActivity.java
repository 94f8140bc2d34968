/*
 * Shows a line chart with two series and a one-header drop-down whose header opens a start/end
 * date dialog. onCreate binds the views, styles the chart axes, fills the chart once from
 * generateDataLine and sets up the menu. Tapping the header calls showCustomTimePicker, which
 * builds the dialog on first use and writes the chosen range back into the tapped header. Nothing
 * in this class passes the chosen dates to the chart, whose data is random.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterClickListener;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.DropMenuAdapter;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.utils.TimeUtil;
import com.prirerel.baseplatform.view.wedgit.DoubleDateSelectDialog;

import java.util.ArrayList;

public class MonitoringDataActivity extends BaseActivity implements OnFilterDoneListener {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Created on the first header tap and reused after that, so its bounds and default date are
     * fixed at that moment.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    //允许选择的最小时间
    private String allowedSmallestTime = "1900-01-01 00:00";
    //允许选择的最大时间
    private String allowedBiggestTime = "2099-12-31 00:00";
    //默认选中日期
    private String defaultChooseDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_data);
        ButterKnife.bind(this);

        txt_title.setText("监测数据");
        // Set before initFilterDropDownView, so the dialog, which is built on the first tap,
        // always gets this value as its default date.
        defaultChooseDate = TimeUtil.getCurData();
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        // Both axes start at zero and the chart picks the upper bound; setLabelCount(5, false)
        // asks for about five labels without forcing that exact count.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Data is set before animateX so the animation has points to sweep in over 750 ms; the 0
        // only shows up in the dataset labels.
        chart.setData(generateDataLine(0));
        chart.animateX(750);

        initFilterDropDownView();
    }

    /**
     * Builds two 12-point series on x = 0..11. Each first-series y is (int)(Math.random() * 65) +
     * 40, an integer from 40 to 104. The second series copies each y minus 30, so it runs from 10
     * to 74 and keeps a constant gap of 30. cnt is used only in the labels, for example "New
     * DataSet 0, (1)".
     */
    private LineData generateDataLine(int cnt) {

        ArrayList<Entry> line = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            line.add(new Entry(i, (int) (Math.random() * 65) + 40));
        }

        LineDataSet set1 = new LineDataSet(line, "New DataSet " + cnt + ", (1)");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        // Value text is hidden, so only the lines, circles and highlight colour are drawn.
        set1.setDrawValues(false);

        ArrayList<Entry> line2 = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            line2.add(new Entry(i, line.get(i).getY() - 30));
        }
        LineDataSet set2;
        set2 = new LineDataSet(line2, "New DataSet " + cnt + ", (2)");
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(4.5f);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        // Only the second set gets an explicit line and circle colour, so the two lines differ
        // while the first keeps the library default.
        set2.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        set2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        set2.setDrawValues(false);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        return new LineData(sets);
    }

    private void initFilterDropDownView() {
        final String headers[] = {"时间"};

        // Passing this as the OnFilterDoneListener routes menu selections back through
        // onFilterDone.
        final DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(mContext, headers, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
        dropDownMenu.setFilterListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(String key, View view, int index) {
                // The clicked header view is cast to TextView, so the adapter's header views must
                // be TextViews or this cast throws ClassCastException.
                showCustomTimePicker((TextView) view);
            }
        });
    }

    public void showCustomTimePicker(TextView textView) {
        // The listeners below capture the TextView from this first call, and later calls reuse the
        // same dialog with those same listeners.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(mContext,
                    allowedSmallestTime,
                    allowedBiggestTime,
                    defaultChooseDate
            );
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                    // The header shows the range on two lines: start followed by "至", then a line
                    // break, then end.
                    textView.setText(start + "至\n" + end);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing without a selection still resets the header colour and arrow icon
                    // but keeps the previous text.
                    textView.setTextColor(getResources().getColor(R.color.default_color));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.level_filter), null);
                }
            });
        }
        // Repeated taps do not show the same dialog a second time.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The header text comes from the shared FilterUrl singleton rather than from the callback
        // arguments, and it is updated for every position except 3.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        // The menu closes in every case.
        dropDownMenu.close();
    }
}
