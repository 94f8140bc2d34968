// Stand-in for the Tianditu map SDK's PlaneOption (not served here): fill and outline of a polygon.
package com.tianditu.android.maps.renderoption;

public class PlaneOption {
    private int fillColor, strokeColor = 0xFF000000, strokeWidth = 1;
    private boolean dottedLine;

    public void setFillColor(int color) { fillColor = color; }

    public void setStrokeColor(int color) { strokeColor = color; }

    public void setStrokeWidth(int width) { strokeWidth = width; }

    public void setDottedLine(boolean dotted) { dottedLine = dotted; }

    public int getFillColor() { return fillColor; }

    public int getStrokeColor() { return strokeColor; }

    public int getStrokeWidth() { return strokeWidth; }

    public boolean isDottedLine() { return dottedLine; }
}
