package com.hihonor.gamecenter.bu_base.constant

/**
 * liveData发送的download状态
 */
object DownloadButtonState {
    /**
     * Each state is a distinct Int from 0 to 16. A new state needs an unused number, such as 17.
     */
    const val NONE = 0
    const val DOWNLOAD = 1 // 下载
    const val UPDATE = 2 // 更新
    const val OPEN = 3 // 打开
    const val PAUSE = 4 // 暂停
    const val CONTINUE = 5 // 继续
    const val RESERVE = 6 // 预约
    const val BOOKED = 7 // 已预约
    const val ENGAGE = 8 // 敬请期待
    const val VIEW = 9 // 查看
    const val FORUM = 10 // 论坛
    const val PRE_DOWNLOAD = 11 // 预下载
    const val WAITING = 12 // 排队
    const val DOWNLOADING = 13 // 下载中
    const val INSTALLING = 14 // 安装中
    const val PLAY_WHILE_DOWNLOAD = 15 // 边下边玩
    const val INSTANT_OPEN = 16 // 开始游戏
}
