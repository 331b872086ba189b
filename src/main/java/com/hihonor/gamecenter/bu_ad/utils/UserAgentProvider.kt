package com.hihonor.gamecenter.bu_ad.utils

import com.hihonor.gamecenter.com_utils.utils.UserAgentUtil as CommonUserAgentUtil

/**
 * Supplies the user agent that [UserAgentUtil] computes once: the app-wide one built in com_utils.
 */
object UserAgentProvider {
    val DEFAULT: () -> String = { CommonUserAgentUtil.user_agent }
}
