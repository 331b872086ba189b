/*
 * Derives tracking channelInfo for gift beans by passing each bean's impId, with page id, intent,
 * request id and localAssId, through syncItemAppInfo on one scratch AppInfoBean and copying the
 * resulting channelInfo back.
 */
package com.hihonor.gamecenter.bu_base.basewelfare.util

import android.content.Intent
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper

object GiftChannelInfoHelper {

    /**
     * 为 giftInfoBeanList 中每一项及 giftInfoBean 设置 channelInfo
     */
    suspend fun setGiftCardChannelInfo(
        resp: BaseResponseInfo?,
        intent: Intent? = null,
        pageIdNo: String? = TrackingChannelHelper.getCurrentPageIdNo(),
        giftInfoBeanList: List<com.hihonor.gamecenter.base_net.data.GiftInfoBean>? = null,
        giftInfoBean: com.hihonor.gamecenter.base_net.data.GiftInfoBean? = null,
        localAssId: String? = "F38",
        isManualSetItemPos: Boolean = false
    ) {
        // The same AppInfoBean is reused for every call; list items are handled first, then
        // giftInfoBean.
        val appInfoBean = AppInfoBean()
        giftInfoBeanList?.forEachIndexed { index, item ->
            appInfoBean.impId = item.impId
            // itemPos is the list index only when isManualSetItemPos is true, so three items get
            // 0, 1 and 2; otherwise it is null.
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfoBean,
                pageIdNo = pageIdNo,
                itemPos = if (isManualSetItemPos) index else null,
                intent = intent,
                reqId = resp?.reqId,
                localAssId = localAssId
            )
            item.channelInfo = appInfoBean.channelInfo
            // Cleared after copying so the next item, or giftInfoBean below, does not start with
            // this item's channelInfo.
            appInfoBean.channelInfo = ""
        }
        giftInfoBean?.let {
            appInfoBean.impId = it.impId
            // The single bean is always synced at position 0, whatever isManualSetItemPos says.
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfoBean,
                pageIdNo = pageIdNo,
                itemPos = 0,
                intent = intent,
                reqId = resp?.reqId,
                localAssId = localAssId
            )
            it.channelInfo = appInfoBean.channelInfo
        }
    }
}
