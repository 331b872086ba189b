/*
 * Process-wide singleton holding one Handler on the looper of the installer-thread HandlerThread;
 * post and postDelay queue runnables there, so they run one at a time, ordered by when each is
 * due.
 */
package com.hihonor.cloudservice.distribute.pm.thread;

import android.os.Handler;
import android.os.HandlerThread;

import unnamed.EncoderFactoryHelper;

public class ThreadUtil {
    /**
     * Volatile so that threads reading it on the unlocked fast path see the fully constructed
     * instance written under the lock.
     */
    private static volatile ThreadUtil sInstance;

    private final Handler bgHandler;

    /**
     * 线程工具类
     */
    private ThreadUtil() {
        HandlerThread bgThread = EncoderFactoryHelper.newHandlerThread("installer-thread");
        bgHandler = new Handler(bgThread.getLooper());
    }

    /**
     * 获取实例
     *
     * @return 返回实例
     */
    public static ThreadUtil get() {
        if (sInstance == null) {
            synchronized (ThreadUtil.class) {
                if (sInstance == null) {
                    sInstance = new ThreadUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 立刻执行
     * @param r 执行线程
     */
    public void post(Runnable r) {
        if (bgHandler != null) {
            bgHandler.post(r);
        }
    }

    /**
     * 延迟执行
     * @param r 执行线程
     * @param delayMills 延迟时间
     */
    public void postDelay(Runnable r, int delayMills) {
        if (bgHandler != null) {
            bgHandler.postDelayed(r, delayMills);
        }
    }
}
