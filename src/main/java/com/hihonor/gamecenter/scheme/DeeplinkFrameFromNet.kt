/*
 * Suspends while MainPageFrameRepository.deeplinkFrameFromNet runs with the fixed argument
 * "deeplink".
 */
package com.hihonor.gamecenter.scheme

import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository

internal suspend fun SchemeActivity.loadDeeplinkFrameFromNet() {
    MainPageFrameRepository.deeplinkFrameFromNet("deeplink")
}
