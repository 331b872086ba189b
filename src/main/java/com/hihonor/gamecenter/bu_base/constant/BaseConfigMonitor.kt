/*
 * Holds app-wide configuration and settings state and answers feature and page-lookup questions
 * from it. Several flags sit in memory as nullable or -1 fields; each save method writes memory
 * and GcSPHelper storage together, and each check or get method loads from storage only while the
 * field is still unset. Notification switches go both ways: setLocalSwitchList stores a server
 * switch list locally, and getUpdateSwitchList builds a switch list from local values. The
 * LiveData fields let observers follow config and network state. The page-lookup methods scan a
 * FixedBean list, or frameInfoResp's otherPageList, and return the first match.
 */
package com.hihonor.gamecenter.bu_base.constant

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.FixedBean
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

object BaseConfigMonitor {
    
    private const val TAG = "AppStartHelper"
    var marketId: String? = null
    private var mInterceptNpsRequest: Boolean? = null
    private var mInterceptNpsPercent: Int? = 0
    private var isShowCloudGameAllScene: Boolean? = null
    private var isShowCloudGameScrollLightning: Boolean? = null
    /**
     * A null value means not yet loaded, so the next checkDetailPageAutoColor reads GcSPHelper
     * once.
     */
    private var isDetailPageAutoColor: Boolean? = null
    /**
     * A value of -1 means not loaded. If storage itself holds -1, every getSingleLinePageSize call
     * reads storage again.
     */
    private var singleLineSize = -1
    @JvmField
    var silentOrReverseType = -1
    const val DEFAULT_PAGE_SIZE = 20
    var UPLOAD_IMAGE_SIZE: Int = DEFAULT_PAGE_SIZE
    const val IS_OPEN = 1
    private const val DEFAULT_SEARCH_REQ_INTERVAL = 100
    /**
     * This value is kept in memory only, with no storage behind it, so it starts at 0 again in
     * each new process.
     */
    private var mAiSearchMode: Int? = 0
    private var mSearchReqInterval: Int? = DEFAULT_SEARCH_REQ_INTERVAL

    // 是否隐藏好游社区
    var hideCommunityLiveData = MutableLiveData<Boolean>(null)
    /**
     * Like the other LiveData here, it starts with a null value. The `== true` checks below
     * therefore treat an unposted value as false.
     */
    var wifiStateLiveData = MutableLiveData<Boolean>(null)
    var netConnectStateLiveData = MutableLiveData<Boolean>(null)
    /**
     * isShowMall and isSupportReadHCalendar read this value at call time, so both return false
     * until a config bean has been posted.
     */
    var gameSysConfigLiveData = MutableLiveData<GameSysConfigBean>(null)
    var notifySwitchListLiveData: MutableLiveData<List<SettingSwitchBean>> =
        MutableLiveData<List<SettingSwitchBean>>(null)

    /**
     * While this is null, every otherPageList lookup at the end of the object returns null.
     */
    var frameInfoResp: GameConfigFrameResp? = null


    /**
     * Each bean is matched by key, and a null `on` is stored as false. Keys not listed here are
     * ignored, including ones that getUpdateSwitchList emits, such as "showlayer". When a key
     * appears twice, the later bean's value wins.
     */
    fun setLocalSwitchList(data: SettingSwitchResp) {
        // If either data or switchList is null, nothing is written and the stored settings keep
        // their old values.
        data.data?.switchList?.forEach { bean ->
            when (bean.key) {
                "shortmessage" -> {
                    GcSPHelper.settingMessageNotificationSwitch = bean.on ?: false
                }

                "email" -> GcSPHelper.settingEmailNotificationSwitch = bean.on ?: false

                "calendar" -> {
                    GCLog.d(
                        TAG,
                        "syncSwitchStateToService switch_auto_install_reserve_apps_all_channel=${bean.on}"
                    )
                    GcSPHelper.autoInstallReserveAppsInAllChannel = bean.on ?: false
                }

                "activity" -> SettingSwitchHelper.setGamePersonaliseNotice(bean.on ?: false)

                "system" -> GcSPHelper.settingSystemNotificationSwitch = bean.on ?: false

                "wish" -> GcSPHelper.settingReserveWishListNotificationSwitch =
                    bean.on ?: false

                "layeractivity" -> {
                    GcSPHelper.activityDialogSwitch = bean.on ?: false
                }

                "update" -> {
                    GcSPHelper.settingUpdateCompleteNotifySwitch = bean.on ?: false
                }

                "core" -> {
                    SettingSwitchHelper.setNoticeMainSwitch(bean.on ?: false)
                }

                "personalrecommend" -> {
                    SettingSwitchHelper.setGamePersonaliseRecommend(bean.on ?: false)
                }

                "wifiautoupdate" -> {
                    GcSPHelper.autoWlanUpdateAppSetting = bean.on ?: false
                }
            }
        }
    }


