/*
 * Suspends the calling coroutine for DURATION_DATA_TRANSFER before data handling goes on.
 */
package com.hihonor.gamecenter.module.newmain

import kotlinx.coroutines.delay

/**
 * 等待延迟
 */
internal suspend fun HomePageComSubFragment<*>.dealDataDelay() {
    delay(DURATION_DATA_TRANSFER)
}
