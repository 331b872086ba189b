/*
 * Sends report events for a personal post page. Visit events carry the visit type as tab, and
 * stay-time events carry the duration. Each event goes both to CommReportManager and to a second
 * manager. userId, previousPageCode and previousAssCode are plain mutable fields that are read
 * each time a bean is built, so callers set them before reporting.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportBean.UserPostVisit
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager

/**
 * 用户动态使用的数据VM
 */
class UserPostContainerDataViewModel(
    application: Application
) : BaseDataViewModel<BaseRepository>(application) {

    var userId: String = ""
    /**
     * These start empty, so a report sent before they are set carries empty source codes.
     */
    var previousPageCode = ""
    var previousAssCode = ""

    private fun updateVisitBean(eventCode: String, userPostVisit: UserPostVisit): CommReportBean {
        return CommReportBean(
            "8810260001",
            previousPageCode,
            previousAssCode,
            ReportPageCode.PersonalPost.code
        ).apply {
            tab = userPostVisit.type
            post_owner_id = userId
        }
    }

    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ){
        val bean = CommReportBean(
            "8810260045",
            previousPageCode,
            previousAssCode,
            ReportPageCode.PersonalPost.code
        ).apply {
            post_owner_id = userId
            time = duration
        }
        CommReportManager.report(bean)
        // The same duration also goes to the page stay-time reporter, with the page types and ids
        // passed through unchanged.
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

    fun reportVisit(userPostVisit: UserPostVisit) {
        val bean = updateVisitBean("8810260001", userPostVisit)
        CommReportManager.report(bean)
        // The visit is reported twice: once as a bean and once by user id and visit type.
        XCommReportManager.reportPersonalPostVisit(userId, userPostVisit.type)
    }
}
