/*
 * Decides what the welfare detail page shows once a flow of Unit signals reaches it, by reading
 * the gift and activity responses held in two shared Ref holders. emit reads whatever the holders
 * contain when it runs, so both must be set before the flow emits. If both lists are empty, the
 * page state becomes RETRY when either response is missing or unsuccessful, and EMPTY otherwise.
 * Otherwise each non-empty list is posted to its view model LiveData, with gift channel info
 * applied before gifts are posted.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MiscHelperUtils

/**
 * Publishes the loaded gift and activity responses, or the page state when both are empty.
 */
internal class WelfareGiftCollector(
    private val giftVipListRsp:Ref.ObjectRef<WelfareGiftResp?>,
    private val activityLisRsp:Ref.ObjectRef<GetActivityListResp?>,
    private val viewModel:AppWelfareDetailViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A null at any level counts as zero, so a response with null data gives giftSize 0.
        val giftSize=giftVipListRsp.element?.data?.giftDetail?.size?:0
        val activitySize=activityLisRsp.element?.data?.size?:0
        // Sizes are never negative, so this is true only when both counts are zero.
        if (giftSize + activitySize <= 0) {
            // EMPTY needs both responses present and successful; one failed call is enough for
            // RETRY.
            if (giftVipListRsp.element == null || !giftVipListRsp.element!!.isSuccess() || activityLisRsp.element == null || !activityLisRsp.element!!.isSuccess()) {
                // This uses setValue, which LiveData accepts only on the main thread, while the
                // list paths use postValue.
                viewModel.pageStateLiveData.value = BaseViewModel.PageState.RETRY
                GCLog.i(
                    viewModel.TAG,
                    "getWelfareData() collect Welfare Size isEmpty"
                )
                return
            }
            viewModel.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            GCLog.e(
                viewModel.TAG,
                "getWelfareData() collect Welfare Error  gift errorCode = ${giftVipListRsp.element?.errorCode }  activity errorCode = ${activityLisRsp.element?.errorCode }"
            )
            return
        }
        // With both lists present, activities are posted before gifts and no size log is written.
        if (activitySize > 0 && giftSize > 0) {
            viewModel.reserveActivityListLiveData.postValue(BaseResult.Success(activityLisRsp.element))
            // Channel info is applied to the gift list before posting, so observers get the tagged
            // list.
            GiftChannelInfoHelper.setGiftCardChannelInfo(giftVipListRsp.element, giftInfoBeanList = giftVipListRsp.element?.data?.giftDetail)
            viewModel._appWelfareGiftVipLiveData.postValue(BaseResult.Success(giftVipListRsp.element))
            return
        }
        if (giftSize > 0) {
            GiftChannelInfoHelper.setGiftCardChannelInfo(giftVipListRsp.element, giftInfoBeanList = giftVipListRsp.element?.data?.giftDetail)
            viewModel._appWelfareGiftVipLiveData.postValue(BaseResult.Success(giftVipListRsp.element))
            MiscHelperUtils.logInfoInteger(
                "getWelfareData()  collect Welfare only hava giftVipSize = ",
                giftSize,
                viewModel.TAG
            )
            return
        }
        // Reached only when activitySize > 0 and giftSize is 0.
        viewModel.reserveActivityListLiveData.postValue(BaseResult.Success(activityLisRsp.element))
        MiscHelperUtils.logInfoInteger(
            "getWelfareData() collect Welfare only hava activitySize = ",
            activitySize,
            viewModel.TAG
        )
    }
}
