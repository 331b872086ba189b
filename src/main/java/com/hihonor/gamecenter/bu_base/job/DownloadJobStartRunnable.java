/*
 * Binds a DownloadJobService to one of two static finish actions on
 * DownloadJobService$onStartJob$2, so either action can be handed on as a plain Runnable.
 */
package com.hihonor.gamecenter.bu_base.job;

/**
 * Runs one of the download job callbacks, chosen by {@code kind}.
 */
public final class DownloadJobStartRunnable implements Runnable {
    public final int kind;

    public final DownloadJobService service;

    public DownloadJobStartRunnable(DownloadJobService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DownloadJobService downloadJobService = this.service;
        // Only 0 selects the timeout finish; every other value, negatives included, runs the
        // delayed finish.
        switch (i) {
            case 0:
                DownloadJobService$onStartJob$2.finishJobOnTimeout(downloadJobService);
                return;
            default:
                DownloadJobService$onStartJob$2.finishJobOnDelayed(downloadJobService);
                return;
        }
    }
}
