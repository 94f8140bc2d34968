// Stand-in for the Baidu map SDK's TextOptions (not served here): a rotated text; the app gives it no
// position, so it is drawn at the map's centre.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextOptions extends OverlayOptions {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float rotate;

    public TextOptions() {
        paint.setColor(0xFF000000);
        paint.setTextSize(12);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public TextOptions fontColor(int color) { paint.setColor(color); return this; }

    public TextOptions text(String text) { this.text = text; return this; }

    public TextOptions fontSize(int size) { paint.setTextSize(size); return this; }

    public TextOptions typeface(Typeface typeface) { paint.setTypeface(typeface); return this; }

    public TextOptions rotate(float degrees) { rotate = degrees; return this; }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        canvas.save();
        canvas.rotate(rotate, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        canvas.drawText(text, mapView.getWidth() / 2f, mapView.getHeight() / 2f, paint);
        canvas.restore();
    }
}
