/*
 * Runnable that holds one LottieDrawable and passes it to the static LottieDrawable.b each time it
 * runs.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieDrawableRunnable implements Runnable {
    public final LottieDrawable drawable;

    public LottieDrawableRunnable(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        LottieDrawable.b(drawable);
    }
}
