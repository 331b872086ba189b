package com.hihonor.view.charting.listener;

import com.hihonor.view.charting.data.Entry;
import com.hihonor.view.charting.highlight.Highlight;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * told when a value of the chart is selected or the selection is cleared.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
