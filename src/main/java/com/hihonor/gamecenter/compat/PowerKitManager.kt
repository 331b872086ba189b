/*
 * Requests and releases PowerKit resource use for a process. Callers start with
 * initPowerKitCompat, which binds the service, records its version and registers an
 * abnormal-resource listener once connected. After that, applyRes asks for a resource at once. If
 * there is no connection or init tag yet, applyRes binds first and applies inside the connect
 * callback, reporting through IApplyResCallback. The connected flag and powerKitTag are shared by
 * every callback and are cleared on disconnect or unApply failure, so the next applyRes binds
 * again.
 */
package com.hihonor.gamecenter.compat

import android.content.Context
import android.os.RemoteException
import com.hihonor.appmarket.utils.DeviceUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.ConnectedCallback
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitProxy
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.SinkCompat

/**
 * PowerKitManager
 *  PowerKit 资源申请管理
 */

internal object PowerKitManager {

    const val TAG = "PowerKitManager"

    private const val HONOR_RESOURCE_TYPE = 65535

    private const val RESOURCE_TYPE_DEFAULT = 65535

    private const val STATE_RESOURCE_ABNORMAL = 50

    /**
     * 1,800,000 ms is 30 minutes, the default hold time applyRes passes on.
     */
    private const val RESOURCE_USE_TIME = 1800000L

    /**
     * Resource type passed to every apply and unapply call; both the normal path and the default
     * yield HONOR_RESOURCE_TYPE.
     */
    private fun RESOURCE_TYPE(): Int {
        return runCatching {
            HONOR_RESOURCE_TYPE
        }.onFailure {
            GCLog.e(TAG, "HONOR_RESOURCE_TYPE error with honor return default $it")
        }.getOrDefault(HONOR_RESOURCE_TYPE)
    }

    /**
     * @description 当前连接结果
     */
    private var connected = false

    /**
     * @description powerKit初始化标识
     */
    private var powerKitTag: String? = null

    /**
     * Holds the most recent connect callback; each init or rebinding applyRes replaces it.
     */
    private var honorConnection: ConnectedCallback? = null

    /**
     * Created at most once by registerHListener and reused across reconnects; unregistering does
     * not clear it.
     */
    var mHSinkListener: SinkCompat? = null

    /**
     * Stays "null" until the initPowerKitCompat connect callback stores the service version.
     */
    var version = "null"

    /**
     * 申请资源
     */
    private fun applyHForResourceUse(resource: String, mainProcessName: String, useTime: Long): Boolean {
        // Any Throwable becomes false, so callers report it through onFail like a refused request.
        try {
            val result = PowerKitProxy.applyForResourceUse(
                mainProcessName,
                RESOURCE_TYPE(),
                useTime,
                resource
            )
            GCLog.i(TAG, "applyHForResourceUse resource=$resource ,result = $result")
            return result
        } catch (t: Throwable) {
            GCLog.e(TAG, "applyHForResourceUse onFailure: $t")
            return false
        }

    }

    /**
     * Does nothing while disconnected, and failures are dropped silently because this runCatching
     * has no onFailure.
     */
    private fun registerHListener() {
        runCatching {
            if (connected) {
                if (mHSinkListener == null) {
                    mHSinkListener = object : SinkCompat() {
                        override fun onStateChanged(
                            stateType: Int,
                            eventType: Int,
                            pid: Int,
                            pkg: String?,
                            uid: Int
                        ) {
                            GCLog.d(TAG, "H onStateChanged module:$stateType")
                        }

                        override fun onPowerOverUsing(
                            module: String?,
                            resourceType: Int,
                            statsDuration: Long,
                            holdTime: Long,
                            extend: String?
                        ) {
                            GCLog.d(TAG, "H onPowerOverUsing module$module")
                        }
                    }
                }
                // The listener only receives STATE_RESOURCE_ABNORMAL events, which are only
                // logged.
                PowerKitProxy.registerListener(mHSinkListener!!, STATE_RESOURCE_ABNORMAL)
            }
        }
    }

