/*
 * Holds nullable page ids, types and codes for the first, source and current pages, plus
 * from_ass_id, for reporting. It can be serialized, and clone gives a field-by-field copy.
 */
package com.hihonor.gamecenter.base_report.utils

import java.io.Serializable

class GcReportPageParamBean : Serializable, Cloneable {
    var first_page_id: String? = null

    var from_page_id: String? = null

    var from_ass_id: String? = null

    var current_page_id: String? = null

    var first_page_type: String? = null

    var current_page_type: String? = null

    var from_page_code: String? = null

    var first_page_code: String? = null

    var current_page_code: String? = null

    public override fun clone(): GcReportPageParamBean {
        return super.clone() as GcReportPageParamBean
    }

    /**
     * The from_page_id, from_ass_id and from_page_code fields are left out of this text.
     */
    override fun toString(): String {
        return "ReportPageParamBean(first_page_id=$first_page_id, current_page_id=$current_page_id, " +
            "first_page_type=$first_page_type, current_page_type=$current_page_type, " +
            "first_page_code=$first_page_code, current_page_code=$current_page_code)"
    }
}
