/*
 * Keeps one shared manager, built lazily, that registers seven broadcast receivers with a Context
 * and later unregisters them. registerReceivers calls each init method in turn, and each one
 * creates its receiver only while the matching field is still null, so a repeated call registers
 * nothing new. Three receivers go through registerSafeReceiver with a permission string, and the
 * other four go straight to Context.registerReceiver. unRegisterReceivers reads the same fields
 * and leaves them set afterwards, so a later registerReceivers call on this instance finds every
 * field filled and creates nothing.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.hihonor.gamecenter.boot.receiver.SafeReceiverUtils.registerSafeReceiver

/**
 * 广播接收容器
 */
class BroadCastReceiversManager {

    /**
     * Receivers are registered in the order of these calls, and a null context is passed through
     * to every init method unchanged.
     */
    fun registerReceivers(context: Context?) {
        initCommonLocalReceiver(context)//通用的本地广播
        initSilenceInstallResultReceiver(context) //安装回调
        initNetConnChangeReceiver(context)//网络监听
        initWiFiBroadCastReceiver(context)//wifi监听
        initPackageOperateReceiver(context)//安装广播和移除广播
        initScreenReceiver(context)//监听屏幕开启和熄灭
        initTrialDataReceiver(context) //监听试玩
    }

    private var mCommonLocalReceiver: CommonLocalReceiver? = null
    private var mWiFiBroadCastReceiver: WiFiBroadCastReceiver? = null
    private var mSilenceInstallResultReceiver: SilenceInstallResultReceiver? = null
    private var mNetConnectChangeReceiver: NetConnectChangeReceiver? = null
    private var mPackageOperateReceiver: PackageOperateReceiver? = null
    private var mTrialReceiver: TrialBroadCastReceiver? = null
    private var mScreenReceiver: ScreenReceiver? = null

    /**
     * Each call is skipped only when the context is null. Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not currently registered, and then the calls
     * after it do not run.
     */
    fun unRegisterReceivers(context: Context?) {
        context?.unregisterReceiver(mCommonLocalReceiver)
        context?.unregisterReceiver(mSilenceInstallResultReceiver)
        context?.unregisterReceiver(mNetConnectChangeReceiver)
        context?.unregisterReceiver(mWiFiBroadCastReceiver)
        context?.unregisterReceiver(mPackageOperateReceiver)
        context?.unregisterReceiver(mScreenReceiver)
        context?.unregisterReceiver(mTrialReceiver)
    }

    /**
     * A non-null field means this receiver was already created, so the early return keeps it from
     * being registered twice.
     */
    private fun initCommonLocalReceiver(context: Context?) {
        //初始化通知相关
        if (mCommonLocalReceiver != null) {
            return
        }
        // The field is set before the context is checked, so with a null context the receiver
        // object exists but is never registered, and later calls still return early.
        mCommonLocalReceiver = CommonLocalReceiver()
        val intentFilter = IntentFilter()
        // All four notification and download actions share one receiver, which chooses its work by
        // the action string.
        intentFilter.addAction("com.hihonor.gamecenter.downloader.completed")
        intentFilter.addAction("com.hihonor.gamecenter.cancel.download")
        intentFilter.addAction("com.hihonor.gamecenter.remove.notification")
        intentFilter.addAction("com.hihonor.gamecenter.click.notification")
        context?.apply {
            registerSafeReceiver(
                mCommonLocalReceiver,
                intentFilter, "com.hihonor.gamecenter.common.broadcast.permission", null, 0
            )
        }
    }

    private fun initNetConnChangeReceiver(context: Context?) {
        //注册网络监听
        if (mNetConnectChangeReceiver != null) {
            return
        }
        mNetConnectChangeReceiver = NetConnectChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(NetConnectChangeReceiver.ACTION_CONNECTIVITY_CHANGE)
        context?.registerReceiver(mNetConnectChangeReceiver, filter)
    }

    private fun initPackageOperateReceiver(context: Context?) {
        //注册应用安装卸载
        if (mPackageOperateReceiver != null) {
            return
        }
        mPackageOperateReceiver = PackageOperateReceiver()
        val filter = IntentFilter()
        // PACKAGE_ADDED and PACKAGE_REMOVED intents carry a package: data URI, and a filter with
        // no data scheme would not match them.
        filter.addDataScheme("package")
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        context?.registerReceiver(mPackageOperateReceiver, filter)
    }

    private fun initScreenReceiver(context: Context?) {
        //注册屏幕监听
        if (mScreenReceiver != null) {
            return
        }
        mScreenReceiver = ScreenReceiver()
        val filter = IntentFilter()
        // Android delivers ACTION_SCREEN_ON and ACTION_SCREEN_OFF only to receivers registered at
        // runtime, as this one is.
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        context?.registerReceiver(mScreenReceiver, filter)

    }

    private fun initSilenceInstallResultReceiver(context: Context?) {
        //注册安装回调的广播，用来进行静默安装的处理
        if (mSilenceInstallResultReceiver != null) {
            return
        }
        mSilenceInstallResultReceiver = SilenceInstallResultReceiver()
        val installFilter = IntentFilter()
        // Uses the same permission string as the notification receiver, unlike the trial receiver
        // below.
        installFilter.addAction("com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE")
        context?.apply {
            registerSafeReceiver(
                mSilenceInstallResultReceiver,
                installFilter,
                "com.hihonor.gamecenter.common.broadcast.permission",
                null,
                0
            )
        }
    }

    private fun initTrialDataReceiver(context: Context?) {
        //注册试玩广播
        if (mTrialReceiver != null) {
            return
        }
        mTrialReceiver = TrialBroadCastReceiver()
        val trialBroadcastFilter = IntentFilter()
        // This registration passes the quick-game engine permission instead of the shared
        // broadcast permission used above.
        trialBroadcastFilter.addAction("com.hihonor.quickgame.MINIGAME_LAUNCHED")
        context?.apply {
            registerSafeReceiver(
                mTrialReceiver,
                trialBroadcastFilter,
                "com.hihonor.quickgame.permission.QUICK_GAME_ENGINE",
                null,
                0
            )
        }
    }

    private fun initWiFiBroadCastReceiver(context: Context?) {
        //注册wifi广播
        if (mWiFiBroadCastReceiver != null) {
            return
        }
        mWiFiBroadCastReceiver = WiFiBroadCastReceiver()
        val wifiFilter = IntentFilter()
        // WIFI_STATE_CHANGED_ACTION reports Wi-Fi being switched on or off, while connectivity
        // changes go to the network receiver.
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        context?.registerReceiver(mWiFiBroadCastReceiver, wifiFilter)
    }

    companion object {
        /**
         * With SYNCHRONIZED, the first thread to read instance builds the manager, and other
         * threads wait for it and get the same object. The constructor stays public, so separate
         * instances can still be made.
         */
        val instance: BroadCastReceiversManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BroadCastReceiversManager()
        }
    }
}
