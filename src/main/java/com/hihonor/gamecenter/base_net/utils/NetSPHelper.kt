/*
 * Holds network-layer settings as properties delegated to SPreferenceWrap, each with a key and a
 * default. It also keeps a backup IP config list as a JSON string. backupIPConfigList parses that
 * string with Gson on every read, and saveIPConfigList replaces it through GsonUtil.
 */
package com.hihonor.gamecenter.base_net.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.response.BackupIPConfigBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import java.lang.reflect.Type

object NetSPHelper {

    //--------------------market_project NetSP BEG-------------------
    var intelligentRecommendSwitch by SPreferenceWrap("sp_intelligent_recommend_switch", true)

    var settingActiveNotificationSwitch by SPreferenceWrap("settingActiveNotificationSwitch", false)

    var messageNotifyTime by SPreferenceWrap("sp_message_notify_time", 0L)

    var nextMessageNotifyTime by SPreferenceWrap("sp_next_message_notify_time", -1L)
    private var backupIPConfigListJson by SPreferenceWrap("sp_key_backup_dns_config_list", "")

    val backupIPConfigList: ArrayList<BackupIPConfigBean> ?
        get() {

            // An empty string means nothing was saved; malformed JSON yields null instead of
            // throwing.
            if(backupIPConfigListJson.isNotEmpty()){
                // The TypeToken carries the generic element type Gson needs to build
                // BackupIPConfigBean items.
                val type: Type = object : TypeToken<java.util.ArrayList<BackupIPConfigBean?>?>() {}.type
                return runCatching { return  Gson().fromJson<java.util.ArrayList<BackupIPConfigBean>>(
                    backupIPConfigListJson,type
                ) }.getOrNull()//缓存解析失败，返回null
            }
            return null
        }

    /**
     * @param backupIPConfigListData BackupIPConfigBean
     */
    fun saveIPConfigList(backupIPConfigListData: ArrayList<BackupIPConfigBean> ?){
         backupIPConfigListJson = GsonUtil.toJson(backupIPConfigListData)
    }
    //--------------------market_project NetSP END-------------------
}
