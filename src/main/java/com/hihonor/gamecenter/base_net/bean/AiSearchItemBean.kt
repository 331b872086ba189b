/*
 * Client-side state for one row of an AI search list; it has no Gson annotations. type holds one
 * of the AI_SEARCH_* item codes and status one of the STATUS_* codes. The row keeps the raw
 * response, the streamed text buffer, titles and like or unlike flags.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.base_net.response.AiSearchResp
import java.io.Serializable

class AiSearchItemBean : Serializable {
    /**
     * Starts at -1, outside both constant ranges, until an AI_SEARCH_* code is assigned.
     */
    var type: Int = -1

    var status: Int = -1

    var searchContent: String? = null

    var aiBean: AiSearchResp? = null

    /**
     * StringBuffer methods are synchronized, so each append to the streamed text finishes before
     * another begins.
     */
    var aiContentSb: StringBuffer? = null // 真实流式数据

    var mQaMode: Int? = null

    var aiTitleVo: AiTitleVo? = null

    var isHasClickLike: Boolean = false

    var isHasClickUnLike: Boolean = false

    var isSetEnd: Boolean = false

    var roundID: Int = 0

    var poistion: Int = 0 //用来记录currentRequestPosition

    var errorCode: Int? = null

    var isUnlike: Boolean = false

    var isLike: Boolean = false

    var isHasInit: Boolean = false

    var isSetItemHeightMoreThanScreen: Boolean = false

    var isEndTypeSetted: Boolean = false

    var endIcon: Int = 0

    var needGone: Int = 0

    /**
     * Status codes run 0 to 6 and item types 20000 to 20003, so the two ranges never overlap.
     */
    companion object {
        const val STATUS_START = 0 // 开始

        const val STATUS_DEFAULT_STOP = 1 // 默认停止或重新停止

        const val STATUS_SHOWING_AI = 2 // 正在流式输出

        const val STATUS_SHOWING_PAUSE_AI = 3 // 暂停

        const val STATUS_SHOWING_END_AI = 4 // 结束

        const val STATUS_NET_ERROR = 5 // 网络请求异常

        const val STATUS_NO_CONTENT = 6 // 网络请按正常，但是没responseBody

        const val AI_SEARCH_REQ = 20000 // Item req

        const val AI_SEARCH_RES = 20001 // Item res req

        const val AI_SEARCH_BOTTOM = 20002 // bottom type

        const val AI_SEARCH_RES_GENERATE = 20003 // Item res req
    }

    /**
     * Same effect as assigning the type property directly.
     */
    fun setItemType(type: Int) {
        this.type = type
    }

}
