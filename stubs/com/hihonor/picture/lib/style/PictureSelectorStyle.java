/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.style;

public class PictureSelectorStyle {
    private PictureWindowAnimationStyle windowAnimationStyle;

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        return windowAnimationStyle;
    }

    public void setWindowAnimationStyle(PictureWindowAnimationStyle windowAnimationStyle) {
        this.windowAnimationStyle = windowAnimationStyle;
    }
}
