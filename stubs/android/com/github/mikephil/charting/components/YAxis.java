// Stand-in for MPAndroidChart's YAxis (not served here): label count and lowest value of a Y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int labelCount = 6;
    private Float axisMinimum;

    /** Exactly `count` labels are drawn, forced or not. */
    public void setLabelCount(int count, boolean force) { labelCount = Math.max(2, count); }

    public int getLabelCount() { return labelCount; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    /** The set minimum, else the data's. */
    public float getAxisMinimum(float dataMin) { return axisMinimum != null ? axisMinimum : dataMin; }
}
