/*
 * Picks the launcher icon mipmap, using the 10x variant when RomOSUtils reports MagicOS 10.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils

object LauncherIconUtils {

    fun getLauncherIcon(): Int {
        return if (RomOSUtils.isMagicOS10()) {
            R.mipmap.ic_launcher_10x
        } else {
            R.mipmap.ic_launcher
        }
    }
}
