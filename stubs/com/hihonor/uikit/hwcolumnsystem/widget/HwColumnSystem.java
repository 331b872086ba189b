package com.hihonor.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the UI kit's HwColumnSystem: the layout grid of the window's width. Below 600 dp
 * the window has 4 columns, below 840 dp 8, else 12, between margins and gutters; a column type
 * picks the number of columns a kind of element spans at least and at most.
 */
public class HwColumnSystem {
    private final DisplayMetrics metrics;
    private int columnType;

    public HwColumnSystem(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public int getTotalColumnCount() {
        float widthDp = metrics.widthPixels / metrics.density;
        return widthDp < 600 ? 4 : widthDp < 840 ? 8 : 12;
    }

    public int getMargin() {
        return (int) ((getTotalColumnCount() == 4 ? 16 : 24) * metrics.density);
    }

    public int getGutter() {
        return (int) (12 * metrics.density);
    }

    public float getSingleColumnWidth() {
        int count = getTotalColumnCount();
        return (metrics.widthPixels - 2f * getMargin() - (count - 1) * getGutter()) / count;
    }

    /**
     * Width of count columns with the gutters between them.
     */
    public float getColumnWidth(int count) {
        return count <= 0 ? 0f : count * getSingleColumnWidth() + (count - 1) * getGutter();
    }

    /**
     * The narrowest an element of the column type may be: two columns.
     */
    public int getMinColumnWidth() {
        return (int) getColumnWidth(2);
    }

    /**
     * The widest an element of the column type may be: the whole grid on a 4-column window,
     * otherwise half of it.
     */
    public int getMaxColumnWidth() {
        int count = getTotalColumnCount();
        return (int) getColumnWidth(count == 4 ? count : count / 2);
    }
}
