package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.bu_community.bean.CircleDetailsAllBean
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

import kotlin.jvm.internal.Ref

import unnamed.LogRegistryHelper

/** Publishes the loaded circle details and reports the request and draw durations. */
internal suspend fun circleDetailDataLoad(
    viewModel: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
    data: CircleDetailsAllBean,
    getListDataType: Ref.ObjectRef<BaseDataViewModel.GetListDataType>,
    requestEndTime: Long,
    requestTime: Long,
    reqTimeCircleDetail: Ref.LongRef,
    reqTimeCircleBanner: Ref.LongRef,
    reqTimeCircleTagCategory: Ref.LongRef,
    reqTimeCirclePostList: Ref.LongRef,
) {
    // The page state changes only when isPreLoadGameCircle agrees; otherwise the current state is
    // kept.
    if (viewModel.isPreLoadGameCircle(isPreLoad)) {
        viewModel.setPageStateValue(BaseViewModel.PageState.CONTENT)
    }
    viewModel.circleDetailLiveData.value = data
    viewModel.loadListDataSuccess(getListDataType.element)
    // Draw time counts from the end of the request. For example, a response at 1000 ms and now
    // 1180 ms gives loadTime 180.
    val loadTime = System.currentTimeMillis() - requestEndTime
    LogRegistryHelper.logInfoLong("CircleReqLoadTime loadTime=", loadTime, viewModel.TAG)
    // Only this success path reports here, so result is fixed at 1. loadNum is one-based, so
    // pageIndex 0 reports 1.
    CommunityCircleReportManager.reportCommunityCircleVisitRequestLoadDrawDuration(
        monitorId = "community",
        result = 1,
        requestTime = requestTime.toString(),
        drawDuration = loadTime.toString(),
        loadNum = viewModel.pageIndex + 1,
        circleId = viewModel.forumId,
        isPreLoad = if (isPreLoad) 1 else 0,
        circleDetailMills = reqTimeCircleDetail.element.toString(),
        bannerMills = reqTimeCircleBanner.element.toString(),
        tabMills = reqTimeCircleTagCategory.element.toString(),
        postListMills = reqTimeCirclePostList.element.toString(),
    )
}
