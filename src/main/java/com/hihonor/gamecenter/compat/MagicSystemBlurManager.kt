/*
 * Turns menu blur on or off for an anchor view through the platform view extension. The call is
 * skipped when the device blur ability is already on, and any thrown error is logged and
 * swallowed.
 */
package com.hihonor.gamecenter.compat

import android.view.View
import com.hihonor.android.view.ViewEx
import com.hihonor.base_logger.GCLog
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch

object MagicSystemBlurManager {

    private const val TAG = "MagicSystemBlurManager"

    fun setMenuBlurEnabled(anchorView: View, enabledBlur: Boolean) {
        runCatching {
            //设备已开启模糊能力时直接返回
            if (HnBlurSwitch.isDeviceBlurAbilityOn(CompatAppContext.appContext)) return
            ViewEx.setMenuBlurEnabled(anchorView, enabledBlur)
        }.onFailure {
            GCLog.e(TAG, "setMenuBlurEnabled()  " + it.message)
        }
    }
}
