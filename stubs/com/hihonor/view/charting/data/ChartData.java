package com.hihonor.view.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the data sets of a chart and the range of their values.
 */
public abstract class ChartData<T> {
    private final List<T> dataSets;
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    abstract int entryCount(T set);

    abstract Entry entry(T set, int index);

    /**
     * Recomputes the range after the entries changed.
     */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            for (int i = 0; i < entryCount(set); i++) {
                Entry e = entry(set, i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // With no entries this stub gives an all-zero range, while the library leaves the extreme
        // float start values in place.
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
            yMin = 0f;
            yMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
