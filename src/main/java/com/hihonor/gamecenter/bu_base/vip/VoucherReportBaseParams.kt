/*
 * Holds page and source fields for voucher reporting. Every field is nullable, mutable and
 * defaults to null, so callers can fill an instance step by step.
 */
package com.hihonor.gamecenter.bu_base.vip

/**
 * As a data class, it gets equals, copy and toString over all fifteen properties. from_page_id and
 * from_type are the only Int fields.
 */
data class VoucherReportBaseParams(
    /**
     * 首页页面编码
     */
    var first_page_code: String? = null,
    /**
     * 当前页编号
     */
    var current_page_code: String? = null,
    /**
     * 首页页面ID
     */
    var first_page_id: String? = null,
    /**
     * 当前页面ID
     */
    var current_page_id: String? = null,
    /**
     * 来源页面编号
     */
    var from_page_code: String? = null,
    /**
     * 来源页面ID
     */
    var from_page_id: Int? = null,

    var from_ass_id: String? = null,
    /** 卡片所属包名 */
    var src_package: String? = null,
    /** 投放渠道 */
    var src_channel: String? = null,
    /** 页面ID   */
    var src_pg: String? = null,

    var src_ssd: String? = null,
    /** 卡片坑位位置 */
    var src_pos: String? = null,
    /**
     * 卡片类型
     */
    var src_type: String? = null,
    /**
     * 来源包名
     */
    var from_package: String? = null,

    var from_type: Int? = null,
)
