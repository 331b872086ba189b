package com.hihonor.view.charting.interfaces.datasets;

import com.hihonor.view.charting.components.YAxis;
import com.hihonor.view.charting.data.BarEntry;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * a bar data set as the chart reads it.
 */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    int getHighLightColor();

    int getHighLightAlpha();

    int getBarBorderColor();

    float getBarBorderWidth();

    int getBarShadowColor();

    YAxis.AxisDependency getAxisDependency();
}
