package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The ErrorTipTextLayout component can auto cut the length of text within
 * EditText, and display the allowed largest size of input and the current
 * input size against the largest size on screen.
 *
 */
public class ErrorTipTextLayout extends LinearLayout {
    /**
     * Shape mode constants of the returned data
     */
    public enum ShapeMode {
        /**
         * Ordinals: Bubble is 0, Linear is 1. This is a separate type from
         * CounterTextLayout.ShapeMode.
         */
        Bubble,
        Linear
    }

    /**
     * LinearLayout receives a null Context before the unconditional throw.
     */
    public ErrorTipTextLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public ErrorTipTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * All addView overloads route here, so attaching any child, including during inflation,
     * throws.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        throw new RuntimeException("Stub!");
    }
}
