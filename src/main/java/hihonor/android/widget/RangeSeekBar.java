/*
 * A SeekBar subclass named after the platform class, so its superclass is fully qualified; both
 * constructors throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Seekbar component, it is for sound noise reduction
 *
 */
public class RangeSeekBar extends android.widget.SeekBar {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        // SeekBar needs a Context, so null is passed up before the throw.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