    /**
     * Returns a new list of 13 switches in a fixed order on every call. When
     * isCloseChildModeSwitch is true, five entries are forced off: activity, personalrecommend,
     * aiassistantimprovement, shortmessage and email. The other eight still carry their stored
     * values.
     */
    fun getUpdateSwitchList(isCloseChildModeSwitch: Boolean = false): MutableList<SettingSwitchBean> {
        // 如果是从青少年模式关闭所有的接收通知开关，调用此方法获取刷新数据，则个性化推荐和个性化设置开关均为关闭状态
        return mutableListOf<SettingSwitchBean>().apply {
            add(
                SettingSwitchBean(
                    "core",
                    GcSPHelper.settingReceiveNotificationSwitch
                )
            )
            add(
                SettingSwitchBean(
                    "update",
                    GcSPHelper.settingUpdateCompleteNotifySwitch
                )
            )
            // For example, with isCloseChildModeSwitch = true this entry is ("activity", false)
            // even when the stored personalise-notice setting is on.
            add(
                SettingSwitchBean(
                    "activity", if (isCloseChildModeSwitch) false
                    else SettingSwitchHelper.isGamePersonaliseNotice()
                )
            )
            add(
                SettingSwitchBean(
                    "system",
                    GcSPHelper.settingSystemNotificationSwitch
                )
            )
            add(
                SettingSwitchBean(
                    "wish",
                    GcSPHelper.settingReserveWishListNotificationSwitch
                )
            )
            add(
                SettingSwitchBean(
                    "showlayer",
                    GcSPHelper.gcFloatSwitch
                )
            )
            add(
                SettingSwitchBean(
                    "layeractivity",
                    GcSPHelper.activityDialogSwitch
                )
            )

            add(
                SettingSwitchBean(
                    "personalrecommend",
                    if (isCloseChildModeSwitch) false
                    else SettingSwitchHelper.isGamePersonaliseRecommend()
                )
            )
            add(
                SettingSwitchBean(
                    "aiassistantimprovement",
                    if (isCloseChildModeSwitch) false
                    else SettingSwitchHelper.isAiAssistantImprove()
                )
            )
            add(
                SettingSwitchBean(
                    "wifiautoupdate",
                    GcSPHelper.autoWlanUpdateAppSetting
                )
            )
            add(
                SettingSwitchBean(
                    "calendar",
                    GcSPHelper.autoInstallReserveAppsInAllChannel
                )
            )
            add(
                SettingSwitchBean(
                    "shortmessage",
                    if (isCloseChildModeSwitch) false
                    else GcSPHelper.settingMessageNotificationSwitch
                )
            )
            add(
                SettingSwitchBean(
                    "email",
                    if (isCloseChildModeSwitch) false
                    else GcSPHelper.settingEmailNotificationSwitch
                )
            )
        }
    }

