package com.hihonor.view.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the content rectangle of a chart (its size less the offsets).
 */
public class ViewPortHandler {
    final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentRight() {
        return content.right;
    }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1f;
    }
}
