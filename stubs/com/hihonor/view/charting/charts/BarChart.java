package com.hihonor.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.hihonor.view.charting.data.BarData;
import com.hihonor.view.charting.data.BarEntry;
import com.hihonor.view.charting.data.Entry;
import com.hihonor.view.charting.highlight.Highlight;
import com.hihonor.view.charting.interfaces.dataprovider.BarDataProvider;
import com.hihonor.view.charting.interfaces.datasets.IBarDataSet;
import com.hihonor.view.charting.renderer.BarChartRenderer;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * a bar chart, drawn by its (replaceable) bar renderer.
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private BarChartRenderer renderer;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBarEnabled;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    /**
     * Calls initBuffers on the new renderer and has no null check, while the library's setRenderer
     * only stores a non-null renderer.
     */
    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        renderer.initBuffers();
    }

    @Override
    public BarData getBarData() {
        return getData();
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    /**
     * Only stored; nothing here reads it.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (renderer != null) {
            renderer.initBuffers();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Pads by half a bar width (0.5 with no data) whether or not fitBars is set, while the library
     * pads only with fitBars.
     */
    @Override
    protected float xPadding() {
        BarData data = getData();
        return data == null ? 0.5f : data.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas);
        renderer.drawHighlighted(canvas, highlighted);
    }

    @Override
    protected Entry findEntry(Highlight high) {
        IBarDataSet set = getData() == null ? null : getData().getDataSetByIndex(high.getDataSetIndex());
        return set == null ? null : renderer.findBar(set, high.getX());
    }

    @Override
    protected Highlight highlightAt(float valueX) {
        IBarDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        BarEntry e = set == null ? null : renderer.findBar(set, valueX);
        return e == null ? null : new Highlight(e.getX(), e.getY(), 0);
    }
}
