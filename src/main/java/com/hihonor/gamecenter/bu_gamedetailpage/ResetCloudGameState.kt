package com.hihonor.gamecenter.bu_gamedetailpage

/**
 * Restores the cloud play button after a cloud game start.
 */
public suspend fun NewAppDetailActivity.resetCloudGameState() {
    // The starting flag is cleared before the button text and icon are restored.
    mCloudGameStarting = false
    with(binding) {
        btnSpare.setText(R.string.cloud_play_btn)
        showCloudGameIcon(true)
    }
}
