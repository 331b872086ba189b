package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper

/**
 * Only forwards to QuickGameHelper with the flag set to true.
 */
suspend fun refreshPlayedQuickGame() {
    QuickGameHelper.getInstance().getQuickGameTrialInfo(true)
}
