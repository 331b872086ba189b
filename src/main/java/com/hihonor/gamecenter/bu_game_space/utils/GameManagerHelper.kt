/*
 * Inspects the installed game assistant package through PackageManager and times how long the game
 * space takes to render. isGameManagerInstall requires a non-empty version name.
 * isSupportGameSpace compares the long version code with GM_GAME_SPACE_VERSION and treats a
 * missing package or any error as unsupported. A caller sets spaceEnterTime before
 * reportGameSpaceRenderingTime is called. Each report resets it, so a second call without a new
 * start time reports nothing.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.AppContext

object GameManagerHelper {
    /**
     * 游戏空间支持的起始游戏管家版本号
     */
    const val GM_GAME_SPACE_VERSION = 160006100L
    private const val TAG = "GameManagerHelper"
    const val GM_APK_PACKAGE_NAME = "com.hihonor.gameassistant"

    fun isGameManagerInstall(): Boolean {
        val appInfo = getAppInfo(AppContext.appContext, GM_APK_PACKAGE_NAME)
        return (appInfo != null) && (!TextUtils.isEmpty(appInfo.versionName))
    }

    fun isSupportGameSpace(): Boolean = try {
        val appInfo = getAppInfo(AppContext.appContext, GM_APK_PACKAGE_NAME)
        // A missing package gives 0, which is below the threshold and so counts as unsupported.
        val versionCode = appInfo?.longVersionCode ?: 0L
        versionCode >= GM_GAME_SPACE_VERSION
    } catch (e: Throwable) {
        false
    }

    /**游戏空间打开时间*/
    const val DEFAULT_START_TIME = 0L
    var spaceEnterTime: Long = DEFAULT_START_TIME
    fun reportGameSpaceRenderingTime() {
        if (spaceEnterTime > DEFAULT_START_TIME) {
            // The difference is meaningful only if spaceEnterTime was also taken from
            // elapsedRealtime.
            GCReportManager.reportGameSpaceRenderingTime(SystemClock.elapsedRealtime() - spaceEnterTime)
            spaceEnterTime = DEFAULT_START_TIME
        }
    }

    fun getAppInfo(context: Context?, pkgName: String): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            // A null context returns null without logging. A package that is not found is logged
            // and also yields null.
            val pm: PackageManager = context?.packageManager ?: return pi
            pi = pm.getPackageInfo(pkgName, 0)
        } catch (e: Throwable) {
            GCLog.e(TAG, "getAppInfo Exception: $e")
        }

        return pi
    }
}
