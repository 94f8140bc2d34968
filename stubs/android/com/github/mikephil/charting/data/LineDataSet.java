// Stand-in for MPAndroidChart's LineDataSet (not served here): one line's values, label and looks.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    private int color = 0xFF5B9BD5, circleColor = 0xFF5B9BD5, highLightColor = 0xFFFF8A65;
    private float lineWidth = 1f, circleRadius = 4f;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { circleColor = color; }

    public void setHighLightColor(int color) { highLightColor = color; }

    /**
     * The width is kept as given; MPAndroidChart clamps it to 0–10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    /**
     * The radius is kept as given; MPAndroidChart ignores values below 1 and converts from dp to
     * pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setDrawValues(boolean draw) { drawValues = draw; }

    @Override public List<Entry> getValues() { return values; }

    @Override public String getLabel() { return label; }

    @Override public int getColor() { return color; }

    @Override public int getCircleColor() { return circleColor; }

    @Override public int getHighLightColor() { return highLightColor; }

    @Override public float getLineWidth() { return lineWidth; }

    @Override public float getCircleRadius() { return circleRadius; }

    @Override public boolean isDrawValuesEnabled() { return drawValues; }
}
