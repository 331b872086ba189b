/*
 * A FrameLayout whose layout and draw callbacks throw RuntimeException, as do both constructors.
 */
package hihonor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HwShadowLayout extends FrameLayout {
    public HwShadowLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public HwShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A parent lays out its children through this method, so the first layout pass throws
        // here.
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    protected void onDraw(Canvas canvas) {
        // ViewGroups skip onDraw by default unless willNotDraw is cleared or a background is set,
        // so this throw depends on that state.
        throw new RuntimeException("Stub!");
    }
}
