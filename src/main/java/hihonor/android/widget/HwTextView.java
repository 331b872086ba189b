/*
 * A TextView whose constructors throw RuntimeException and whose onMeasure override throws too.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The hwTextView component is the autosize test view.
 *
 */
public class HwTextView extends TextView {
    public HwTextView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure pass reaches this throw, so setMeasuredDimension is never called.
        throw new RuntimeException("Stub!");
    }
}
