/*
 * Serializes queued jobs onto one background HandlerThread that the singleton starts when the
 * class loads. newHandler binds an InnerHandler to that thread's looper and wraps it in a
 * QueueHandler. Handlers made by different callers therefore share one thread and run their work
 * one at a time, in queue order. Posted QueueRunnables and Messages both travel as the obj of a
 * fresh Message; InnerHandler.dispatchMessage unwraps them and logs a warning when a job takes
 * 5000 ms or more.
 */
package com.hihonor.voiceengine.base.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public class QueueWorker {
    private static final String TAG = "AsrQueueWorker";
    /**
     * Created eagerly, and its constructor starts the thread, so getLooper() in newHandler has a
     * running looper to return.
     */
    private static final QueueWorker INSTANCE = new QueueWorker();
    private static final String THREAD_NAME = "AsrQueueWorker";
    private static final int TIME_TOO_LONG = 5000;
    private final HandlerThread mHandlerThread = new HandlerThread(THREAD_NAME);

    private QueueWorker() {
        this.mHandlerThread.start();
    }

    public static QueueHandler newHandler(String name) {
        return newHandler(name, null);
    }

    /**
     * The callback receives the wrapped Messages that dispatchMessage passes on to Handler's
     * normal dispatch; QueueRunnables bypass it.
     */
    public static QueueHandler newHandler(String name, Handler.Callback callback) {
        return new QueueHandler(new InnerHandler(name, INSTANCE.mHandlerThread.getLooper(), callback));
    }

    @NBSInstrumented
    private static class InnerHandler extends Handler {
        private final String mName;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        public InnerHandler(String name, Looper looper, Handler.Callback callback) {
            super(looper, callback);
            this.mName = name;
        }

        @Override // android.os.Handler
        public void dispatchMessage(Message message) {
            long startTime = System.currentTimeMillis();
            Object actionName = null;
            Object obj = message.obj;
            if (obj instanceof QueueRunnable) {
                QueueRunnable runnable = (QueueRunnable) obj;
                runnable.run();
                actionName = runnable.mJobName;
            } else if (obj instanceof Message) {
                Message msg = (Message) obj;
                super.dispatchMessage(msg);
                actionName = String.valueOf(msg.what);
            } else {
                LogUtil.warning(QueueWorker.TAG, "invalid type");
            }
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime >= TIME_TOO_LONG) {
                StringBuilder builder = new StringBuilder();
                builder.append(this.mName);
                builder.append("_");
                builder.append(actionName);
                builder.append(" msg consume too long ");
                builder.append(consumeTime);
                LogUtil.warning(QueueWorker.TAG, builder.toString());
            }
        }
    }

    public static final class QueueHandler {
        private final InnerHandler mInnerHandler;

        private QueueHandler(InnerHandler handler) {
            this.mInnerHandler = handler;
        }

        /**
         * Keys pending work by what. A Message uses its own what, any other object uses its
         * hashCode, and null uses -1. So removeCallbacks and hasCallbacks find a runnable through
         * its hashCode, and a Message whose what equals that hashCode matches as well.
         */
        private int getWhat(Object message) {
            if (message instanceof Message) {
                return ((Message) message).what;
            }
            return message == null ? -1 : message.hashCode();
        }

        private void sendMessageInner(Object message, long delay) {
            // The caller's Message is never enqueued itself; it becomes the obj of a freshly
            // obtained carrier, which is why dispatchMessage unwraps it.
            Message msg = Message.obtain();
            msg.what = getWhat(message);
            msg.obj = message;
            this.mInnerHandler.sendMessageDelayed(msg, delay);
        }

        public final boolean hasCallbacks(Runnable runnable) {
            return hasMessages(getWhat(runnable));
        }

        public final boolean hasMessages(int what) {
            return this.mInnerHandler.hasMessages(what);
        }

        public void post(QueueRunnable runnable) {
            postDelayed(runnable, 0L);
        }

        public void postDelayed(QueueRunnable runnable, long delay) {
            sendMessageInner(runnable, delay);
        }

        public final void removeCallbacks(Runnable runnable) {
            removeMessages(getWhat(runnable));
        }

        /**
         * A null token clears every pending carrier on this InnerHandler only. Other QueueHandlers
         * on the shared thread are left alone.
         */
        public void removeCallbacksAndMessages() {
            this.mInnerHandler.removeCallbacksAndMessages(null);
        }

        public final void removeMessages(int what) {
            this.mInnerHandler.removeMessages(what);
        }

        public void sendMessage(Message message) {
            sendMessageDelayed(message, 0L);
        }

        public void sendMessageDelayed(Message message, long delay) {
            sendMessageInner(message, delay);
        }
    }

    @NBSInstrumented
    public static abstract class QueueRunnable implements Runnable {
        /**
         * Read by InnerHandler.dispatchMessage only to name the job in the slow-execution warning.
         */
        private final String mJobName;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        public QueueRunnable(String jobName) {
            this.mJobName = jobName;
        }
    }
}
