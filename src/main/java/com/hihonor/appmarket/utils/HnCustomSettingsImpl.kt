/*
 * Works out a custom version string from system properties and the Settings database, then caches
 * it in customVersionPre for the life of the process. getCustomVersion tries the sources in a
 * fixed order: the TKDN build info, then the industry version from Settings.System, then a COTA
 * version built by cotaVersion or a CUST fallback built from ro.magic.cversion and
 * ro.product.CustDVersion. The Settings.System value is used only when none of the four company
 * fields are set, and the COTA path runs only when msc.config.custverdisplay is "true".
 * isNormalVersion decides whether the CUST fallback applies.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utils: HnCustomSettings.
 *
 */
object HnCustomSettingsImpl {
    private const val TAG = "HnCustomSettingsImpl"
    private const val APK_LIST_VERSION = "cota2_apk_list_version" // Settings.Global字段——cota apk列表版本号
    private const val SETTINGS_DB_COMPANY_NAME = "industry_enterprise_name" // 数据库字段——企业名称
    private const val SETTINGS_DB_COMPANY_ADDRESS = "industry_enterprise_address" // 数据库字段——企业地址
    private const val SETTINGS_DB_COMPANY_CONTACT = "industry_enterprise_telephone" // 数据库字段——企业联系方式
    private const val SETTINGS_DB_COMPANY_EMAIL = "industry_enterprise_email" // 数据库字段——企业邮箱
    private const val SETTINGS_DB_COMPANY_VERSION = "industry_version_name" // 数据库字段——定制化版本号

    /**
     * The value String.indexOf returns when "CUST" is not found.
     */
    private const val INVALID_INDEX = -1

    /**
     * The product_cust_date property holds seconds, while Date expects milliseconds.
     */
    private const val SECOND_TO_MILLISECOND = 1000L
    /**
     * A null value means not computed yet. An empty string is a valid cached result, so a device
     * with no custom version does not repeat the lookups.
     */
    private var customVersionPre: String? = null

    @JvmStatic
    fun getCustomVersion(): String {
        val customStr = customVersionPre
        if (customStr != null) {
            MarketLog.i(TAG, "getCustomVersion cache=$customStr")
            return customStr
        }
        try {
            val context = BaseApplication.mApplicationContext

            val tkdnCustomVersion = getTkdnCustomVersionBuildInfo()
            if (!TextUtils.isEmpty(tkdnCustomVersion)) {
                customVersionPre = tkdnCustomVersion
                MarketLog.i(TAG, "getCustomVersion tkdnCustomVersion=$tkdnCustomVersion")
                return tkdnCustomVersion
            }

            // A missing setting becomes "", so it is treated like an empty one.
            var customVer = Settings.System.getString(
                context.contentResolver,
                SETTINGS_DB_COMPANY_VERSION
            ) ?: ""
            // A non-empty version is returned only when none of the company name, address, contact
            // or email fields are set. Otherwise the code falls through to the COTA path.
            if (!TextUtils.isEmpty(customVer) && !isCompanyInfoVisible(context)) {
                customVersionPre = customVer
                MarketLog.i(TAG, "getCustomVersion customVer=$customVer")
                return customVer
            }

            // toBoolean accepts "true" in any letter case; any other value, or the default
            // "false", makes the result "" and caches it.
            if (SysPropUtil.getProperty("msc.config.custverdisplay", "false").toBoolean()) {
                var cota: String? = cotaVersion(context)

                // The fallback applies only when the scene is abnormal. Example: scene "C00" is
                // normal and leaves cota as "", while scene "C02" with CustDVersion "X" gives
                // "CUSTC02X".
                if ("" == cota) {
                    val cScene = SysPropUtil.getProperty("ro.magic.cversion", "")
                    val cVersion = SysPropUtil.getProperty("ro.product.CustDVersion", "")
                    if (!isNormalVersion(cScene) && !TextUtils.isEmpty(cVersion)) {
                        cota = "CUST$cScene$cVersion"
                    }
                }
                MarketLog.i(TAG, "getCustomVersion cota=$cota")
                customVersionPre = cota ?: ""
            } else {
                MarketLog.i(TAG, "getCustomVersion is empty")
                customVersionPre = ""
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getCustomVersion is $customVersionPre throwable", e)
        }
        return customVersionPre ?: ""
    }

    /**
     * 检测CUST版本号是否正常
     * 去除首尾空白后，长度不大于1，或除首字符外的部分解析为0时，判定为正常版本，否则为异常版本
     *
     * @param cVersion cota版本号
     * @return true 正常, false 非正常
     */
    private fun isNormalVersion(cVersion: String): Boolean {
        if (TextUtils.isEmpty(cVersion)) {
            return true
        }

        var startIndex = 0
        var endIndex: Int = cVersion.length - 1
        var startFlag = false
        var endFlag = false
        // A hand-written trim that removes characters with codes up to the space character from
        // both ends. If the string is all whitespace, startIndex passes endIndex and the result is
        // "", which counts as normal.
        while (startIndex <= endIndex) {
            val ch = if (!startFlag) cVersion[startIndex] else cVersion[endIndex]
            if (!startFlag) {
                if (ch.code <= ' '.code) {
                    startIndex++
                } else {
                    startFlag = true
                }
            } else {
                if (ch.code <= ' '.code) {
                    endIndex--
                } else {
                    endFlag = true
                }
            }
            if (startFlag && endFlag) {
                break
            }
        }
        val cVersionCorrect = cVersion.subSequence(startIndex, endIndex + 1).toString()
        if (cVersionCorrect.length <= 1) {
            return true
        }

        // Starting at 1 makes a parse failure count as abnormal. Example: "C00" parses "00" to 0
        // and is normal, "Cab" fails to parse and is abnormal, and "C5" gives 5 and is abnormal.
        var version = 1
        try {
            val ver = cVersionCorrect.substring(1)
            version = ver.toInt()
        } catch (throwable: Throwable) {
            MarketLog.e(TAG, "isNormalVersion throwable", throwable)
        }
        return version == 0
    }

    /**
     * Combines ro.product.CotaVersion with the Settings.Global apk-list version. If only one of
     * them is non-empty, that one is returned. If both are empty, the result is "".
     */
    private fun cotaVersion(context: Context): String {
        val cCode = SysPropUtil.getProperty("ro.product.CotaVersion", "")
        val version =
            Settings.Global.getString(context.contentResolver, APK_LIST_VERSION) ?: ""
        var cScene = cCode
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(cCode)) {
            // When cCode ends in ")", the version goes inside the parentheses. code runs from "("
            // up to, but not including, ")". Example: "A(1)" with version "5" gives "A(1.5)". If
            // the part in parentheses already has a dot, no dot is added, so "A(1.2)" with "5"
            // gives "A(1.25)".
            if (cCode.lastIndexOf(")") + 1 == cCode.length) {
                val code = cCode.substring(cCode.indexOf("("), cCode.indexOf(")"))
                cScene =
                    getCotaVersion(arrayOf(cCode.substring(0, cCode.length - 1), if (code.contains(".", false)) "" else ".", version, ")"))
            } else {
                // Without a closing parenthesis, the version is appended after a dot: "A" with "5"
                // gives "A.5".
                cScene = getCotaVersion(arrayOf(cCode, ".", version))
            }
        } else if (!TextUtils.isEmpty(version)) {
            cScene = version
        }
        return cScene
    }

