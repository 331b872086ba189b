/*
 * Returns fixed theme ids; getThemeId passes the alert one to AlertDialog.Builder on Honor
 * devices.
 */
package com.hihonor.gamecenter.base_ui.dialog

object ResourcesIdHelper {
    fun getMagicDialogThemeAlert(): Int {
        return 33947691
    }

    fun getMagicDialogThemePositive(): Int {
        return 33948078
    }
}
