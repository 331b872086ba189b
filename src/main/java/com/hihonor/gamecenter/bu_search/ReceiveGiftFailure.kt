/*
 * Signals a failed gift claim by setting mReceiveGiftLiveData to null.
 */
package com.hihonor.gamecenter.bu_search

internal fun SearchAppViewModel.onReceiveGiftFailed() {
    mReceiveGiftLiveData.value = null
}
