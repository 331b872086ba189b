/*
 * Runs on each ValueAnimator frame and passes the captured LottieDrawable to LottieDrawable.a. The
 * animator argument itself is ignored.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieDrawable;

public final class LottieAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction, so every frame update acts on this same drawable.
     */
    public final LottieDrawable drawable;

    public LottieAnimatorUpdateListener(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LottieDrawable.a(this.drawable);
    }
}
