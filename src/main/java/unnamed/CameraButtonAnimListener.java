/*
 * Routes ValueAnimator frame updates to one of three CameraButton static handlers, passing the
 * button and the animator so the handler can read the current animated value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.hm.videorecord.CameraButton;

public final class CameraButtonAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CameraButton button;

    public CameraButtonAnimListener(CameraButton cameraButton, int kind) {
        this.kind = kind;
        this.button = cameraButton;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                CameraButton.onScaleAnimUpdate(this.button, valueAnimator);
                return;
            case 1:
                CameraButton.onProgressAnimUpdate(this.button, valueAnimator);
                return;
            // Every kind except 0 and 1 goes to onAlphaAnimUpdate.
            default:
                CameraButton.onAlphaAnimUpdate(this.button, valueAnimator);
                return;
        }
    }
}
