package com.hihonor.gamecenter.bu_ad.bean

import androidx.annotation.Keep

/**
 * 广告结果上报
 */
@Keep
class AdResultReportBean {
    /**
     * page_id	页面id
     */
    var page_id: String? = null

    /**
     * trace_id	用户行为链id
     */
    var trace_id: String? = null

    /**
     * result_ass_list  -结果返回的广告坑位列表
     */
    var result_ass_list: List<AdAssList>? = null

    /**
     * page_code	页面编号
     */
    var page_code: String? = null

    /**
     * page_num	页码
     */
    var page_num: Int? = null

    /**
     * is_cache	是否来自缓存
     */
    var is_cache: Boolean? = null

    /**
     * is_page_visited	是否页面可见
     */
    var is_page_visited: Boolean? = null


    @Keep
    class AdAssList {
        /**
         * 返回广告位id
         */
        var ass_id: String? = null

        /**
         * app_list_size is a separate field; nothing here ties it to the size of adAppList.
         */
        var app_list_size: Int? = null

        var adAppList: List<AdAppList>? = null

        var error_code: String? = null

        var error_msg: String? = null
    }

    @Keep
    class AdAppList {

        /**
         * ad_type 广告类型
         */
        var ad_type: String? = null


        /**
         * adv  	广告id
         */
        var adv: String? = null


        /**
         * ad_id 广告标识
         */
        var ad_id: String? = null

        /**
         * resource_type 资源类型
         */
        var resource_type: Int? = null

        /**
         * adunit_id 广告单元id
         */
        var adunit_id: String? = null


        /**
         * 包名
         */
        var app_package: String? = null


        /**
         * 广告请求 requestId
         */
        var ad_request_id: String? = null


    }
}
