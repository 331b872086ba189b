package com.hihonor.view.charting.components;

/**
 * Stand-in for the charting library (an MPAndroidChart copy under com.hihonor.view.charting): 
 * what every chart component has: whether it is shown, its text size, colour and offsets.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSizePX = 30f;
    private float xOffsetPX;
    private float yOffsetPX;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public float getTextSizePX() {
        return textSizePX;
    }

    public void setTextSizePX(float size) {
        textSizePX = size;
    }

    public float getXOffsetPX() {
        return xOffsetPX;
    }

    public void setXOffsetPX(float offset) {
        xOffsetPX = offset;
    }

    public float getYOffsetPX() {
        return yOffsetPX;
    }

    public void setYOffsetPX(float offset) {
        yOffsetPX = offset;
    }
}
