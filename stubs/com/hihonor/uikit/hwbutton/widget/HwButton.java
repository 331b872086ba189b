package com.hihonor.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwButton: a button whose text can size itself to fit.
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

    /**
     * Auto-sizing text: shrinks the text to fit, down to minSize (in unit) by step.
     */
    public void setAutoTextInfo(int minSize, int step, int unit) {
        float max = android.util.TypedValue.applyDimension(unit, 1f, getResources().getDisplayMetrics());
        int maxSize = Math.max(minSize + step, (int) (getTextSize() / max));
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, minSize, maxSize, step, unit);
    }

    /**
     * Sets the text size in pixels.
     */
    public void setAutoTextSize(float size) {
        setAutoTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setAutoTextSize(int unit, float size) {
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(
                this, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        setTextSize(unit, size);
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
