/*
 * Suspends until GcAccountManager.requestAccount returns; any result is discarded here.
 */
package com.hihonor.gamecenter.scheme

import com.hihonor.gamecenter.boot.export.GcAccountManager

internal suspend fun SchemeActivity.requestAccountForJumpToActivity() {
    GcAccountManager.requestAccount()
}
