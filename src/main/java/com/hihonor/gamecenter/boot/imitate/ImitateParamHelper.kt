package com.hihonor.gamecenter.boot.imitate

import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: Define an object called ImitateParamHelper to centralize the imitate model that correspond to the udid and setting imitate.
 * */
object ImitateParamHelper {
    /**
     * Stays a default bean with imitation off until the white list check passes or
     * saveImitateParam is called.
     */
    private var imitateBean: SettingImitateBean = SettingImitateBean()


    private var noSafeImitateBean: SettingImitateBean = SettingImitateBean()


    fun getImitateParam() = imitateBean

    fun getNoSafeImitateParam() = noSafeImitateBean

    /*
     * The same beans in the property form other callers use; JVM names apart from the functions.
     */
    val imitateParam: SettingImitateBean
        @JvmName("imitateParamValue") get() = imitateBean

    val noSafeImitateParam: SettingImitateBean
        @JvmName("noSafeImitateParamValue") get() = noSafeImitateBean

    /**
     * initImitateParam: Load the imitate parameters stored in SP into the not yet verified bean.
     * */
    fun initImitateParam() {
        val temp = BootSpHelper.settingImitateParam
        if (!temp.isNullOrEmpty()) {
            // A null parse result keeps the previous bean.
            GsonUtil.fromJson(temp, SettingImitateBean::class.java)
                ?.let { noSafeImitateBean = it }
        }
    }

    /**
     * queryWhiteByUdid: Ask the server whether the udid is in the white list; if it is, the stored imitate parameters take effect.
     *
     * @return true: The udid has imitate permission. false: the udid doesn't have imitate permission.
     * */
    suspend fun queryWhiteByUdid(): Boolean =
        withContext(Dispatchers.IO) {
            val resp = (ConfigReqImpl.getSingleton() as IConfig).queryUdidInWhiteList()
            if (resp?.data == true) {
                // Shares the same instance rather than a copy, so both getters return one object
                // until saveImitateParam replaces imitateBean.
                imitateBean = noSafeImitateBean
            }
            resp?.data == true
        }

    /**
     * saveImitateParam: Apply the given imitate parameters and store them in SP.
     *
     * @param imitateBean
     * */
    fun saveImitateParam(imitateBean: SettingImitateBean) {
        this.imitateBean = imitateBean
        // The stored JSON is what the next initImitateParam loads.
        BootSpHelper.settingImitateParam = GsonUtil.toJson(imitateBean)
    }
}
