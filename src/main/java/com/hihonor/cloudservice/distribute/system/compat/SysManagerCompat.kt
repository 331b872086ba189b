/*
 * Builds ComponentName values for system manager screens and starts the storage clean activity.
 * The package name is fixed, while the class names and the Binder descriptors are built from
 * CommonUtils.getCompatFlag().
 */
package com.hihonor.cloudservice.distribute.system.compat

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresPermission
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import kotlin.jvm.JvmStatic

object SysManagerCompat {

    private const val TAG = "SysManagerCompat"

    private const val SYSTEM_MANAGER_PACKAGE = "com.hihonor.systemmanager"

    private const val APP_SYSTEM_MANAGER = "com.hihonor.systemmanager"

    private val ACTIVITY_APP_SYSTEM_MANAGER =
        "com.${CommonUtils.getCompatFlag()}.systemmanager.appfeature.spacecleaner.SpaceCleanActivity"

    private val SYSTEM_MANAGER_MAIN_PAGE =
        "com.${CommonUtils.getCompatFlag()}.dataprivacycenter.MainActivity"

    val SYSTEM_REMOTE_CLEAN_SERVICE =
        "com.${CommonUtils.getCompatFlag()}.systemmanager.appmarket.AppMarketService"

    /**
     * Only builds the name; nothing is checked or started here, and the annotation states the
     * permission a caller needs to launch it.
     */
    @RequiresPermission(allOf = ["com.hihonor.dataprivacycenter.permission.LAUNCH_DATA_PRIVACY_CENTER"])
    @JvmStatic
    fun getSysManagerMainPageComponentName(): ComponentName {
        return ComponentName(APP_SYSTEM_MANAGER, SYSTEM_MANAGER_MAIN_PAGE)
    }

    @JvmStatic
    @Throws(ActivityNotFoundException::class)
    fun jumpToCleanApp(context: Context, intent: Intent) {
        try {
            SystemCompatLog.i(TAG, "is compat os version ")
            intent.component = this.getSysManagerCleanComponentName()
            context.startActivity(intent)
        } catch (e: Throwable) {
            SystemCompatLog.i(TAG, "open CleanApp failure $e")
            throw ActivityNotFoundException("$ACTIVITY_APP_SYSTEM_MANAGER not found")
        }
    }


    /**
     * Built from the same compat flag as the activity names, so these descriptors change together
     * with them.
     */
    val DESCRIPTOR_APP_MARKET =
        "com.${CommonUtils.getCompatFlag()}.systemmanager.appmarket.IAppMarket"
    val DESCRIPTOR_APP_MARKET_CALLBACK =
        "com.${CommonUtils.getCompatFlag()}.systemmanager.appmarket.IAppMarketCallback"

    fun getSysManagerCleanComponentName(): ComponentName {
        return ComponentName(
            SYSTEM_MANAGER_PACKAGE,

            ACTIVITY_APP_SYSTEM_MANAGER,
        )
    }
}
