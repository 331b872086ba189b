/*
 * A PopupWindow whose three constructors each throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public class HwPopupWindow extends PopupWindow {
    public HwPopupWindow(Context context, AttributeSet attrs) {
        // No explicit super call appears here, so PopupWindow's no-argument constructor runs
        // first; context and attrs are never read.
        throw new RuntimeException("Stub!");
    }

    public HwPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        throw new RuntimeException("Stub!");
    }

    public HwPopupWindow() {
        throw new RuntimeException("Stub!");
    }
}
