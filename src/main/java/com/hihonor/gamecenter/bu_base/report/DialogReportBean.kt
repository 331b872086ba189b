/*
 * Holds the fields of one dialog report event on top of BaseReportEntity, which receives the event
 * id. Callers either set the nullable fields one by one or use the secondary constructor to fill
 * the page and position fields in one step. clone() returns another DialogReportBean instance for
 * a further report.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.bean.BaseReportEntity

/**
 * Every field except isTimely starts as null, so a report carries only the values a caller sets.
 */
class DialogReportBean(
    eventId: String
) : BaseReportEntity(eventId), Cloneable {

    var isTimely: Boolean = true

    var dialog_type: String? = null

    var dialog_click_type: Int? = null

    var button: Int? = null

    var exposure: String? = null

    var first_page_code: String? = null

    var second_page_code: String? = null

    var current_page_id: String? = null

    var second_page_pos: String? = null

    var ass_id: Int? = null

    var ass_pos: Int? = null

    var item_pos: Int? = null

    var material_tracking: String? = null

    var trackingParameter: String? = null

    var trackingParameter_pre: String? = null

    var mf_load_type: Int? = null

    var app_package: String? = null

    var app_version: Int? = null

    /**
     * Delegates to the primary constructor first, so the event id reaches BaseReportEntity before
     * the six page and position fields are assigned; dialog, button and app fields keep their
     * defaults.
     */
    constructor(eventId: String,
                first_page_code: String?,
                second_page_code: String?,
                current_page_id: String?,
                second_page_pos: String?,
                ass_id: Int?,
                ass_pos: Int?) : this(eventId) {
        this.first_page_code = first_page_code
        this.second_page_code = second_page_code
        this.current_page_id = current_page_id
        this.second_page_pos = second_page_pos
        this.ass_id = ass_id
        this.ass_pos = ass_pos
    }

    /**
     * If the object from super.clone() is not a DialogReportBean, the as? cast yields null and a
     * new bean with no fields set is returned instead, so callers never get null.
     */
    public override fun clone(): DialogReportBean {
        return super.clone() as? DialogReportBean ?: DialogReportBean("")
    }
}
