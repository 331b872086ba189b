/*
 * Supplies event lambdas for member card events, each setting an action and grade on a builder
 * that builder() presets with fixed Me-Homepage screen properties and a test flag.
 */
package com.hihonor.membercard.trace

import com.hihonor.membercard.McSingle

/**
 * Ga埋点策略实现
 */
class GaTraceStrategy : TraceStrategy {

    private fun GaTraceBuilder() = McTraceParam.Builder().also {
        it.addProperty("screen_category_1", "Me")
        it.addProperty("screen_category_2", "Me-Homepage")
        it.addProperty("screen_name", "Me-Homepage")
        // isTest is 0 in production and 1 in every other environment.
        it.addProperty("isTest", if (McSingle.isProEnv()) 0 else 1)
    }

    /**
     * Creates a new preset builder on each call.
     */
    override fun builder() = GaTraceBuilder()

    override fun memberCardClick(
        actualId: String,
        level: String?
    ): McTraceParam.Builder.() -> Unit = {
        setAction(
            "会员卡片点击",
            "click_membership_card"
        )
        addProperty("grade", level)
        addProperty("button_name", "Blank Area")
    }

    override fun memberCardExposure(
        actualId: String,
        level: String?
    ): McTraceParam.Builder.() -> Unit = {
        setAction(
            "会员卡片曝光",
            "view_membership_card"
        )
        addProperty("grade", level)
    }

    /**
     * Shares the click_membership_card action id with the card click; the two are told apart by
     * button_name, which holds the right name here and Blank Area there.
     */
    override fun memberEquityIconClick(
        actualId: String?,
        level: String?,
        rightName: String?,
        points: String
    ): McTraceParam.Builder.() -> Unit = {
        setAction(
            "会员卡片_权益点击",
            "click_membership_card"
        )
        addProperty("grade", level)
        addProperty("button_name", rightName)
    }
}
