/*
 * Requests the user's role list for one gift from the welfare service, keyed by that gift's id and
 * package name.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse

internal suspend fun fetchUserRoleList(
    param: NetCacheParam?,
    giftInfoBean: GiftInfoBean
): DirectGiftBaseResponse? {
    // The suspend call returns the service's response unchanged, which may be null.
    return NetRequestFactory.create<IWelfare>()
        .getUserRoleListData(giftInfoBean.giftId, giftInfoBean.packageName)
}
