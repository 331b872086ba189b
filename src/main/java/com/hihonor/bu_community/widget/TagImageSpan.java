/*
 * Draws an inline image span centered vertically on the text between the line's ascent and
 * descent, instead of ImageSpan's default alignment.
 */
package com.hihonor.bu_community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

public class TagImageSpan extends ImageSpan {
    public TagImageSpan(Drawable b) {
        super(b);
    }

    public TagImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public TagImageSpan(Context context, Uri uri) {
        super(context, uri, 0);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        //设置drawable绘制在屏幕上的位置
        //为图片竖直居中对齐做的矫正
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        Drawable b = getDrawable();
        if (b != null) {
            // Centers the drawable on the midpoint of the glyph area: with baseline y = 100,
            // ascent -40, descent 10 and a 20 px tall drawable, the midpoint is (110 + 60) / 2 =
            // 85, so transY is 75 and the image spans 75 to 95.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
            // Saving and restoring the canvas keeps the translation from affecting later drawing
            // on the line.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
