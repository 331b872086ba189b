/*
 * Clears the receive-gift LiveData to null when gift claiming fails.
 */
package com.hihonor.gamecenter.bu_welfare.detail

internal fun AppWelfareDetailViewModel.handleReceiveGiftFailure(@Suppress("UNUSED_PARAMETER") e: Throwable) {
    _receiveDownloadGiftLiveData.value = null
}
