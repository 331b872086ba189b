/*
 * Holds floating-layer state: three values stored through SPreferenceWrap delegates under fixed
 * keys, defaulting to false or an empty string, plus a FloatConfig kept only as a plain in-memory
 * field that starts null.
 */
package com.hihonor.gamecenter.bu_floatinglayer.util

import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatConfig
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object FloatingLayerSPHelper {
    /**
     * 浮层拒绝打开权限标识
     */
    var isFloatingLayerPermissionRefuse: Boolean by SPreferenceWrap("FLOATING_LAYER_PERMISSION_REFUSE", false)

    var floatingLayerHomePageInfoJson: String? by SPreferenceWrap("FLOATING_LAYER_HOME_PAGE_INFO_JSON", "")

    /*** 记录点过的浮层活动id */
    var floatingLayerClickedActivityIdList: String? by SPreferenceWrap("FLOATING_LAYER_CLICKED_ACTIVITY_ID", "")

    var floatConfig: FloatConfig? = null
}
