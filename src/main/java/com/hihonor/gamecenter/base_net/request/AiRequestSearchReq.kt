/*
 * Describes an AI question-and-answer search request whose annotated properties Gson writes under
 * the given keys, along with device and app details sent as terminal info. generateTerminalInfo
 * creates an AiReqWithTerminalInfo in the inherited mReqWithTerminalInfo on first use. Every call
 * then overwrites its fields with the current timezone, ROM version, app version, device type,
 * model, uid and device id. uid has no serialization annotations and is passed on through the
 * terminal info.
 */
package com.hihonor.gamecenter.base_net.request

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.ReqWithTerminalInfo
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.util.TimeZone
import kotlin.math.abs

data class AiRequestSearchReq(
    @SerializedName("qaMode") @Expose
    var qaMode: Int? = QA_MODE_S,// 问答模式，可选
    @SerializedName("content") @Expose
    var searchKey: String? = null,
    @SerializedName("packageName") @Expose
    var packageName: String? = null,
    @SerializedName("characterName") @Expose
    var characterName: String? = null,
    @SerializedName("sessionId") @Expose
    var sessionId: String? = null,
    @SerializedName("sysSessionId") @Expose
    var sysSessionId: String? = null,
    @SerializedName("roundId") @Expose
    var roundId: Int? = null,
    var uid: String? = null,
    @SerializedName("modelTraining") @Expose
    var modelTraining: Boolean? = true,
) : BaseRequestInfo() {
    /**
     * Terminal type codes sent in the request; they differ from the device-type codes read in
     * generateTerminalInfo.
     */
    class TerminalType {
        companion object {
            val UNKNOWN = 0
            val PHONE = 1
            val TABLET =  2
        }
    }

    companion object {
        const val QA_MODE_S = 1
        const val QA_MODE_K = 2
        const val QA_MODE_Q = 3
        /**
         * In milliseconds, the unit TimeZone.getOffset returns.
         */
        const val HOUR = 60 * 60 * 1000
        const val MIN = 60 * 1000
        const val TIME_ZONE_STRING_TEMPLATE: String = "%s%02d%02d"
    }

    /**
     * Formats the default zone's current offset, daylight saving included, as sign, hours and
     * minutes: 19800000 ms gives 5 and 30, so +0530; -12600000 ms gives -3 and -30, made positive
     * by abs, so -0330.
     */
    private fun getTimezoneOffset(): String {
        val tz: TimeZone = TimeZone.getDefault()
        val offset: Int = tz.getOffset(System.currentTimeMillis())
        return TIME_ZONE_STRING_TEMPLATE.format(
            if (offset >= 0) "+" else "-",
            abs(offset / HOUR),
            abs((offset % HOUR) / MIN)
        )
    }

    fun generateTerminalInfo(): ReqWithTerminalInfo? {
        if(mReqWithTerminalInfo == null){
            mReqWithTerminalInfo = AiReqWithTerminalInfo()
        }
        (mReqWithTerminalInfo as? AiReqWithTerminalInfo)?.let {
            it.externalUserId = getTimezoneOffset()
            it.magicVersion = RomOSUtils.getROMOSVersion(Build.BRAND) ?: ""
            it.apkVersion = AppBuildConfig.VERSION_CODE
            it.packageName = AppContext.appContext.packageName
            it.terminalType = (
                when(HonorDeviceUtils.getDeviceType()){
                    1 -> TerminalType.TABLET
                    2 -> TerminalType.PHONE
                    0 -> TerminalType.PHONE
                    else -> TerminalType.UNKNOWN
                }
            )
            it.hstype = Build.MODEL
            it.uid = this@AiRequestSearchReq.uid
            it.deviceOnlyId = HonorDeviceUtils.getAndroidId(AppContext.appContext)
        }
        return mReqWithTerminalInfo
    }

    override fun toString(): String {
        return "AiRequestSearchReq(qaMode=$qaMode, searchKey=$searchKey, packageName=$packageName, characterName=$characterName, sessionId=$sessionId, sysSessionId=$sysSessionId, roundId=$roundId, uid=$uid, modelTraining=$modelTraining)"
    }
}
