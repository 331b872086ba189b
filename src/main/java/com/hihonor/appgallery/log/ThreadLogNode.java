/*
 * Makes any LogNode asynchronous by queueing its init and println calls on a single-thread
 * executor. With one worker, tasks run in submission order. So the wrapped node is initialized
 * before any line queued after init reaches it, and lines keep their order. The wrapped node is
 * only called from that worker thread, and the caller returns before the work is done.
 */
package com.hihonor.appgallery.log;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class is used to create thread for Log output API.
 */
public final class ThreadLogNode implements LogNode {
    private final LogNode mLogNode;
    /**
     * One worker thread per ThreadLogNode; it is what gives the in-order guarantee.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public ThreadLogNode(LogNode logNode) {
        mLogNode = logNode;
    }

    @Override
    public void init(final Context context, final LogParam param) {
        mExecutor.execute(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The instrumentation hooks bracket the delegated call; the node's work runs
                // between them.
                NBSRunnableInstrumentation.preRunMethod(this);
                mLogNode.init(context, param);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @Override
    public void println(final String line, final int level, final String tag,
            final String msg, final Throwable tr) {
        // The arguments are captured as finals, so the node sees the values given at call time. A
        // caller holding LogImpl's node lock only pays for enqueueing.
        mExecutor.execute(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mLogNode.println(line, level, tag, msg, tr);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }
}
