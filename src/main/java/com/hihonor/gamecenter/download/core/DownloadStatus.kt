package com.hihonor.gamecenter.download.core

/**
 * Codes do not follow lifecycle order (PAUSE_ALL is 100, below WAITING at 102). Compare enum
 * values, not codes. Each code must stay unique to map back from an Int.
 */
enum class DownloadStatus(val status: Int) {
    /**空闲状态，未开始*/
    NONE(0),

    /**等待可运行的值*/
    WAITING(102),

    /**开始下载*/
    START(104),

    /**下载中*/
    DOWNLOADING(105),

    /**暂停，非全暂停*/
    PAUSED(106),

    /**取消*/
    CANCELED(107),

    /**下载完成*/
    COMPLETED(108),

    /**下载失败，下次进队列可重试*/
    FAILED(109),

    /**全暂停的情况*/
    PAUSE_ALL(100),

    /**等待安装*/
    PEND(200),

    /**直接安装*/
    DIRECT_INSTALL(201),

    /**正在安装*/
    INSTALLING(300),

    /**安装完成*/
    INSTALLED(301),

    /**安装失败*/
    INSTALL_FAILED(302),

    /**更新状态*/
    UPDATE(303)
}
