/*
 * Suspends while QuickGameHelper refetches quick-game trial info with true.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper

suspend fun refreshPlayedQuickGame() {
    QuickGameHelper.instance.getQuickGameTrialInfo(true)
}
