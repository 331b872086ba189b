/*
 * Picks the default host URL for the current build flavor once, when the object is first loaded;
 * GAMECENTER_URL stays writable afterwards.
 */
package com.hihonor.gamecenter.base_net.utils

import android.text.TextUtils

import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig

object GameCenterDomain {
    var GAMECENTER_URL = getGameCenterUrlFirst()

    private fun getGameCenterUrlFirst(): String {
        val flavorArray = AppBuildConfig.FLAVOR_LIST
        val domainArray = AppBuildConfig.FLAVOR_DEFAULT_HOST_URL_LIST
        if (TextUtils.isEmpty(AppBuildConfig.FLAVOR)) {
            return ""
        }
        if (flavorArray.isNullOrEmpty() ||
            domainArray.isNullOrEmpty()
        ) {
            return ""
        }
        val flavorCount = flavorArray.size
        for (i in 0 until flavorCount) {
            // Matches by substring and the first index wins; the URL comes from the same index of
            // the host list, so a flavor containing flavorArray[1] yields domainArray[1].
            if (AppBuildConfig.FLAVOR.contains(flavorArray[i])) {
                return domainArray[i]
            }
        }
        return ""
    }
}
