/*
 * Minors-mode settings held as properties, each delegated to SPreferenceWrap with a key and a
 * default of false or 0.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object MinorsModeSPHelper {

    /**
     * The stored key is kids_mode, not the property name.
     */
    var isMinorsMode: Boolean by SPreferenceWrap("kids_mode", false)

    var isContentLimit: Boolean by SPreferenceWrap("content_limit", false)

    var ageLevel: Int by SPreferenceWrap("age_level", 0)

    var accountAgeLevel: Int by SPreferenceWrap("account_age_level", 0)

    var retryInitAccountAgeLevel: Boolean by SPreferenceWrap("retry_init_account_age_level", false)
}
