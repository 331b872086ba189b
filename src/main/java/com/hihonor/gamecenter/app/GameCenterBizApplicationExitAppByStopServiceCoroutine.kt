/*
 * Resets the app to a freshly installed state when its service is stopped, then ends the process.
 * Pending download records are cancelled, reported, broadcast to the launcher and deleted before
 * all downloads stop. Then caches, the push token, operation data, boot and sign flags and user
 * data are cleared, and most setting switches are set back to fixed values. Last, every activity
 * is finished on the main thread and, after a short wait on IO, the package data is cleared and
 * the process exits.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.isStartAndUnCompleted
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.sharedir.ShareDirManager
import com.hihonor.gamecenter.shortcut.DynamicShortcutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import unnamed.LogRegistryHelper

private suspend fun GameCenterBizApplication.exitAppByStopService() {
        // Of the loaded records, only those started but not completed get a cancel report, with
        // errorMsg set to stop_service.
        var dbTransferList = XDownloadInstallHelper.loadAll(false)
        dbTransferList.forEach {
            if (it.state.isStartAndUnCompleted()) {
                it.errorMsg = "stop_service"
                XDownloadInstallHelper.reportCancelTask(it)
            }
            //广播到桌面
            DesktopIconHelper.sendBroadcastToLauncher(it, true)
            // Each record is deleted whatever its state, after the launcher broadcast.
            XDownloadInstallHelper.delete(it.pkgName, it.versionCode)
        }
        //取消所有下载
        GcDownInstallProxy.cancelAllDownload()
        //清空分享缓存目录
        ShareDirManager.clearShareDir(GameCenterBizApplication.context, "exitAppByStopService()")
        delay(200)
        // A failing token delete is only logged, so the reset goes on.
        runCatching {
            GameCenterBizApplication.pushService.deletePushToken()
        }.onFailure { LogRegistryHelper.logError("delete push token error: ",it.message,"GameCenterBizApplication") }
        //清除运营数据
        GcSPHelper.clearAllOperationData()
        //隐私政策提示
        BootController.shutdownBoot()
        // Set so the agreement page is shown again, as the privacy-policy comment above notes.
        GcSPHelper.isFirstReshowAgreementPage = true
        BootController.getAmsServiceContext().setBasicMode(false)
        BootSpHelper.setSignFromBasicService(false)
        //通知栏开关属性
        SettingProvider.clearReceiveNotificationCacheData(AppContext.appContext)
        //个性化推荐
        SettingSwitchHelper.setGamePersonaliseRecommend(true)
        // 游戏消息开关
        SettingSwitchHelper.setNoticeMainSwitch(true)
        //更新提醒
        GcSPHelper.settingAppUpdateSwitch = true
        //升级通知
        GcSPHelper.settingUpdateCompleteNotifySwitch = true
        //系统通知
        GcSPHelper.settingSystemNotificationSwitch = true
        //预约愿望单提醒
        GcSPHelper.settingReserveWishListNotificationSwitch = true
        //自动更新
        GcSPHelper.autoWlanUpdateAppSetting = true
        // Email and message notification switches are reset to off, unlike the switches set to
        // true above.
        GcSPHelper.settingEmailNotificationSwitch = false
        GcSPHelper.settingMessageNotificationSwitch = false
        GcSPHelper.isShowAppRecommendDialog = true
        SettingProvider.clearReceiveNotificationCacheTime()
        //自动升级时间
        SettingProvider.clearAutoUpdateAppCacheTime()
        // 清空角标值
        BadgeNumHelper.clear()
        //重置协议和隐私更新标识
        BootSpHelper.isAgreementUpdate = false
        BootSpHelper.isPrivacyUpdate = false
        // Logged-in accounts clear their sign state; otherwise the UUID-based sign state is
        // removed.
        if (BootController.isLoginAccount()) {
            GameCenterBizApplication.amsService.clearSignState()
        } else {
            GameCenterBizApplication.amsService.removeUUIDSignState()
        }
        DynamicShortcutManager.clearDynamicShortcut()
        GameCenterBizApplication.clearAppUserData()
        GCLog.setTrackEnabled(false)
        delay(100)
        withContext(Dispatchers.Main) {
            ActivityManagerHelper.finishAll()
            withContext(Dispatchers.IO) {
                try {
                    // Waits after finishAll before clearing the package data.
                    delay(500)
                    val runtime = Runtime.getRuntime()
                    runtime.exec("pm clear com.hihonor.gamecenter")
                } catch (e: Exception) {
                    GCLog.e("GameCenterBizApplication", "delay to exit Error ${e.message}")
                } finally {
                    // Runs even when exec throws, so the process ends here in every case.
                    exitProcess(0)
                }
            }
        }
    }
