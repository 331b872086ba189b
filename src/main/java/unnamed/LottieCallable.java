/*
 * Loads a Lottie composition from a context and a source string as a Callable, so the load can run
 * on an executor. Kind 0 fetches through an object obtained from the context, then stores a
 * non-null composition in the shared composition cache under the key. Any other kind defers to a
 * factory method with the same three arguments.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;

import java.util.concurrent.Callable;

public final class LottieCallable implements Callable {
    public final int kind;

    public final Context context;

    public final String source;

    public final String cacheKey;

    public LottieCallable(Context context, String source, String cacheKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String cacheKey = this.cacheKey;
        String source = this.source;
        Context context = this.context;
        switch (kind) {
            case 0:
                int factoryValue = LottieCompositionFactory.e;
                // Fetch synchronously, then cache the composition under the key when one is given
                LottieResult<LottieComposition> result = L.b(context).a(context, source, cacheKey);
                // A null key or a null result.b() skips caching; the result is returned either
                // way, so the caller receives failures as well.
                if (cacheKey != null && result.b() != null) {
                    LottieCompositionCache.b()
                        .c(result.b(), cacheKey);
                }

                return result;
            default:
                return LottieCompositionFactory.f(context, source, cacheKey);
        }
    }
}
