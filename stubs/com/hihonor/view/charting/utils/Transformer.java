package com.hihonor.view.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * maps chart values to pixels in the content rectangle.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // This stub replaces a zero range with one. The library instead sets an infinite scale to
        // zero, and it also applies the view port's zoom and pan, which this stub ignores.
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    private float pixelX(float x) {
        RectF c = viewPortHandler.content;
        return c.left + (x - xMin) / xRange * c.width();
    }

    private float pixelY(float y) {
        RectF c = viewPortHandler.content;
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    /**
     * Converts (x, y) value pairs in place.
     */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = pixelX(r.left);
        float right = pixelX(r.right);
        float top = pixelY(r.top);
        float bottom = pixelY(r.bottom);
        r.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    public float getValueX(float pixelX) {
        RectF c = viewPortHandler.content;
        return c.width() == 0 ? xMin : xMin + (pixelX - c.left) / c.width() * xRange;
    }
}
