/*
 * Suspends until GcAccountManager.requestAccount returns; its result goes unused here.
 */
package com.hihonor.gamecenter.scheme

import com.hihonor.gamecenter.boot.export.GcAccountManager

internal suspend fun SchemeActivity.requestAccountForVerificationLogin() {
    GcAccountManager.requestAccount()
}
