/*
 * Collects a Unit flow signal and, on each emission, pushes the activity and gift responses held
 * in the two shared Ref holders into the fragment's welfare section. Each emission reads both
 * holders again, so it uses whatever values were stored last.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class ReserveWelfareCollector(
    private val fragment: AppDetailFragment,
    private val activityListRsp: Ref.ObjectRef<GetActivityListResp?>,
    private val welfareGiftListRsp: Ref.ObjectRef<WelfareGiftListResp?>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        updateWelfareUi()
    }

    private suspend fun updateWelfareUi() {
        fragment.setWelfareActivityData(activityListRsp.element)
        GiftChannelInfoHelper.loadGiftChannelInfo(
            welfareGiftListRsp.element,
            "${ReportPageCode.AppDetails.code}_${fragment.getAppDetailInfo()?.apkId}",
            welfareGiftListRsp.element?.data,
            null, "F38", true
        )
        // orZero counts a missing list as 0, so 3 gifts and a null activity list give a count of
        // 3.
        val count =
            welfareGiftListRsp.element?.data?.size.orZero() + activityListRsp.element?.data?.size.orZero()
        // With a count of 0, the entry is hidden only when both responses exist and report
        // success, and a null or failed response leaves its visibility unchanged.
        if (count == 0) {
            //当数据加载成功且为空时隐藏入口
            welfareGiftListRsp.element?.let { giftListRsp ->
                if (giftListRsp.isSuccess()) activityListRsp.element?.let { activityRsp ->
                    if (activityRsp.isSuccess()) fragment.getFragmentBinding().clWelfareMore.gone()
                }
            }
        } else {
            //数据加载成功时
            fragment.getFragmentBinding().clWelfareMore.show()
            //显示出总数量
            fragment.setWelfareCount(count)
        }
        // This callback and the reload run on every emission, whatever the count was.
        fragment.onWelfareGiftListChanged(activityListRsp.element, welfareGiftListRsp.element)
        fragment.reloadWelfare()
    }
}
