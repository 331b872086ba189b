package com.hihonor.gamecenter.bu_base.notification

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare

internal object GiftChecker {
    /**
     * Every error is turned into false, so callers never need their own error handling.
     */
    suspend fun isHaveGift(pkgName: String): Boolean {
        return try {
            val result = NetRequestFactory.create<IWelfare>()
                .getWelfareGiftDetailVipList(pkgName)

            // true when at least one gift has not been received yet
            if (result.isSuccess()) {
                // A missing body or gift list, or an empty list, also gives false.
                result.data?.giftDetails?.any { !it.giftReceived } ?: false
            } else {
                false
            }
        } catch (t: Throwable) {
            // any failure counts as "no gift"
            false
        }
    }
}
