/*
 * Sends the stay-time and visit reports for the personal follow page. Both use PersonalFollow's
 * code as the current page and association code, and read the previous codes from fields the
 * caller sets beforehand.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager

class UserFollowingDataViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {
    /**
     * All three start empty and are read when a report is built, so they must be set before either
     * report method runs.
     */
    var userId = ""
    var previousAssCode = ""
    var previousPageCode = ""


    /**
     * 上报页面停留时间
     */
    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {
        val asscode = ReportPageCode.PersonalFollow.code
        // Carries the previous page and association codes, the follow page's own code in both
        // current positions, userId as post_owner_id and the stay duration.
        val report = CommReportBean(
            "8810330045",
            previousPageCode,
            asscode,
            previousAssCode,
            asscode
        ).apply {
            post_owner_id = userId
            time = duration
        }
        CommReportManager.report(report)

        // The same duration goes out a second time through XTimeReportManager, with the page type
        // and id arguments passed through unchanged.
        XTimeReportManager.reportPageStayTime(
            duration,
            firstPageType,
            firstPageId,
            currentPageType,
            currentPageId,
            fromPageType,
            fromPageId
        )
    }

    /**
     * 上报页面访问
     */
    fun reportVisit() {
        val asscode = ReportPageCode.PersonalFollow.code
        // Built like the stay-time report but with its own event id and without the owner id or
        // time.
        val report = CommReportBean(
            "8810330001",
            previousPageCode,
            asscode,
            previousAssCode,
            asscode
        )
        CommReportManager.report(report)
    }


}
