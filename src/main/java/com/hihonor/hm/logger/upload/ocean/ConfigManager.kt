/*
 * Holds the process-wide upload settings in one lazily created instance that other upload code
 * reads through getInstance(). init copies an OceanConfig into the fields after checking that five
 * credential values are non-null, and only then sets initFlag; checkInit gates uploads on that
 * flag and logs the stored error when it is false.
 */
package com.hihonor.hm.logger.upload.ocean

import android.content.Context
import android.text.TextUtils
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.OceanLogUploader.Companion.TAG
import com.hihonor.hm.logger.upload.ocean.enums.DataEnv
import com.hihonor.hm.logger.upload.ocean.enums.LogType
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager

/**
 * 配置参数管理类
 */
internal class ConfigManager {
    /**
     * 上传环境
     */
    var dataEnv: DataEnv = DataEnv.CHINA

    /**
     * 申请的appId
     */
    var appId: String =""

    /**
     * 申请的initKey
     */
    var initKey: String = ""

    /**
     * 申请的appKey
     */
    var appKey: String = ""

    /**
     * 申请的channelId
     */
    var channelId: String = ""

    /**
     * 申请的channelKey
     */
    var channelKey: String = ""

    /**
     * 产品型号
     */
    var model: String = "MobileFramework"

    /**
     * 日志类型; 参考{@link LogType}
     */
    var logType: LogType = LogType.Beta

    /**
     * 国家码
     */
    var countryCode: String? = null

    /**
     * 日志流水号
     */
    var selfDefOrderNum: String? = null

    var enableGRS = false

    var traceEnabled: Boolean = true

    /**
     * Set on every init call, even when the config is rejected.
     */
    lateinit var appContext : Context

    /**
     * 内部变量
     */
    private var initFlag = false

    /**
     * Holds the last validation message; it stays empty until a config is rejected, so calling
     * checkInit before any init logs an empty message.
     */
    private var errorMsg = ""


    /**
     * Checks appId, initKey, appKey, channelId and channelKey in that order and records only the
     * first null one; empty strings pass.
     */
    private fun checkConfigValid(config : OceanConfig):Boolean{
        if (config.appId == null) {
            errorMsg = getNotNullErrorMsg("appId")
            return false
        } else if (config.initKey == null) {
            errorMsg = getNotNullErrorMsg("initKey")
            return false
        } else if (config.appKey == null) {
            errorMsg = getNotNullErrorMsg("appKey")
            return false
        } else if (config.channelId == null) {
            errorMsg = getNotNullErrorMsg("channelId")
            return false
        } else if (config.channelKey == null) {
            errorMsg = getNotNullErrorMsg("channelKey")
            return false
        }
        return true
    }

    private fun getNotNullErrorMsg(propertyName: String?): String {
        return "$propertyName can not be null"
    }

    /**
     * A null value in config keeps the current field, except countryCode, which is always
     * replaced, so a null there clears it.
     */
    private fun updateConfig(config :OceanConfig){
        this.dataEnv = config.dataEnv ?: this.dataEnv
        this.appId = config.appId ?: this.appId
        this.initKey = config.initKey ?: this.initKey
        this.appKey = config.appKey ?: this.appKey
        this.channelId = config.channelId ?: this.channelId
        this.channelKey = config.channelKey ?: this.channelKey
        this.model = config.model ?: this.model
        this.logType = config.logType ?: this.logType
        this.countryCode = config.countryCode
        // The order number is taken only while the stored one is null or empty, so the first
        // non-empty value survives later init calls.
        if (TextUtils.isEmpty(selfDefOrderNum)) {
            this.selfDefOrderNum = config.selfDefOrderNum
        }
        this.traceEnabled = config.traceEnabled ?: this.traceEnabled
    }

    fun checkInit(): Boolean {
        if (!initFlag) {
            LogPrinter.e(TAG,errorMsg)
        }
        return initFlag
    }

    /**
     * initFlag is never reset, so a rejected config after an accepted one keeps the earlier values
     * and leaves the flag true.
     */
    fun init(context: Context, config: OceanConfig) {
        val applicationContext = context.applicationContext
        appContext = applicationContext
        if (checkConfigValid(config)){
            updateConfig(config)
            initFlag = true
        } else {
            LogPrinter.e(TAG,errorMsg)
        }
    }

    companion object {
        @Volatile
        private var instance: ConfigManager? = null

        /**
         * Double-checked creation: the volatile field lets readers skip the lock once it is set,
         * and the inner null check stops two threads from each creating an instance.
         */
        fun getInstance(): ConfigManager {
            if (instance == null) {
                synchronized(NetworkManager::class) {
                    if (instance == null) {
                        instance = ConfigManager()
                    }
                }
            }
            return instance!!
        }
    }
}
