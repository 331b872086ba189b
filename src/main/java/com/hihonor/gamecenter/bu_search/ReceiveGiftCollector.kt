/*
 * Claims a download gift over the network and exposes the result as a cold Flow that emits the
 * response only on success. receiveGiftSource builds a flow whose body runs
 * ReceiveGiftCollector.collectGift once per collection. On a nonzero errorCode, the response goes
 * to the view model's mReceiveGiftLiveData, a toast is picked by code, and nothing is emitted. The
 * shared reTryCount decides whether error 914 throws ReTryException, which lets an outer retry
 * re-run the flow, or gives up with a wait toast.
 */
package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.com_utils.utils.XToast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private class ReceiveGiftCollector(
    private val giftInfoBean: GiftInfoBean,
    private val viewModel: SearchAppViewModel,
    private val reTryCount: Ref.IntRef
) {
    suspend fun collectGift(collector: FlowCollector<WelfareTakeGiftResp>) {
        val info: WelfareTakeGiftResp = NetRequestFactory.create<IWelfare>()
            .takeDownloadGift(giftInfoBean.packageName, giftInfoBean.giftId, "", "")
        if (info.errorCode != 0) {
            (viewModel.mReceiveGiftLiveData as MutableLiveData<WelfareTakeGiftResp>).value = info
            when (info.errorCode) {
                914 -> {
                    // No retries left: tell the user to wait instead of retrying again
                    if (reTryCount.element == 0) {
                        XToast.showShortToast(R.string.app_welfare_gift_claiming_need_wait)
                        return
                    }
                    // receiveGiftRetry decrements reTryCount before each re-run, so repeated 914
                    // responses eventually reach the toast branch above instead of throwing.
                    throw ReTryException()
                }

                373 -> XToast.showShortToast(R.string.app_welfare_gift_claiming_need_level)
                923 -> {
                    if (giftInfoBean.giftType == 3) {
                        XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
                    } else {
                        XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
                    }
                }
                1009 -> XToast.showShortToast(R.string.pin_fail)
                else -> XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
            }
            return
        }
        collector.emit(info)
    }
}

internal fun SearchAppViewModel.receiveGiftSource(
    giftInfoBean: GiftInfoBean,
    reTryCount: Ref.IntRef
): Flow<WelfareTakeGiftResp> = flow {
    ReceiveGiftCollector(giftInfoBean, this@receiveGiftSource, reTryCount).collectGift(this)
}
