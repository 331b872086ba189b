/*
 * A FrameLayout subtype whose two constructors throw a RuntimeException, so it exists only as a
 * type.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HwListSeekBar extends FrameLayout {

    public HwListSeekBar(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Context, attrs and defStyle are all ignored; null goes to FrameLayout.
     */
    public HwListSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

}
