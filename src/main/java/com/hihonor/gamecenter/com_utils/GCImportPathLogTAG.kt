/*
 * Supplies fixed tag strings so that related key log entries can be filtered together.
 */
package com.hihonor.gamecenter.com_utils

/**
 * 关键日志打印 TAG
 * 启动流程、下载/安装流程、网络状态变化
 */
object GCImportPathLogTAG {
    const val START_UP_PROCESS = "START_UP_PROCESS"
    const val DOWNLOAD_INSTALL = "DOWNLOAD_INSTALL"
    const val NETWORK_STATUS = "NETWORK_STATUS"
}
