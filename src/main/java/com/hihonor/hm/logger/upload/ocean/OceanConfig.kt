/*
 * Carries the upload settings from the caller to ConfigManager as an immutable object whose values
 * are all nullable. Instances come only from Builder, since the constructor is private. build
 * copies whatever has been set, leaves unset values null and does no checking. Validation and the
 * choice of defaults for null values happen later, when ConfigManager.init reads the object.
 */
package com.hihonor.hm.logger.upload.ocean

import com.hihonor.hm.logger.upload.ocean.enums.DataEnv
import com.hihonor.hm.logger.upload.ocean.enums.LogType

/**
 * A null property means the value was not supplied: for most fields ConfigManager keeps its
 * current value, but a null countryCode clears the stored one.
 */
class OceanConfig private constructor(
        val appId: String?,
        val initKey: String?,
        val appKey: String?,
        val channelId: String?,
        val channelKey: String?,
        val dataEnv: DataEnv?,
        val model: String?,
        val logType: LogType?,
        val countryCode: String?,
        val selfDefOrderNum: String?,
        val traceEnabled: Boolean?
) {

    /**
     * Each setter stores its argument and returns the same builder for chaining; a later call
     * overwrites an earlier one, and passing null puts that field back to unset.
     */
    class Builder {
        private var appId: String? = null

        private var initKey: String? = null

        private var appKey: String? = null

        private var channelId: String? = null

        private var channelKey: String? = null

        private var dataEnv: DataEnv? = null

        private var model: String? = null

        private var logType: LogType? = null

        private var countryCode: String? = null

        private var selfDefOrderNum: String? = null

        private var traceEnabled: Boolean?= null

        /**
         * Can be called more than once; each call yields a new OceanConfig from the current
         * values, so later setter calls do not change configs already built.
         */
        fun build(): OceanConfig {
            return OceanConfig(
                    appId = appId,
                    initKey = initKey,
                    appKey = appKey,
                    channelId = channelId,
                    channelKey = channelKey,
                    dataEnv = dataEnv,
                    model = model,
                    logType = logType,
                    countryCode = countryCode,
                    selfDefOrderNum = selfDefOrderNum,
                    traceEnabled = traceEnabled
            )
        }

        fun setAppId(appId: String?): Builder {
            this.appId = appId
            return this
        }

        fun setInitKey(initKey: String?): Builder {
            this.initKey = initKey
            return this
        }

        fun setAppKey(appKey: String?): Builder {
            this.appKey = appKey
            return this
        }

        fun setChannelId(channelId: String?): Builder {
            this.channelId = channelId
            return this
        }

        fun setChannelKey(channelKey: String?): Builder {
            this.channelKey = channelKey
            return this
        }

        fun setDataEnv(dataEnv: DataEnv?): Builder {
            this.dataEnv = dataEnv
            return this
        }

        fun setModel(model: String?): Builder {
            this.model = model
            return this
        }

        fun setLogType(logType: LogType?): Builder {
            this.logType = logType
            return this
        }

        fun setCountryCode(countryCode: String?): Builder {
            this.countryCode = countryCode
            return this
        }

        fun setSelfDefOrderNum(selfDefOrderNum: String?): Builder {
            this.selfDefOrderNum = selfDefOrderNum
            return this
        }

        fun setTraceEnabled(traceEnabled: Boolean?): Builder {
            this.traceEnabled = traceEnabled
            return this
        }
    }
}
