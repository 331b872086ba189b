package com.hihonor.uikit.hnblurswitch.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the UI kit's HnBlurSwitch: switches the device's background blur on for a view.
 * Blur is a feature of the device's own window compositor, which is not here: the device reports
 * no blur ability, and the view keeps its plain background.
 */
public class HnBlurSwitch {
    private final View view;
    private final int blurMode;
    private boolean containerBlur;
    private boolean viewBlurEnable;
    private float radiusX;
    private float radiusY;

    public HnBlurSwitch(Context context, View view, int blurMode) {
        this.view = view;
        this.blurMode = blurMode;
    }

    /**
     * Whether the device can blur behind views: never, without the device's compositor.
     */
    public static boolean isDeviceBlurAbilityOn(Context context) {
        return false;
    }

    public void setBlurRadius(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public void setContainerBlurParm(boolean containerBlur) {
        this.containerBlur = containerBlur;
    }

    public void setViewBlurEnable(boolean enable) {
        viewBlurEnable = enable && isDeviceBlurAbilityOn(view.getContext());
    }

    public boolean isViewBlurEnable() {
        return viewBlurEnable;
    }
}
