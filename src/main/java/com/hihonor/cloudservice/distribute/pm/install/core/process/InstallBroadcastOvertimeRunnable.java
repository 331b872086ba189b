/*
 * Reports an install task as timed out when run: it passes the task id captured at construction to
 * DealInstallResult with code 2000 and the message "timeout", between the instrumentation pre-run
 * and post-run hooks.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.install.core.DealInstallResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * the runnable for timeout.
 *
 */
@NBSInstrumented
public class InstallBroadcastOvertimeRunnable implements Runnable {
    private static final String TAG = "InstallBroadcastOvertimeRunnable";

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private final String mTaskId;

    private final Context mContext;

    public InstallBroadcastOvertimeRunnable(Context context, String taskId) {
        mContext = context;
        mTaskId = taskId;
    }

    @Override
    public void run() {
        // The pre and post hooks must stay paired around the body so the instrumentation sees each
        // run start and finish.
        NBSRunnableInstrumentation.preRunMethod(this);
        DealInstallResult.dealInstallResult(mContext, mTaskId, 2000, "timeout", TAG);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
