/*
 * Stores the zipped gift and activity responses in shared refs for WelfareDataCollector to read
 * later. It then tags the gift cards with channel info built from this page's code and the app's
 * apk id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_report.constant.GCReportPageCode
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import kotlin.jvm.internal.Ref

internal suspend fun zipWelfareResults(
    giftResp: WelfareGiftResp?,
    activityListResp: GetActivityListResp?,
    giftVipListRsp: Ref.ObjectRef<WelfareGiftResp?>,
    activityListRsp: Ref.ObjectRef<GetActivityListResp?>,
    fragment: AppDetailPageFragment,
) {
    GCLog.i("_AppDetailPageFragment_", "getPageInfoData() zip1 end")
    giftVipListRsp.element = giftResp
    activityListRsp.element = activityListResp
    // Built as the page code, an underscore, then the apk id. A null appDetailInfo or apkId gives
    // the text null after the underscore.
    val referrerPageCode = GCReportPageCode.AppDetails.code + "_" + fragment.appDetailInfo?.apkId.toString()
    // Reads the refs just assigned, so the gift response passed in is the one that gets tagged.
    GiftChannelInfoHelper.setGiftCardChannelInfo(
        giftVipListRsp.element,
        pageIdNo = referrerPageCode,
        giftInfoBeanList = giftVipListRsp.element?.data?.giftDetail,
        localAssId = "F38",
        isManualSetItemPos = true
    )
    GCLog.i("_AppDetailPageFragment_", "getPageInfoData() zip1 end")
}
