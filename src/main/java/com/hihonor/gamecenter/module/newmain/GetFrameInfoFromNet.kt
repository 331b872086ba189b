/*
 * Starts a network fetch of the main page frame, passing a log label.
 */
package com.hihonor.gamecenter.module.newmain

internal suspend fun getFrameInfoFromNet() {
    MainPageFrameRepository.getMainFrameFromNet("XMainViewModel getFrameInfoFromNet() retry.")
}
