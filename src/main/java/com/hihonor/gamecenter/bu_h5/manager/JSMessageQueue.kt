/*
 * Keeps H5 messages in a thread-safe deque and delivers at most one every 10 ms on the main
 * thread. An atomic flag lets only one delivery chain run at a time. addMessage invokes the
 * callback immediately instead of using the deque. clearMessage stops any pending step, empties
 * the deque and resets the flag.
 */
package com.hihonor.gamecenter.bu_h5.manager

import android.os.Handler
import android.os.Looper
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.bu_h5.bean.H5MessageBean
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 说明：存放Js & Java的消息队列，10ms执行一条缓存的JS消息
 */
class JSMessageQueue {
    private val TAG = "JSMessageQueue"
    /**
     * js消息队列；用双向队列维护
     */
    private val deque: ConcurrentLinkedDeque<H5MessageBean> = ConcurrentLinkedDeque()

    /**
     * 是否正在给js发消息中
     */
    private val isSendingMessage: AtomicBoolean = AtomicBoolean(false)

    /**
     * 下次执行js回调的时间间隔，单位：毫秒
     */
    private val executeTaskInterval: Long = 10L

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val runnable: Runnable = Runnable {
        // Resets the flag held since the last delivery; otherwise the compareAndSet in executeTask
        // would fail and the chain would stop.
        isSendingMessage.compareAndSet(true, false)
        executeTask()
    }

    /**
     * 执行消息队列里的回调
     */
    private fun executeTask(){
        GCLog.i(TAG, "executeTask start")
        // Any call made while a delivery is in progress returns here without polling.
        if (!isSendingMessage.compareAndSet(false, true)) {
            return
        }
        if (deque.isEmpty()) {
            // Resetting on an empty deque ends the chain and lets a later call start a new one.
            isSendingMessage.compareAndSet(true, false)
            return
        }
        val h5MessageBean = deque.pollFirst()
        h5MessageBean?.let {
            it.callBackFunction?.onCallBack(it.data)
            GCLog.i(TAG, "executeTask  ${it.methodName}  ${it.callBackFunction}")
        }
        // The flag stays true until this runnable runs, which keeps deliveries at least 10 ms
        // apart.
        handler.postDelayed(runnable, executeTaskInterval)
        GCLog.i(TAG, "executeTask postDelayed")
    }

    /**
     * 直接执行对应的js回调
     * @param methodName js
     * @param callBackFunction 对应js回调
     */
    fun addMessage(
        methodName: String?,
        callBackFunction: CallBackFunction?,
        data: String?
    ) {
        GCLog.i(TAG, "addMessage ${methodName}  $callBackFunction")
        // The callback runs on the caller's thread.
        callBackFunction?.onCallBack(data)
    }

    /**
     * 消息队列清理
     */
    fun clearMessage(){
        GCLog.i(TAG, "clearMessage")
        // The pending step is removed first so that it cannot restart delivery after the flag is
        // reset.
        handler.removeCallbacks(runnable)
        deque.clear()
        isSendingMessage.compareAndSet(true, false)
    }

}
