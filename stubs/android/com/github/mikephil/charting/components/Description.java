// Stand-in for MPAndroidChart's Description (not served here): the chart's caption, which the app only turns off.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true; // the app sets no caption text, so nothing is drawn either way

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
