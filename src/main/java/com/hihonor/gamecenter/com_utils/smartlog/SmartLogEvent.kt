package com.hihonor.gamecenter.com_utils.smartlog

/**
 * 智能日志-闭环类型事件
 */
enum class SmartLogEvent(var event: Int) {
    /**
     * Codes start at 1; keep each value distinct so that events stay distinguishable.
     */
    EVENT_LAUNCH(1),//启动闭环
    EVENT_DEEPLINK(2),//链接启动闭环
    EVENT_PAY(3),//支付闭环
    EVENT_ENJOY_CARD_CLICK_TO_PAY(4),//权益卡点击开通到支付闭环
    EVENT_ENJOY_ACTIVE_CLICK_TO_PAY(5),//权益卡点击领取到支付闭环

}
