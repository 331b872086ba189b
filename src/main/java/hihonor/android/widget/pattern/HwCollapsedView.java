/*
 * A TextView subtype that overrides the two-argument setText and getText; both constructors and
 * both overrides throw a RuntimeException.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HwCollapsedView extends TextView {

    public HwCollapsedView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public CharSequence getText() {
        throw new RuntimeException("Stub!");
    }

    public HwCollapsedView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
