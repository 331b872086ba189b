/*
 * Request body for a selling page holding nullable identifiers for page, assembly, label, pool and
 * strategy, plus cursor offset, recommend code and search scene.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class SellingPageReq : BaseReq() {
    var pageId: String? = null          //页面id
    var assemblyId: Long? = null        //组件id
    var labelId: Long? = null           //标签id
    var poolId:String? = null
    var strategyId: String? = null
    var cursorOffset: Int? = null       //偏移量
    var recommendCode: String? = null    //曝光id
    /**
     * 搜索场景
     */
    var searchScene: String? = null
}
