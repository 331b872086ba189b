/*
 * Picks one of two proxy implementations, binds it to the platform power service, and forwards
 * power, resource, alarm and usage calls to it. initPowerKit creates the proxy once: the 6x
 * variant on OS6 or overseas, otherwise the 5x variant. Both connection objects report into
 * onConnected and onDisconnected. These flip a shared atomic flag and notify every registered
 * ConnectedCallback. Every forwarding method first throws RemoteException while that flag is
 * false, then returns false, an empty collection or null when no proxy exists. destroyPowerKit
 * resets the flag, listeners and proxy, so the next initPowerKit builds a fresh proxy.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.content.Context
import android.os.RemoteException
import android.os.SystemClock
import androidx.annotation.RequiresPermission
import com.hihonor.android.powerkit.PowerKitConnection
import com.hihonor.cloudservice.distribute.powerkit.compat.PowerKitConnection as CompatPowerKitConnection
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.powerkitScope
import com.hihonor.cloudservice.distribute.powerkit.compat.utils.CompatUtil
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PowerKitProxy {

    const val TAG = "PowerKitProxy"

    // 当前使用的代理实现
    private var proxy: IPowerKitProxy? = null
    /**
     * Written only through setConnected. It is read from the synchronized init path, the IO
     * coroutine and the service callbacks, so it is atomic rather than guarded by the object lock.
     */
    private val connected = AtomicBoolean(false)
    /**
     * A set, so adding the same callback twice keeps one entry. Copy-on-write iteration works on a
     * snapshot, so a listener may add callbacks during a fan-out without a
     * ConcurrentModificationException.
     */
    private val connectListener = CopyOnWriteArraySet<ConnectedCallback>()

    /**
     * 创建监听服务状态的连接回调。
     */
    private val honorConnection: PowerKitConnection by lazy {
        // Lazy, so every proxy created after a destroy receives this same connection instance. The
        // flag string only appears in log output.
        object : PowerKitConnection {
            private val flag: String = "HonorKit"
            override fun onServiceConnected() {
                onConnected(flag)
            }

            override fun onServiceDisconnected() {
                onDisconnected(flag)
            }
        }
    }

    /**
     * 创建监听服务状态的连接回调。
     */
    private val hwConnection: CompatPowerKitConnection by lazy {
        // Same role as honorConnection, but typed for the compat interface that PowerKit5xProxy
        // takes.
        object : CompatPowerKitConnection {
            private val flag: String = "HwKit"
            override fun onServiceConnected() {
                onConnected(flag)
            }

            override fun onServiceDisconnected() {
                onDisconnected(flag)
            }
        }
    }

    /**
     * Synchronized on the object, so two concurrent callers cannot both create a proxy. There are
     * three outcomes. When already connected, the callback runs at once. When a proxy exists but
     * is not connected, a rebind is scheduled. Otherwise a new proxy is built. Every Throwable is
     * logged and swallowed, so callers never see an error and must rely on the callback.
     */
    @RequiresPermission(
        allOf = [
            "com.hihonor.android.powerkit.permission.BIND",
            "com.hihonor.android.powerkit.permission.STATECHG"
        ]
    )
    @JvmStatic
    @Synchronized
    fun initPowerKit(context: Context, callback: ConnectedCallback?, overSea: Boolean = false) {
        try {
            PowerKitLog.i(TAG, "initPowerKit start")
            if (isConnected()) {
                PowerKitLog.i(TAG, "initPowerKit, isConnected")
                // On this path the callback is not added to connectListener, so it will not
                // receive a later onServiceDisConnect.
                callback?.onServiceConnect()
                return
            }
            if (callback != null) {
                // Stored before the proxy check, so the callback fires from onConnected whether
                // this call creates the proxy or waits on an existing one.
                connectListener.add(callback)
            }
            if (proxy != null) {
                // 代理已存在但尚未连接时，延迟后尝试重新绑定
                powerkitScope.launch(Dispatchers.IO) {
                    // Blocks an IO thread for 1.5 s outside the lock, which is why the flag is
                    // checked again afterwards. proxy is read with ?. because destroyPowerKit may
                    // have cleared it during the wait.
                    SystemClock.sleep(1500L)
                    if (!isConnected()) {
                        PowerKitLog.i(TAG, "initPowerKit tryRebind")
                        proxy?.tryRebind()
                        PowerKitLog.i(TAG, "initPowerKit tryRebind end")
                    }
                }
                return
            }
            PowerKitLog.i(TAG, "initPowerKit create proxy")
            // overSea forces the 6x path regardless of OS version. The application context is
            // passed, so the proxy does not retain the caller's Activity or Service.
            proxy = if (CompatUtil.isGreaterThanOrEqualToOS6() || overSea) {
                PowerKitLog.i(TAG, "initPowerKit os6")
                PowerKit6xProxy(context.applicationContext, honorConnection)
            } else {
                PowerKitLog.i(TAG, "initPowerKit os5")
                // Below OS6 and not overseas, the compat flag "hihonor" leads to the throw. The
                // catch below absorbs it, and proxy stays null, so a later initPowerKit tries
                // creation again.
                if ("hihonor" != CompatUtil.getCompatFlag()) {
                    PowerKit5xProxy(context.applicationContext, hwConnection)
                } else {
                    throw RemoteException("powerKit service unEnable")
                }
            }
        } catch (e: Throwable) {
            PowerKitLog.i(TAG, "initPowerKit error:$e")
        }
    }

    private fun setConnected(connect: Boolean) {
        connected.set(connect)
    }

    /**
     * 判断PowerKit的服务是否连接成功
     *
     * @return true是连接成功。false是连接失败。
     */
    fun isConnected(): Boolean {
        return connected.get()
    }

    /**
     * The guard makes repeated connect notifications no-ops, so listeners get one onServiceConnect
     * per connected period. The flag is set before the fan-out, so listeners may call forwarding
     * methods from inside the callback. A throwing listener ends the loop, and the listeners after
     * it are not notified.
     */
    private fun onConnected(type: String) {
        if (isConnected()) {
            PowerKitLog.i(TAG, "onConnected, ignore")
            return
        }
        PowerKitLog.i(TAG, "onConnected, type:$type , listener size:${connectListener.size}")
        setConnected(true)
        try {
            for (call in connectListener) {
                call.onServiceConnect()
            }
        } catch (e: Throwable) {
            PowerKitLog.e(TAG, "onConnected error:$e")
        }
    }

    /**
     * Mirror of onConnected. The flag is cleared first, so forwarding calls made from
     * onServiceDisConnect throw. Listeners are kept, so a reconnect notifies them again.
     */
    private fun onDisconnected(type: String) {
        if (!isConnected()) {
            PowerKitLog.i(TAG, "onDisconnected, ignore")
            return
        }
        PowerKitLog.i(TAG, "onDisconnected, type:$type , listener size:${connectListener.size}")
        setConnected(false)
        try {
            for (call in connectListener) {
                call.onServiceDisConnect()
            }
        } catch (e: Throwable) {
            PowerKitLog.e(TAG, "onDisconnected error:$e")
        }
    }

    /**
     * 释放连接状态、所有连接监听和当前代理。
     */
    fun destroyPowerKit() {
        // The flag is cleared first, so a later onServiceDisconnected from the old binding is
        // ignored. A late onServiceConnected from it would still set the flag and find no
        // listeners.
        PowerKitLog.i(TAG, "destroyPowerKit")
        setConnected(false)
        connectListener.clear()
        proxy = null
    }

    /**
     * PowerKit服务的版本
     */
    fun getPowerKitVersion(): String? {
        // Same two-stage pattern as every forwarder here. It throws RemoteException when
        // disconnected. When connected but proxy is null, the ?. chain yields the fallback.
        checkConnectState()
        return proxy?.powerKitVersion()
    }

    /**
     * 通知PowerKit服务当前模块的调用方模块。
     */
    fun notifyCallingModules(context: Context, self: String, callingModules: List<String>): Boolean {
        checkConnectState()
        // Returns false both when there is no proxy and when the proxy reports failure, so callers
        // cannot tell these cases apart.
        return proxy?.notifyCallingModules(context, self, callingModules) ?: false
    }

    /**
     * 向PowerKit服务注册策略
     *
     * @param sink 策略回调
     * @param stateType 状态ID
     *
     * @return 注册成功返回 true，否则返回 false
     */
    fun registerListener(sink: SinkCompat, stateType: Int): Boolean {
        checkConnectState()
        return proxy?.registerListener(sink, stateType) ?: false
    }

    /**
     * 向PowerKit服务注销策略
     *
     * @param sink 策略回调
     * @param stateType 状态类型
     *
     * @return true 注销成功
     */
    fun unregisterListener(sink: SinkCompat, stateType: Int): Boolean {
        checkConnectState()
        return proxy?.unregisterListener(sink, stateType) ?: false
    }

    /**
     * 向PowerKit服务申请策略
     *
     * @param stateType 状态类型
     * @param eventType 事件类型
     *
     * @return 成功返回 true，否则返回 false
     */
    fun setActiveState(stateType: Int, eventType: Int): Boolean {
        checkConnectState()
        return proxy?.setActiveState(stateType, eventType) ?: false
    }

    /**
     * 向PowerKit服务申请资源使用权限
     *
     * @param module 模块标识符
     * @param resourceType 资源类型
     * @param timeoutInMs 申请时间范围，单位毫秒
     * @param reason 申请开启资源的原因
     *
     * @return 资源使用准入成功，返回 true，资源使用准入申请失败返回 false
     */
    @Deprecated(
        message = "Not supporting multi business schedule",
        replaceWith = ReplaceWith("PowerKitScheduler")
    )
    /**
     * Arguments pass through unchanged. timeoutInMs is not validated here, so zero or negative
     * values reach the proxy as given.
     */
    fun applyForResourceUse(module: String, resourceType: Int, timeoutInMs: Long, reason: String?): Boolean {
        checkConnectState()
        return proxy?.applyForResourceUse(module, resourceType, timeoutInMs, reason) ?: false
    }

    /**
     * 向PowerKit服务申请释放资源使用权限
     *
     * @param module 模块标识符
     * @param resourceType 资源类型
     *
     * @return 资源使用准入取消成功，返回 true，取消失败返回 false
     */
    fun unApplyForResourceUse(module: String, resourceType: Int): Boolean {
        checkConnectState()
        // Overload without a reason, forwarded to the proxy's two-argument variant rather than
        // passing a null reason.
        return proxy?.unApplyForResourceUse(module, resourceType) ?: false
    }

    /**
     * 向PowerKit服务申请释放资源使用权限
     *
     * @param module 模块标识符
     * @param resourceType 资源类型
     * @param reason 资源使用释放的原因
     *
     * @return 资源使用准入取消成功，返回 true，取消失败返回 false
     */
    fun unApplyForResourceUse(module: String, resourceType: Int, reason: String?): Boolean {
        checkConnectState()
        return proxy?.unApplyForResourceUse(module, resourceType, reason) ?: false
    }

    /**
     * 向PowerKit服务注册维护时间
     *
     * @param module 模块标识符
     * @param inactiveTime 深度休眠下的维护时间
     * @param activeTime 亮屏后的维护时间
     *
     * @return 维护时间注册成功，返回 true，注册失败返回 false
     */
    fun registerMaintenanceTime(module: String, inactiveTime: Long, activeTime: Long): Boolean {
        checkConnectState()
        return proxy?.registerMaintenanceTime(module, inactiveTime, activeTime) ?: false
    }

    /**
     * 向PowerKit服务取消注册维护时间
     *
     * @param module 模块标识符
     *
     * @return 维护时间取消注册成功，返回 true，取消失败返回 false
     */
    fun unRegisterMaintenanceTime(module: String): Boolean {
        checkConnectState()
        return proxy?.unRegisterMaintenanceTime(module) ?: false
    }

    /**
     * 设置柔性任务类型
     *
     * @param state 应用状态类型
     * @param appType 应用类型
     * @param optimizeType 优化类型
     *
     * @return 设置类型成功，返回 true，设置失败返回 false
     */
    fun setPowerOptimizeType(state: Int, appType: Int, optimizeType: Int): Boolean {
        checkConnectState()
        return proxy?.setPowerOptimizeType(state, appType, optimizeType) ?: false
    }

    /**
     * 查询应用的功耗使用数据
     *
     * @param module 模块标识符
     * @param startTime 起始时间戳，毫秒
     * @param endTime 结束时间戳，毫秒
     *
     * @return Module相关的电量使用数据
     */
    fun getAppPowerUsage(module: String, startTime: Long, endTime: Long): List<PowerUsageStateWrapper> {
        checkConnectState()
        // Falls back to an empty list rather than null, so callers can iterate without a null
        // check.
        return proxy?.getAppPowerUsage(module, startTime, endTime) ?: emptyList()
    }

    /**
     * 查询PowerKit功耗优化接口版本
     *
     * @return PowerKit功耗优化接口版本
     */
    val powerKitVersion: () -> String
        get() = {
            checkConnectState()
            proxy?.powerKitVersion().toString()
        }

    /**
     * 查询PowerKit jar包版本
     *
     * @return PowerKit jar包版本
     */
    val powerKitJarVersion: () -> String?
        get() = {
            checkConnectState()
            proxy?.powerKitJarVersion()
        }

    /**
     * 查询手机的省电模式
     *
     * @return 手机的省电模式
     */
    val powerMode: () -> Int?
        get() = {
            checkConnectState()
            proxy?.getPowerMode()
        }

    /**
     * 查询用户当前是否处于睡眠状态
     *
     * @return true: 用户在睡眠，未连接代理时返回 false
     */
    val isUserSleeping: () -> Boolean
        get() = {
            checkConnectState()
            proxy?.isUserSleeping() ?: false
        }

    /**
     * 查询所有应用的未使用时长
     *
     * @return 当前用户下所有应用对应的数据Map
     */
    val appsUnusedTime: () -> Map<String, Long>
        get() = {
            checkConnectState()
            proxy?.getAppsUnusedTime() ?: emptyMap()
        }

    /**
     * 查询PowerKit 柔性任务能力
     *
     * @return PowerKit 柔性任务执行类型
     */
    val powerOptimizeType: () -> Int?
        get() = {
            checkConnectState()
            proxy?.getPowerOptimizeType()
        }

    /**
     * 向PowerKit服务注册阻断闹钟
     *
     * @param actions 闹钟对应的ACTION
     * @param interval 阻断时间
     *
     * @return 注册成功，返回 true，注册失败返回 false
     */
    fun applyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        // actions and interval go to the proxy as given. An empty list is not filtered out here.
        checkConnectState()
        return proxy?.applyForAlarmAdjustInterval(actions, interval) ?: false
    }

    /**
     * 向PowerKit服务取消阻断闹钟
     *
     * @param actions 闹钟对应的ACTION
     * @param interval 阻断时间
     *
     * @return 取消注册成功，返回 true，取消失败返回 false
     */
    fun unApplyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        checkConnectState()
        return proxy?.unApplyForAlarmAdjustInterval(actions, interval) ?: false
    }

    /**
     * 向PowerKit服务注册闹钟豁免
     *
     * @param actions 闹钟对应的ACTION
     *
     * @return 闹钟豁免成功返回true，豁免失败返回false
     */
    fun applyForAlarmExemption(actions: List<String>): Boolean {
        checkConnectState()
        return proxy?.applyForAlarmExemption(actions) ?: false
    }

    /**
     * 向PowerKit服务取消闹钟豁免
     *
     * @param actions 闹钟对应的ACTION
     *
     * @return 取消豁免成功返回true，取消失败返回false
     */
    fun unApplyForAlarmExemption(actions: List<String>): Boolean {
        checkConnectState()
        return proxy?.unApplyForAlarmExemption(actions) ?: false
    }

    /**
     * Names a single resource constant. For example, 4 gives "GPS" and 65535 gives "ALL". A
     * combined mask such as 3 (CPU or WAKELOCK) matches no branch and returns "3".
     */
    @JvmStatic
    fun applyTypeDescribe(type: Int): String {
        return when (type) {
            // The resource constants are single bits from 1 to 4096, with 2048 unassigned, so they
            // can be OR-ed together. RES_TYPE_ALL sets all low 16 bits.
            RES_TYPE_CPU -> "CPU"
            RES_TYPE_WAKELOCK -> "WAKELOCK"
            RES_TYPE_GPS -> "GPS"
            RES_TYPE_BT_SCN -> "BT_SCN"
            RES_TYPE_WIFI_SCN -> "WIFI_SCN"
            RES_TYPE_NETLOCATION -> "NETLOCATION"
            RES_TYPE_AUTOSTART -> "AUTOSTART"
            RES_TYPE_HIGH_CURRENT -> "HIGH_CURRENT"
            RES_TYPE_ALARM -> "ALARM"
            RES_TYPE_NETWORK -> "NETWORK"
            RES_TYPE_KWAKELOCK -> "KWAKELOCK"
            RES_TYPE_UNFREEZE -> "UNFREEZE"
            RES_TYPE_ALL -> "ALL"
            else -> type.toString()
        }
    }

    /**
     * Declared without a throws clause, so Java callers of the forwarding methods are not forced
     * by the compiler to catch this RemoteException.
     */
    private fun checkConnectState() {
        if (!isConnected()) {
            throw RemoteException("service not connected")
        }
    }

    /**
     * 事件类型-进入
     */
    const val EVENT_TYPE_ENTER = 1 // 进入

    /**
     * 事件类型-退出
     */
    const val EVENT_TYPE_EXIT = 2 // 退出

    /**
     * 应用的状态类型-高温状态
     */
    const val STATE_THERMAL = 9

    /**
     * 应用的状态类型-占用gps业务
     */
    const val STATE_PROXY_GPS = 13

    /**
     * 应用的状态类型-夜间状态
     */
    const val STATE_NIGHT = 20

    /**
     * 应用的状态类型-资源使用异常
     */
    const val STATE_RESOURCE_ABNORMAL = 50

    /**
     * 应用的资源类型-申请使用cpu
     */
    const val RES_TYPE_CPU = 1

    /**
     * 应用的资源类型-申请使用wakelock
     */
    const val RES_TYPE_WAKELOCK = 2

    /**
     * 应用的资源类型-申请使用gps
     */
    const val RES_TYPE_GPS = 4

    /**
     * 应用的资源类型-申请使用bt_scn
     */
    const val RES_TYPE_BT_SCN = 8

    /**
     * 应用的资源类型-申请使用wifi_scn
     */
    const val RES_TYPE_WIFI_SCN = 16

    /**
     * 应用的资源类型-申请使用net_location
     */
    const val RES_TYPE_NETLOCATION = 32

    /**
     * 应用的资源类型-申请使用auto_start
     */
    const val RES_TYPE_AUTOSTART = 64

    /**
     * 应用的资源类型-申请使用high_current
     */
    const val RES_TYPE_HIGH_CURRENT = 128

    /**
     * 应用的资源类型-申请使用alarm
     */
    const val RES_TYPE_ALARM = 256

    /**
     * 应用的资源类型-申请使用network
     */
    const val RES_TYPE_NETWORK = 512

    /**
     * 应用的资源类型-申请使用k wakelock
     */
    const val RES_TYPE_KWAKELOCK = 1024

    /**
     * 应用的资源类型-申请使用解冻
     */
    const val RES_TYPE_UNFREEZE = 4096

    /**
     * 应用的资源类型-申请使用所有的业务资源
     */
    const val RES_TYPE_ALL = 65535
}
