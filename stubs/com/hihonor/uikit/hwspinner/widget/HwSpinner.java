package com.hihonor.uikit.hwspinner.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwSpinner: a spinner.
 */
public class HwSpinner extends androidx.appcompat.widget.AppCompatSpinner {
    private boolean dropdownBlurEnabled;

    public HwSpinner(Context context) {
        super(context);
    }

    public HwSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDropdownBlurEnabled() {
        return dropdownBlurEnabled;
    }

    /**
     * Blur behind the drop-down needs the device's compositor; the drop-down keeps its plain
     * background.
     */
    public void setDropdownBlurEnabled(boolean enabled) {
        dropdownBlurEnabled = enabled;
    }
}
