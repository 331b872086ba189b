package com.hihonor.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.hihonor.view.charting.data.Entry;
import com.hihonor.view.charting.data.LineData;
import com.hihonor.view.charting.data.LineDataSet;
import com.hihonor.view.charting.highlight.Highlight;
import com.hihonor.view.charting.interfaces.datasets.ILineDataSet;
import com.hihonor.view.charting.utils.Utils;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * a line chart: each data set a straight or smoothed line, optionally filled below.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : getData().getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                pts[2 * i] = set.getEntryForIndex(i).getX();
                pts[2 * i + 1] = set.getEntryForIndex(i).getY();
            }
            transformer.pointValuesToPixel(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 1; i < count; i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                // Only CUBIC_BEZIER is smoothed, here with the midpoint control points the library
                // uses for HORIZONTAL_BEZIER; every other mode, stepped included, gets straight
                // segments.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (pts[2 * i - 2] + x) / 2f;
                    path.cubicTo(midX, pts[2 * i - 1], midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            Drawable fill = set.getFillDrawable();
            // Fills only with a fill drawable, down to the content bottom, while the library falls
            // back to the fill colour and fills to the fill formatter's line.
            if (set.isDrawFilledEnabled() && fill != null) {
                Path area = new Path(path);
                area.lineTo(pts[2 * count - 2], viewPortHandler.contentBottom());
                area.lineTo(pts[0], viewPortHandler.contentBottom());
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) viewPortHandler.contentLeft(), (int) viewPortHandler.contentTop(),
                        (int) viewPortHandler.contentRight(), (int) viewPortHandler.contentBottom());
                fill.draw(canvas);
                canvas.restore();
            }
            // No circles or values are drawn, though the library draws circles by default.
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
        }
    }

    @Override
    protected Entry findEntry(Highlight high) {
        ILineDataSet set = getData() == null ? null : getData().getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == high.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected Highlight highlightAt(float valueX) {
        ILineDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        Entry best = set.getEntryForIndex(0);
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - valueX) < Math.abs(best.getX() - valueX)) {
                best = e;
            }
        }
        return new Highlight(best.getX(), best.getY(), 0);
    }
}
