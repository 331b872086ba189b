/*
 * Serializable, cloneable holder for page report parameters passed between screens as an Intent
 * extra. ReportHelper fills and reads its first and current page id, type and code fields.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.gamecenter.base_report.aop.bean.BaseReportPageEntity
import java.io.Serializable

open class ReportPageParamBean : BaseReportPageEntity(), Serializable, Cloneable {
    var first_page_id: String? = null

    var current_page_id: String? = null

    var first_page_type: String? = null

    var current_page_type: String? = null

    var first_page_code: String? = null

    var current_page_code: String? = null

    var from_page_code: String? = null

    var from_page_type: String? = null

    var from_page_id: String? = null

    var from_ass_id: String? = null

    var mainAppPackage: String? = null

    var mainAppVersion: String? = null

    /**
     * Object.clone makes a shallow copy. The String fields here cannot be changed in place, so
     * setting a field on the copy leaves the original as it was.
     */
    public override fun clone(): ReportPageParamBean {
        return super.clone() as ReportPageParamBean
    }

    /**
     * The text includes intentAssId from the base class but leaves out mainAppPackage and
     * mainAppVersion.
     */
    override fun toString(): String {
        return "ReportPageParamBean(first_page_id=$first_page_id, " +
            "current_page_id=$current_page_id, first_page_type=$first_page_type, " +
            "current_page_type=$current_page_type, first_page_code=$first_page_code" +
            ", current_page_code=$current_page_code, intentAssId=$intentAssId, " +
            "from_page_code=$from_page_code, from_page_type=$from_page_type, " +
            "from_page_id=$from_page_id, from_ass_id=$from_ass_id)"
    }

}
