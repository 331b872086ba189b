/* Stand-in for the rounded image view the image picker library bundles
 * (com.hihonor.hm.imagepicker.view.roundedimageview), which no registry serves under this name:
 * an ImageView that draws the border and clips to the corner radius the callers set. */
package com.hihonor.hm.imagepicker.view.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(@DimenRes int resId) {
        borderWidth = getResources().getDimension(resId);
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setCornerRadiusDimen(@DimenRes int resId) {
        cornerRadius = getResources().getDimension(resId);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        // Draws a square-cornered border over the clip, so its corners are cut away when a radius
        // is set; the library view strokes the border along the rounded corners instead.
        if (borderWidth > 0) {
            float half = borderWidth / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
