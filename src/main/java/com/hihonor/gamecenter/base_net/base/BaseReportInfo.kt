/*
 * Holds page, search and recommendation fields for reporting and passes them, with the response
 * fields, down to subclasses such as BaseDownloadInfo.
 */
package com.hihonor.gamecenter.base_net.base

import java.io.Serializable

open class BaseReportInfo : BaseResponseInfo(), Serializable {
    //上报数据
    var in_word: String = ""

    /**
     * The first_page_, current_page_ and from_page_ groups each pair an id, type and code;
     * first_page_code and current_page_code default to an empty string, not null.
     */
    var first_page_id: String? = null

    var first_page_type: String? = null

    var first_page_code: String = ""

    var current_page_id: String? = null

    var current_page_type: String? = null

    var current_page_code: String = ""

    var from_ass_id: String? = null

    var ass_id: String? = null

    /**
     * Search ids default to empty strings but recommend ids default to null, so a missing-value
     * check differs between the two.
     */
    var searchRequestId: String = ""

    var searchAlgoId: String = ""

    var searchAlgoTraceId: String = ""

    var recommendRequestId: String? = null

    var recommendAlgoId: String? = null

    var recommendAlgoTraceId: String? = null

    var from_page_id: String? = null

    var from_page_type: String? = null

    var from_page_code: String? = null

    //上报埋点属性
    var clickBtnType: Int = 0
    var welfareSellPointId: Long? = null
    var buttonShowType: Int = 0   //按钮显示类型
    var materialEventTracking: String? = null//各组件埋点参数
}
