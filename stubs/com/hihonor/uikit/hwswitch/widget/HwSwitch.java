package com.hihonor.uikit.hwswitch.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwSwitch: a switch.
 */
public class HwSwitch extends android.widget.Switch {
    public HwSwitch(Context context) {
        super(context);
    }

    public HwSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether toggling gives haptic feedback; the platform view's flag does it. */
    public void setVibrateEnabled(boolean enabled) {
        setHapticFeedbackEnabled(enabled);
    }
}
