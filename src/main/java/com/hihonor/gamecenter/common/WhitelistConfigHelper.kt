/*
 * Sets up the whitelist inspector and feeds it data. init registers WhitelistConfigProvider with
 * InspectorManager, subscribes to whitelist changes and relays them on the event bus as
 * refresh_white_list_config, then runs a blacklist check for the current user or device.
 * loadLocalWhiteList parses the bundled asset JSON into the manager, and updateWhiteList asks the
 * manager to refresh. Errors in init are logged, not thrown.
 */
package com.hihonor.gamecenter.common

import android.content.Context
import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.config.inspector.InspectorManager
import com.hihonor.config.resp.WhiteListResp
import com.hihonor.config.util.AssetsUtil
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.common.provider.WhitelistConfigProvider

/**
 * Description: whitelist config helper
 */

object WhitelistConfigHelper{
    private const val TAG = "ConfigHelper"
    private const val TYPE_UID = 0
    private const val TYPE_UUID = 1
    private val CONFIG_PATH: String = "url_white_list.json" //confi file name

    private fun checkBlackList() {
        // A failure while fetching the account is treated like having no signed-in user, so the
        // check falls back to the device UUID tagged TYPE_UUID instead of the openId tagged
        // TYPE_UID.
        val userInfo = try {
            GcAccountManager.getUserInfo()
        } catch (e: Exception) {
            null
        }
        if (userInfo != null) {
            InspectorManager.getInstance().checkIsBlack(userInfo.openId,TYPE_UID);
        } else {
            InspectorManager.getInstance().checkIsBlack(DeviceUtils.getUUID(AppContext.appContext),TYPE_UUID);
        }
    }

    fun init() {
        GCLog.i(TAG, "WhiteList config init")
        try {
            val inspectorManager = InspectorManager.getInstance()
            inspectorManager.init(AppContext.appContext, WhitelistConfigProvider())
            inspectorManager.addWhiteListObserver { isRemote ->
                // 短时间内重复的刷新通知只发送一次
                if (!isFastExecute(interval = 200L, key = "WhitelistConfigHelper" + isRemote)) {
                    GCLog.i(TAG, "whiteList config observer send isRemote=$isRemote")
                    XEventBus.post("refresh_white_list_config", isRemote)
                }
            }
            checkBlackList()
        } catch (throwable: Throwable) {
            GCLog.e(TAG, "WhitelistConfigHelper init is: ${throwable.message}")
        }
    }

    /**
     * 从asset中获取本地的
     */
    fun loadLocalWhiteList(context: Context) {
        GCLog.i(TAG, "webpage_loadLocalWhiteList start")
        val jsonStr = AssetsUtil.readJsonFromAssets(context, CONFIG_PATH)
        val gson = Gson()
        // Unlike init, this method has no try block, so a parse failure from Gson propagates to
        // the caller.
        val whiteListResp: WhiteListResp = gson.fromJson(jsonStr, WhiteListResp::class.java)
        InspectorManager.getInstance().updateWhiteList(false, whiteListResp)
        GCLog.i(TAG, "webpage_loadLocalWhiteList end")
    }

    fun updateWhiteList() {
        InspectorManager.getInstance().update()
    }

}
