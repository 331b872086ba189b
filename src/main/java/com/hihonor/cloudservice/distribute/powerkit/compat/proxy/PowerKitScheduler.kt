/*
 * Routes resource apply and unapply requests to a power service through PowerKitProxy. Requests of
 * type 4096 go to WorkSchedulerProxy; all others are first reconciled by ApplyInfoQueue and then
 * sent one by one. While the service is not connected, each entry is parked in waitApplyQueue and
 * a single connection attempt is started, guarded by isConnecting and timed by connectTime. The
 * connect callback then drains the waiting entries on an IO coroutine. Both public entry points
 * are synchronized on the object, but the drain runs on another thread, which is why
 * waitApplyQueue is a copy-on-write list.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.powerkitScope
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkSchedulerProxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PowerKitScheduler : KoinComponent {
    private const val TAG = "PowerKitScheduler"
    /**
     * A connection attempt still flagged after this many elapsedRealtime milliseconds is treated
     * as stalled, so the next tryApplyResource may start a new one.
     */
    private const val WAIT_CONNECT_TIMEOUT_MILLIS = 5000L

    private val applyInfoQueue = ApplyInfoQueue()

    private val mContext: Context by inject()

    /**
     * Package name of the injected context, read on first use; it is the module name sent with
     * every apply and unapply call.
     */
    private val mModule by lazy { mContext.packageName }

    /**
     * Only read when a connection is started, so a change affects the next connection attempt, not
     * the current one.
     */
    private var isOverSea = false

    /**
     * elapsedRealtime at which the current attempt started; reset to 0 by either callback.
     */
    private var connectTime = 0L

    /**
     * compareAndSet on this flag lets only one caller run initPowerKit per attempt.
     */
    private val isConnecting = AtomicBoolean(false)

    /**
     * Entries removed here after handWaitApplyQueue sends them, or when unApplyForResourceUse
     * cancels them before sending.
     */
    internal val waitApplyQueue = CopyOnWriteArrayList<PowerKitApplyInfo>()

    /**
     * Both callbacks end the pending attempt so a later tryApplyResource can reconnect; only a
     * connect drains the waiting entries.
     */
    private val mConnectedCallback: ConnectedCallback = object : ConnectedCallback {
        override fun onServiceConnect() {
            PowerKitLog.i(TAG, "applyForHonorResource onServiceConnect")
            isConnecting.set(false)
            connectTime = 0
            handWaitApplyQueue()
        }

        override fun onServiceDisConnect() {
            PowerKitLog.i(TAG, "applyForHonorResource onServiceDisConnect")
            isConnecting.set(false)
            connectTime = 0
        }
    }

    /**
     * 申请资源使用.
     * 资源类型为4096时交给[WorkSchedulerProxy]调度;其它类型由[ApplyInfoQueue]整理后逐个申请,
     * 服务未连接时加入等待队列并发起连接.
     *
     * @param applyInfo apply info
     * @return 全部申请成功或已加入等待队列时返回true,否则返回false.
     */
    @JvmStatic
    @Synchronized
    fun applyForResourceUse(applyInfo: PowerKitApplyInfo): Boolean {
        PowerKitLog.i(TAG, "applyForResourceUse() called with: applyInfo = $applyInfo")
        try {
            if (applyInfo.resourceType == 4096) {
                return WorkSchedulerProxy.schedule(applyInfo)
            }

            var result = true

            // The returned array can be empty, in which case nothing is sent and the result stays
            // true.
            val sendInfoArray = applyInfoQueue.apply(applyInfo)
            sendInfoArray.forEach {
                // tryApplyResource also returns true when it only queued the entry, so queued
                // entries are recorded as succeeded too.
                if (tryApplyResource(it)) {
                    // apply成功的才记录.
                    applyInfoQueue.putSucceedApplyInfo(it)
                } else {
                    // A failed entry does not stop the loop; the remaining entries are still sent
                    // and false is reported at the end.
                    result = false
                }
            }
            return result
        } catch (t: Throwable) {
            // Any throwable from the proxies or the queue is logged and turned into false.
            PowerKitLog.e(TAG, "applyForResourceUse: throwable $t")
        }
        return false
    }

    internal fun handWaitApplyQueue() {
        PowerKitLog.i(TAG, "handWaitApplyQueue size:${waitApplyQueue.size}")
        // Without a live connection the waiting entries stay queued until the next
        // onServiceConnect.
        if (!PowerKitProxy.isConnected()) {
            PowerKitLog.w(TAG, "handWaitApplyQueue, is no connected")
            return
        }
        powerkitScope.launch(Dispatchers.IO) {
            try {
                // Iterates a snapshot; each sent entry is removed from the live list whatever its
                // apply result.
                val copy = CopyOnWriteArrayList(waitApplyQueue)
                copy.forEach {
                    reallyApplyResource(it)
                    waitApplyQueue.remove(it)
                }
                // Entries added while the snapshot was being sent trigger another pass, which
                // rechecks the connection and launches a new coroutine.
                if (!waitApplyQueue.isEmpty()) {
                    handWaitApplyQueue()
                }
            } catch (throwable: Throwable) {
                PowerKitLog.e(TAG, "handWaitApplyQueue error: $throwable")
            }
        }
    }

    internal fun reallyApplyResource(applyInfo: PowerKitApplyInfo) : Boolean {
        var result: Boolean
        try {
            // The duration sent is the time left until endTime on the elapsedRealtime clock; for
            // example, endTime 70000 at now 60000 gives 10000 ms.
            result = PowerKitProxy.applyForResourceUse(
                mModule, applyInfo.resourceType,
                applyInfo.endTime - SystemClock.elapsedRealtime(),
                applyInfo.reason
            )
        } catch (throwable: Throwable) {
            PowerKitLog.e(TAG, "reallyApplyResource: error $throwable")
            result = false
        }
        PowerKitLog.i(TAG, "reallyApplyResource: result=$result, applyInfo = $applyInfo")
        return result
    }

    private fun reallyUnApplyForResourceUse(applyInfo: PowerKitApplyInfo): Boolean {
        var result: Boolean
        try {
            result = PowerKitProxy.unApplyForResourceUse(
                mModule, applyInfo.resourceType,
                applyInfo.reason
            )
        } catch (throwable: Throwable) {
            PowerKitLog.e(TAG, "reallyUnApplyForResourceUse: error $throwable")
            result = false
        }
        PowerKitLog.i(TAG, "reallyUnApplyForResourceUse: result=$result, applyInfo = $applyInfo")
        return result
    }

    /**
     * 用来配置环境变量.
     * 值为true表示是国际版，值为false表示是国内版
     */
    @JvmStatic
    fun setOverSea(overSea: Boolean) {
        isOverSea = overSea
    }

    @SuppressLint("MissingPermission")
    private fun tryApplyResource(applyInfo: PowerKitApplyInfo): Boolean {
        try {
            if (PowerKitProxy.isConnected()) {
                return reallyApplyResource(applyInfo)
            } else {
                try {
                    PowerKitLog.i(TAG, "tryApplyResource: is not connected, add queue")
                    waitApplyQueue.add(applyInfo)
                } catch (t: Throwable) {
                    PowerKitLog.e(TAG, "tryApplyResource, queue modify Exception: $t")
                }

                // Age of the current attempt; it is only acted on when isConnecting is set.
                var time: Long = SystemClock.elapsedRealtime() - connectTime
                // For example, an attempt started at 1000 and checked at 7000 is 6000 ms old, over
                // 5000, so the flag is cleared and a fresh initPowerKit may run below.
                if (isConnecting.get() && time > WAIT_CONNECT_TIMEOUT_MILLIS) {
                    PowerKitLog.i(TAG, "tryApplyResource: connecting time out, $time")
                    isConnecting.set(false)
                }
                if (isConnecting.compareAndSet(false, true)) {
                    try {
                        connectTime = SystemClock.elapsedRealtime()
                        PowerKitProxy.initPowerKit(mContext, mConnectedCallback, isOverSea)
                    } catch (t: Throwable) {
                        val msg = t.message
                        PowerKitLog.e(TAG, "tryApplyResource, initPowerKit Exception: $t $msg")
                    }
                }
                // Queuing counts as success for the caller.
                return true
            }
        } catch (t: Throwable) {
            PowerKitLog.e(TAG, "tryApplyResource: throwable $t")
        }
        return false
    }

    /**
     * 取消申请资源.
     * 资源类型为4096时交给[WorkSchedulerProxy]取消;其它类型取消[ApplyInfoQueue]给出的条目,
     * 并重新申请仍需保留的条目.
     *
     * @param applyInfo apply info
     * @return 4096类型返回[WorkSchedulerProxy.cancel]的结果,其它类型总是返回true.
     */
    @JvmStatic
    @Synchronized
    fun unApplyForResourceUse(applyInfo: PowerKitApplyInfo): Boolean {
        PowerKitLog.i(TAG, "unApplyForResourceUse() called with: applyInfo = $applyInfo")
        if (applyInfo.resourceType == 4096) {
            return WorkSchedulerProxy.cancel(applyInfo)
        }

        // The queue splits the result into entries to release and entries still needed, which are
        // applied again.
        val sendInfoArray = applyInfoQueue.unApply(applyInfo)
        sendInfoArray.unApplyList.forEach {
            // Removing the entry from waitApplyQueue first keeps an unsent entry from being
            // applied after its release.
            waitApplyQueue.remove(it)
            reallyUnApplyForResourceUse(it)
        }

        // These go through tryApplyResource, so they are queued again if the service is not
        // connected.
        sendInfoArray.applyList.forEach {
            tryApplyResource(it)
        }

        return true
    }
}
