/*
 * Extends View, not ViewGroup as the library's chart does, and draws only the left y axis, the
 * data, borders and x labels, with no right axis, legend or description.
 */
package com.hihonor.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.view.charting.animation.ChartAnimator;
import com.hihonor.view.charting.components.Description;
import com.hihonor.view.charting.components.Legend;
import com.hihonor.view.charting.components.XAxis;
import com.hihonor.view.charting.components.YAxis;
import com.hihonor.view.charting.data.ChartData;
import com.hihonor.view.charting.data.Entry;
import com.hihonor.view.charting.highlight.Highlight;
import com.hihonor.view.charting.listener.OnChartValueSelectedListener;
import com.hihonor.view.charting.utils.MPPointD;
import com.hihonor.view.charting.utils.Transformer;
import com.hihonor.view.charting.utils.ViewPortHandler;
import com.hihonor.view.charting.utils.Utils;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * the base of bar and line charts: data, axes, the content area inside the offsets, borders,
 * x labels, and selecting a value by tapping it.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private static final String TAG = "Chart";
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Transformer transformer = new Transformer(viewPortHandler);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] extraOffsets = new float[4];
    private float[] viewPortOffsets;
    private T data;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted = new Highlight[0];
    private boolean drawBorders;
    private int borderColor = 0xFF000000;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean logEnabled;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF000000);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = new Highlight[0];
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        if (logEnabled) {
            Log.i(TAG, "data changed: " + (data == null ? 0 : data.getDataSetCount()) + " sets");
        }
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Returns one transformer for both axes, while the library keeps one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    /**
     * Always false, unlike the library, which asks that axis's isInverted().
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = Utils.convertDpToPixel(left);
        extraOffsets[1] = Utils.convertDpToPixel(top);
        extraOffsets[2] = Utils.convertDpToPixel(right);
        extraOffsets[3] = Utils.convertDpToPixel(bottom);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[] {left, top, right, bottom};
    }

    /**
     * This setter and the next three do nothing here, unlike the library, which stores and uses
     * each setting.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Stored only: onTouchEvent never reads it, while the library's touch listener uses it for
     * dragging.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /**
     * Stored only, while the library's touch listener zooms on a double tap when it is set.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        prepare();
        return getTransformer(axis).getPixelForValues(x, y);
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null ? new Highlight[0] : highs;
        invalidate();
    }

    /**
     * Selects the value (or clears the selection for null), telling the listener if asked to.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = high == null ? null : findEntry(high);
        if (entry != null) {
            MPPointD point = getPixelForValues(high.getX(), high.getY(), YAxis.AxisDependency.LEFT);
            high.setDraw((float) point.x, (float) point.y);
        }
        highlighted = entry == null ? new Highlight[0] : new Highlight[] {high};
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    /**
     * The entry at the highlight's x in its data set, or null.
     */
    protected abstract Entry findEntry(Highlight high);

    /**
     * The highlight for a tap at value x, or null.
     */
    protected abstract Highlight highlightAt(float valueX);

    /**
     * The x range drawn: the data's, widened by subclasses (bars need room on both sides).
     */
    protected float xPadding() {
        return 0f;
    }

    protected void prepare() {
        if (viewPortOffsets != null) {
            viewPortHandler.setContent(viewPortOffsets[0], viewPortOffsets[1],
                    getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
        } else {
            float labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                    ? xAxis.getTextSizePX() + xAxis.getYOffsetPX() : 0f;
            viewPortHandler.setContent(getPaddingLeft() + extraOffsets[0],
                    getPaddingTop() + extraOffsets[1],
                    getWidth() - getPaddingRight() - extraOffsets[2],
                    getHeight() - getPaddingBottom() - extraOffsets[3] - labels);
        }
        float xMin = data == null ? 0f : data.getXMin();
        float xMax = data == null ? 0f : data.getXMax();
        xAxis.calculate(xMin - xPadding(), xMax + xPadding());
        // Always takes zero into the y range, and both axes get the range of all data sets, while
        // the library gives each axis the range of the sets bound to it.
        float yMin = data == null ? 0f : Math.min(0f, data.getYMin());
        float yMax = data == null ? 1f : data.getYMax();
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        transformer.prepareMatrixValuePx(xAxis.getAxisMinimum(),
                xAxis.getAxisMaximum() - xAxis.getAxisMinimum(),
                axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), axisLeft.getAxisMinimum());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepare();
        drawYAxis(canvas, axisLeft);
        if (data != null) {
            drawData(canvas);
        }
        if (drawBorders) {
            borderPaint.setColor(borderColor);
            canvas.drawRect(viewPortHandler.getContentRect(), borderPaint);
        }
        drawXLabels(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelCount() < 2) {
            return;
        }
        float min = axis.getAxisMinimum();
        float step = (axis.getAxisMaximum() - min) / (axis.getLabelCount() - 1);
        labelPaint.setTextSize(axis.getTextSizePX());
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float[] pt = {0f, min + i * step};
            transformer.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                borderPaint.setColor(axis.getGridColor());
                canvas.drawLine(viewPortHandler.contentLeft(), pt[1], viewPortHandler.contentRight(),
                        pt[1], borderPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(min + i * step),
                        viewPortHandler.contentLeft() + axis.getXOffsetPX(), pt[1], labelPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (data == null || !xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextSize(xAxis.getTextSizePX());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float y = viewPortHandler.contentBottom() + xAxis.getYOffsetPX() + xAxis.getTextSizePX();
        float step = Math.max(xAxis.getGranularity(), 1f);
        for (float x = data.getXMin(); x <= data.getXMax(); x += step) {
            float[] pt = {x, 0f};
            transformer.pointValuesToPixel(pt);
            canvas.drawText(xAxis.getFormattedLabel(x), pt[0], y, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Only a release selects or clears a value; drags, pinches and flings, which the library's
        // touch listener handles, do nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight high = highlightAt(transformer.getValueX(event.getX()));
            boolean same = high != null && highlighted.length > 0
                    && highlighted[0].getX() == high.getX();
            highlightValue(same ? null : high, true);
            performClick();
        }
        return true;
    }
}
