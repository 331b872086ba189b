/*
 * Lottie result listener that passes a cache key and a shared AtomicBoolean to
 * LottieCompositionFactory when a load finishes. Kind 0 expects a LottieComposition and calls b;
 * any other kind expects a Throwable and calls c.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionResultListener implements LottieListener {
    public final AtomicBoolean inProgress;
    public final int kind;
    public final String key;

    public CompositionResultListener(String key, AtomicBoolean atomicBoolean, int kind) {
        this.kind = kind;
        this.key = key;
        this.inProgress = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        String key = this.key;
        AtomicBoolean atomicBoolean = this.inProgress;
        switch (kind) {
            case 0:
                // The cast runs even though the composition is not forwarded, so a result of
                // another type throws ClassCastException here.
                LottieComposition composition = (LottieComposition) obj;
                LottieCompositionFactory.b(key, atomicBoolean);
                return;
            default:
                Throwable th = (Throwable) obj;
                LottieCompositionFactory.c(key, atomicBoolean);
                return;
        }
    }
}
