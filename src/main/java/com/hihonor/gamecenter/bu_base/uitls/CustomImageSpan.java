/*
 * An ImageSpan that places its drawable against the paint's font height rather than the standard
 * ImageSpan alignment. getSize reports the drawable's width and rewrites the line's font metrics
 * so the line is sized around the image. draw then shifts the image down from the line top by half
 * the gap between font height and drawable bottom. The constructors only pass through to
 * ImageSpan.
 */
package com.hihonor.gamecenter.bu_base.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomImageSpan extends ImageSpan {
    public CustomImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With font height 40 and drawable bottom 24, transY is 16, so the image is drawn 8 px
        // below top.
        int transY = (fm.bottom - fm.top) - d.getBounds().bottom;
        // The vertical offset is measured from the line top, using the font and drawable heights,
        // not the y or bottom arguments.
        canvas.translate(x, top + transY / 2);
        d.draw(canvas);
        // Restore undoes the translate so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawble = getDrawable();
        if (drawble == null) {
            // Unlike draw, which returns quietly on a null drawable, sizing treats a null drawable
            // as an error.
            throw new NullPointerException("CaustomImageSpan:drawble null pointer");
        }
        Rect rect = drawble.getBounds();
        // fm is null when the caller only needs the width; when it is present, its values are
        // overwritten so the line height follows the image.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Drawable height 60 and font height 40 give top and ascent -(30 + 10) = -40, and
            // bottom and descent 30 - 10 = 20: a 60 px span raised by a quarter of the font height
            // relative to the baseline.
            int expYTop = -(((drHeight / 2) + (fontHeight / 4)) + 0);
            int expYBottom = (drHeight / 2) - (fontHeight / 4);
            fm.top = expYTop;
            fm.ascent = expYTop;
            fm.bottom = expYBottom;
            fm.descent = expYBottom;
        }
        // The width is rect.right, which equals the drawable width only when its bounds start at
        // 0.
        return rect.right;
    }

    public CustomImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public CustomImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public CustomImageSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CustomImageSpan(@NonNull Drawable drawable, @NonNull String source) {
        super(drawable, source);
    }

    public CustomImageSpan(@NonNull Drawable drawable, @NonNull String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    public CustomImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public CustomImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CustomImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CustomImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
