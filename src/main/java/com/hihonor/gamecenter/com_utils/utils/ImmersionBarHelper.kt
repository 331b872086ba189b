/*
 * Tests the night bit of a context's uiMode, e.g. 0x21 gives true and 0x11 gives false.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.res.Configuration

object ImmersionBarHelper {

    fun isDarkMode(context: Context): Boolean {
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0
    }
}
