/*
 * Puts a blur setting on an HnBlurBasePattern into a Runnable, carrying the view and an on/off
 * flag. Kind 0 applies the flag to the top blur, kind 1 to the bottom blur, and other kinds to
 * transparent navigation.
 */
package unnamed;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class BlurPatternRunnable implements Runnable {
    public final int kind;
    public final HnBlurBasePattern blurView;
    public final boolean enabled;

    public BlurPatternRunnable(HnBlurBasePattern hnBlurBasePattern, boolean enabled, int kind) {
        this.kind = kind;
        this.blurView = hnBlurBasePattern;
        // The flag is captured once, so every run of this instance applies the same value.
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HnBlurBasePattern.applyTopBlurEnabled(this.blurView, this.enabled);
                return;
            case 1:
                HnBlurBasePattern.applyBottomBlurEnabled(this.blurView, this.enabled);
                return;
            // Kinds 2 and above all call applyTransparentNav.
            default:
                HnBlurBasePattern.applyTransparentNav(this.blurView, this.enabled);
                return;
        }
    }
}