    /**
     * Finds the first FixedBean whose pageType equals pageType, then scans its subMenu in order.
     * When subPageType is the fixed-page code, the first entry with fixedType "0" matches;
     * otherwise an entry must have a pageType equal to subPageType. With both defaults, the first
     * entry that has fixedType "0" or the fixed-page pageType is returned.
     */
    fun getFixedPageInfoAtDetailPage(
        pageList: List<FixedBean>?,
        pageType: Int = ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code,
        subPageType: Int = ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code
    ): com.hihonor.gamecenter.base_net.data.SubMenuBean? {
        pageList?.forEach { FixedBean ->
            if (FixedBean.pageType == pageType) {
                (FixedBean.subMenu ?: return null).forEach { SubMenuBean ->
                    // 子页类型为固定页时，匹配 fixedType 为 "0" 的子菜单
                    if (subPageType == ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code
                        && SubMenuBean.fixedType == "0"
                    ) {
                        return SubMenuBean
                    }
                    if (subPageType == SubMenuBean.pageType) {
                        return SubMenuBean
                    }
                }
            }
        }
        return null
    }


    /**
     * Uses the same matching as getFixedPageInfoAtDetailPage, including the early null return on a
     * null subMenu. It returns the enclosing FixedBean rather than the matched sub-menu.
     */
    fun getFixedPageBean(
        pageList: List<FixedBean>?,
        pageType: Int = ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code,
        subPageType: Int = ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code
    ): FixedBean? {
        pageList?.forEach { FixedBean ->
            if (FixedBean.pageType == pageType) {
                (FixedBean.subMenu ?: return null).forEach { SubMenuBean ->
                    // 子页类型为固定页时，匹配 fixedType 为 "0" 的子菜单
                    if (subPageType == ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code
                        && SubMenuBean.fixedType == "0"
                    ) {
                        return FixedBean
                    }
                    if (subPageType == SubMenuBean.pageType) {
                        return FixedBean
                    }
                }
            }
        }
        return null
    }


    fun saveDetailPageAutoColor(detailPageAutoColor: Boolean) {
        this.isDetailPageAutoColor = detailPageAutoColor
        GcSPHelper.isDetailPageAutoColor = isDetailPageAutoColor == true
        GCLog.i(TAG, "isDetailPageAutoColor $isDetailPageAutoColor")
    }

    /**
     * After the first load, the cached value is used. A value written to GcSPHelper directly,
     * without saveDetailPageAutoColor, is not seen until the process restarts.
     */
    fun checkDetailPageAutoColor(): Boolean {
        if (isDetailPageAutoColor == null) {
            isDetailPageAutoColor = GcSPHelper.isDetailPageAutoColor
        }
        return isDetailPageAutoColor == true
    }


    fun saveShowCloudGameAllScene(showCloudGameAllScene: Boolean) {
        isShowCloudGameAllScene = showCloudGameAllScene
        GcSPHelper.isShowCloudGameAllScene = showCloudGameAllScene
    }

    /**
     * `!= false` means only an explicit false hides cloud games; a null result still counts as
     * shown. This differs from checkDetailPageAutoColor, which defaults to false.
     */
    fun checkShowCloudGameAllScene(): Boolean {
        if (isShowCloudGameAllScene == null) {
            isShowCloudGameAllScene = GcSPHelper.isShowCloudGameAllScene
        }
        return isShowCloudGameAllScene != false
    }

    fun saveShowCloudGameScrollLightning(showCloudGameScrollLightning: Boolean) {
        isShowCloudGameScrollLightning = showCloudGameScrollLightning
        GcSPHelper.isShowCloudGameScrollLightning = showCloudGameScrollLightning
    }

    fun checkShowCloudGameScrollLightning(): Boolean {
        if (isShowCloudGameScrollLightning == null) {
            isShowCloudGameScrollLightning = GcSPHelper.isShowCloudGameScrollLightning
        }
        GCLog.i(TAG, "PlayWhileDownLoad checkShowCloudGameScrollLightning $isShowCloudGameScrollLightning")
        return isShowCloudGameScrollLightning != false
    }

