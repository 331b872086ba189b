package com.hihonor.view.charting.data;

import com.hihonor.view.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the bar data sets of a bar chart and their bar width (in x units).
 */
public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setValueTextColor(int color) {
    }

    public void setDrawValues(boolean enabled) {
        for (IBarDataSet set : getDataSets()) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).setDrawValues(enabled);
            }
        }
    }

    @Override
    int entryCount(IBarDataSet set) {
        return set.getEntryCount();
    }

    @Override
    Entry entry(IBarDataSet set, int index) {
        return set.getEntryForIndex(index);
    }
}
