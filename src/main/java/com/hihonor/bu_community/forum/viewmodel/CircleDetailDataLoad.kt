/*
 * Finishes a circle details load by publishing the bean to circleDetailLiveData and signalling
 * list-load success, then logs and reports how long that took after the request ended. The report
 * also carries each sub-request time, read from the Ref holders at call time, so callers must fill
 * them first.
 */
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
    // Switches the page to content state only when isPreLoadGameCircle returns true for this
    // isPreLoad value; otherwise the page state is left untouched here.
    if (viewModel.isPreLoadGameCircle(isPreLoad)) {
        viewModel.setPageStateValue(BaseViewModel.PageState.CONTENT)
    }
    viewModel.circleDetailLiveData.value = data
    viewModel.loadListDataSuccess(getListDataType.element)
    // The timer starts at requestEndTime, so the live-data update and success callback above are
    // included; for example, a request ending at 1000 ms with the clock now at 1250 gives 250.
    val loadTime = System.currentTimeMillis() - requestEndTime
    LogRegistryHelper.logInfoLong("CircleReqLoadTime loadTime=", loadTime, viewModel.TAG)
    // Only this success path reports here, so action_id is fixed at 1. page_index is one-based,
    // so pageIndex 0 reports 1.
    CommunityCircleReportManager.reportCommunityCircleVisitRequestLoadDrawDuration(
        biz_type = "community",
        action_id = 1,
        req_time = requestTime.toString(),
        load_time = loadTime.toString(),
        page_index = viewModel.pageIndex + 1,
        forum_id = viewModel.forumId,
        is_preload = if (isPreLoad) 1 else 0,
        req_time_circle_detail = reqTimeCircleDetail.element.toString(),
        req_time_circle_banner = reqTimeCircleBanner.element.toString(),
        req_time_circle_tag = reqTimeCircleTagCategory.element.toString(),
        req_time_circle_all_post_list = reqTimeCirclePostList.element.toString(),
    )
}
