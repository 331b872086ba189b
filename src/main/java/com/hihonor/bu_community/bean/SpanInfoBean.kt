package com.hihonor.bu_community.bean

import java.io.Serializable

/**
 * @description: @信息实体类
 */
class SpanInfoBean(
    var startIndex: Int = -1, // @信息起始位置
    var endIndex: Int = -1, // @信息结束位置
    var userId: Int = -1, // 被@人的id
    var showText: String = "", // 显示文本
    var simpleClassName: String = "",
) : Serializable
