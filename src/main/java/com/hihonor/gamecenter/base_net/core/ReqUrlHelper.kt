/*
 * Collects device, app, account and settings values for request bodies. generateTerminalInfo
 * refills one cached ReqWithTerminalInfo on each call, choosing substitute identifiers when the
 * user has not agreed or is in basic mode. It then lets setBusinessPromotionAdInfo attach a JSON
 * ad-parameter blob or clear it. getRiskControlDeviceInfo and getDeviceOrAppInfoStr supply
 * risk-control data, the latter only after user agreement, and isAppMarketInstall reports whether
 * the app market package has a version name.
 */
package com.hihonor.gamecenter.base_net.core

import android.os.Build
import com.hihonor.cloudservice.usm.skit.riskinfocollect.RiskInfoCollector
import com.hihonor.gamecenter.base_net.base.ReqWithBusinessPromotionAdInfo
import com.hihonor.gamecenter.base_net.base.ReqWithTerminalInfo
import com.hihonor.gamecenter.base_net.base.RiskControlDeviceInfo
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.provider.iBuProvider
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_net.utils.SettingDataInBaseNet
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AdNetworkUtil
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.com_utils.utils.UserAgentUtil
import com.hihonor.gamecenter.compat.HonorAdUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.base_logger.GCLog

object ReqUrlHelper {
    const val TAG: String = "ReqUrlHelper"
    const val SMALL_PROCESS_PKG_NAME: String = "com.hihonor.quickgame"
    const val APPMARKET_APK_PACKAGE_NAME = "com.hihonor.appmarket"
    /**
     * A single instance is shared by every caller of generateTerminalInfo. Each call overwrites
     * its fields, so a reference returned earlier shows the latest values.
     */
    private var mReqWithTerminalInfo: ReqWithTerminalInfo? = null

    /**
     * 设置广告所需要的参数
     */
    private fun setBusinessPromotionAdInfo(
        isNeedSetAdReqParam: Boolean?,
        notAgreement: Boolean,
        it: ReqWithTerminalInfo){
        val isUserAgreed = netProvider?.isUserAgreed()
        val minorsMode = MinorsModeSetting.getMinorsMode()
        // Ad parameters are attached only when they are requested, the user has agreed and minors
        // mode is off; a null request flag or a missing netProvider counts as no.
        if (isNeedSetAdReqParam == true && isUserAgreed == true && !minorsMode) {
            //广告所需要的相关参数
            val bpa = ReqWithBusinessPromotionAdInfo()
            bpa.honorOaid = HonorAdUtils.mHonorOaid
            bpa.osv = Build.VERSION.RELEASE
            bpa.honorLmt = if (HonorAdUtils.mHonorOaidIsLimit == true) 1 else 0
            bpa.orientation = AppContext.appContext.resources.configuration.orientation.toString()
            bpa.connectionType = AdNetworkUtil.getAdNetworkType(AppContext.appContext)
            bpa.timeStamp = System.currentTimeMillis()
            // Because this branch requires the user to have agreed, notAgreement can only be true
            // here through basic mode. In that case the media limit flag is set and the carrier is
            // blanked.
            if (notAgreement) {
                bpa.mediaLmt = 1
                bpa.carrier = ""
            } else {
                bpa.mediaLmt = 0
                bpa.carrier = AdNetworkUtil.getSimOperator(AppContext.appContext)
            }
            // Encodes installed as 1 and not installed as 2, not 0.
            if (isAppMarketInstall()) {
                bpa.honorMarketInstalled = 1
            } else {
                bpa.honorMarketInstalled = 2
            }
            bpa.language = LanguageHelper.getLanguageByBusinessPromotionAd()
            bpa.hasInstallerSdk = 1
            bpa.visitSource = HonorAdUtils.mLaunchPackageName?: ""
            bpa.ua = UserAgentUtil.user_agent
            bpa.launchType = iBuProvider?.getReportLaunchType().orEmpty()
            // The blob is stored as a JSON string in the device field rather than as a nested
            // object.
            it.device = GsonUtil.toJson(bpa)
        } else {
            // Clearing matters because the instance is reused: without it, an earlier call's ad
            // data would be sent with this request.
            it.device = null
        }
    }

