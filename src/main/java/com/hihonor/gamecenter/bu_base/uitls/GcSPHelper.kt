/*
 * Keeps the app's persisted settings, counters and JSON caches in one object, with each property
 * delegated to SPreferenceWrap under a storage key and a default. Plain properties read and write
 * their key directly. Cache pairs turn a response object into a JSON string with GsonUtil on save
 * and parse it back with Gson or GsonUtil on load; the Gson loaders return null when the string is
 * empty or does not parse. Every get or set of the three daily silent-update values first runs
 * updateSilentDate, which resets all three when the UTC day changes.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.TextUtils
import androidx.collection.LruCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.GameFrameMenuAndConfigResp
import com.hihonor.gamecenter.base_net.response.FloatOperationBean
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.LauncherMenuConfigResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import kotlin.math.pow

object GcSPHelper {

    const val INVALID_TIME_ZERO: Long = 0L
    const val TAG ="GcSPHelper"
    /**
     * Defaults for the silent-update keys. The daily reset in updateSilentDate writes the count,
     * switch and traffic-size defaults back, and the cpu, battery and temperature properties below
     * repeat the same numbers as literals.
     */
    val SILENT_CONFIG_DEFAULT_UPDATE_COUNT = 0
    val SILENT_CONFIG_DEFAULT_SILENT_SWITCH = ""
    /**
     * Number of decimal places that floatEquals compares when gradualRatio is set, so ratios that
     * differ only past the second decimal count as equal.
     */
    val SILENT_CONFIG_DEFAULT_GRADUAL_RATIO_PRECISION = 2
    val SILENT_CONFIG_DEFAULT_CPU = 100
    val SILENT_CONFIG_DEFAULT_BATTERY = 0
    val SILENT_CONFIG_DEFAULT_TEMPERATURE = 100
    val SILENT_CONFIG_DEFAULT_GRADUAL_RATIO = 1f
    const val SILENT_CONFIG_DEFAULT_DOWNLOAD_COUNT_LIMIT = -1
    val SILENT_CONFIG_DEFAULT_UPDATE_DATE = 0.toLong()
    val SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE =  0L
    val SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE_LIMIT = -1F
    val SILENT_CONFIG_DEFAULT_START_DURATION_LIMIT = -1
    val SILENT_CONFIG_DEFAULT_BATTERYUNDERCHARGE = 0
    val DOWNLOAD_IN_MOBILEDATA_LIMIT_DEFAULT:Long = 0
    /**
     * 86,400,000 ms; updateSilentDate floors the current epoch time to a multiple of this to get
     * the day stamp.
     */
    const val MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000L
    const val ROLLING_WORD_DEFAULT_TIME = 5

    /**
     * Each delegated property reads and writes the value stored under its quoted key, with the
     * second argument as its default; the default's type also fixes the stored type.
     */
    var isFirstStartApp by SPreferenceWrap("sp_is_first_start_app", true)
    var isUpdateShorcut by SPreferenceWrap("sp_game_space_shortcut_update", false)
    var isShowSysNotifyDialogClick by SPreferenceWrap("sp_is_show_sys_notify_dialog_click", true)

    var shouldShowSystemNotify by SPreferenceWrap("sp_click_system_notify", false)
    var isFirstReshowAgreementPage by SPreferenceWrap("sp_is_first_reshow_agreement_page", false)
    var isFloatingLayerFinishPrivacy by SPreferenceWrap("sp_key_float_finish_privacy", false)
    var grsUrl by SPreferenceWrap("sp_key_grs_url", "")
	var countryCode by SPreferenceWrap("sp_key_new_country_code", "")
    var isShowGameSpaceHeadInfo by SPreferenceWrap("sp_key_game_space_show_top", false)
    /**
     * Three-argument form: the first argument sits in the same position as fileName in the
     * getString and saveString overloads below.
     */
    var searchHistory by SPreferenceWrap("historyData", "historyData", "")
    var settingDataFlowInstall by SPreferenceWrap("settingDataFlowInstall", 2)

    /**
     * Silent-update thresholds; their defaults equal the SILENT_CONFIG_DEFAULT constants above
     * (cpu 100, battery 0, temperature 100, limits -1).
     */
    var cpu by SPreferenceWrap("silentupdate_config_cpu",100)
    var battery by SPreferenceWrap("silentupdate_config_battery",0)
    var batteryUnderCharge by SPreferenceWrap("silentupdate_config_batteryUnderCharge",0)
    var temperature by SPreferenceWrap("silentupdate_config_shellFrontTemperature",100)
    var downloadCountLimit by SPreferenceWrap("silentupdate_config_downloadCountLimit",-1)
    /**
     * The -1f default makes Float the stored type, matching
     * SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE_LIMIT.
     */
    var trafficSizeLimit by SPreferenceWrap("silentupdate_config_trafficSizeLimit",-1f)
    var startDurationLimit by SPreferenceWrap("silentupdate_config_startDurationLimit",-1)
    var downloadCertificationCountries by SPreferenceWrap("download_certification_countries", "")
    var autoRefreshTimeInterval by SPreferenceWrap("sp_auto_refresh_time_interval",-1L)
    var downloadInMobileDataLimit by SPreferenceWrap("download_in_MobileData_Limit",DOWNLOAD_IN_MOBILEDATA_LIMIT_DEFAULT)

    /**
     * Update lists are kept as raw JSON strings; the empty default is what is read before anything
     * is written.
     */
    var updateListJson by SPreferenceWrap("update_data", "")
    var waitUpdateJson by SPreferenceWrap("wait_update_data", "")
    var ignoreUpdateJson by SPreferenceWrap("ignore_update_data", "")

    var  updateMillis by SPreferenceWrap("getUpdateMillis",0L)

    var settingReceiveNotificationSwitch by SPreferenceWrap("settingReceiveNotificationSwitch", true)
    var settingUpdateCompleteNotifySwitch by SPreferenceWrap("settingUpdateCompleteNotifySwitch", true)
    var settingActiveNotificationSwitch by SPreferenceWrap("settingActiveNotificationSwitch", false)
    var settingAiAssistantImproveSwitch by SPreferenceWrap("settingAiAssistantImproveSwitch", true)

    var settingSystemNotificationSwitch by SPreferenceWrap("settingSystemNotificationSwitch", true)
    var settingReserveWishListNotificationSwitch by SPreferenceWrap("settingReserveWishListNotificationSwitch", true)
    var settingMessageNotificationSwitch by SPreferenceWrap("settingMessageNotificationSwitch", false)
    var settingEmailNotificationSwitch by SPreferenceWrap("settingEmailNotificationSwitch", false)
    // 消息通知通道-上次在通道内触发的时间
    var messageNotifyTime by SPreferenceWrap("sp_message_notify_time",0L)
    // 消息通知通道-下次需要触发的时间
    var nextMessageNotifyTime by SPreferenceWrap("sp_next_message_notify_time",-1L)
    // 消息通知通道-追踪预约游戏信息 上次触发时间
    var messageReserveFollowingNotifyTime by SPreferenceWrap("sp_reserve_following_message_notify_time",0L)
    // 消息通知通道-追踪预约游戏信息 下次需要触发时间
    var nextReserveFollowingMessageNotifyTime by SPreferenceWrap("sp_next_reserve_following_message_notify_time",-1L)
    // app自动更新提醒-上次触发时间
    var autoUpdateAppTime by SPreferenceWrap("sp_auto_update_app_time",0L)
    // app自动更新提醒-下次需要触发时间
    var nextAutoUpdateAppTime by SPreferenceWrap("sp_next_auto_update_app_time",0L)

    var intelligentRecommendSwitch by SPreferenceWrap("sp_intelligent_recommend_switch", true)
    var gcFloatSwitch by SPreferenceWrap("sp_gc_float_switch", true)
    var activityDialogSwitch by SPreferenceWrap("sp_activity_dialog_switch", true)
    var settingAppUpdateSwitch by SPreferenceWrap("settingAppUpdateSwitch", true)
    var settingAppUpdateNotifyTimeGap by SPreferenceWrap("settingAppUpdateNotifyTimeGap", 0L)
    var settingShortCutToolSwitch by SPreferenceWrap("settingShortcutToolSwitch", false)
    var startupDialogPopupTime by SPreferenceWrap("startup_dialog_popup_time", "")
    var vipId by SPreferenceWrap("vipId", "")
    var vipCouponRefresh by SPreferenceWrap("vip_coupon_refresh", false)
    // 自动更新App的选择
    var autoUpdateSetting by SPreferenceWrap("autoUpdateSetting", 3)

    var autoInstallReserveAppsInAllChannel by SPreferenceWrap("sp_auto_install_reserve_apps_all_channel", false)

    /**
     * 显示“自动安装预约”权限申请弹窗的次数
     */
    var installReserveAppsAuthDlgShowCount by SPreferenceWrap("sp_reserve_click_count", 0)

    var clickCalendarDlgShowCount by SPreferenceWrap("sp_calendar_click_count", 0)

    /**
     * 最后一次显示“自动安装预约”权限申请弹窗的时间
     */
    var lastInstallReserveAppsAuthDlgShowTime by SPreferenceWrap("sp_last_reserve_click_time", 0L)

    /**
     * WLAN下自动更新App的设置
     */
    var autoWlanUpdateAppSetting by SPreferenceWrap("sp_auto_update_setting_app", true)

    /**
     * 自动更新App的设置
     */
    var autoUpdateAppSetting by SPreferenceWrap("autoUpdateSettingApp", true)

    /**
     * 预约包名的列表, jsonArray
     */
    var reservedPkgNamesJson by SPreferenceWrap("sp_reserved_pkg_names_json", "")

    /**
     * 预约包名与时间的信息, json
     */
    var reservedPkgAndTimeJson by SPreferenceWrap("sp_reserved_title_time_json", "")

    /**
     * 自更新下载类型
     */
    var selfUpdateDlType by SPreferenceWrap("sp_key_self_update_dl_type", "")

    /**
     * true已经激活 false未激活
     */
    var isActivateRecord by SPreferenceWrap("sp_activate_record", false)

    /**
     * 活动留存记录
     */
    var activityRetentionRecord by SPreferenceWrap("sp_key_activity_retention_record", "")

    /**
     * 活动搜索任务列表
     */
    var activitySearchTasksList by SPreferenceWrap("sp_key_activity_search_tasks_list", "")

    /**
     * 新建日历-账号id
     */
    var calendarAccountId by SPreferenceWrap("sp_key_calendar_account_id", -1)
    var recordScheduleActivityIds by SPreferenceWrap("sp_key_record_schedule_activity_ids", "")

    var restartDeeplinkUri by SPreferenceWrap("sp_key_restart_deeplink_uri", "")

    var restartDeeplinkUriForSignService by SPreferenceWrap("sp_key_restart_deeplink_uri_for_sign_service", "")

    /**
     * 首页国家语言码
     */
    var mainPageCountryCode by SPreferenceWrap("sp_main_page_country_language_code", "")

    /**
     * 加密后的OAID
     */
    var oaidEncrypt by SPreferenceWrap("sp_key_oaid_encrypt", "")

    /**
     * NPS问卷详情json串
     */
    var mNpsQuestionnaire by SPreferenceWrap("sp_key_nps_questionnaire", "")

    /**
     * 是否显示应用推荐弹窗,默认显示
     */
    var isShowAppRecommendDialog by SPreferenceWrap("sp_key_show_app_recommend_dialog", true)

    /**
     * 用户进入搜索页后无下载行为的时间记录
     */
    var searchNoDownloadTime by SPreferenceWrap("sp_key_search_no_download_time", 0L)

    /**
     * 用户上次卸载应用的时间记录
     */
    var uninstallCompleteTime by SPreferenceWrap("sp_key_uninstall_complete_time", 0L)

    var updateExperimentalDesktopBadgeStrategyDate by SPreferenceWrap("sp_key_update_experimental_desktop_badge_strategy_date", "")


    /**
     * 桌面角标的显示策略
     */
    var desktopBadgeDisplayStrategy by SPreferenceWrap("sp_key_desktop_badge_display_strategy", 1)


    /**
     * 桌面角标的移除方式
     */
    var desktopBadgeRemoveMode by SPreferenceWrap("sp_key_desktop_badge_remove_mode", 1)
    var refreshDesktopBadgeCountLimit by SPreferenceWrap("sp_key_refresh_desktop_badge_count_limit", -1)
    var singleLinePageSize by SPreferenceWrap("sp_key_single_line_page_size", 20)
    var silentOrReverseType by SPreferenceWrap("sp_key_silent_or_reverse_type", 0)

    var isShowCloudGameAllScene by SPreferenceWrap("sp_key_show_cloud_game_button", true)

    var isShowCloudGameScrollLightning by SPreferenceWrap("sp_key_show_cloud_game_scroll_lightning", true)

    /**
     * 详情页图片取色开关
     */
    var isDetailPageAutoColor by SPreferenceWrap("sp_key_app_detail_page_auto_color", false)

    /**
     * 刷新桌面角标的次数
     */
    var refreshDesktopBadgeCount by SPreferenceWrap("sp_key_refresh_desktop_badge_count", 0)


    var payStatus by SPreferenceWrap("sp_key_welfare_enjoy_card_status", -1)


    /**
     * 上次触发动画的时间戳
     */
    var lastStartedTopBarAnimTime by SPreferenceWrap("sp_key_last_started_top_bar_anim_time", 0L)

    /**
     * 上次冷启动时更新日历的时间戳
     */
    var lastColdStartUpdateCalendarTime by SPreferenceWrap("sp_key_last_cold_start_update_calendar_time", 0L)

    /**
     * 日历订阅游戏请求时间戳
     */
    var subscribeCalendarRequestTime by SPreferenceWrap("sp_key_subscribe_calendar_time", 0L)

    /**
     * Reads key through a throwaway local delegate. A null key returns the literal text "null",
     * not defaultValue, while the fileName overload returns an empty string in that case.
     */
    fun getString(key:String?, defaultValue:String=""):String{
        return if(key==null){
            "null"
        }else {
            val value by SPreferenceWrap(key, defaultValue)
            value
        }
    }
    /**
     * Writes value under key. A null or empty key is ignored, so no entry is created under an
     * empty name; the delegate's "" default only types the local property.
     */
    fun saveString(key:String? ,value:String){
        if(key==null||key.isEmpty()||TextUtils.isEmpty(key)){
            return
        }
        var valueSp by SPreferenceWrap(key, "")
        valueSp = value
    }

    /**
     * Same read against the named storage file; a null key yields "" rather than defaultValue.
     */
    fun getString(fileName:String, key:String?, defaultValue:String=""):String{
        return if(key==null){
            ""
        }else {
            val value by SPreferenceWrap(fileName, key, defaultValue)
            value
        }
    }
    /**
     * Writes into the named file with the same null or empty key guard as the default-file
     * saveString.
     */
    fun saveString(fileName:String, key:String? ,value:String){
        if(key==null||key.isEmpty()||TextUtils.isEmpty(key)){
            return
        }
        var valueSp by SPreferenceWrap(fileName, key, "")
        valueSp = value
    }

    /**
     * Deletes the entry for key; the 0 default is only needed to construct the wrapper before
     * remove() is called.
     */
    fun remove(key:String){
        SPreferenceWrap(key, 0).remove()
    }


    /**
     * 系统配置缓存
     */
    private var sysConfigCache by SPreferenceWrap("sp_key_sys_config_cache_1","")
    /**
     * Home frame config as JSON; saveFrameConfigCache writes it and clearHomePageCache blanks it.
     */
    private var frameConfigCache by SPreferenceWrap("sp_key_frame_cache","")
    /** 保存首页配置时的国家码 */
    private var oldControyCode by SPreferenceWrap("sp_key_old_controy_code","")

    /**
     * 图片取色缓存
     */
    private var imageImmersivePaletteCache by SPreferenceWrap("sp_key_image_palette_cache_2","")
    /**
     * Last response time kept as the decimal string of a Long; empty means none has been saved.
     */
    private var gameAppReportV1ReprotResponseTime by SPreferenceWrap("sp_game_app_report_v1_report_response_time","")

    /**
     * 导航栏和gameconfig接口的缓存
     */
    var gameFrameMenuAndConfigRespCache by SPreferenceWrap("game_frame_menu_config_resp_cache","")

    /**
     * 代码覆盖率上次记录的版本
     */
    var codeCoverageLastSPVersion by SPreferenceWrap("sp_code_coverage_last_version","")


    /**
     * Parses sysConfigCache back into a GameSysConfigBean. An empty cache returns null, and any
     * parse error is caught and also returns null, so callers cannot tell a missing cache from a
     * corrupt one.
     */
    fun getSysConfigCache():GameSysConfigBean?{
        if(!TextUtils.isEmpty(sysConfigCache)){
            val type = object : TypeToken<GameSysConfigBean?>() {}.type
            return try {
                var  mGson = Gson()
                 mGson.fromJson<GameSysConfigBean>(sysConfigCache,type)
            }catch (t:Throwable){
                null
            }

        }
        return null
    }
    /**
     * Replaces the cached JSON with the serialized bean, which getSysConfigCache reads back.
     */
    fun saveSysConfigCache(data:GameSysConfigBean?){
         sysConfigCache=GsonUtil.toJson(data)
    }


    /**
     * Same pattern as getSysConfigCache: an empty or unparsable frameConfigCache yields null.
     */
    fun getFrameConfigCache():GameConfigFrameResp?{
        if(!TextUtils.isEmpty(frameConfigCache)){
            val type = object : TypeToken<GameConfigFrameResp?>() {}.type
            return try {
                var  mGson = Gson()
                mGson.fromJson<GameConfigFrameResp>(frameConfigCache,type)
            }catch (t:Throwable){
                null
            }
        }
        return null
    }

    /**
     * Parses through GsonUtil.fromJson without a local try/catch, so the result for empty or
     * malformed text is whatever GsonUtil returns.
     */
    fun getGameFrameMenuAndConfigRespCache() = GsonUtil.fromJson(
        gameFrameMenuAndConfigRespCache, GameFrameMenuAndConfigResp::class.java
    )

    /**
     * Returns the stored string, or null when it is empty. For example, saving 1700000000000
     * leaves "1700000000000" here, and callers must convert it back to a Long.
     */
    fun getGameAppReportV1ReprotResponseTimeCache() = if(gameAppReportV1ReprotResponseTime.isNotEmpty()){
        gameAppReportV1ReprotResponseTime
    }else{
        null
    }


    fun saveGameFrameMenuAndConfigRespCache(data: GameFrameMenuAndConfigResp?){
        gameFrameMenuAndConfigRespCache=GsonUtil.toJson(data)
    }

    /**
     * Also stores BootController.countryCode in oldControyCode, recording the country code in
     * effect when the home config was cached.
     */
    fun saveFrameConfigCache(data:GameConfigFrameResp){
        frameConfigCache= GsonUtil.toJson(data)
        oldControyCode= BootController.countryCode
    }
    /**
     * Stores the Long as its decimal string, which the getter above returns as is.
     */
    fun saveGameAppReportV1ReprotResponseTime(time:Long){
        gameAppReportV1ReprotResponseTime= time.toString()
    }


    /**
     * 获取图片取色缓存
     */
    fun getImagePaletteCache():LruCache<String ,Int>?{
        // Starts as null, so an empty preference and a failed parse both make the method return
        // null; the log then prints size = null.
        var cache : LruCache<String ,Int>? = null
        if(!TextUtils.isEmpty(imageImmersivePaletteCache)){
            // The TypeToken keeps the generic String and Int arguments, which a plain class
            // literal would lose to erasure.
            val type = object : TypeToken<LruCache<String,Int>>() {}.type
           cache= try {
                var  mGson = Gson()
                mGson.fromJson<LruCache<String ,Int>>(imageImmersivePaletteCache,type)
            }catch (t:Throwable){
                null
            }
        }
        GCLog.i(TAG, "ImmersiveBannerHelper getImagePaletteCache size = ${cache?.size()}")
        return cache

    }
    /**
     * 保存图片取色缓存
     */
    fun saveImagePaletteCache(data: LruCache<String ,Int>){
        // Serializes the whole LruCache with GsonUtil; getImagePaletteCache restores it through
        // the matching TypeToken.
        imageImmersivePaletteCache=GsonUtil.toJson(data)
        GCLog.i(TAG, "ImmersiveBannerHelper saveImagePaletteCache size = ${data.size()}")
    }

    /**
     * 启动器菜单配置的缓存数据
     */
    private var mLauncherMenuConfigCache by SPreferenceWrap("sp_key_launcher_menu_config_cache","")
    /**
     * A null response clears the entry to "", and a null toJson result also falls back to "". In
     * both cases getLauncherMenuConfig then sees an empty string and returns null.
     */
    fun saveLauncherMenuConfig(data: LauncherMenuConfigResp?){
        mLauncherMenuConfigCache = if (data == null) "" else GsonUtil.toJson(data) ?: ""
    }
    /**
     * An empty cache returns null without logging; a parse failure is logged with the raw JSON and
     * also returns null.
     */
    fun getLauncherMenuConfig(): LauncherMenuConfigResp? {
        try {
            if(mLauncherMenuConfigCache.isEmpty()) return null
            return Gson().fromJson(mLauncherMenuConfigCache, LauncherMenuConfigResp::class.java)
        } catch (t: Throwable) {
            GCLog.e(TAG, "getLauncherMenuConfig $mLauncherMenuConfigCache failed: ${t.message}")
        }
        return null
    }

    private var mLauncherMenuReqTime by SPreferenceWrap("sp_key_launcher_menu_req_time",0L)
    /**
     * The time defaults to now, so a call with no arguments stamps the current moment;
     * isLauncherMenuRequestedToday checks this stamp.
     */
    fun saveLauncherMenuRequestTime(time:Long = System.currentTimeMillis()){
        mLauncherMenuReqTime = time
    }
    /**
     * Hands the same-day check to TimeManager; until a request time has been saved, the stamp is
     * 0L.
     */
    fun isLauncherMenuRequestedToday(): Boolean{
        return TimeManager.isTimestampFromToday(mLauncherMenuReqTime)
    }

    /**
     * One-argument wrapper used as a whole key-value store of String keys to Long values;
     * getValueByKey falls back to 0L for an absent key.
     */
    private val mPlayedQuickGamePkgDurationWrap = SPreferenceWrap<Long>("sp_key_played_quick_game_pkg_duration_list")
    fun getAllKeysQuickGamePkgDurationFromSp() = mPlayedQuickGamePkgDurationWrap.getAllKeys()
    fun getValueByKey(key: String) = mPlayedQuickGamePkgDurationWrap.getValue(key, 0L)
    /**
     * Checks existence through a new SPreferenceWrap built from the key alone, not through
     * mPlayedQuickGamePkgDurationWrap.
     */
    fun hasKey(key: String) = SPreferenceWrap(key, 0).exist()
    /**
     * Skips null or empty keys and null values, so only complete pairs are written.
     */
    fun saveQuickGamePkgDuration(key: String?, value: Long?) {
        if (key.isNullOrEmpty() || value == null) return
        mPlayedQuickGamePkgDurationWrap.setValue(key, value)
    }
    /**
     * Removes every entry in the duration wrapper at once.
     */
    fun clearQuickGamePkgDurationFromSp() {
        mPlayedQuickGamePkgDurationWrap.clear()
    }

    /**
     * Computed property: every access builds a fresh wrapper on the same key, so there is no
     * in-memory copy to go stale.
     */
    var gradualRatio:Float
        get() = SPreferenceWrap("silentupdate_config_gradualRatio",
            SILENT_CONFIG_DEFAULT_GRADUAL_RATIO).getValue()
        set(value) {
            // Writes only when the new ratio differs at two decimals. For example, a stored 0.5
            // and a new 0.501 both truncate to 50, so nothing happens, while 0.51 gives 51 and is
            // saved.
            if(! SPreferenceWrap("silentupdate_config_gradualRatio",
                    SILENT_CONFIG_DEFAULT_GRADUAL_RATIO).getValue().floatEquals(value,SILENT_CONFIG_DEFAULT_GRADUAL_RATIO_PRECISION)){
                SPreferenceWrap("silentupdate_config_gradualRatio",
                    SILENT_CONFIG_DEFAULT_GRADUAL_RATIO).setValue(value)
                // A changed ratio clears the gradual switch to "", dropping any switch value set
                // under the old ratio; this assignment also runs updateSilentDate.
                silentUpdateGradualSwitch = SILENT_CONFIG_DEFAULT_SILENT_SWITCH
            }

        }

    // 静默更新安装数量
    var silentUpdateInstalledCount:Int
        get() {
            // Runs first, so a new day zeroes the count before it is read.
            updateSilentDate()
            return SPreferenceWrap("silentupdate_installedCount",
                SILENT_CONFIG_DEFAULT_UPDATE_COUNT).getValue()
        }
        set(value) {
            // The reset runs before the write. In the reverse order, the first write of a new day
            // would be wiped by the reset on the next access.
            updateSilentDate()
            SPreferenceWrap("silentupdate_installedCount",
                SILENT_CONFIG_DEFAULT_UPDATE_COUNT).setValue(value)
        }

    var silentUpdateGradualSwitch:String
        get() {
            // Reads "" on the first access of a new day, because the reset has written the default
            // back.
            updateSilentDate()
            return SPreferenceWrap("silentupdate_gradualSwitch",
                SILENT_CONFIG_DEFAULT_SILENT_SWITCH).getValue()
        }

        set(value) {
            updateSilentDate()
            SPreferenceWrap("silentupdate_gradualSwitch",
                SILENT_CONFIG_DEFAULT_SILENT_SWITCH).setValue(value)
        }
    /**
     * Daily traffic total in the same reset cycle; it reads 0L after a day change.
     */
    var silentUpdateTrafficSize:Long
        get() {
            updateSilentDate()
            return SPreferenceWrap("silentupdate_trafficSize",
                SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE).getValue()
        }
        set(value) {
            updateSilentDate()
            SPreferenceWrap("silentupdate_trafficSize",
                SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE).setValue(value)
        }
    // 日期变化时重置当天的静默更新数据
    private fun updateSilentDate(){
        val currentTime= System.currentTimeMillis()
        // Floors to a multiple of 86,400,000 ms, which is midnight UTC, not local midnight. For
        // example, 90,000,000 gives 90,000,000 − 3,600,000 = 86,400,000.
        val newDate= currentTime-currentTime% MILLISECONDS_PER_DAY
        val oldDate= SPreferenceWrap("silentupdate_Date",
            SILENT_CONFIG_DEFAULT_UPDATE_DATE).getValue()
        // Only on a changed stamp: stores the new stamp first, then resets the switch, count and
        // traffic size to their defaults. gradualRatio and the thresholds are left as they are.
        if(oldDate!= newDate){
            GCLog.i(TAG,"updateSilentDate oldDate:$oldDate newData:$newDate")
            SPreferenceWrap("silentupdate_Date",
                SILENT_CONFIG_DEFAULT_UPDATE_DATE).setValue(newDate)
            SPreferenceWrap("silentupdate_gradualSwitch",
                SILENT_CONFIG_DEFAULT_SILENT_SWITCH).setValue(SILENT_CONFIG_DEFAULT_SILENT_SWITCH)
            SPreferenceWrap("silentupdate_installedCount",
                SILENT_CONFIG_DEFAULT_UPDATE_COUNT).setValue(SILENT_CONFIG_DEFAULT_UPDATE_COUNT)
            SPreferenceWrap("silentupdate_trafficSize",
                SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE).setValue(SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE)
        }
    }



    /**
     * 开屏相关信息
     */
    //存放运营配置信息,可能为集合
    var splashOperationStr by SPreferenceWrap("splash_operation_conf","")
    /**
     * Splash config list as JSON; saveSplashOperationBeanList writes it and
     * getSplashOperationBeanList reads it.
     */
    var splashOperationListStr by SPreferenceWrap("splash_operation_conf_list","")
    //存放浮层图信息
    var floatOperationStr by SPreferenceWrap("float_operation_conf","")
    //开屏资源上次展示时间
    var splashLastShowTime by SPreferenceWrap("splash_last_show_time",0L)
    /**
     * JSON of a Long-to-Long map; getSplashLastShowTimeMap parses it.
     */
    var splashLastShowTimeMap by SPreferenceWrap("splash_last_show_time_map","")
    var isSplashAdShow by SPreferenceWrap("is_splash_ad_show",false)
    var isMainFloatImageShow by SPreferenceWrap("is_main_float_image_show",false)

    fun saveFloatOperationBean(data: FloatOperationBean?){
        floatOperationStr= GsonUtil.toJson(data)
    }
    /**
     * Parsing is left to GsonUtil.fromJson, with no local catch.
     */
    fun getFloatOperationBean():FloatOperationBean?{
        return GsonUtil.fromJson(floatOperationStr, FloatOperationBean::class.java)
    }
    fun saveSplashOperationBeanList(data: ArrayList<SplashOperationBean>?){
        splashOperationListStr= GsonUtil.toJson(data)
    }



    /**
     * Resets the splash list, the float image, both show-time records and both shown flags
     * together; splashOperationStr is not touched here.
     */
    fun clearAllOperationData(){
        splashOperationListStr = ""
        floatOperationStr = ""
        splashLastShowTime = 0L
        splashLastShowTimeMap = ""
        isSplashAdShow=false
        isMainFloatImageShow=false
    }
    fun clearSplashOperationBeanList() {
        splashOperationListStr = ""
    }
    /**
     * An empty string or a parse failure returns null; otherwise it returns a new ArrayList built
     * from the stored JSON.
     */
    fun getSplashOperationBeanList():ArrayList<SplashOperationBean>? {
        if(splashOperationListStr.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<SplashOperationBean>?>() {}.type
            return try {
                var mGson = Gson()
                mGson.fromJson<ArrayList<SplashOperationBean>>(splashOperationListStr, type)
            } catch (t: Throwable) {
                null
            }
        }
            return null
    }
    fun clearSSplashLastShowTimeMap() {
        splashLastShowTimeMap = ""
    }
    /**
     * Gson reads the JSON object's string keys back as Long keys through the TypeToken; empty or
     * malformed text returns null.
     */
    fun getSplashLastShowTimeMap():MutableMap<Long, Long>? {
        if(splashLastShowTimeMap.isNotEmpty()) {
            val type = object : TypeToken<MutableMap<Long,Long>?>() {}.type
            return try {
                var mGson = Gson()
                mGson.fromJson<MutableMap<Long,Long>>(splashLastShowTimeMap, type)
            } catch (t: Throwable) {
                null
            }
        }
        return null
    }
    /**
     * Stores the map as JSON; clearSSplashLastShowTimeMap blanks it again.
     */
    fun saveSplashLastShowTimeMap(showTimeMap: MutableMap<Long, Long>?) {
        splashLastShowTimeMap= GsonUtil.toJson(showTimeMap)
    }

    /**
     * Blanks both home-page caches so their getters return null; oldControyCode is kept.
     */
    fun clearHomePageCache(){
        frameConfigCache=""
        pageAssemblyListCache=""
    }

    /**
     * 首页接口页面组装信息
     */
    private var pageAssemblyListCache by SPreferenceWrap("sp_key_page_assembly_cache","")
    /**
     * Same pattern as the other Gson caches: an empty string or a parse failure returns null.
     */
    fun getPageAssemblyListCache():PageAssemblyListResp?{
        if(!TextUtils.isEmpty(pageAssemblyListCache)){
            val type = object : TypeToken<PageAssemblyListResp?>() {}.type
            return  try {
                var  mGson = Gson()
                mGson.fromJson<PageAssemblyListResp>(pageAssemblyListCache,type)
            }catch (t:Throwable){
                null
            }
            }
        return null
    }
    fun savePageAssemblyListCache(data:PageAssemblyListResp) {
        pageAssemblyListCache= GsonUtil.toJson(data)
    }

    var lastClickCommunityTabTime by SPreferenceWrap("sp_last_click_community_tab_time",0L)

    var waitPaymentId by SPreferenceWrap<String?>("sp_key_wait_payment_id","")

    var activateDeviceFrequencyNums: Int by SPreferenceWrap("sp_key_activate_device_frequency_nums",-1)

    var isMainShowAiSearchTips by SPreferenceWrap("sp_key_main_ai_search_tips", true)


    var isCommunityShowAiSearchTips by SPreferenceWrap("sp_key_community_ai_search_tips", true)

    // 玩边下 插件下次检查时间与插件版本
    var playWhileDownloadPlugNextCheckTime by SPreferenceWrap("sp_play_while_download_next_time",0L)
    var downloadPlugVersion by SPreferenceWrap("SP_DOWNLOAD_PLUG_VERSION",0)
    // 点击了玩边下 按钮 引导玩边下icon气泡 默认true，点击完设置false
    var isClickFirstPlayWhileDownload by SPreferenceWrap("sp_is_first_click_play_while_download",true)

    //被动拉起-托底被动拉起频率
    var bgPassiveFrameReqInterval by SPreferenceWrap("sp_key_bg_passive_frame_req_interval",0)
    var bgPassiveFrameReqLastTime by SPreferenceWrap("sp_key_bg_passive_frame_req_last_time",0L)
    //被动拉起-开屏接口频率
    var bgPassiveSplashBizReqInterval by SPreferenceWrap("sp_key_bg_passive_splash_biz_req_interval",0)
    var bgPassiveSplashBizReqLastTime by SPreferenceWrap("sp_key_bg_passive_splash_biz_req_last_time",0L)

    // nps拦截比例数
    var interceptNpsPercent by SPreferenceWrap("intercept_nps_percent", -1)
    // nps接口是否拦截
    var interceptNpsRequest by SPreferenceWrap("intercept_nps_request", false)
    // 上报全部已安装应用的开关
    var reportAllInstallAppsSwitch by SPreferenceWrap("report_all_install_apps_switch", false)

    var refundApplyIdCache by SPreferenceWrap("sp_key_refund_apply_id", "")
    // 本地自更新频率信息
    var selfUpdateFrequencyInfo by SPreferenceWrap("sp_key_self_update_frequency_info", "0")
    // 滚动词条的时间
    var rollingWordTime by SPreferenceWrap("rollingWordTime", ROLLING_WORD_DEFAULT_TIME)

    /**
     * Compares two floats at the given number of decimals by scaling and truncating toward zero,
     * not by rounding. For example, 0.129 and 0.12 both become 12 at precision 2 and count as
     * equal.
     */
    private fun Float.floatEquals(value2:Float,precision: Int):Boolean{
        // Goes through toString, so the BigDecimal holds the float's short decimal text rather
        // than its exact binary value; 0.1f becomes 0.1, not 0.100000001.
        val f1 = this.toString().toBigDecimal().movePointRight(precision).toInt()
        val f2 = value2.toString().toBigDecimal().movePointRight(precision).toInt()
       return f1==f2
    }



}
