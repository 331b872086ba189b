/*
 * Builds attribution events from report body maps and hands them to one SDK instance held by this
 * singleton. initHnAb must run first. It builds an AttributionConfig from device, account,
 * build-flavor and country data, and stores the created instance in mInstance. onEvent then
 * filters on the IS_ATTRIBUTION flag and maps the event id and body fields to an EventBean through
 * getHnAEventBean and setTrackingParameters. It sends the bean either immediately or through the
 * SDK's regular path. Exceptions in both init and send are caught and logged, not thrown.
 */
package com.hihonor.gamecenter.base_report

import android.content.Context
import android.os.Build
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.attributionsdk.attribution.HnAttributionInstance
import com.hihonor.gamecenter.attributionsdk.attribution.bean.AttributionConfig
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventBean
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventType
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.isReportAttributionSdkByDownloadType
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.SkitAppUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.util.LinkedHashMap
import unnamed.logDebugFlag
import unnamed.LogRegistryHelper.Companion.logError

object HnAttributionManager {
    /**
     * Goes into the config's oaid slot instead of AdvInfo.id when the device country is not CN.
     */
    private const val DEFAULT = "default"

    private const val GC_MEDIA_TYPE = "002"

    /**
     * Flavor name that makes getSecret use the production file; any other flavor uses the test
     * file.
     */
    private const val PROD_FLAVOR = "env_prod"

    private const val COUNTRY_CN = "CN"

    private const val TAG = "HnAttributionManager"

    /**
     * Null until initHnAb succeeds, and stays null if creation throws; while null, onEvent sends
     * nothing.
     */
    private var mInstance: HnAttributionInstance? = null

    /**
     * Country decides both whether attribution reporting is on and which oaid is sent. A non-CN
     * device gets reporting off and oaid "default".
     */
    private fun buildConfig(context: Context): AttributionConfig {
        val isCountryCN = isCountryCN()
        logDebugFlag("buildConfig isCountryCN:", isCountryCN, TAG)
        val oaid = if (isCountryCN) {
            AdvInfo.id
        } else {
            DEFAULT
        }
        return AttributionConfig.Builder()
            .setOpenAttributionReport(isCountryCN)
            .setSecret(getSecret(context))
            .setMediaType(GC_MEDIA_TYPE)
            .setMediaVersion(AppBuildConfig.VERSION_NAME)
            .setDebug(false)
            .sethType(Build.MODEL)
            .setTerminalType(getTerminalType())
            .setUdid(HonorDeviceUtils.getUdid())
            .setpName(context.packageName)
            .setUid(GcAccountManager.getUserId())
            .setOaidRy(oaid)
            .build()
    }

    /**
     * Returns null for any other event id, and for install events that are not a same-package
     * install and fail the download-type check. A null result makes onEvent skip sending.
     */
    private fun getHnAEventBean(eventId: String, bodyMap: LinkedHashMap<String, String>): EventBean? {
        // 安装事件
        if (eventId == "8810000008") {
            val bean = EventBean()
            setTrackingParameters(bean, bodyMap)
            // IS_SAME "1" is checked before the download type, so such an install always gets the
            // wash-package type.
            when (bodyMap[ReportConstant.IS_SAME]) {
                "1" -> bean.eventType = EventType.ATTRIBUTION_TYPE_INSTALL_WASHPKG
                else -> {
                    //安装事件为是否参与归因上报，true 代表需要上报，false代表不需要上报
                    if(isReportAttributionSdkByDownloadType(bodyMap[ReportConstant.DL_TYPE])){
                        // 按预约类型区分安装事件
                        when (bodyMap[ReportConstant.ORDER_TYPE]) {
                            ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code -> bean.eventType =
                                EventType.ATTRIBUTION_TYPE_INSTALL_RESERVE_BIG_VERSION
                            "1" -> bean.eventType = EventType.ATTRIBUTION_TYPE_INSTALL_RESERVE
                            ReportDownloadType.RESERVE_H_CALENDAR_RESERVE.code -> bean.eventType =
                                EventType.ATTRIBUTION_TYPE_INSTALL_RESERVE
                            ReportDownloadType.RESERVE_FAKE_TYPE.code -> bean.eventType =
                                EventType.ATTRIBUTION_TYPE_INSTALL_RESERVE
                            //通用下载上报
                            else -> bean.eventType = EventType.ATTRIBUTION_TYPE_INSTALL_NORMAL
                        }
                    }else{
                        return null
                    }
                }
            }
            return bean
        }

        //边玩边下事件
        if (eventId == "88100000118") {
            val bean = EventBean()
            setTrackingParameters(bean, bodyMap)
            bean.eventType = EventType.ATTRIBUTION_TYPE_DOWNLOAD_WHILE_PLAY
            return bean
        }
        return null
    }