    /**
     * Reads the switch and the percentage from GcSPHelper on every call; no in-memory cache is
     * used. Devices are split into buckets 1..100 from the udid hash, and a device is intercepted
     * when its bucket is at or below the stored percentage. For one udid value, the answer stays
     * the same.
     */
    fun checkAllowInterceptNpsRequest(): Boolean {
        GCLog.i(TAG, "checkAllowInterceptNpsRequest")
        val interceptNpsPercent = GcSPHelper.interceptNpsPercent
        val interceptNpsRequest = GcSPHelper.interceptNpsRequest

        return if (interceptNpsRequest && interceptNpsPercent > 0) {
            // rem(100) of a hash falls in -99..99, abs maps it to 0..99, and +1 gives 1..100. For
            // example, a hash of -1234 gives rem -34, then 34, then bucket 35. A percentage of 40
            // intercepts that device; 30 does not. A null udid gives bucket 1, so any positive
            // percentage intercepts it.
            val localPercent = Math.abs(
                (HonorDeviceUtils.getUdid()?.hashCode()?.rem(100) ?: 0)
            ) + 1
            GCLog.i(
                TAG,
                "checkAllowInterceptNpsRequest,interceptNpsRequest=${interceptNpsRequest},interceptPercent=${interceptNpsPercent},localPercent=$localPercent"
            )
            // A percentage of 100 or more intercepts every device.
            localPercent <= interceptNpsPercent
        } else {
            GCLog.i(
                TAG,
                "checkAllowInterceptNpsRequest,interceptNpsRequest=${interceptNpsRequest},interceptPercent=${interceptNpsPercent}"
            )
            false
        }
    }

    /**
     * Saving -1 stores the sentinel itself, so the next getSingleLinePageSize reads storage again.
     */
    fun saveSingleLinePageSize(pageSize: Int) {
        singleLineSize = pageSize
        GcSPHelper.singleLinePageSize = pageSize
        GCLog.i(TAG, "saveSingleLinePageSize $pageSize")
    }

    fun getSingleLinePageSize(): Int {
        if (singleLineSize == -1) {
            singleLineSize = GcSPHelper.singleLinePageSize
        }
        return singleLineSize
    }

    fun saveSilentOrReverseType(type: Int) {
        silentOrReverseType = type
        GcSPHelper.silentOrReverseType = silentOrReverseType
        MiscHelperUtils.logInfoInteger("saveSilentOrReverseType ", silentOrReverseType, TAG)
    }

    /**
     * Loads from storage only while the field holds the -1 sentinel. That includes the case where
     * an outside write set the public field back to -1.
     */
    fun getSilentOrReverseType(): Int {
        if (silentOrReverseType == -1) {
            silentOrReverseType = GcSPHelper.silentOrReverseType
        }
        MiscHelperUtils.logInfoInteger("singleLineSize = ", silentOrReverseType, TAG)
        return silentOrReverseType
    }

    /**
     * Keeps null as given; getAiSearchMode turns a null into 0 when read.
     */
    fun saveAiSearchMode(aiSearchMode: Int?) {
        mAiSearchMode = aiSearchMode
        MiscHelperUtils.logInfoInteger("aiSearchMode ", aiSearchMode, TAG)
    }

    fun getAiSearchMode(): Int {
        return mAiSearchMode ?: 0
    }

    /**
     * A null argument is replaced with 100 before it is stored. The log line, however, prints the
     * raw argument, so it can show null.
     */
    fun saveSearchReqInterval(searchReqInterval: Int?) {
        mSearchReqInterval = searchReqInterval ?: DEFAULT_SEARCH_REQ_INTERVAL
        MiscHelperUtils.logInfoInteger("saveSearchReqInterval ", searchReqInterval, TAG)
    }

    fun getSearchReqInterval(): Int {
        return mSearchReqInterval ?: DEFAULT_SEARCH_REQ_INTERVAL
    }

    /**
     * 是否是隐藏好游社区 当返回true的时候则需要隐藏好游社区
     */
    fun isHideCommunity(): Boolean {
        // A null LiveData value counts as not hidden.
        return hideCommunityLiveData.value == true
    }

