package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

/**
 * 单款游戏详情页布局.
 * @param needShowRetry 需要显示重试
 * @param result 数据
 */
data class AppDetailResult(val needShowRetry: Boolean, val result: List<AssemblyInfoBean>?)
