/*
 * Animator update listener that forwards each update's ValueAnimator, with the captured button, to
 * one of two static routines on the progress button. Type 0 calls applyScaleOutUpdate and any
 * other value calls applyScaleInUpdate, and the animator is passed through unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.gamecenter.bu_base.widget.XProgressButton;

/**
 * Animation update listener for the progress button; {@code type} picks the update.
 */
public final class XProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final XProgressButton button;

    public XProgressAnimationListener(XProgressButton button, int type) {
        this.type = type;
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int type = this.type;
        XProgressButton button = this.button;
        switch (type) {
            case 0:
                XProgressButton.applyScaleOutUpdate(button, animator);
                return;
            default:
                XProgressButton.applyScaleInUpdate(button, animator);
                return;
        }
    }
}
