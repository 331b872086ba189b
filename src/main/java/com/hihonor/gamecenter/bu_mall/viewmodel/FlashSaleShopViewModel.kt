/*
 * Loads the flash-sale schedule list and a pending-payment order through the mall request
 * interface, each through the inherited requestData helper, which runs the request block and
 * passes the result to dealData or the error to requestError. Schedule results update
 * scheduleListLiveData or set the page state to EMPTY. The pending-order result is sent as a
 * one-shot event.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import android.app.Application
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.data.ScheduleListBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

class FlashSaleShopViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {

    val scheduleListLiveData = MutableLiveData<ScheduleListBean>()
    /**
     * Carries the order on success, or null when the request fails with error code 1000.
     */
    var waitPaymentOrderLiveData = SingleLiveEvent<StartFlashSaleResp?>()

    fun getScheduleList() {
        requestData(block = {
            val req = PayRiskControlHelper.setBaseValue(BaseMallReq())
            (MallReqImpl.singleton as IMall).getDateList(req)
        }, getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH, dealData = {
            if (it.data == null || it.data?.scheduleTimes.isNullOrEmpty()) {
                // Used when data is null or scheduleTimes is null or empty; recentlyDateSchedules
                // is not checked here.
                pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
            } else {
                //记录首个排期的当前时间
                it.data?.recentlyDateSchedules?.getOrNull(0)?.apply {
                    // Only the first schedule, if any, gets the monotonic elapsedRealtime stamp,
                    // which wall-clock changes do not affect.
                    currentTime = SystemClock.elapsedRealtime()
                }
                scheduleListLiveData.postValue(it.data)
            }
        }

        )
    }

    fun getWaitPaymentOrder(flowCode: String) {
        requestData(
            block = {
                val req = PayRiskControlHelper.setBaseValue(BaseMallReq()).also {
                    it.flowCode = flowCode
                }
                (MallReqImpl.singleton as IMall).getWaitPaymentOrder(req)
            },
            dealData = {
                GcSPHelper.waitPaymentId = ""
                waitPaymentOrderLiveData.value = it
            },
            requestError = {
                if (it.errCode != 1000) {
                    // The stored id is cleared on success and on every error except 1000, where it
                    // is kept and a null event is emitted instead.
                    GcSPHelper.waitPaymentId = ""
                } else {
                    waitPaymentOrderLiveData.value = null
                }
                true
            }
        )
    }
}
