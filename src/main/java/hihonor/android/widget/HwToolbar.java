package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * HwToolbar component is the navigation header view.
 * It is simple and easy to use.
 *
 */
public class HwToolbar extends Toolbar {
    /**
     * Toolbar is built with a null Context, then the constructor throws.
     */
    public HwToolbar(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyleAttr argument is ignored.
     */
    public HwToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
