/*
 * Timeout task for one uninstall: when run, it reports the task's id with code 100 and a timeout
 * message through DealUninstallResult, wrapped by instrumentation hooks before and after. Both
 * uninstall processes post it on their main-thread handlers and cancel it through
 * removeTimeoutEvent.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.uninstall.core.DealUninstallResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 超时任务处理
 *
 */
@NBSInstrumented
public class UninstallBroadcastOvertimeRunnable implements Runnable {
    private static final String TAG = "UninstallBroadcastOvertimeRunnable";
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final Context mContext;
    private final String taskId;

    public UninstallBroadcastOvertimeRunnable(Context context, String taskId) {
        // Keeps the application context, so a pending timeout does not hold the caller's context,
        // such as an activity, alive for the delay.
        mContext = context.getApplicationContext();
        this.taskId = taskId;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        DealUninstallResult.dealUninstallResult(
                mContext,
                taskId,
                100,
                "uninstall timeout",
                TAG);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
