/*
 * Fetches another user's achievement data for a given uid through the repository and publishes it
 * on a LiveData. When the response carries no data, or the request reports an error, the LiveData
 * gets an empty OtherAchievementBean instead. Two empty methods carry report annotations for
 * exposure and item clicks.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.forum.repository.UserAchievementOtherRepository
import com.hihonor.gamecenter.base_net.bean.OtherAchievementBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class UserAchievementOtherViewModel(application: Application) : BaseDataViewModel<UserAchievementOtherRepository>(application) {
    /**
     * Observers get a value from both result paths of getAchOtherListData, either real data or the
     * empty fallback, so no separate error flag is needed.
     */
    val liveData = MutableLiveData<OtherAchievementBean>()

    fun getAchOtherListData(uid: String){
        // The lambda's param is unused; the !! turns a null repository result into a
        // NullPointerException inside the request block.
        requestData(
            { param ->
                return@requestData mRepository.getAchOtherListData(uid)!!
            },
            true,
            dealData = { response ->
                val data = response.data
                if (data != null) {
                    liveData.value = data
                }else{
                    // Zero counts and an empty list, as in requestError below, overwrite any
                    // earlier value so nothing stale stays shown.
                    liveData.value = OtherAchievementBean(0, 0, emptyList())
                }
            },
            requestError = {
                liveData.value = OtherAchievementBean(0, 0, emptyList())
                true
            }
        )
    }

    // The body stays empty; the GCVarReportPoint aspect reports the event from the parameters.
    @AopKeep
    @GCVarReportPoint(eventId = "8810094000001")
    fun reportExposure(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int,
        current_page_id: Int,
        from_page_code: String?,
        from_page_id: Int,
        from_ass_id: String?) {}

    // The body stays empty; the GCVarReportPoint aspect reports the event from the parameters.
    @AopKeep
    @GCVarReportPoint(eventId = "8810094000003")
    fun reportItemClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int,
        current_page_id: Int,
        from_page_code: String?,
        from_page_id: Int,
        from_ass_id: String?,
        item_pos: Int,
        badge_id: String?) {}
}
