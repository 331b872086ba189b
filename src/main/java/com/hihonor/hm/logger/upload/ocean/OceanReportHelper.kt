/*
 * Builds upload-outcome report events and passes them to ReportManager.onEvent. Each public method
 * checks ConfigManager's traceEnabled flag, asks getEventData for a fresh ordered map filled from
 * the ConfigManager singleton and Build, and wraps it in a ReportEvent with a fixed ID and name
 * pair. The object keeps no state, so each event reflects the configuration at the time of the
 * call.
 */
package com.hihonor.hm.logger.upload.ocean

import android.os.Build
import com.hihonor.hm.common.report.ReportEvent
import com.hihonor.hm.logger.api.report.ReportManager
import com.hihonor.hm.logger.upload.ocean.utils.DeviceUtils
import com.hihonor.hm.logger.upload.utils.EncryptionUtil

/**
 * Reports the success or failure of log uploads to the Ocean platform as report events,
 * when tracing is enabled.
 */
object OceanReportHelper {

    /**
     * Each event name goes with the event ID of the same outcome: the error pair is used by
     * saveUploadErrorReportStats, the success pair by saveUploadSuccessReportStats.
     */
    private const val EVENT_NAME_REPORT_SUCCESS = "日志上报Ocean平台成功"
    private const val EVENT_NAME_REPORT_ERROR = "日志上报Ocean平台失败"
    private const val EVENT_ID_REPORT_SUCCESS = "885603020001"
    private const val EVENT_ID_REPORT_ERROR = "885603020002"

    private const val EVENT_DATA_SHA256_APP_ID = "sha256AppId"
    private const val EVENT_DATA_DATA_ENV_URL = "dataEnvUrl"
    private const val EVENT_DATA_APP_ID = "appId"
    private const val EVENT_DATA_INIT_KEY = "initKey"
    private const val EVENT_DATA_APP_KEY = "appKey"
    private const val EVENT_DATA_CHANNEL_ID = "channelId"
    private const val EVENT_DATA_CHANNEL_KEY = "channelKey"
    private const val EVENT_DATA_ROM_VERSION = "romVersion"
    private const val EVENT_DATA_OS_VERSION = "osVersion"
    private const val EVENT_DATA_COUNTRY_CODE = "countryCode"
    private const val EVENT_DATA_COMPONENT_VERSION = "componentVersion"
    private const val EVENT_DATA_ERROR_MSG = "errorMsg"

    /**
     * LinkedHashMap keeps insertion order, so an errorMsg added by a caller comes last in the
     * event data.
     */
    private fun getEventData(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val orderId =
            if (ConfigManager.getInstance().selfDefOrderNum?.isNotEmpty() != true) {
                val appId: String = ConfigManager.getInstance().appId
                DeviceUtils.getSha256(appId)
            } else {
                // The ?: "" is needed because the property is read again through getInstance, so
                // Kotlin cannot smart-cast it to non-null.
                ConfigManager.getInstance().selfDefOrderNum ?: ""
            }
        map[EVENT_DATA_SHA256_APP_ID] = orderId
        map[EVENT_DATA_DATA_ENV_URL] =
            EncryptionUtil.decodeBase64ToString(ConfigManager.getInstance().dataEnv.url)
        map[EVENT_DATA_APP_ID] = ConfigManager.getInstance().appId
        // Keys are reported only as their SHA-256 digests, never in their original form.
        map[EVENT_DATA_INIT_KEY] = DeviceUtils.getSha256(ConfigManager.getInstance().initKey)
        map[EVENT_DATA_APP_KEY] = DeviceUtils.getSha256(ConfigManager.getInstance().appKey)
        map[EVENT_DATA_CHANNEL_ID] = ConfigManager.getInstance().channelId
        map[EVENT_DATA_CHANNEL_KEY] = DeviceUtils.getSha256(ConfigManager.getInstance().channelKey)
        map[EVENT_DATA_ROM_VERSION] = Build.VERSION.RELEASE
        map[EVENT_DATA_OS_VERSION] = Build.VERSION.SDK_INT
        // The environment's default is used only when countryCode is null; an empty string is
        // reported as it is.
        map[EVENT_DATA_COUNTRY_CODE] =
            ConfigManager.getInstance().countryCode
                ?: ConfigManager.getInstance().dataEnv.defaultCountryCode
        map[EVENT_DATA_COMPONENT_VERSION] = "1.7.1.1"
        return map
    }

    fun saveUploadErrorReportStats(errorMsg: String?) {
        if (ConfigManager.getInstance().traceEnabled) {
            val map = getEventData()
            // A null message is reported as "unknown error", so the error event always carries an
            // errorMsg entry.
            map[EVENT_DATA_ERROR_MSG] = errorMsg ?: "unknown error"
            val event = ReportEvent(
                EVENT_ID_REPORT_ERROR, EVENT_NAME_REPORT_ERROR, map
            )
            ReportManager.onEvent(event)
        }
    }

    fun saveUploadSuccessReportStats() {
        if (ConfigManager.getInstance().traceEnabled) {
            val map = getEventData()
            val event = ReportEvent(
                EVENT_ID_REPORT_SUCCESS, EVENT_NAME_REPORT_SUCCESS, map
            )
            ReportManager.onEvent(event)
        }
    }
}
