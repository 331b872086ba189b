package com.hihonor.view.charting.interfaces.datasets;

import com.hihonor.view.charting.data.Entry;
import com.hihonor.view.charting.data.LineDataSet;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * a line data set as the chart reads it.
 */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();
}
