/*
 * Returns style resource ids from this module's R class, so callers can get these themes without
 * referencing the styles directly.
 */
package com.hihonor.cloudservice.distribute.system.compat

object ThemeCompat {


    fun getMagicTheme(): Int {
        return R.style.Theme_Magic
    }

    fun getMagicDialogThemePositive(): Int {
        return R.style.MagicDialogThemePositive
    }

    fun getMagicDialogThemeAlert(): Int {
        return R.style.MagicDialogThemeAlert
    }
}
