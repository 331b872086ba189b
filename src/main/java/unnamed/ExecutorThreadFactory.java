/*
 * ThreadFactory whose kind, fixed at construction, picks the creator for each new thread. The
 * creators are AppExecutors' disk, scheduled and network threads, ThreadHelper's business thread,
 * or ReadAheadInputStream.a.
 */
package unnamed;

import com.hihonor.gamecenter.com_utils.utils.AppExecutors;
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class ExecutorThreadFactory implements ThreadFactory {
    public final int kind;

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Values 0 to 3 map to the named creators in that order. Any other value, including
        // negatives, falls to ReadAheadInputStream.a.
        switch (kind) {
            case 0:
                return AppExecutors.createDiskThread(runnable);
            case 1:
                return AppExecutors.createScheduledThread(runnable);
            case 2:
                return AppExecutors.createNetworkThread(runnable);
            case 3:
                return ThreadHelper.createBusinessThread(runnable);
            default:
                return ReadAheadInputStream.a(runnable);
        }
    }
}
