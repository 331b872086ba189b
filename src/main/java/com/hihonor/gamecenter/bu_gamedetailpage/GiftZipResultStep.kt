/*
 * Stores the zipped welfare-gift and activity responses into shared Ref holders, which are read
 * later when the page data is assembled. It also tags the gift entries with channel info for
 * reporting under the details-page id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_report.constant.GCReportPageCode
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import kotlin.jvm.internal.Ref

internal class GiftZipResultStep(
    private val giftVipListRsp: Ref.ObjectRef<WelfareGiftResp?>,
    private val activityLisRsp: Ref.ObjectRef<GetActivityListResp?>,
    private val fragment: AppDetailPageFragment
) {
    suspend operator fun invoke(
        it: WelfareGiftResp,
        rsp: GetActivityListResp
    ) {
        GCLog.i("_AppDetailPageFragment_", "getPageInfoData() zip1 end")
        // The holders are written before the helper call because the helper reads the gift
        // response back from giftVipListRsp.
        giftVipListRsp.element = it
        activityLisRsp.element = rsp
        GiftChannelInfoHelper.setGiftCardChannelInfo(
            giftVipListRsp.element,
            pageIdNo = GCReportPageCode.AppDetails.code + "_" + fragment.appDetailInfo?.apkId,
            giftInfoBeanList = giftVipListRsp.element?.data?.giftDetail,
            localAssId = "F38",
            isManualSetItemPos = true
        )
    }
}
