package com.hihonor.uikit.hweventbadge.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the UI kit's HwEventBadgeDrawable: a red dot drawn while its badge count is above
 * zero.
 */
public class HwEventBadgeDrawable extends Drawable {
    private static final int DOT_SIZE = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeCount;

    public HwEventBadgeDrawable() {
        paint.setColor(0xFFFA2A2D);
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return DOT_SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return DOT_SIZE;
    }

    @Override
    public void draw(Canvas canvas) {
        if (badgeCount > 0) {
            float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
