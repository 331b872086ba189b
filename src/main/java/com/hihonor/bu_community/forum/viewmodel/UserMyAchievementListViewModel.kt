/*
 * Fetches the achievement list through the repository and publishes it to a LiveData. It posts
 * null both when the request throws a RequestErrorException and when the response is not a
 * success, so observers get the same signal for either failure. Three further methods have empty
 * bodies; what they carry is a report annotation with an event id, plus the page codes, page ids
 * and other ids in their parameters.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.forum.repository.UserMyAchievementListRepository
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

import unnamed.MiscHelpers

/**
 * get my achievement list
 */
class UserMyAchievementListViewModel(application: Application) :
    BaseDataViewModel<UserMyAchievementListRepository>(application) {

    /**
     * TAG is the log tag used when a request error is logged.
     */
    companion object {
        const val TAG = "UserMyAchievementListViewModel"
    }

    /**
     * live data
     */
    val userMyAchievementListLiveData = MutableLiveData<UserMyAchievementListBean?>()

    /**
     * get data
     */
    fun getMyAchievementList() {
        // requestData takes three lambdas: block fetches the response, requestError handles a
        // RequestErrorException, and dealData checks the fetched response for success.
        requestData(
            block = { mRepository.getMyAchievementListResp()!! },
            requestError = { e: RequestErrorException ->
                MiscHelpers.logInfoWithInt("getMyAchievementList,errorCode=", e.errCode, TAG)
                userMyAchievementListLiveData.postValue(null)
                true
            },
            dealData = { it ->
                if (it.isSuccess()) {
                    // postValue can be called from any thread and hands the value to observers on
                    // the main thread.
                    userMyAchievementListLiveData.postValue(it.data)
                } else {
                    userMyAchievementListLiveData.postValue(null)
                }
            }
        )
    }

    /**
     * Empty body; both badge methods take the same nine parameters and differ only in their event
     * id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810092223002")
    fun reportBadgeWornExposure(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        first_page_id: Int,
        current_page_id: Int,
        from_page_id: Int,
        from_ass_id: String?,
        ass_id: String?,
        badge_id: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810092223003")
    fun reportBadgeWornClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        first_page_id: Int,
        current_page_id: Int,
        from_page_id: Int,
        from_ass_id: String?,
        ass_id: String?,
        badge_id: String?
    ) {
    }


    @AopKeep
    @GCVarReportPoint(eventId = "8810092000001")
    fun reportPageVisit(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        first_page_id: Int,
        current_page_id: Int,
        from_page_id: Int,
        from_ass_id: String?
    ) {
    }


}
