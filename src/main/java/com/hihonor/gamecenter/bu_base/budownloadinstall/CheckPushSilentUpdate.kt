/*
 * Replays push-triggered replacement upgrades stored in PushReplaceUpSPManager once
 * PushDownloadHelper reports that the update conditions hold. It dispatches each stored package
 * and then clears the store.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.manager.PushReplaceUpSPManager
import com.hihonor.gamecenter.com_utils.GsonUtil
import unnamed.LogRegistryHelper

/**
 * 推送替换升级任务触发条件检测
 */
fun checkPushSilentUpdate() {
    if (PushDownloadHelper.isMeetUpdateCondition()) {
        PushReplaceUpSPManager.getAllKeys()?.forEach {
            LogRegistryHelper.logInfoString("push replace update pkgName:", it, PushDownloadHelper.TAG)
            val value = PushReplaceUpSPManager.getValue(it)
            // A "same_ver_type" value holds only a push id, so the app info is fetched over the
            // network. Any other value is parsed as a serialized AppInfoBean.
            if (value.startsWith("same_ver_type")) {
                PushDownloadHelper.startDownloadByNet(
                    null, it, isPushReplacedUp = true,
                    pushId = PushReplaceUpSPManager.getSameVerPushId(value)
                )
            } else {
                XDownloadInstallHelper.startPushDownload(
                    GsonUtil.fromJson(value, AppInfoBean::class.java)
                )
            }
        }
        // The store is cleared once, after every key has been dispatched. Nothing is cleared when
        // the conditions fail.
        PushReplaceUpSPManager.clearAll()
    }
}
