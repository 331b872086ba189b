/*
 * Function1 that builds an exception message through one of three analytics helpers, so the text
 * is produced only when apply() is called.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaExceptionHelper;
import com.hihonor.hianalytics.hnha.HnhaKeyProvider;
import com.hihonor.hianalytics.hnha.HnhaValueProvider;
import com.hihonor.hianalytics.threads.Function1;

public final class ExceptionSupplier implements Function1 {
    public final Exception error;
    public final int kind;

    public ExceptionSupplier(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object apply() {
        // Kind 0 uses the exception helper and 1 the key provider. Any other value uses the value
        // provider.
        switch (kind) {
            case 0:
                return HnhaExceptionHelper.exceptionMessage(error);
            case 1:
                return HnhaKeyProvider.exceptionMessage(error);
            default:
                return HnhaValueProvider.exceptionMessage(error);
        }
    }
}
