package com.hihonor.gamecenter.bu_base.bean

/**
 * 预约游戏的安装状态
 */
class ReserveInstallStatusBean(
    var packageName: String = "",
    var installStatus: Int = -1,
    var orderType: Int = -1,
    var applyId: String? = ""
)
