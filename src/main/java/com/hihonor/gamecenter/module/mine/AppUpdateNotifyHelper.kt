/*
 * Builds, refreshes or cancels the app-update notification from a list of updatable apps, working
 * on a background coroutine scope. For each entry it picks a package name, loads at most five
 * installed-app icons, checks whether that package was already notified at the current app
 * version, and then records it as notified. On the main thread, that result decides what
 * AppUpdateNotificationManager does. Each record lives in its own SharedPreferences file, with the
 * package name as key and the app version code as value.
 */
package com.hihonor.gamecenter.module.mine

import android.graphics.Bitmap
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.notification.AppUpdateNotificationManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

object AppUpdateNotifyHelper {

    const val TAG = "AppUpdateNotifyHelper"
    private const val SP_FILE_NAME_UPDATE_NOTIFICATION_SHOWED =
        "sp_file_name_update_notification_showed"

    /**
     * True once the current time passes the timestamp that saveNextNotifyTime stored.
     */
    private fun isTimeOut(): Boolean = System.currentTimeMillis() > GcSPHelper.settingAppUpdateNotifyTimeGap
    private fun saveNextNotifyTime() {
        // Stores now plus two days: 2 * 86400000 is 172,800,000 ms, which still fits in an Int.
        GcSPHelper.settingAppUpdateNotifyTimeGap = System.currentTimeMillis() + 2 * 86400000
    }

    /**
     * Whether an update notification was already shown for this package at the current app version.
     */
    private fun haveShowed(pName: String): Boolean {
        if (pName.isEmpty() || TextUtils.isEmpty(pName)) {
            return false
        }
        // Reads the version code saved for this package, or -1 if none was saved. Example: saved
        // 1200 and current 1200 gives true, but after an upgrade to 1201 it gives false.
        val versionCode by SPreferenceWrap(
            SP_FILE_NAME_UPDATE_NOTIFICATION_SHOWED,
            pName,
            -1
        )
        val newVersionCode = AppBuildConfig.VERSION_CODE

        return versionCode == newVersionCode
    }

    private fun saveShowedPNameToSp(pName: String?) {
        if (pName.isNullOrEmpty() || TextUtils.isEmpty(pName)) {
            return
        }
        var valueSp by SPreferenceWrap(
            SP_FILE_NAME_UPDATE_NOTIFICATION_SHOWED,
            pName,
            -1
        )
        // Assigning through the delegate saves the current version code under this package name.
        valueSp = AppBuildConfig.VERSION_CODE
    }

    fun newUpdateNotificationBar(updateList: List<AssemblyInfoBean>) {
        appScope.launch {
            try {
                // Stays true only while every package so far was already notified at this version.
                // The first new package sets it to false.
                var haveNewUpdate = true
                val icons = mutableListOf<Bitmap>()
                val pm = AppContext.appContext.packageManager
                var pName: String
                val updateNum = updateList.size
                for (index in 0 until updateNum) {
                    val appInfoBean = updateList[index].appInfo
                    if (null == appInfoBean) {
                        GCLog.i(
                            TAG, "newUpdateNotificationBar() " +
                                    "item = $index ->  appInfoBean is null"
                        )
                        continue
                    }
                    // Uses the replacement target package when replacement is enabled and that
                    // name is set, and otherwise the entry's own package.
                    pName = if (appInfoBean.isReplacedUpEnabled() &&
                        !appInfoBean.replaceTargetPackageName.isNullOrEmpty()
                    ) {
                        appInfoBean.replaceTargetPackageName ?: ""
                    } else {
                        appInfoBean.packageName ?: ""
                    }
                    // getPackageInfo throws for a package that isn't installed, including an empty
                    // name. Such a package then simply has no icon.
                    val drawable = runCatching { pm.getPackageInfo(pName, 0) }.getOrNull()?.applicationInfo
                        ?.loadIcon(pm)
                    // Only the first five icons found are kept.
                    if (drawable != null && icons.size < 5) {
                        icons.add(BitmapUtil.drawableToBitmap(drawable))
                    }
                    if (!haveShowed(pName) && haveNewUpdate) {
                        haveNewUpdate = false
                    }
                    // Saved after the check, so the check sees the earlier state. A later call at
                    // the same version then treats this package as already notified.
                    saveShowedPNameToSp(pName)
                }
                withContext(Dispatchers.Main) {
                    if (updateNum > 0) {
                        // Posts when at least one package is new at this version, or refreshes a
                        // notification that is already showing.
                        if (!haveNewUpdate ||
                            AppUpdateNotificationManager.isShowed
                        ) {
                            AppUpdateNotificationManager.notifyAppUpdate(updateList, icons)
                        }
                    } else {
                        // An empty update list removes any notification that is shown.
                        AppUpdateNotificationManager.cancel()
                    }
                }
            } catch (t: Throwable) {
                // Any failure, including one in the main-thread step, is only logged and not
                // rethrown.
                LogRegistryHelper.logError("newUpdateNotificationBar notifyAppUpdate ->", t.message, TAG)
            }
        }
    }
}
