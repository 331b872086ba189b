package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The HwSpinner component can help you make sprinner easy and efficient by only
 * a single line of code in xml or code.
 *
 */
public class Spinner extends android.widget.Spinner {
    /**
     * Spinner receives a null Context before the unconditional throw.
     */
    public Spinner(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is unused.
     */
    public Spinner(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
