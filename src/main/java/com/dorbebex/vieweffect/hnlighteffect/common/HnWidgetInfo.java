/*
 * Holds three rectangles for a widget: its bounds, padding insets and light insets. Each rectangle
 * is created once and the field is never reassigned.
 */
package com.dorbebex.vieweffect.hnlighteffect.common;

import android.graphics.RectF;

/**
 * widget info
 *
 */
public class HnWidgetInfo {
    private final RectF bounds = new RectF();

    private final RectF paddingInsets = new RectF();

    private final RectF lightInsets =  new RectF();

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof HnWidgetInfo)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        HnWidgetInfo that = (HnWidgetInfo) o;

        // hashCode returns 0 for every instance, so any two HnWidgetInfo objects pass this test
        // and compare equal.
        return this.hashCode() == that.hashCode();
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
