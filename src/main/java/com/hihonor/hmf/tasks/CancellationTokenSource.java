package com.hihonor.hmf.tasks;

import com.hihonor.hmf.tasks.impl.CancellationTokenImpl;

/**
 * This class is used to create a CancellationToken, or making the CancellationToken report that the
 * source has requested the cancellation.
 *
 */
public class CancellationTokenSource {
    private CancellationTokenImpl impl = new CancellationTokenImpl();

    /**
     * Cancel this source, notifies all linked CancellationToken that cancellation has been requested.
     */
    public void cancel() {
        // A repeat call after cancellation returns here and does not run the registered runnables
        // again.
        if (impl.isCancellationRequested()) {
            return;
        }

        // Setting the flag under the token's own lock keeps register from adding a runnable after
        // this loop has walked the list.
        synchronized (impl.obj) {
            if (impl.flag) {
                return;
            }
            impl.flag = true;
            for (Runnable runnable : impl.list) {
                runnable.run();
            }
        }
    }

    /**
     * Gets the CancellationToken associated with this CancellationTokenSource.
     */
    public CancellationToken getToken() {
        return impl;
    }
}
