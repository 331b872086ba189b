/*
 * Subclasses the platform SeekBar, fully qualified because of the shared simple name. Drawing,
 * drawable-state updates and setProgress all throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SeekBar extends android.widget.SeekBar {
    public SeekBar(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Both onDraw and setProgress are synchronized on this instance, so a progress update on one
     * thread and a draw on another cannot run at the same time.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void drawableStateChanged() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public synchronized void setProgress(int progress) {
        throw new RuntimeException("Stub!");
    }
}
