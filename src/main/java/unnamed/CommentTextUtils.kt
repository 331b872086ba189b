package unnamed

import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper

/**
 * Text helpers of the comment rows: joins the device, time and location parts, and tells whether
 * the account's country is in the Chinese region, where the comment location (lac) may be shown.
 */
object CommentTextUtils {

    @JvmStatic
    fun concat(vararg parts: String?): String {
        // Like StringBuilder.append, a null part is written as "null"; callers check lac first.
        val sb = StringBuilder()
        parts.forEach { sb.append(it) }
        return sb.toString()
    }

    @JvmStatic
    fun isChineseRegion(bootController: BootController, countryCodeHelper: AMSCountryCodeHelper): Boolean {
        return countryCodeHelper.isChinaCountryCode(bootController.getCountryCode())
    }

    @JvmStatic
    fun isIpAddressSupported(bootController: BootController, countryCodeHelper: AMSCountryCodeHelper): Boolean =
        isChineseRegion(bootController, countryCodeHelper)

    @JvmStatic
    fun isAllowShowIp(bootController: BootController, countryCodeHelper: AMSCountryCodeHelper): Boolean =
        isChineseRegion(bootController, countryCodeHelper)
}
