/*
 * Redeems a gift by opening its game through a token link. goUseTLGift checks the gift, asks
 * GiftViewModel for the spliced link, and passes a non-empty link to DeepLinkUtils through
 * startGameAppWithTokenLink. Failures show a short toast only while the view model's scope is
 * still active; otherwise they are just logged.
 */
package com.hihonor.gamecenter.bu_base.gift

import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.isActive

object GiftHelper {
    const val TAG = "GiftHelper"

    /**
     * Each failed check only logs and returns, so no link is requested. The giftId argument is
     * only checked for emptiness; the request and the redeemed marker use item.giftId instead.
     */
    fun goUseTLGift(giftViewModel: GiftViewModel, giftId: String?, item: GiftInfoBean?) {
        if (item == null) {
            GCLog.e(TAG, "goUseTLGift item is null")
            return
        }
        if (giftId.isNullOrEmpty()) {
            GCLog.e(TAG, "goUseTLGift giftId is empty")
            return
        }
        // 4: tokenLink gift type
        if (item.giftType != 4) {
            GCLog.e(TAG, "goUseTLGift giftType is not tokenLink Gift")
            return
        }
        // 0: unused
        if (item.redeemStatus != 0) {
            GCLog.e(TAG, "goUseTLGift redeemStatus is not unUsed")
            return
        }
        // The callback gives an error code and the link; a null or empty link means there is
        // nothing to open, and the error code is only logged.
        giftViewModel.getGiftTokenLink(item.giftId, item.packageName) { errorCode, splicingLink ->
            if (splicingLink.isNullOrEmpty()) {
                if (giftViewModel.viewModelScope.isActive) {
                    XToast.showShortToast(R.string.pin_fail)
                    GCLog.e(TAG, "go use tokenLink is empty when active, errorCode is $errorCode")
                } else {
                    GCLog.e(TAG, "go use tokenLink is empty, errorCode is $errorCode")
                }
            } else {
                startGameAppWithTokenLink(
                    splicingLink,
                    item.packageName
                ) { result ->
                    if (result) {
                        // Set only when the jump succeeds, so the view model can later treat this
                        // gift as possibly redeemed.
                        giftViewModel.giftIdMaybeRedeemed = item.giftId
                    }
                    if (!result && giftViewModel.viewModelScope.isActive) {
                        XToast.showShortToast(R.string.pin_fail)
                    } else {
                        GCLog.e(TAG, "go use tokenLink jump fail")
                    }
                }
            }
        }
    }

    fun startGameAppWithTokenLink(
        tokenLink: String,
        targetPackage: String?,
        callback: ((Boolean) -> Unit)?
    ) {
        DeepLinkUtils.deeplinkJumpPackage(tokenLink, targetPackage, callback)
    }
}
