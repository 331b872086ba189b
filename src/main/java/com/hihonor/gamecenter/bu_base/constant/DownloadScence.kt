package com.hihonor.gamecenter.bu_base.constant

/**
 * Scene values start at 1, and no constant uses 0.
 */
object  DownloadScence {

    // 普通下载 按钮场景
    const val DEFAULT=1

    // 边下边玩  按钮场景
    const val PLAY_WHILE_DOWNLOAD=2
}
