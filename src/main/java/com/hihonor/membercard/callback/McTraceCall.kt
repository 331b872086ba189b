package com.hihonor.membercard.callback

/**
 * 埋点回调，由接入方实现
 */
interface McTraceCall {
    /**
     * 勋章点击
     * @param clickType 点击类型
     * @param level 会员等级
     */
    fun onMedalClick(clickType: Int, level: Int)
}
