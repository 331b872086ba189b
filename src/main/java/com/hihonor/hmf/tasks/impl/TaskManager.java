/*
 * Static helpers build and combine Task objects: getTask wraps a ready value, executor runs a
 * Callable on a given Executor and feeds its outcome into a TaskCompletionSource, and getResult
 * turns an unsuccessful task into a checked ExecutionException. whenAll registers one shared
 * OnEventListener on every input task for success, failure and cancellation, and whenAllComplete
 * and whenAllResults chain a continuation onto the task it returns. assertNotMainThread rejects
 * calls made on the Android main looper.
 */
package com.hihonor.hmf.tasks.impl;

import android.os.Looper;

import com.hihonor.hmf.tasks.Continuation;
import com.hihonor.hmf.tasks.OnCanceledListener;
import com.hihonor.hmf.tasks.OnFailureListener;
import com.hihonor.hmf.tasks.OnSuccessListener;
import com.hihonor.hmf.tasks.Task;
import com.hihonor.hmf.tasks.TaskCompletionSource;
import com.hihonor.hmf.tasks.TaskExecutors;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class TaskManager {
    /**
     * Lets a caller block until a task finishes: the latch starts at one, and any of the three
     * outcomes releases it, so an await on it returns whichever way the task ends.
     */
    public static class OnListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
        public final CountDownLatch countDown;

        public OnListener() {
            countDown = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            countDown.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            countDown.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            countDown.countDown();
        }
    }

    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        // Any task that does not report success takes this branch, and its stored exception
        // becomes the cause of the ExecutionException.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<Task<?>>>() {
            @Override
            public List<Task<?>> then(Task<Void> task) throws Exception {
                return null;
            }
        });
    }

    public static <TResult> Task<TResult> getTask(TResult result) {
        // The result is set before the task is handed out, so callers receive a task that is
        // already complete.
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setResult(result);
        return taskCompletionSource.getTask();
    }

    public static void assertNotMainThread(String message) {
        // Compares the calling thread's looper with the main one; a thread that has no looper gets
        // null from myLooper and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public final <TResult> Task<TResult> executor(Executor executor, Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        // Two failure paths end in the same returned task: an exception thrown by execute itself,
        // such as a rejected submission, is stored by the outer catch, while one thrown by the
        // callable on the worker thread is stored by the inner catch.
        try {
            executor.execute(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public final void run() {
                    // The instrumentation hooks bracket the call, and because the inner catch
                    // absorbs any Exception from the callable, the closing hook still runs after a
                    // failure.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e1) {
                        source.setException(e1);
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static <TResult> Task<List<TResult>> whenAllResults(Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<TResult>>() {
            @Override
            public List<TResult> then(Task<Void> task) throws Exception {
                return null;
            }
        });
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // An empty collection yields an already-finished task with a null result, and no listener
        // is registered.
        if (tasks.isEmpty()) {
            return getTask(null);
        }
        // Every element is checked for null before any listener is attached, so a null anywhere
        // throws NullPointerException without leaving listeners on the earlier tasks.
        Iterator<? extends Task<?>> it = tasks.iterator();
        while (it.hasNext()) {
            Task<?> task = it.next();
            if (task != null) {
            } else {
                throw new NullPointerException("task can not is null");
            }
        }
        TaskImpl<Void> taskImpl = new TaskImpl<>();
        // One listener is shared by all tasks; it receives the task count, for example 3 for three
        // tasks, together with the TaskImpl that is returned.
        OnEventListener onEventListener = new OnEventListener(tasks.size(), taskImpl);
        Iterator<? extends Task<?>> it2 = tasks.iterator();
        while (it2.hasNext()) {
            Task<?> task2 = it2.next();
            // Each callback type is registered with the immediate executor.
            task2.addOnSuccessListener(TaskExecutors.immediate(), onEventListener);
            task2.addOnFailureListener(TaskExecutors.immediate(), onEventListener);
            task2.addOnCanceledListener(TaskExecutors.immediate(), onEventListener);
        }
        return taskImpl;
    }
}
