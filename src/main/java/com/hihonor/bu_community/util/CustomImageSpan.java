package com.hihonor.bu_community.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class CustomImageSpan extends ImageSpan {
    public CustomImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }


    /**
     * 绘制表情
     *
     * @param canvas 画布
     * @param text 整段文字
     * @param start 起始位置
     * @param end 结束位置
     * @param x 绘制起点x坐标
     * @param top 上部y坐标
     * @param y 基线
     * @param bottom 底部y坐标
     * @param paint 画笔
     */
    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        // image to draw
        canvas.save();
        Drawable b = getDrawable();
        if (b == null) {
            return;
        }
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 垂直居中的偏移量
        int transY = top + (fm.bottom - fm.top - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * 确定显示高度
     *
     * @param paint 画笔
     * @param text 整段文字
     * @param start 起始位置
     * @param end 结束位置
     * @param fm FontMetricsInt
     * @return 宽度
     */
    @Override
    public int getSize(
            @NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // Unlike draw, which skips a null drawable, measuring throws when it is null.
        Objects.requireNonNull(d,"CaustomImageSpan:drawble null pointer");
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int dHight = rect.bottom - rect.top;
            // Example: drawable height 40 and font height 48 give half = 20 and variety = 12. The
            // result is ascent/top -32 and descent/bottom 8, so the line is 40 high and the emoji
            // sits 12 higher.
            dHight = dHight / 2;
            // 缩小emoji
            int variety = fontHeight / 4;
            fm.ascent = -(dHight + variety);
            dHight -= variety;
            fm.descent = dHight;
            fm.top = fm.ascent;
            fm.bottom = dHight;
        }
        // The width assumes the bounds start at left 0.
        return rect.right;
    }
}
