/*
 * Tracks whether the app runs in minors mode and which age level limits content. It combines the
 * account's kid and adolescent flags and birth date with secure system settings written by parent
 * control. refreshMinorsMode feeds those sources into setMinorsMode, which compares the result
 * with the mode stored in MinorsModeSPHelper. On a switch it resets the limit, recommendation and
 * notification settings and calls SettingDataInBaseNet.minorsModeChangeListener. Age level and
 * content-limit flag are kept both in fields and in MinorsModeSPHelper, and their getters reload
 * from MinorsModeSPHelper. The account setters and setAccountBirthDate should run before
 * refreshMinorsMode, because the level is computed from those fields.
 */
package com.hihonor.gamecenter.base_net.utils

import android.content.Intent
import android.provider.Settings
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.ParentControlManager
import java.util.Calendar

/**
 * @des 存储儿童模式相关状态的封装类。
 */
object MinorsModeSetting {
    const val TAG = "MinorsModeSetting"

    /**
     * Loaded by init and set by setMinorsMode, but getMinorsMode reports false while no
     * netProvider exists or it is in basic mode.
     */
    private var isMinorsMode: Boolean = false
    /**
     * One-shot markers set by the alreadyPost methods and cleared together by clearEvent.
     */
    private var hasPostGuardianVerificationEvent: Boolean = false
    private var hasPostChildModeWithNotLoginEvent: Boolean = false

    private var isKidAccount: Boolean = false
    private var isAdolescentAccount: Boolean = false

    /**
     * Current year minus birth year, set only when getLimitLevelByAccount parses a year; while it
     * is still 0, minorsUnderFourteenYearsOld is true for any minors account.
     */
    private var userAge = 0
    /**
     * Only the first four characters are read, as the birth year.
     */
    private var accountBirthDate: String? = null

    private var isContentLimit: Boolean = false
    private var ageLevel: Int = 0
    /**
     * Latched refresh flag, written only through setHasChangedState.
     */
    private var hasChangedState = false
    private var isNeedCheckUidSignState = false

    /**
     * 所有人可见，即取消所有内容限制
     */
    const val ALL_YEARS_OR_OLDER: Int = Int.MAX_VALUE

    /**
     * ALLOW_ALL, RESTRICT_ALL and RELATIVE_AGE_LIMIT are the install-restriction values returned
     * by getChildModeInstallationRestriction and matched in getMarketAgeLevel.
     */
    const val ALLOW_ALL: Int = 0

    const val RESTRICT_ALL: Int = 2

    const val RELATIVE_AGE_LIMIT: Int = 1

    const val THREE_YEARS_OR_OLDER: Int = 3
    const val EIGHT_YEARS_OR_OLDER: Int = 8
    const val TWELVE_YEARS_OR_OLDER: Int = 12
    const val SIXTEEN_YEARS_OR_OLDER: Int = 16
    const val EIGHTEEN_YEARS_OR_OLDER: Int = 18

    /**
     * Also the level stored when minors mode turns off, meaning no age limit.
     */
    const val NO_AGE_LEVEL: Int = 0

    const val UNSETTED_AGE_LEVEL: Int = -1

    private const val AGE_FOURTEEN = 14

    /**
     * 旧版本中的7岁等级，按18岁处理
     */
    private const val SEVEN_YEARS_OR_OLDER_COMPACT_OLD_VERSION = 7

    fun setNeedCheckUidSignState(isNeed: Boolean) {
        this.isNeedCheckUidSignState = isNeed
    }

    fun getNeedCheckUidSignState(): Boolean {
        return isNeedCheckUidSignState
    }

    /** The property form the callers also read [getNeedCheckUidSignState], [getMinorsAccount] and [getMinorsMode] in. */
    val needCheckUidSignState: Boolean
        @JvmName("needCheckUidSignState") get() = getNeedCheckUidSignState()

    val minorsAccount: Boolean
        @JvmName("minorsAccount") get() = getMinorsAccount()

    val minorsMode: Boolean
        @JvmName("minorsMode") get() = getMinorsMode()

