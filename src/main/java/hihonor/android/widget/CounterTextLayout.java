package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The counterTextLayout component can auto cut the length of text within
 * EditText, and display the allowed largest size of input and the current
 * input size against the largest size on screen.
 *
 */
public class CounterTextLayout extends LinearLayout {
    /**
     * Shape mode constants of the returned data
     */
    public enum ShapeMode {
        /**
         * Ordinals follow declaration order: Bubble is 0, Linear is 1. This type is distinct from
         * ErrorTipTextLayout.ShapeMode despite the same constants.
         */
        Bubble,
        Linear
    }

    public CounterTextLayout(Context context, AttributeSet attrs) {
        // Java requires the super call first, so LinearLayout is built with a null Context before
        // the throw.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public CounterTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The other addView overloads and inflation funnel through this signature, so adding any child
     * throws.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        throw new RuntimeException("Stub!");
    }
}
