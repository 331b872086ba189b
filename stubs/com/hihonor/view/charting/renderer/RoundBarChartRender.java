package com.hihonor.view.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.hihonor.view.charting.animation.ChartAnimator;
import com.hihonor.view.charting.interfaces.dataprovider.BarDataProvider;
import com.hihonor.view.charting.utils.ViewPortHandler;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * a bar renderer whose bars have rounded top corners.
 */
public class RoundBarChartRender extends BarChartRenderer {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int radius;

    public RoundBarChartRender(BarDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void drawBar(Canvas c, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
        path.reset();
        path.addRoundRect(rect, new float[] {r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        c.drawPath(path, mRenderPaint);
    }
}