    /**
     * 申请资源
     */
    fun applyRes(
        resource: String,
        context: Context,
        mainProcessName: String,
        useTime: Long = RESOURCE_USE_TIME,
        iApplyResCallback: IApplyResCallback? = null
    ) {
        GCLog.i(TAG, "applyRes=$resource ,connected=$connected ,powerKitTag=$powerKitTag")
        // With no live connection or init tag, the request is deferred: binding starts here and
        // the resource is applied only when onServiceConnect fires.
        if (!connected || powerKitTag == null) {
            runCatching {
                val connection = object : ConnectedCallback {
                    override fun onServiceConnect() {
                        GCLog.i(TAG, "applyRes=$resource onServiceConnected")
                        // Set before applying so a later applyRes takes the direct path instead of
                        // rebinding.
                        connected = true
                        runCatching {
                            val result = applyHForResourceUse(resource, mainProcessName, useTime)
                            if (result) {
                                iApplyResCallback?.onSuccess(resource)
                            } else {
                                iApplyResCallback?.onFail(resource)
                            }
                        }.onFailure {
                            GCLog.e(TAG, "applyRes For ResourceUse onFailure: $it")
                        }
                    }

                    override fun onServiceDisConnect() {
                        GCLog.e(TAG, "applyRes=$resource onServiceDisconnected")
                        connected = false
                        // Clearing the tag forces the next applyRes to bind again.
                        powerKitTag = null
                        iApplyResCallback?.onFail(resource)
                    }

                }
                honorConnection = connection

                // Binding through this path does not register the listener or update version.
                powerKitTag = PowerKitProxy.initPowerKit(context, connection, DeviceUtils.isChinaRom).toString()
            }.onFailure {
                GCLog.e(TAG, "applyRes can not use PowerKit Exception:$it")
            }
        } else {
            // Direct path, used only when already connected with a tag. Exceptions are already
            // caught inside applyHForResourceUse.
            val result = applyHForResourceUse(resource, mainProcessName, useTime)
            if (result) {
                iApplyResCallback?.onSuccess(resource)
            } else {
                iApplyResCallback?.onFail(resource)
            }
        }
    }

    /**
     * Unlike applyRes, a failure while binding propagates to the caller.
     */
    @Throws(RemoteException::class)
    fun initPowerKitCompat(context: Context) {
        val connection = object : ConnectedCallback {
            override fun onServiceConnect() {
                GCLog.d(TAG, "initPowerKitCompat onServiceConnected")
                // Must be set before registerHListener, which returns early while disconnected.
                connected = true
                version = "${PowerKitProxy.getPowerKitVersion()}"
                registerHListener()
            }

            override fun onServiceDisConnect() {
                GCLog.d(TAG, "initPowerKitCompat onServiceDisconnected")
                // Runs before connected is cleared because unregisterHListener only acts while
                // connected.
                unregisterHListener()
                connected = false
                powerKitTag = null
            }

        }
        honorConnection = connection
        powerKitTag = PowerKitProxy.initPowerKit(context, connection, DeviceUtils.isChinaRom).toString()
        GCLog.i(TAG, "initPowerKitCompat init ,powerKitTag=$powerKitTag")
    }

    fun isConnected(): Boolean {
        GCLog.d(TAG, "PowerKit connect state  $connected")
        return connected
    }

    /**
     * No-op when disconnected. A failed call clears the state, so the next applyRes binds again.
     */
    fun unApply(mainProcessName: String) {
        if (connected) {
            runCatching {
                GCLog.i(
                    TAG,
                    "unApply resource ,result = " + PowerKitProxy.unApplyForResourceUse(
                        mainProcessName,
                        RESOURCE_TYPE()
                    )
                )
            }.onFailure {
                GCLog.e(TAG, "unApply For ResourceUse onFailure: $it")
                connected = false
                powerKitTag = null
            }

        }

    }

    /**
     * No-op when disconnected or when no listener was ever created; the log then shows null.
     */
    fun unregisterHListener() {
        runCatching {
            if (connected) {
                GCLog.d(
                    TAG,
                    "unregisterHListener success:" + mHSinkListener?.let {
                        PowerKitProxy.unregisterListener(
                            it,
                            STATE_RESOURCE_ABNORMAL
                        )
                    }
                )
            }
        }.onFailure {
            GCLog.e(TAG, "unregisterHListener error " + it.message)
        }
    }
}
