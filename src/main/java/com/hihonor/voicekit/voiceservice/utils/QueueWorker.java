/*
 * Runs jobs and messages for many named handlers one at a time on a single shared background
 * thread, which starts when the class loads. newHandler binds an InnerHandler to that thread's
 * looper and wraps it in a QueueHandler. The QueueHandler's post and send methods put each
 * QueueRunnable or Message in the obj of a fresh wrapper Message keyed by a what value.
 * InnerHandler unwraps that obj when it is dispatched, runs or forwards it, and logs a warning
 * when one dispatch takes five seconds or more. Because all handlers share the thread, a slow job
 * delays every other handler's work.
 */
package com.hihonor.voicekit.voiceservice.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;


public class QueueWorker {
    private static final String THREAD_NAME = "VSQueueWorker";

    /**
     * Threshold in milliseconds, 5 * 1000 = 5000; a dispatch taking at least this long is logged
     * with its handler and job name.
     */
    private static final int TIME_TOO_LONG = 5 * 1000;

    private static final String TAG = THREAD_NAME;

    /**
     * Created eagerly when the class loads, so the thread is already running before the first
     * newHandler call; nothing here ever quits it.
     */
    private static final QueueWorker INSTANCE = new QueueWorker();

    private HandlerThread mHandlerThread;

    private QueueWorker() {
        mHandlerThread = new HandlerThread(THREAD_NAME);
        mHandlerThread.start();
    }

    public static QueueHandler newHandler(String name) {
        return newHandler(name, null);
    }

    /**
     * Every handler made here shares the one looper; callback receives the forwarded inner Message
     * objects, not the wrapper messages.
     */
    public static QueueHandler newHandler(String name, Handler.Callback callback) {
        return new QueueHandler(
                new InnerHandler(name, INSTANCE.mHandlerThread.getLooper(), callback));
    }

    @NBSInstrumented
    public static abstract class QueueRunnable implements Runnable {
        /**
         * Used only to label slow-dispatch warnings.
         */
        private String mJobName;

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        public QueueRunnable(String jobName) {
            mJobName = jobName;
        }
    }

    @NBSInstrumented
    private static class InnerHandler extends Handler {
        private String mName;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        public InnerHandler(String name, Looper looper, Callback callback) {
            super(looper, callback);
            mName = name;
        }

        /**
         * Only the wrapper's obj decides what happens; the wrapper's own what is not used here. A
         * QueueRunnable is run directly. A wrapped Message goes through the base dispatch, so its
         * own callback, then the handler's Callback, then handleMessage apply. For any other obj,
         * which stays null, so a slow dispatch logs as name_null.
         */
        @Override
        public void dispatchMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            String which = null;
            if (msg.obj instanceof QueueRunnable) {
                QueueRunnable runnable = (QueueRunnable) msg.obj;
                which = runnable.mJobName;
                runnable.run();
            } else if (msg.obj instanceof Message) {
                Message message = (Message) msg.obj;
                which = String.valueOf(message.what);
                super.dispatchMessage(message);
            } else {
                LogUtil.warning(TAG, "invalid type");
            }
            // Example: a job named "load" on handler "tts" taking 6200 ms logs "tts_load msg
            // consume too long 6200".
            long consume = System.currentTimeMillis() - startTime;
            if (consume >= TIME_TOO_LONG) {
                StringBuilder sb = new StringBuilder();
                sb.append(mName).append("_").append(which).append(" msg consume too long ")
                        .append(consume);
                LogUtil.warning(TAG, sb.toString());
            }
        }
    }

    public static final class QueueHandler {
        private InnerHandler mInnerHandler;

        private QueueHandler(InnerHandler innerHandler) {
            mInnerHandler = innerHandler;
        }

        /**
         * post queue worker
         * @param runnable runnable
         */
        public void post(QueueRunnable runnable) {
            postDelayed(runnable, 0L);
        }

        /** post what
         * @param runnable queue runnable
         * @param delayTime delay to deal
         */
        public void postDelayed(QueueRunnable runnable, long delayTime) {
            sendMessageInner(runnable, delayTime);
        }

        /** send what
         * @param message message
         */
        public void sendMessage(Message message) {
            sendMessageDelayed(message, 0L);
        }

        /** send what
         * @param message message
         * @param delayTime delay to deal
         */
        public void sendMessageDelayed(Message message, long delayTime) {
            sendMessageInner(message, delayTime);
        }

        /**
         * has callbacks
         * @param runnable QueueRunnable
         * @return boolean
         */
        public final boolean hasCallbacks(Runnable runnable) {
            // Matches by what only, so any queued runnable or Message sharing this runnable's hash
            // code also counts.
            return hasMessages(getWhat(runnable));
        }

        /** has messages
         * @param what message.what
         * @return boolean
         */
        public final boolean hasMessages(int what) {
            return mInnerHandler.hasMessages(what);
        }

        /** remove callbacks
         * @param runnable runnable to remove
         */
        public final void removeCallbacks(Runnable runnable) {
            removeMessages(getWhat(runnable));
        }

        /** clear queue handler
         *
         */
        public void removeCallbacksAndMessages() {
            mInnerHandler.removeCallbacksAndMessages(null);
        }

        /** remove messages
         * @param what message.what
         */
        public final void removeMessages(int what) {
            mInnerHandler.removeMessages(what);
        }

        /**
         * Even a Message argument is wrapped in a fresh message and travels only as obj; the
         * wrapper copies its what, so hasMessages and removeMessages still find it.
         */
        private void sendMessageInner(Object msg, long delayTime) {
            Message queueMessage = Message.obtain();
            queueMessage.what = getWhat(msg);
            queueMessage.obj = msg;
            mInnerHandler.sendMessageDelayed(queueMessage, delayTime);
        }

        /**
         * The result is the Message's own what, -1 for null, otherwise the object's hashCode. A
         * null job therefore shares what -1 with any Message whose what is -1.
         */
        private int getWhat(Object runnable) {
            int what = -1;
            if (runnable instanceof Message) {
                what = ((Message) runnable).what;
            } else {
                if (runnable == null) {
                    what = -1;
                } else {
                    what = runnable.hashCode();
                }
            }
            return what;
        }
    }
}
