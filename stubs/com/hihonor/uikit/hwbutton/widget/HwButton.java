package com.hihonor.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwButton: a button.
 */
public class HwButton extends androidx.appcompat.widget.AppCompatButton {
    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
