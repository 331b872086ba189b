/*
 * Marks cloud game start finished, relabeling the spare button and showing its icon.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

/**
 * 设置云游戏开始UI
 */
fun NewAppDetailActivity.onCloudGameStarted() {
    mCloudGameStarting = false
    binding.btnSpare.setText(R.string.cloud_play_btn)
    showCloudGameIcon(true)
}