    /**
     * Picks one of two named files by build flavor and reads the secret through
     * SkitAppUtil.decrypt; the result may be null.
     */
    private fun getSecret(context: Context): String? {
        return if (AppBuildConfig.FLAVOR == PROD_FLAVOR) {
            SkitAppUtil.decrypt(context, "honorcloudhnprod.png")
        } else {
            SkitAppUtil.decrypt(context, "honorcloudhntest.png")
        }
    }


    /**
     * Maps the device type to a code one higher, so 1 gives "2"; any value outside 0..2 gives "0".
     */
    private fun getTerminalType(): String {
        return when (HonorDeviceUtils.getDeviceType()) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> "0"
        }
    }

    /**
     * channelInfo and extraJson win as a pair: if either is non-empty, both are copied as they
     * are, so the other may be null or empty. Only when both are empty are the TRACKING_PARAMETER
     * fields used, with missing keys becoming empty strings.
     */
    private fun setTrackingParameters(bean: EventBean, bodyMap: LinkedHashMap<String, String>) {
        bean.trackingPackageName = bodyMap[ReportConstant.APP_PACKAGE].orEmpty()
        val channelInfo = bodyMap["channelInfo"]
        val extraJson = bodyMap["extraJson"]
        if ((channelInfo.isNullOrEmpty()) && (extraJson.isNullOrEmpty())) {
            bean.trackingParameter = bodyMap[ReportConstant.TRACKING_PARAMETER].orEmpty()
            bean.extraTrackingParameter = bodyMap[ReportConstant.EXTERNAL_TRACKING_PARAMETER].orEmpty()
        } else {
            bean.trackingParameter = channelInfo
            bean.extraTrackingParameter = extraJson
        }
    }

    //初始化sdk
    fun initHnAb(context: Context) {
        // Any exception while building the config or creating the instance is logged and
        // swallowed, leaving mInstance as it was.
        runCatching {
            val hnConfig = buildConfig(context)
            mInstance = HnAttributionInstance.Builder(context).config(hnConfig).create()
        }.onFailure {
            logError("initHnAb onFailure:", it.message, TAG)
        }
    }

    /**
     * The comparison ignores case, so a device code of "cn" also counts as CN.
     */
    fun isCountryCN(): Boolean {
        return CountryCodeProvider.getDeviceCountryCode().equals(COUNTRY_CN, ignoreCase = true)
    }

    /**
     * Only a body whose IS_ATTRIBUTION value is exactly the string "true" is handled.
     * isTimelyReport picks onEventNow (the default) or onEvent.
     */
    fun onEvent(eventId: String, bodyMap: LinkedHashMap<String, String>, isTimelyReport: Boolean = true) {
        val attribution = bodyMap[ReportConstant.IS_ATTRIBUTION]
        if (attribution == "true") {
            runCatching {
                getHnAEventBean(eventId, bodyMap)?.let { bean ->
                    GCLog.i(TAG, "onEvent pName:${bean.trackingPackageName} ,isTimelyReport:${isTimelyReport}")
                    if (isTimelyReport) {
                        // If initHnAb has not succeeded, mInstance is null and the bean is dropped
                        // after the log line.
                        mInstance?.onEventNow(bean)
                    } else {
                        mInstance?.onEvent(bean)
                    }
                }
            }.onFailure {
                logError("onEvent onFailure:", it.message, TAG)
            }
        }
    }

}
