/*
 * Requests a gift through the welfare network interface and turns the response into a flow
 * emission, a view-model update, a toast or a retry exception. A success (error code 0) is only
 * emitted to the collector. Any other code is tagged with the chosen area and role, posted to the
 * view model and mapped to a toast. The shared reTryCount, which the retry predicate decrements
 * before each retry, decides whether code 914 throws to retry or shows a wait message.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<WelfareTakeGiftResp>.collectReceiveGift(
    serviceAreaBean: GiftServiceAreaBean?,
    giftRoleBean: GiftRoleBean?,
    giftInfoBean: GiftInfoBean,
    viewModel: DetailsViewModel<*>,
    reTryCount: Ref.IntRef,
    ) {
    // A missing area or role is sent as an empty string rather than stopping the request.
    val realId = serviceAreaBean?.realmId ?: ""
    val roleId = giftRoleBean?.roleId ?: ""
    val respEmpty = NetRequestFactory.create<IWelfare>()
        .takeDownloadGift(giftInfoBean.packageName, giftInfoBean.giftId, realId, roleId)

    if (respEmpty.errorCode == 0) {
        emit(respEmpty)
        return
    }
    // Only failed responses carry the area and role they were requested with; successful ones are
    // emitted unchanged.
    respEmpty.apply {
        this.serviceAreaBean = serviceAreaBean
        this.giftRoleBean = giftRoleBean
    }
    viewModel._receiveDownloadGiftLiveData.value = respEmpty
    when (respEmpty.errorCode) {
        914 -> {
            // Throwing lets the flow's retry logic request the gift again while attempts remain
            if (reTryCount.element == 0) {
                XToast.showShortToast(R.string.app_welfare_gift_claiming_need_wait)
            } else {
                throw ReTryException()
            }
        }

        373 -> {
            XToast.showShortToast(R.string.app_welfare_gift_claiming_need_level)
        }

        923 -> {
            // Gift type 3 gets its own empty message, while every other type shares the
            // all-claimed message that unknown codes also use.
            if (giftInfoBean.giftType == 3) {
                XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
            } else {
                XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
            }
        }

        1009 -> {
            XToast.showShortToast(R.string.pin_fail)
        }

        else -> {
            XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
        }
    }
}
