/*
 * Supplies event-building lambdas for member card click, exposure and benefit icon click events.
 * The caller applies each lambda to a McTraceParam.Builder. The lambda sets an event type and
 * content fields, picks the action and page id according to isMyHonor, and finishes with the
 * shared properties from addNomalProperty.
 */
package com.hihonor.membercard.trace

import com.hihonor.membercard.McSingle
import com.hihonor.membercard.internal.CacheSingle
import com.hihonor.membercard.utils.AppUtil
import com.hihonor.membercard.utils.LanguageUtils

/**
 * Dap埋点策略
 */
class DapTraceStrategy : TraceStrategy {

    /**
     * 添加通用埋点属性
     */
    internal fun addNomalProperty(builder: McTraceParam.Builder) {
        val language = LanguageUtils.getAppLanguage(McSingle.application)
        val headMap = AppUtil.getHeadMap()
        // The appVersionName property is filled from the header map's appVersionCode entry, or an
        // empty string when that entry is missing.
        val versionName =
            headMap["appVersionCode"].orEmpty()
        builder.addProperty("ac", "ANDROID_MYHONOR")
        builder.addProperty("ln", language)//语言
        builder.addProperty("appVersionName", versionName)//版本号
        // tid comes from TraceSingle.getUid at the time the lambda runs.
        builder.addProperty("tid", TraceSingle.getUid())
    }

    /** 是否是我的荣耀 */
    internal fun isMyHonor() = CacheSingle.isMyHonor()

    /**
     * Returns a plain builder with no preset properties.
     */
    override fun builder(): McTraceParam.Builder {
        return McTraceParam.Builder()
    }

    /**会员卡片点击*/
    override fun memberCardClick(
        actualId: String,
        level: String?
    ): McTraceParam.Builder.() -> Unit = {
        setEventType("2")
        addContent("actual_id", actualId)
        addContent("grade", level)
        if (isMyHonor()) {
            // isMyHonor is checked each time the lambda is applied, not when it is created, so the
            // same lambda can yield page 05 or page 001.
            setAction(
                "\u6211\u7684\u9875\u4f1a\u5458\u5361\u7247\u70b9\u51fb",
                "me_click_0013"
            )
            setPageId("05")
        } else {
            setAction(
                "\u4f1a\u5458\u5361\u7247\u70b9\u51fb",
                "member_click_0001"
            )
            setPageId("001")
        }
        addNomalProperty(this)
    }

    /**会员卡片曝光*/
    override fun memberCardExposure(
        actualId: String,
        level: String?
    ): McTraceParam.Builder.() -> Unit = {
        setEventType("7")
        addContent("actual_id", actualId)
        addContent("grade", level)
        if (isMyHonor()) {
            // Exposure uses event type 7 where clicks use 2; both branches share the same action
            // label and differ only in action id and page id.
            setAction(
                "\u4f1a\u5458\u5361\u7247\u66dd\u5149",
                "me_Exposure_0010"
            )
            setPageId("05")
        } else {
            setAction(
                "\u4f1a\u5458\u5361\u7247\u66dd\u5149",
                "member_Exposure_0010"
            )
            setPageId("001")
        }
        addNomalProperty(this)
    }

    /**权益icon点击*/
    override fun memberEquityIconClick(
        actualId: String?,
        level: String?,
        rightName: String?,
        points: String
    ): McTraceParam.Builder.() -> Unit = {
        setEventType("2")
        addContent("actual_id", actualId)
        addContent("grade", level)
        addContent("tab", rightName)
        addContent("points", points)
        if (isMyHonor()) {
            // In the MyHonor branch the same constant serves as both action label and action id.
            setAction(
                "MEMBER_BENEFITPAGE",
                "MEMBER_BENEFITPAGE"
            )
            setPageId("05")
        } else {
            setAction(
                "\u4f1a\u5458\u5361\u7247_\u6743\u76ca\u70b9\u51fb",
                "member_click_0002"
            )
            setPageId("001")
        }
        addNomalProperty(this)
    }
}
