package com.hihonor.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwButton: a text view styled as a button (the theme's button style),
 * so that callers may take it as the kit's HwTextView too; its text can size itself to fit.
 */
public class HwButton extends com.hihonor.uikit.hwtextview.widget.HwTextView {
    public HwButton(Context context) {
        this(context, null);
    }

    public HwButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colour of the waiting icon; this stand-in shows no waiting icon.
     */
    public void setWaitIconColor(int color) {
    }

    /**
     * Colour of the focus outline; this stand-in draws no focus outline.
     */
    public void setFocusPathColor(int color) {
    }
}
