package com.hihonor.view.charting.data;

import com.hihonor.view.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the bars of a bar chart.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barBorderColor = 0xFF000000;
    private float barBorderWidth;
    private int barShadowColor = 0xFFD7D7D7;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }
}
