/*
 * Runs the app's startup work through androidx.startup, limited to the main process. On the
 * calling thread it sets the shared application context, storage, build config, router and event
 * bus. Everything else goes to a coroutine on appScope's IO dispatcher, so create returns without
 * waiting for it. That coroutine first sets the cloud sign key and starts logging with a device
 * identifier chosen by consent state. It then runs the remaining setup at background thread
 * priority.
 */
package com.hihonor.gamecenter.app

import android.app.Application
import android.content.Context
import android.os.Process

import androidx.startup.Initializer

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.CommunityInitialize
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.utils.CloudSignUtils
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LogHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.com_utils.utils.initMMKV
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.constant.initAppBuildConfig
import com.hihonor.gamecenter.module.mine.account.HonorAccountForCommunity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GcInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // This is set before the process check, so other processes still get the application
        // context even though they skip the rest.
        AppContext.appContext = context.applicationContext
        val processName = Application.getProcessName()
        // Only the main process is initialized here
        if (processName != null && processName != "com.hihonor.gamecenter") {
            return
        }
        initMMKV()
        initAppBuildConfig(context)
        (context.applicationContext as Application?)?.let { app ->
            GoRouterHelper.init(app)
            FlowEventBus.init(app)
        }

        // The launched work may still be running when create returns, so later startup code cannot
        // assume logging or the community setup are ready.
        appScope.launch(Dispatchers.IO) {
            (context.applicationContext as Application?)?.let { isret ->
                CloudSignUtils.initCloudSignKey(context.applicationContext)
                val udid = HonorDeviceUtils.getUdid()
                if (!udid.isNullOrEmpty()) {
                    // A null or empty FLAVOR falls back to "env_prod". The same rule is repeated
                    // in both fallback branches below.
                    LogHelper.initGCLog(isret, AppBuildConfig.FLAVOR?.takeIf { it.isNotEmpty() } ?: "env_prod", udid, false)
                } else {
                    // This branch is reached only when the udid is null or empty. Consent is
                    // checked before basic service, and if neither holds, initGCLog is never
                    // called.
                    val udidAgreed = BootController.amsServiceContext.isUdidAgreed()
                    val basicServiceWork = BootController.isBasicServiceWork()
                    if (udidAgreed) {
                        //允许采集
                        LogHelper.initGCLog(
                            isret,
                            AppBuildConfig.FLAVOR?.takeIf { it.isNotEmpty() } ?: "env_prod",
                            HonorDeviceUtils.getDeviceOnlyId(context.applicationContext) ?: "", false
                        )
                    } else if (basicServiceWork) {
                        //禁止采集
                        LogHelper.initGCLog(
                            isret,
                            AppBuildConfig.FLAVOR?.takeIf { it.isNotEmpty() } ?: "env_prod",
                            DeviceUtils.getDeviceSafeOnlyId(context.applicationContext) ?: "", false
                        )
                    }
                }
            }
            // This lowers the priority of the current pooled IO thread for the rest of this block,
            // and puts the previous priority back when the block ends.
            val previousPriority = Process.getThreadPriority(Process.myTid())
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                BootCookieManager.cleanCookie()
                CommunityInitialize.initialize(context)
                HonorAccountForCommunity.init()
                SettingProvider.initializeParams()
                initLoadAndRetryManager()
                XToast.setCustomLayoutId(R.layout.toast_layout,R.id.toast_text)
                VideoPlayerHelper.videoIsMute = true
            } finally {
                // Pooled IO threads go on to run other coroutines, so restoring here in finally
                // keeps a failure in any step above from leaving the thread at background
                // priority.
                Process.setThreadPriority(previousPriority)
            }

        }
        // This is logged on the calling thread, possibly before the coroutine has called
        // initGCLog.
        GCLog.i("START_UP_PROCESS", "GcInitializer create.")
    }

    private fun initLoadAndRetryManager() {
        // The retry and empty states share one layout; only loading uses a separate one.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.network_unglivable_view
        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.zy_progress_bar_intern
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.network_unglivable_view
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // With no dependencies, androidx.startup does not order this initializer after any other.
        return emptyList<Class<out Initializer<*>>>()
    }

}
