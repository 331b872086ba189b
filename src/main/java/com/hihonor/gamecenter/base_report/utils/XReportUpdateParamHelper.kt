/*
 * Sets and clears the shared fields in XReportParams, plus page codes and numeric page ids held in
 * ReportArgsHelper. Page params are written on entry, updateFromParam records the source page, and
 * the reset methods blank current, fixed or business values. updateFromParam reads
 * ReportArgsHelper's page codes as they stand when it is called.
 */
package com.hihonor.gamecenter.base_report.utils

/**
 * 更新参数的工具类
 */
object XReportUpdateParamHelper {
    /**
     * 更新Pages的参数
     */
    fun updatePageParam(
        firstPageType: String,
        currentPageType: String,
        firstPageId: String = "",
        currentPageId: String = ""
    ) {
        // firstPageId and currentPageId default to empty, so a call that passes only the two types
        // also blanks both page ids.
        XReportParams.PagesParams.apply {
            first_page_type = firstPageType
            current_page_type = currentPageType
            first_page_id = firstPageId
            current_page_id = currentPageId
        }
    }

    /**
     * 更新从哪个页面跳进来的参数，
     */
    fun updateFromParam(fromPageId: String, fromPageType: String, fromAssId: String) {
        XReportParams.PagesParams.apply {
            this.from_page_id = fromPageId
            this.from_page_type = fromPageType
        }
        XReportParams.AssParams.apply {
            this.from_ass_id = fromAssId
        }
        // Example: an empty current_page_code with first_page_code "A" gives "A"; any non-empty
        // current code is used instead.
        ReportArgsHelper.from_page_code =
            if (ReportArgsHelper.current_page_code.isEmpty())
                ReportArgsHelper.first_page_code
            else
                ReportArgsHelper.current_page_code
    }

    /**
     * 更新广告位的id
     */
    fun updateAssParam(assId: String, configType: Int) {
        XReportParams.AssParams.apply {
            this.ass_id = assId
        }
    }

    /**
     * 重置业务参数
     */
    fun resetBusinessParam() {
        // Only these three are reset; rank_id, topic_id and the activity fields keep their values.
        XReportParams.BusinessParams.apply {
            app_id=0
            app_package = ""
            app_version = 0
        }
    }

    /**
     * 重置页面id等当前的参数
     */
    fun resetCurrentId() {
        XReportParams.PagesParams.apply {
            current_page_id = ""
        }
        XReportParams.AssParams.apply {
            ass_id = ""
        }
    }

    /**
     * 重置固定页面参数
     */
    fun resetFixedPageParam() {
        XReportParams.PagesParams.apply {
            first_page_id = ""
            current_page_id = ""
        }
        // The numeric ids in ReportArgsHelper are zeroed alongside the string ids above.
        ReportArgsHelper.first_page_id = 0
        ReportArgsHelper.current_page_id = 0
    }

}