    /**
     * A false value is written only while the flag is still false, so once true it stays true;
     * setChangedFlag(true) followed by setChangedFlag(false) still leaves hasChanged() true.
     */
    @Synchronized
    private fun setHasChangedState(hasChanged: Boolean) {
        //已经变化后，不能有后续的输入改变其变化后的状态
        if (!hasChangedState || hasChanged) {
            hasChangedState = hasChanged
        }
    }

    /**
     * 模式切换开关<br></br>
     * @param isKidsMode 是否为儿童模式。由【kidsAccount】、【adolescentAccount】或【childMode】任一为true的情况下为true
     * @return 是否需要刷新
     */
    private fun setMinorsMode(isKidsMode: Boolean): Boolean {
        this.isMinorsMode = isKidsMode
        // The stored mode is the previous state; comparing against it detects a switch, and it is
        // overwritten only after the switch has been handled.
        val localSPKidsMode = MinorsModeSPHelper.isMinorsMode
        val hasChangedAgeState: Boolean
        var kidsModeChanged = false
        if (MinorsModeSPHelper.retryInitAccountAgeLevel) {
            //上次未能获取到账号生日，重新计算账号的限制等级
            setAgeLevel(getLimitLevelByAccount())
        } else {
            // With no retry pending, re-read the parent-control level when system child mode is
            // on; this may latch the changed flag.
            mappingContentLimitLevel()
        }
        GCLog.i(
            TAG,
            "localSPKidsMode=" + localSPKidsMode + ", currentKidsMode=" + isKidsMode
        )

        //Mode发生变化
        if (localSPKidsMode != isKidsMode) {
            // Turning on enables limiting and picks a starting level, switches off intelligent
            // recommendation and active notification, and resets notification timing.
            if (isKidsMode) {
                setContentLimit(true)
                initSettingContentLimitLevel()
                NetSPHelper.intelligentRecommendSwitch = false
                NetSPHelper.settingActiveNotificationSwitch = false
                clearReceiveNotificationCacheTime()
                GCLog.i(TAG, "MinorsMode has turn on.")
            } else {
                setContentLimit(false)
                // Turning off clears both the limit flag and the level.
                setAgeLevel(NO_AGE_LEVEL)
                GCLog.i(TAG, "MinorsMode has turn off.")
            }
            // The listener runs before MinorsModeSPHelper.isMinorsMode is updated.
            SettingDataInBaseNet.minorsModeChangeListener.invoke(isKidsMode)

            kidsModeChanged = true
            MinorsModeSPHelper.isMinorsMode = isKidsMode
        } else {
            //Mode等级发生变化
            hasChangedAgeState = checkAccountAgeLevelChanged()
            // Only for account-driven mode with system child mode off, align the live level with
            // the stored account level; live 3 and stored 8 sets 8 and reports a refresh.
            if (!getChildMode() && (getKidsAccount() || getAdolescentAccount())) {
                //修改儿童账号的限制等级
                val accountAgeLevel: Int = MinorsModeSPHelper.accountAgeLevel
                if (ageLevel != accountAgeLevel) {
                    setAgeLevel(accountAgeLevel)
                    kidsModeChanged = true
                }
            }

            //只要有1处需要刷新，就刷新
            kidsModeChanged = hasChangedAgeState || kidsModeChanged
        }

        GCLog.i(TAG, "refreshKidsMode=" + kidsModeChanged)
        return kidsModeChanged
    }

