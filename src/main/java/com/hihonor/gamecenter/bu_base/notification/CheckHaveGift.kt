package com.hihonor.gamecenter.bu_base.notification

import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import kotlin.coroutines.cancellation.CancellationException

// True when at least one gift of the package is still unclaimed; any failure counts as no gift.
private suspend fun checkHaveGift(pkgName: String): Boolean {
    return try {
        val welfareIn = WelfareReqImpl.singleton as IWelfare
        val resp = welfareIn.getWelfareGiftDetailVipList(pkgName) as WelfareGiftVipListResp
        if (resp.isSuccess()) {
            // Null data, null details or an empty list all yield false.
            resp.data?.giftDetails?.any { !it.giftReceived } ?: false
        } else {
            false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        false
    }
}
