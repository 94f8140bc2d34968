// Stand-in for MPAndroidChart's ILineDataSet (not served here): what the LineChart reads of a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    int getCircleColor();

    int getHighLightColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawValuesEnabled();
}
