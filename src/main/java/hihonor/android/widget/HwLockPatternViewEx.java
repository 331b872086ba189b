package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * HwLockPatternViewEx component is the lock screen pattern view.
 * It is simple and easy to use. It can be config through attributes in xml file
 *
 */
public class HwLockPatternViewEx extends FrameLayout {
    /**
     * This is the only constructor, so there is no three-argument form for a default style, and it
     * always throws.
     */
    public HwLockPatternViewEx(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The interface to pattern detect listener.
     */
    public interface OnPatternDetectListener {
    }
}
