/*
 * Holds shared, mutable duration models for the home page's frame load and content load.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.gamecenter.base_net.listener.NetEventModel

object HomePageRequestUtil {
    var loadMainFrameDurationModel : NetEventModel? = null
    var loadMainContentDurationModel : NetEventModel? = null
}
