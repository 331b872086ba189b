package com.hihonor.gamecenter.amdownload.report

/**
 * The constant names do not always match the reported keys. For example, INSTALL_FILE_MSG sends
 * "file_msg" and DL_V_DEX_DONE sends "vdex_done", so search logs by the string value.
 * INSTALL_TIME, INSTALL_REAL_TIME and INSTALL_COST are three separate install time keys, so
 * changing one does not change the others.
 */
object ReportDownloadKey {
    //实测网速
    const val DL_DOWNLOAD_SPEED = "dl_download_speed"

    // 点击下载至下载完成时间
    const val DL_TOTAL_TIME = "dl_total_time"

    //预览大小
    const val DL_TOTAL_SIZE = "dl_total_size"

    //实际大小
    const val DL_REAL_SIZE = "dl_real_size"

    //下载时间
    const val DL_DOWNLOAD_TIME = "dl_download_time"

    //下载过程中网络异常耗时（网络异常情况：网络断开（数据/wifi）、wifi弱网、3G/4G弱网）
    const val DL_DEAD_TIME = "dl_dead_time"

    //下载基础数据 开始
    // 下载暂停时间：因点击非wifi准备下载暂停的耗时
    const val DL_PAUSE_BY_USER_TIME = "dl_pause_by_user_time"

    // 下载暂停等待时间：因点击数据网络准备下载暂停的耗时
    const val DL_PAUSE_FOR_WAITING_TIME = "dl_pause_for_waiting_time"

    // 点击数据网络准备下载暂停的耗时
    const val DL_PAUSE_FOR_NETWORK_TIME = "dl_pause_for_network_time"


    // 下载暂停等待状态：下载预暂停状态（位于用户暂停），如果到了网络时间点还没到下载大小也会设置该状态
    const val DL_PRE_FINISH_STATE = "dl_pre_finish_state"

    //下载完成事件 内容扩展 开始
    // 下载进度
    const val DL_PROGRESS = "dl_progress"

    //安装耗时
    const val INSTALL_TIME = "install_time"

    // 下载完成事件 内容扩展 结束
    //安装开始 开始
    // 安装耗时
    const val INSTALL_REAL_TIME = "install_real_time"
    // 安装开始 结束

    //下载任务已经完成 开始
    // 文件信息
    const val INSTALL_FILE_MSG = "file_msg"

    // vdex解析
    const val DL_V_DEX_DONE = "vdex_done"

    // profile文件是否处理完成
    const val DL_PROFILE_DONE = "profile_done"

    // 安装耗时
    const val INSTALL_COST = "install_cost"

    // 增量更新-补丁应用耗时，从"开始应用"到"应用完成"
    const val INSTALL_PATCH_COST = "patch_cost"

    // 总存储大小
    const val DL_TOTAL_STORAGE_SIZE = "total_storage_size"

    // 可用存储大小
    const val DL_AVAILABLE_STORAGE_SIZE = "available_storage_size"
}