    /**
     * 是否需要隐藏好游社区
     * @param isSocialCommunityOn 好游社区是否开启了
     */
    fun isNeedHideCommunityAtDetailPage(isSocialCommunityOn: Boolean): Boolean {
        return if (MinorsModeSetting.minorsMode) {
            // 青少年模式时，不显示社区Tab。
            true
        } else {
            !isSocialCommunityOn
        }
    }

    /**
     * 是否展示商城
     */
    fun isShowMall(): Boolean {
        // All three conditions must hold: the flash-sale entry is open, neither minors mode nor
        // content limiting is on, and the boot country code is a China code. For example, a config
        // with no flashSale object gives isMallOpen false, so the mall is hidden whatever the
        // country.
        val isMallOpen = gameSysConfigLiveData.value?.flashSale?.entryOpen == true
        val isLimitMinorAge = (MinorsModeSetting.minorsMode
            || MinorsModeSetting.getContentLimit())
        val isForeign = !AMSCountryCodeHelper.isChinaCountryCode(
            BootController.countryCode
        )

        return isMallOpen && !isLimitMinorAge && !isForeign
    }

    /**
     * 是否支持读取H日历
     */
    fun isSupportReadHCalendar(): Boolean {
        // A missing config or a null switch reads as unsupported.
        return gameSysConfigLiveData.value?.readHCalendarSwitch == true
    }

    /**
     * 获取应用详情移除页面
     */
    fun getAppDetailRemovePage(): PageInfoBean? {
        // Returns the first page in otherPageList order for which AssemblyHelper reports the
        // app-detail-remove type. The later single-page lookups follow this same pattern with
        // their own AssemblyHelper checks.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isAppDetailRemove(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }

    /**
     * 获取下载管理 下载完成
     */
    fun getInstallManagerDownloadFinishPage(): SubMenuBean? {
        // Walks the install-manager pages in order. If the first one has no finished sub-menu, or
        // a null subMenu, the scan goes on to later install-manager pages before returning null.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isInstallManager(pageInfoBean.pageType)) {
                pageInfoBean.subMenu?.forEach { subMenuBean ->
                    if (AssemblyHelper.isInstallManagerDownloadFinish(subMenuBean.pageType)) {
                        return subMenuBean
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取下载中
     */
    fun getInstallManagerDownloadingPage(): SubMenuBean? {
        // Uses the same two-level scan as getInstallManagerDownloadFinishPage, but matches the
        // downloading sub-menu type instead.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isInstallManager(pageInfoBean.pageType)) {
                pageInfoBean.subMenu?.forEach { subMenuBean ->
                    if (AssemblyHelper.isInstallManagerDownloading(subMenuBean.pageType)) {
                        return subMenuBean
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取下载管理 页面
     */
    fun getInstallManagerPage(): PageInfoBean? {
        // Returns the first install-manager page even if its subMenu is null or empty. The
        // sub-menu lookups above, by contrast, may skip past that page.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isInstallManager(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }

    /**
     * 获取更新管理推荐页面
     */
    fun getUpdateManagerRecommendPage(): PageInfoBean? {
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isUpdateMangerRecommend(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }

    /**
     * 搜索附加页面
     */
    fun getSearchAttachPageExist(): PageInfoBean? {
        // Returns the matching page itself rather than a Boolean, despite the "Exist" in the name.
        // Callers test it for null.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isSearchAttach(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }

    /**
     * 搜索推荐页面
     */
    fun getSearchRecommendPage(): PageInfoBean? {
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isSearchRecommend(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }

    /**
     * 搜索结果页面
     */
    fun getSearchResultPageExist(): PageInfoBean? {
        // Returns the first page that AssemblyHelper reports as a search result. A null result
        // means frameInfoResp is unset, otherPageList is null, or no page matches.
        frameInfoResp?.otherPageList?.forEach { pageInfoBean ->
            if (AssemblyHelper.isSearchResult(pageInfoBean.pageType)) {
                return pageInfoBean
            }
        }
        return null
    }
}
