package com.hihonor.hm.common.report;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the reporters' database work and uploads, so they run in order.
 */
public final class ReportExecutor implements Executor {
    private static final ReportExecutor INSTANCE = new ReportExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ReportExecutor() {
    }

    public static ReportExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
