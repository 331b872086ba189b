/*
 * Callable that defers one of three Lottie static calls until call runs. Kind picks the call and
 * also decides how source is cast.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class LottieLoadCallable implements Callable {
    public final String key;
    public final int kind;
    public final Object source;

    public LottieLoadCallable(int kind, Object source, String key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    /**
     * This single-argument form sets kind to 2 and leaves source null, so call passes null as the
     * second argument of LottieCompositionFactory.a.
     */
    public LottieLoadCallable(String key) {
        this.kind = 2;
        this.key = key;
        this.source = null;
    }

    @Override
    public final Object call() {
        // Kind 0 casts source to LottieAnimationView and 1 casts it to InputStream. Anything else
        // casts it to String.
        switch (this.kind) {
            case 0:
                return LottieAnimationView.a((LottieAnimationView) this.source, this.key);
            case 1:
                return LottieCompositionFactory.h((InputStream) this.source, this.key);
            default:
                return LottieCompositionFactory.a(this.key, (String) this.source);
        }
    }
}
