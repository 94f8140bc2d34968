// Stand-in for MPAndroidChart's AxisBase (not served here): what the X and Y axes share.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
}
