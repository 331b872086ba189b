package com.hihonor.gamecenter.bu_base.budownloadinstall

/**
 * Codes are not in lifecycle order: PAUSE_ALL is 100, below WAITING's 102.
 */
enum class DownloadStatus(val status: Int) { NONE(0), // 空闲状态
    WAITING(102), //排队
    START(104), // 已开始下载
    DOWNLOADING(105), // 正在下载
    PAUSED(106), // 暂停状态
    CANCELED(107), // 取消状态
    COMPLETED(108), // 完成状态
    FAILED(109), // 下载失败
    PAUSE_ALL(100), // 暂停所有
    PEND(200),

    // 安装相关
    INSTALLING(300), INSTALLED(301), INSTALL_FAILED(302),

    UPDATE(303)
}
