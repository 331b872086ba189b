/*
 * Captures a long time value so a Callable can later pass it to one of three static methods and
 * return the result. The methods belong to a log printer and two download listeners.
 */
package unnamed;

import com.hihonor.appmarket.utils.LogPrinter;
import com.hihonor.marketcore.profile.download.ProfileDownloadListener;
import com.hihonor.marketcore.vdex.download.VDexFileDownloadListener;

import java.util.concurrent.Callable;

public final class LongResultCallable implements Callable {
    /**
     * Zero selects LogPrinter, 1 selects the profile download listener, and any other value
     * selects the VDex listener.
     */
    public final int kind;
    public final long timestamp;

    public LongResultCallable(long time, int kind) {
        this.kind = kind;
        this.timestamp = time;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        // The value was fixed at construction, so it is not the time at which call runs.
        long time = this.timestamp;
        switch (kind) {
            case 0:
                return LogPrinter.printTime(time);
            case 1:
                return ProfileDownloadListener.reportTime(time);
            default:
                return VDexFileDownloadListener.reportTime(time);
        }
    }
}
