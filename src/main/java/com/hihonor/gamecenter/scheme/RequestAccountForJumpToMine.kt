/*
 * Suspends until GcAccountManager.requestAccount returns; nothing is returned to callers.
 */
package com.hihonor.gamecenter.scheme

import com.hihonor.gamecenter.boot.export.GcAccountManager

internal suspend fun SchemeActivity.requestAccountForJumpToMine() {
    GcAccountManager.requestAccount()
}
