package com.hihonor.view.charting.data;

import com.hihonor.view.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the line data sets of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    int entryCount(ILineDataSet set) {
        return set.getEntryCount();
    }

    @Override
    Entry entry(ILineDataSet set, int index) {
        return set.getEntryForIndex(index);
    }
}
