package com.hihonor.uikit.hwfloatingbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwFloatingButton: a floating action button.
 */
public class HwFloatingButton extends android.widget.FrameLayout {
    public HwFloatingButton(Context context) {
        super(context);
    }

    public HwFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