    /**
     * 儿童账号fixed等级的变化检查
     * @return 是否有变化
     */
    private fun checkAccountAgeLevelChanged(): Boolean {
        // The stored account level must be read before getLimitLevelByAccount, which overwrites
        // it. Without a birth year that call returns the current live level, so a live level that
        // differs from the stored one still counts as a change.
        return if (getKidsAccount() || getAdolescentAccount()) {
            val accountAgeLevel = MinorsModeSPHelper.accountAgeLevel
            val limitLevelByAccount = getLimitLevelByAccount()
            if (accountAgeLevel != limitLevelByAccount) {
                setAgeLevel(limitLevelByAccount)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    fun refreshMinorsMode(): Boolean {
        // Minors mode is on when either account flag or system child mode is set; true tells the
        // caller to reload content.
        return setMinorsMode(getKidsAccount() || getAdolescentAccount() || getChildMode())
    }

    fun setChangedFlag(hasChanged: Boolean) {
        setHasChangedState(hasChanged)
    }

    fun hasChanged(): Boolean {
        GCLog.d(TAG, "hasChangedState=$hasChangedState")
        return hasChangedState
    }

    /**
     * 初始化内容限制等级：儿童模式下取外部设置的等级，儿童/青少年账号取账号生日计算的等级，否则为3+
     */
    private fun initSettingContentLimitLevel() {
        val newAgeLevel: Int
        if (getChildMode()) {
            // getCombinedAgeLevel may switch limiting back off, replacing the
            // setContentLimit(true) the caller has just made; the final flag follows the system
            // settings.
            newAgeLevel = getCombinedAgeLevel()
        } else {
            if (getKidsAccount() || getAdolescentAccount()) {
                newAgeLevel = getLimitLevelByAccount()
            } else {
                newAgeLevel = THREE_YEARS_OR_OLDER
            }
        }
        setAgeLevel(newAgeLevel)
    }

    /**
     * 重置消息通知的缓存时间
     */
    private fun clearReceiveNotificationCacheTime() {
        // 0 and -1 match the defaults declared for these keys in NetSPHelper.
        NetSPHelper.messageNotifyTime = 0L
        NetSPHelper.nextMessageNotifyTime = -1
    }

    fun setAccountBirthDate(accountBirthDate: String?) {
        this.accountBirthDate = accountBirthDate
    }

    fun alreadyPostGuardianVerificationEvent() {
        hasPostGuardianVerificationEvent = true
    }

    fun alreadyPostChildModeWithNotLoginEvent() {
        hasPostChildModeWithNotLoginEvent = true
    }

    fun hasPostGuardianVerificationEvent(): Boolean {
        return hasPostGuardianVerificationEvent
    }

    fun hasPostChildModeWithNotLoginEvent(): Boolean {
        return hasPostChildModeWithNotLoginEvent
    }

    fun clearEvent() {
        hasPostGuardianVerificationEvent = false
        hasPostChildModeWithNotLoginEvent = false
    }

    /**
     * Only mode, limit flag and level are reloaded; account flags and birth date are not, so they
     * must be set again before refreshMinorsMode.
     */
    fun init() {
        isMinorsMode = MinorsModeSPHelper.isMinorsMode
        isContentLimit = MinorsModeSPHelper.isContentLimit
        ageLevel = MinorsModeSPHelper.ageLevel
    }

    fun setKidsAccount(kidAccount: Boolean?) {
        // A null flag counts as false.
        this.isKidAccount = kidAccount ?: false
        GCLog.d(TAG, "isKidsAccount? $kidAccount")
    }

    fun getKidsAccount(): Boolean {
        return isKidAccount
    }

    /**
     * Either account type counts; unlike getMinorsMode it ignores system child mode and basic
     * mode.
     */
    fun getMinorsAccount(): Boolean {
        return isKidAccount || isAdolescentAccount
    }

    fun setAdolescentAccount(adolescentAccount: Boolean?) {
        this.isAdolescentAccount = adolescentAccount ?: false
        GCLog.d(TAG, "isAdolescentAccount? $adolescentAccount")
    }

    fun getAdolescentAccount(): Boolean {
        return isAdolescentAccount
    }

    /**
     * 基本模式下始终不是儿童模式
     */
    fun getMinorsMode(): Boolean {
        val provider = netProvider
        if (provider == null) {
            return false
        }
        return if (provider.isBasicMode()) {
            false
        } else {
            isMinorsMode
        }
    }

    /**
     * Null stores 0, the no-limit level; writing to MinorsModeSPHelper as well is what lets
     * getAgeLevel, which reloads from there, see the value.
     */
    fun setAgeLevel(ageLevel: Int?) {
        this.ageLevel = ageLevel ?: 0
        MinorsModeSPHelper.ageLevel = ageLevel ?: 0
        GCLog.d(TAG, "ageLevel? $ageLevel")
    }

    fun getAgeLevel(): Int {
        // Reloads from MinorsModeSPHelper, so the stored value wins over the field.
        ageLevel = MinorsModeSPHelper.ageLevel
        return ageLevel
    }

    fun setContentLimit(contentLimit: Boolean) {
        isContentLimit = contentLimit
        MinorsModeSPHelper.isContentLimit = contentLimit
        GCLog.d(TAG, "isContentLimit? $contentLimit")
    }

    fun getContentLimit(): Boolean {
        isContentLimit = MinorsModeSPHelper.isContentLimit
        return isContentLimit
    }

    /**
     * Relies on userAge, which only getLimitLevelByAccount refreshes.
     */
    fun minorsUnderFourteenYearsOld(): Boolean {
        return getMinorsAccount() && userAge < AGE_FOURTEEN
    }

    /**
     * An explicit component intent built from ParentControlManager's package and class names;
     * starting it is left to the caller.
     */
    fun parentControlPasswordIntent(): Intent {
        val intent = Intent()
        intent.setClassName(
            ParentControlManager.PARENT_CONTROL_PKG,
            ParentControlManager.PARENT_CONTROL_PASSWORD_PKG
        )
        return intent
    }

    /**
     * @return 外部的儿童模式是否开启，新开关未配置时兼容旧开关
     */
    fun getChildMode(): Boolean {
        // -1 means unset. The new key is read first and the old key only when the new one is
        // unset, and only 1 means on. New key 0 gives off without reading the old key; new key
        // missing and old key 1 gives on.
        var childmode = -1
        try {
            childmode = Settings.Secure.getInt(
                AppContext.appContext.contentResolver,
                PARENT_CONTROL_MINORS_MODE_ENABLE,
                -1
            )
            GCLog.i(TAG, "get new version minors mode state is $childmode")
        } catch (error: Throwable) {
            GCLog.e(TAG, "get new version minors mode state error, message=${error.message}")
        }

        if (childmode < 0) {
            //并未配置新的开关，兼容旧的开关
            try {
                childmode = Settings.Secure.getInt(
                    AppContext.appContext.contentResolver,
                    CHILD_MODE_STATUS, -1
                )
                GCLog.i(TAG, "get old version child mode state is $childmode")
            } catch (error: Throwable) {
                GCLog.e(TAG, "get old version child mode error, message=${error.message}")
            }
        }
        val state = childmode == 1
        GCLog.i(TAG, "obtain minors mode state from external part, state=$state")
        return state
    }

    private const val CHILD_MODE_STATUS = "childmode_status"

    /**
     * 应用市场的内容限制等级字段
     */
    private const val APP_MARKET_AGE_LEVEL = "market_content_restriction_level"

    /**
     * 儿童模式开关
     */
    private const val PARENT_CONTROL_MINORS_MODE_ENABLE = "minors_mode_enabled"
    private const val PARENT_CONTROL_INSTALL_RESTRICTION = "parentcontrol_appinstall"

    /**
     * 家长控制的年龄段Key
     */
    private const val PARENT_CONTROL_MINORS_MODE_AGE_RANGE = "minors_mode_age_range"

    /**
     * Takes the market level first and falls back to the parent-control age range when it is
     * negative. Old level 7 maps to 18 and ALL_YEARS_OR_OLDER to 0, so 0 means no limit. Both
     * helpers set the content-limit flag as a side effect, so the flag left afterwards comes from
     * the last source read.
     */
    private fun getCombinedAgeLevel(): Int {
        setContentLimit(false)
        var ageLevel = getMarketAgeLevel()

        //市场获取失败时，回退到家长控制的年龄段
        if (ageLevel < 0) {
            ageLevel = getParentControlAgeLevelFromAgeRange()
            GCLog.i(
                TAG,
                "it's failed to get the age level from app market in new version, try to get the age range from parent control. ageLevel=$ageLevel"
            )
        }
        if (ageLevel == SEVEN_YEARS_OR_OLDER_COMPACT_OLD_VERSION) {
            ageLevel = EIGHTEEN_YEARS_OR_OLDER
        }
        if (ageLevel == ALL_YEARS_OR_OLDER) {
            ageLevel = 0
        }
        GCLog.i(TAG, "Final ageLevel=$ageLevel")
        return ageLevel
    }

    /**
     * 获取家长控制的应用安装限制
     */
    fun getChildModeInstallationRestriction(): Int {
        // A missing key gives 1, which is RELATIVE_AGE_LIMIT, and any exception also yields 1; the
        // return inside runCatching leaves the function directly.
        runCatching {
            val installationRestriction =
                Settings.Secure.getInt(
                    AppContext.appContext.contentResolver,
                    PARENT_CONTROL_INSTALL_RESTRICTION,
                    1
                )
            GCLog.e(TAG, "get child mode installation restriction, restriction level=$installationRestriction")
            return installationRestriction
        }.exceptionOrNull()?.let { error ->
            GCLog.e(TAG, "get child mode installation restriction error, message=${error.message}")
            return 1
        }
        GCLog.e(TAG, "get child mode installation restriction error, default restriction level=1")
        return 1
    }

    /**
     * 根据家长控制的年龄段获取年龄限制等级
     */
    private fun getParentControlAgeLevelFromAgeRange(): Int {
        // A failed read leaves ageRange 0.
        setContentLimit(false)
        var ageLevel = 0
        var ageRange = 0
        try {
            ageRange = Settings.Secure.getInt(
                AppContext.appContext.contentResolver,
                PARENT_CONTROL_MINORS_MODE_AGE_RANGE,
                0
            )
        } catch (t: Throwable) {
            GCLog.i(
                TAG,
                "it's failed to get the age level from parent control in new version"
            )
        }
        // Ranges 1 and 2 give 3, 3 gives 8, 4 gives 12 and 5 gives 16, each with limiting on; 0 or
        // any other value gives level 0 with limiting off.
        when (ageRange) {
            0 -> setContentLimit(false)
            1 -> {
                setContentLimit(true)
                ageLevel = THREE_YEARS_OR_OLDER
            }

            2 -> {
                setContentLimit(true)
                ageLevel = THREE_YEARS_OR_OLDER
            }

            3 -> {
                setContentLimit(true)
                ageLevel = EIGHT_YEARS_OR_OLDER
            }

            4 -> {
                setContentLimit(true)
                ageLevel = TWELVE_YEARS_OR_OLDER
            }

            5 -> {
                setContentLimit(true)
                ageLevel = SIXTEEN_YEARS_OR_OLDER
            }
        }
        GCLog.i(
            TAG,
            "ageLevel=$ageLevel, get the age level from parent control in new version, the original ageRange=$ageRange"
        )
        return ageLevel
    }

    /**
     * Derives the account level from the birth year and also stores it as accountAgeLevel. Age 10
     * gives 8, 13 gives 12, 17 gives 16, and 18 or more gives 18. A future birth year gives a
     * negative age and falls through to the default 3.
     */
    private fun getLimitLevelByAccount(): Int {
        val birthYearString = accountBirthDate
        var birthYear = 0
        try {
            if (birthYearString != null) {
                val length: Int = birthYearString.length
                if (length >= 4) {
                    // Non-numeric first characters throw and are caught, leaving birthYear 0.
                    birthYear = birthYearString.substring(0, 4).toInt()
                } else {
                    GCLog.e(TAG, "getLimitLevelByAccount accountBirthDate length error by $length")
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getLimitLevelByAccount error by ${e.message}")
        }
        var contentLimit = THREE_YEARS_OR_OLDER
        //未解析出出生年份时，保持当前等级，并标记稍后重试
        if (birthYear == 0) {
            // Without a year the current level is returned unchanged, and the retry flag makes the
            // next setMinorsMode recompute from the account.
            MinorsModeSPHelper.retryInitAccountAgeLevel = true
            return ageLevel
        } else {
            MinorsModeSPHelper.retryInitAccountAgeLevel = false
        }
        val calendar = Calendar.getInstance()
        userAge = calendar[Calendar.YEAR] - birthYear
        // Ages 0 to 7 all map to 3; age 3 matches this first branch.
        if (userAge in 0..<4) {
            contentLimit = THREE_YEARS_OR_OLDER
        } else if (THREE_YEARS_OR_OLDER <= userAge && userAge < EIGHT_YEARS_OR_OLDER) {
            contentLimit = THREE_YEARS_OR_OLDER
        } else if (EIGHT_YEARS_OR_OLDER <= userAge && userAge < TWELVE_YEARS_OR_OLDER) {
            contentLimit = EIGHT_YEARS_OR_OLDER
        } else if (TWELVE_YEARS_OR_OLDER <= userAge && userAge < SIXTEEN_YEARS_OR_OLDER) {
            contentLimit = TWELVE_YEARS_OR_OLDER
        } else if (SIXTEEN_YEARS_OR_OLDER <= userAge && userAge < EIGHTEEN_YEARS_OR_OLDER) {
            contentLimit = SIXTEEN_YEARS_OR_OLDER
        } else {
            if (birthYear != 0 && userAge > 0) {
                contentLimit = EIGHTEEN_YEARS_OR_OLDER
            }
        }
        MinorsModeSPHelper.accountAgeLevel = contentLimit
        GCLog.i(TAG, "getLimitLevelByAccount accountAgeLevel=" + contentLimit)
        return contentLimit
    }

    /**
     * 获取应用市场在儿童模式下的年龄限制等级
     */
    private fun getMarketAgeLevel(): Int {
        var ageLevel = 0
        setContentLimit(false)
        val countryCode: String = netProvider?.getCountryCode() ?: ""
        val defaultAgeLevel: Int
        // Outside China the default is level 3 with limiting on; in China it is -1, which defers
        // to the parent-control age range.
        if (!AMSCountryCodeHelper.isChinaCountryCode(countryCode)) {
            setContentLimit(true)
            defaultAgeLevel = THREE_YEARS_OR_OLDER
        } else {
            defaultAgeLevel = -1
        }
        val targetInfo = getChildModeInstallationRestriction()
        when (targetInfo) {
            ALLOW_ALL -> {
                setContentLimit(false)
            }

            RELATIVE_AGE_LIMIT -> {
                try {
                    ageLevel = Settings.Secure.getInt(
                        AppContext.appContext.contentResolver,
                        APP_MARKET_AGE_LEVEL,
                        -1
                    )
                    // 0 and ALL_YEARS_OR_OLDER restrict nothing, so only a real age level turns
                    // limiting on.
                    if (ageLevel > NO_AGE_LEVEL && ageLevel != ALL_YEARS_OR_OLDER) {
                        setContentLimit(true)
                    }
                } catch (t: Throwable) {
                    setContentLimit(false)
                    GCLog.e(TAG, "get app market age level error, message=${t.message}")
                    ageLevel = -1
                }
            }

            RESTRICT_ALL -> {
                setContentLimit(false)
                ageLevel = -1
            }

            else -> {
                ageLevel = defaultAgeLevel
            }
        }
        GCLog.i(TAG, "ageLevel=" + ageLevel + ", get the age level from App Market.")
        return ageLevel
    }

    /**
     * When system child mode is on, re-reads the combined level, and if it differs from the stored
     * level, saves it and latches the changed flag; otherwise it does nothing.
     */
    fun mappingContentLimitLevel() {
        //只处理儿童模式
        val childMode = getChildMode()
        if (childMode) {
            val combinedAgeLevel = getCombinedAgeLevel()
            if (combinedAgeLevel != getAgeLevel()) {
                setAgeLevel(combinedAgeLevel)
                setChangedFlag(true)
            }
        }
    }
}
