/*
 * Each touch-down starts a new sub-path at the finger, and each move extends it with a straight
 * segment. All strokes collect in one Path until clear resets it. Every touch event triggers a
 * redraw, and onDraw strokes the whole path with round caps and joins, 4 dp wide. getDrawnBitmap
 * renders the full view, background included, into a new ARGB_8888 bitmap.
 */
package com.hihonor.gamecenter.base_ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: finger strokes are drawn as one path in black; the listener hears the start of
 * each stroke. The drawing is read back as a bitmap of the view's size.
 */
public class HandwrittenNameView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HandwrittenNameListener listener;

    public HandwrittenNameView(Context context) {
        this(context, null);
    }

    public HandwrittenNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setHandwrittenNameListener(HandwrittenNameListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down event notifies the listener, so it hears once per stroke and not
                // once per move.
                path.moveTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every event, the down included, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public Bitmap getDrawnBitmap() {
        // Before layout the width or height is 0, which createBitmap rejects. The floor of 1
        // yields a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public interface HandwrittenNameListener {
        void onStart();
    }
}
