/*
 * A LinearLayout subtype with a nested tag-click listener interface; both constructors throw a
 * RuntimeException, so it is never instantiated.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HwSearchHistory extends LinearLayout {

    public HwSearchHistory(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public HwSearchHistory(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Implicitly static with no methods, so implementing it adds nothing.
     */
    public interface OnTagClickListener {
    }
}
