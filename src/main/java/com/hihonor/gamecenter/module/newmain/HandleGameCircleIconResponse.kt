/*
 * Applies a game circle icon response to the shared state in CommunityCircleHelper, then notifies
 * observers through LiveData and an event bus. Exposure reporting and community preloading depend
 * on flags passed in by the caller.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.com_eventbus.XEventBus

internal fun XMainViewModel.handleGameCircleIconResponse(
    response: CommonDataResponse<GameCircleIconListResp>,
    isRefreshCache: Boolean = false,
    isCacheTrigger:Boolean,
    circleReportPageBean: ReportPageParamBean?,
    isPreLoadCircle:Boolean
) {
    // Uses the list size when circleCount is missing or not positive; for example, circleCount 0
    // with three circles in gameCircleList gives 3.
    var circleCount = response.data?.circleCount ?: 0
    if (circleCount <= 0) {
        circleCount = response.data?.gameCircleList?.size ?: 0
    }
    CommunityCircleHelper.circleNumber = circleCount
    if(!response.data?.gameCircleInfoList.isNullOrEmpty()){
        CommunityCircleHelper.circleIconListResp = response.data
    }
    // An empty icon list replaces the stored response only during a cache refresh; otherwise the
    // previously stored icons are kept.
    if(response.data?.gameCircleInfoList.isNullOrEmpty() && isRefreshCache){
        CommunityCircleHelper.circleIconListResp = response.data
    }
    CommunityCircleHelper.circleList = response.data?.gameCircleList
    CommunityCircleHelper.setLastPlayCircle(response.data)
    (gameCircleIconLiveData as MutableLiveData<GameCircleIconListResp?>).postValue(response.data)
    XEventBus.post("refresh_circle_icon_data", true)
    // Updates triggered from the cache skip exposure reporting.
    if(!isCacheTrigger){
        CommunityCircleReportManager.circleBottomTabExposure(circleReportPageBean)
    }
    // Preloads community data only when at least one circle was counted above.
    if(isPreLoadCircle && CommunityCircleHelper.circleNumber>0){
        PreLoadCommunityData.preHomePageCommunityCircleData()
    }
    GCLog.i(
        TAG, "getGameCircleIconShow: end, circleCount=" +
            CommunityCircleHelper.circleNumber + ", redCircleSize=" + response.data?.gameCircleInfoList?.size
    )
}