    private fun getCotaVersion(cotaVersionArrays: Array<String>): String {
        val cotaVersionBuilder = StringBuilder()
        for (cotaVer in cotaVersionArrays) {
            cotaVersionBuilder.append(cotaVer)
        }
        return cotaVersionBuilder.toString()
    }

    /**
     * Returns true as soon as any one of the four enterprise fields in Settings.System is
     * non-empty. A null context returns false.
     */
    private fun isCompanyInfoVisible(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return !TextUtils.isEmpty(
            Settings.System.getString(
                context.contentResolver,
                SETTINGS_DB_COMPANY_NAME
            )
        )
            || !TextUtils.isEmpty(
            Settings.System.getString(
                context.contentResolver,
                SETTINGS_DB_COMPANY_ADDRESS
            )
        )
            || !TextUtils.isEmpty(
            Settings.System.getString(
                context.contentResolver,
                SETTINGS_DB_COMPANY_CONTACT
            )
        )
            || !TextUtils.isEmpty(
            Settings.System.getString(
                context.contentResolver,
                SETTINGS_DB_COMPANY_EMAIL
            )
        )
    }

    /**
     * Returns "" unless msc.settings.support_tkdn is "true", the cust version property is
     * non-empty and the date property is non-zero. The result is the cust version from its first
     * case-sensitive "CUST" onward, then a line separator, then the date. Example: "ABCCUST1"
     * keeps "CUST1". A date property that is not a number throws in toLong, and the exception is
     * caught here, so the result is "".
     */
    private fun getTkdnCustomVersionBuildInfo(): String {
        try {
            val support = SysPropUtil.getProperty("msc.settings.support_tkdn", "false").toBoolean()
            if (support) {
                val cCode = SysPropUtil.getProperty("ro.comp.hl.product_cust_version")
                val timeStampStr = SysPropUtil.getProperty("msc.settings.product_cust_date", "0")
                val timeStamp = timeStampStr.toLong()
                if (!TextUtils.isEmpty(cCode) && timeStamp != 0L) {
                    val custIndexCode = cCode.indexOf("CUST", 0, false)
                    if (custIndexCode != INVALID_INDEX) {
                        val custCode = cCode.substring(custIndexCode)
                        // English day and month names with a literal "WIB" label; the time zone
                        // set on the next line makes the time match that label.
                        val format = SimpleDateFormat("EEE MMM d HH:mm:ss 'WIB' yyyy", Locale.ENGLISH)
                        format.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
                        val date = Date(timeStamp * SECOND_TO_MILLISECOND)
                        return custCode + System.lineSeparator() + format.format(date)
                    }
                }
            }
        } catch (throwable: Throwable) {
            MarketLog.e(TAG, "getTkdnCustomVersionBuildInfo throwable", throwable)
        }
        return ""
    }
}
