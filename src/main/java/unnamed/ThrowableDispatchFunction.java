/*
 * Holds a Throwable and, when applied, hands it to one of eighteen static error handlers across
 * the analytics classes, returning that handler's result. apply takes no argument, as the
 * analytics library's own Function1 requires, so the throwable has to be supplied at construction.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.hnha.EventRecord;
import com.hihonor.hianalytics.hnha.HnhaCacheHandler;
import com.hihonor.hianalytics.hnha.HnhaDataHandler;
import com.hihonor.hianalytics.hnha.HnhaEventHandler;
import com.hihonor.hianalytics.hnha.HnhaKeyProvider;
import com.hihonor.hianalytics.hnha.HnhaValueProvider;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.util.SystemUtils;

public final class ThrowableDispatchFunction implements Function1 {

    // selects which call apply() makes
    public final int variant;
    public final Throwable throwable;

    public ThrowableDispatchFunction(Throwable th, int variant) {
        this.variant = variant;
        this.throwable = th;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // No cast is made, so the stored throwable, null included, reaches the chosen handler
        // unchanged.
        switch (this.variant) {
            // Variants 0 to 2 go to HnhaDataHandler, 3 to HnhaCacheHandler, 4 to 6 to
            // HnhaEventHandler and 7 to EventRecord.
            case 0:
                return HnhaDataHandler.onReadError(this.throwable);
            case 1:
                return HnhaDataHandler.onWriteError(this.throwable);
            case 2:
                return HnhaDataHandler.onDeleteError(this.throwable);
            case 3:
                return HnhaCacheHandler.onCacheError(this.throwable);
            case 4:
                return HnhaEventHandler.onQueryError(this.throwable);
            case 5:
                return HnhaEventHandler.onInsertError(this.throwable);
            case 6:
                return HnhaEventHandler.onUpdateError(this.throwable);
            case 7:
                return EventRecord.onRecordError(this.throwable);
            case 8:
                // Variants 8 to 11 go to HnhaKeyProvider and 12 to 15 to HnhaValueProvider, each
                // set in load or read, create or write, encrypt, decrypt order.
                return HnhaKeyProvider.onKeyLoadError(this.throwable);
            case 9:
                return HnhaKeyProvider.onKeyCreateError(this.throwable);
            case 10:
                return HnhaKeyProvider.onKeyEncryptError(this.throwable);
            case 11:
                return HnhaKeyProvider.onKeyDecryptError(this.throwable);
            case 12:
                return HnhaValueProvider.onValueReadError(this.throwable);
            case 13:
                return HnhaValueProvider.onValueWriteError(this.throwable);
            case 14:
                return HnhaValueProvider.onValueEncryptError(this.throwable);
            case 15:
                return HnhaValueProvider.onValueDecryptError(this.throwable);
            case 16:
                return AnalyticsReporter.onReportError(this.throwable);
            // Any variant other than 0 to 16, negatives included, reaches SystemUtils.
            default:
                return SystemUtils.onSystemInfoError(this.throwable);
        }
    }
}
