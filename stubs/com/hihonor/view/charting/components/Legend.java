package com.hihonor.view.charting.components;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the chart's legend.
 */
public class Legend extends ComponentBase {
}
