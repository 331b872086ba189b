/*
 * Requests a download gift for a package and gift id, then sorts the result. A success is emitted
 * to the flow's collector. A non-zero error code is first published to the LiveData with the area
 * and role attached. It then either throws ReTryException to trigger a retry or shows a toast
 * chosen by the code.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun AppWelfareDetailViewModel.takeGiftFlow(
    collector: FlowCollector<WelfareTakeGiftResp>,
    serviceAreaBean: GiftServiceAreaBean?,
    selectGiftRoleBean: GiftRoleBean?,
    bean: GiftInfoBean,
    reTryCount: Ref.IntRef
) {
    // A missing service area or role is sent as an empty string.
    val realmId = if (serviceAreaBean != null) serviceAreaBean.realmId else ""
    val roleId = if (selectGiftRoleBean != null) selectGiftRoleBean.roleId else ""
    val response = mRepository.takeDownloadGift(
        bean.packageName,
        bean.giftId,
        realmId = realmId,
        roleId = roleId
    )
    if (response.errorCode != 0) {
        response.serviceAreaBean = serviceAreaBean
        response.giftRoleBean = selectGiftRoleBean
        _receiveDownloadGiftLiveData.value = response
        if (response.errorCode == 914) {
            // With a count of 3, the first three 914 replies throw and each retry lowers the
            // count, so a fourth 914 shows the wait toast and ends the flow without emitting.
            if (reTryCount.element != 0) {
                throw ReTryException()
            } else {
                XToast.showShortToast(R.string.app_welfare_gift_claiming_need_wait)
            }
        } else {
            if (response.errorCode == 373) { //用户当前等级不符合领取条件调用接口返回的状态码
                XToast.showShortToast(R.string.app_welfare_gift_claiming_need_level)
            } else if (response.errorCode == 923 && bean.giftType == 3) { //// 带获取签名的礼包，用户未登录openid/uid未获取到引导登录时返回
                XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
            } else if (response.errorCode == 1009) {
                XToast.showShortToast(R.string.pin_fail)
            } else {
                // Any other error code falls back to the all-claimed toast.
                XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
            }
        }
    } else {
        collector.emit(response)
    }
}
