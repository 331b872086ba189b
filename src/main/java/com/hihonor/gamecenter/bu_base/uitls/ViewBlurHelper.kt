/*
 * Turns on HnBlurSwitch blur for a single view, and returns early when the device's blur ability
 * is off. Both methods set the view's background alpha to 0 before blurring. setViewBlur chooses
 * its mode from dark mode and isImmersive, while setViewBlurDark always uses mode 104.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.view.View
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch

object ViewBlurHelper {


    fun setViewBlur(view: View,isImmersive: Boolean = false) {
        val context = view.context
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return
        }
        val viewBak = view.background
        viewBak?.alpha = 0
        // An immersive caller gets mode 100 even in dark mode.
        val blurMode =
            if (ImmersionBarHelper.isDarkMode(context) && !isImmersive) //深色模式
                104 else 100

        val swich =
            HnBlurSwitch(context, view, blurMode)
        swich.setContainerBlurParm(false)
        swich.setViewBlurEnable(true)
    }
    fun setViewBlurDark(view: View) {
        val context = view.context
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return
        }

        val viewBak = view.background
        viewBak?.alpha = 0
        val swich =
            HnBlurSwitch(context, view, 104)
        swich.setContainerBlurParm(false)
        swich.setViewBlurEnable(true)
    }
}
