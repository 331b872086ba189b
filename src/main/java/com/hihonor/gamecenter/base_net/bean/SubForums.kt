/*
 * Holds one sub-forum tab. Its name is read through StringUtils.pureTextReturn. isSelected and
 * isAllTab are UI state, and isAllTab marks the "all" tab.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

class SubForums : Serializable {
    var name: String? = null
        get() = StringUtils.pureTextReturn(field)
    var appImage: String? = null
    var subForumsId: String? = null

    //增加选中标题
    var isSelected: Boolean = false

    // 是否是“全部”标签
    var isAllTab = false
}