    fun generateTerminalInfo(isNeedSetAdReqParam:Boolean? = false): ReqWithTerminalInfo? {
        if (mReqWithTerminalInfo == null) {
            mReqWithTerminalInfo = ReqWithTerminalInfo()
        }
        mReqWithTerminalInfo?.run {
            // True when netProvider is missing, when basic mode is on or not reported as off, or
            // when the user has not agreed. For example, a null netProvider makes isBasicMode() !=
            // false evaluate to true.
            val notAgreement =
                (netProvider?.isBasicMode() != false) || (netProvider?.isUserAgreed() == false)
            this.accessToken =
                if (netProvider?.isLogin() == true) netProvider?.getAccountToken() else ""
            // Without agreement, identifiers come from DeviceUtils instead of the device ID and
            // Android ID read through HonorDeviceUtils.
            this.deviceOnlyId = if (notAgreement){
                DeviceUtils.getDeviceSafeOnlyId(AppContext.appContext)
            }else {
                HonorDeviceUtils.getDeviceOnlyId(AppContext.appContext)
            }
            this.nativeAndroidId =  if (notAgreement) {
                DeviceUtils.getUUID(AppContext.appContext)
            } else {
                HonorDeviceUtils.getAndroidId(AppContext.appContext)
            }
            this.apkVerName = AppBuildConfig.VERSION_NAME
            this.apkVersion = AppBuildConfig.VERSION_CODE
            this.channelId = "HONOR_01"
            this.hsman = Build.MANUFACTURER
            this.hstype = AppBuildConfig.MODEL_NAME
            this.isDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            this.language = LanguageHelper.getLanguage(CountryCodeProvider.getDeviceCountryCode())
            // Empty when there is no token, so a user id is only sent alongside an access token.
            this.openId = if (this.accessToken.isNullOrEmpty()) "" else netProvider?.getUserId()
            this.osVer = Build.VERSION.RELEASE
            this.packageName = AppContext.appContext.packageName
            this.kidsMode = MinorsModeSetting.getMinorsMode()
            // 未设置年龄等级时按18岁处理
            val ageLevel = MinorsModeSetting.getAgeLevel()
            this.ageLimit = if (ageLevel == Int.MAX_VALUE) 18 else ageLevel
            this.isPersonalRecommend = SettingDataInBaseNet.getIntelligentRecommend()
            this.magicVersion = RomOSUtils.getROMOSVersion(Build.BRAND) ?: ""
            this.spreadModelName = HonorDeviceUtils.getPromotionalName()
            this.dpi = "480"
            // The first entry is the device's most preferred ABI.
            this.cpu = Build.SUPPORTED_ABIS[0]
            // Version code of the quick game package; null when no app info is returned for it.
            this.engineVersion = HonorDeviceUtils.getAppInfoFromPkgName(SMALL_PROCESS_PKG_NAME, AppContext.appContext)?.longVersionCode
            this.accessibilityMode = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)
            // Called last so the ad blob uses the same notAgreement value that chose the
            // identifiers above.
            setBusinessPromotionAdInfo(isNeedSetAdReqParam,notAgreement,this)
        }

        return mReqWithTerminalInfo
    }


    fun getDeviceOrAppInfoStr(): String {
        // Risk info is collected only once the user has agreed; otherwise an empty string is
        // returned. A missing netProvider also counts as not agreed.
        return if (netProvider?.isUserAgreed() == true) {
            RiskInfoCollector.getDeviceOrAppInfo(AppContext.appContext)
        } else {
            GCLog.i(TAG, "getDeviceOrAppInfo: NOT AGREE AGREEMENT")
            ""
        }
    }

    fun getRiskControlDeviceInfo(): RiskControlDeviceInfo {
        val res = RiskControlDeviceInfo()
        // Flags are sent as the strings "1" and "0", not as booleans.
        res.proxyStatus = if (HonorDeviceUtils.isWifiProxy(AppContext.appContext)) {
            "1"
        } else {
            "0"
        }
        res.rootStatus = if (HonorDeviceUtils.isRooted) {
            "1"
        } else {
            "0"
        }
        // Identifier fallback: a non-empty udid is used with dtype "1". Failing that, basic mode
        // uses a generated UUID, also with dtype "1". Otherwise the Android ID is used with dtype
        // "0", which is also the path taken when netProvider is null.
        val udid = HonorDeviceUtils.getUdid()
        if (!udid.isNullOrEmpty()) {
            res.udid = udid
            res.dtype = "1"
        } else {
            if (netProvider?.isBasicMode() == true) {
                res.udid = DeviceUtils.getUUID(AppContext.appContext)
                res.dtype = "1"
            } else {
                res.udid = HonorDeviceUtils.getAndroidId(AppContext.appContext)
                res.dtype = "0"
            }
        }
        return res
    }

    fun isAppMarketInstall(): Boolean {
        val appInfo = InstallHelper.getAppInfo(AppContext.appContext, APPMARKET_APK_PACKAGE_NAME)
        // Counts as installed only when app info exists and carries a non-empty version name.
        appInfo?.let {
            if (!appInfo.versionName.isNullOrEmpty())
                return true
        }
        return false
    }
}
