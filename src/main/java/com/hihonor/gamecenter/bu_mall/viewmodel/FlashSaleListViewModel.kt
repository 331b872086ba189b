/*
 * Drives a flash-sale schedule list screen. It requests the schedule list for mScheduleDate
 * through requestData, stamps the first schedule with a monotonic clock reading and hands the list
 * to background processing. Reservation, cancellation and start-sale requests each carry their
 * item position, so a result or failure can be routed back to one row. Failures are posted to the
 * matching LiveData with only that position, plus the error code and message for a sale.
 * mScheduleDate must be set before getFlashSaleList, otherwise the page shows empty and no request
 * is made.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import android.app.Application
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each network call goes through the inherited requestData, which takes a request lambda, an
 * optional requestError handler and a dealData callback.
 */
class FlashSaleListViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {

    var flashSaleListLiveData = MutableLiveData<MutableList<FlashSaleBean>>()

    var startFlashSaleLiveData = SingleLiveEvent<StartFlashSaleResp>()

    var reservationLiveData = MutableLiveData<CommonDataResponse<ScheduleOrderInfoBean>>()

    var cancelReservationLiveData = MutableLiveData<CommonDataResponse<ScheduleOrderInfoBean>>()

    var jumpAssScheduleStatus: Boolean = false
    var needUpdateAss: Boolean = false

    var mScheduleDate: String = ""

    /**
     * -1 is the starting value for both the schedule id and the index, before either is assigned.
     */
    var jumpScheduleId: Long = -1
    var jumpScheduleIndex = -1
    var jumpAssId: String = ""

    /**
     * These two report lists are kept here and are emptied together only by clearReportData.
     */
    val reportScheduleList = mutableListOf<String>()

    val reportCommodityList = mutableListOf<String>()

    var pageIndex: Int = -1

    fun clearReportData() {
        reportScheduleList.clear()
        reportCommodityList.clear()
    }

    fun getFlashSaleList(getListDataType: BaseDataViewModel.GetListDataType) {

        // An empty date leaves nothing to query, so the page goes straight to EMPTY; setting value
        // this way must happen on the main thread.
        if (mScheduleDate.isEmpty()) {
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            return
        }

        requestData(
            {
                // The request body is a fresh BaseMallReq filled by
                // PayRiskControlHelper.setBaseValue before getScheduleList is called with the
                // date.
                val baseReq = PayRiskControlHelper.setBaseValue(BaseMallReq())
                val req = (MallReqImpl.singleton as IMall)
                    .getScheduleList(
                        mScheduleDate,
                        baseReq
                    )
                req
            },
            getListDataType = getListDataType,
            dealData = {
                if (it.data.isNullOrEmpty()) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    // Only the first schedule gets currentTime, read from elapsedRealtime, a clock
                    // counted since boot that changes to the wall clock do not move.
                    it.data?.getOrNull(0)?.currentTime = SystemClock.elapsedRealtime()
                    dealFlashSaleList(it.data!!, getListDataType)
                }
            })
    }

    fun dealFlashSaleList(
        recentlyDateSchedules: List<ScheduleBean>,
        getListDataType: BaseDataViewModel.GetListDataType
    ) {
        // Processing runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            dealFlashSaleListRequest(recentlyDateSchedules, getListDataType)
        }
    }

    fun reservationSchedule(scheduleId: Long, itemPosition: Int) {
        requestData(
            {
                // Calls the overload that takes only scheduleId; itemPosition is kept for the
                // callbacks so the result can be matched to its row.
                reservationSchedule(scheduleId)
            },
            requestError = { reservationError(itemPosition, it) },
            dealData = { handleReservationSchedule(itemPosition, scheduleId, it) }
        )
    }

    /**
     * 预约失败，回传只带条目位置的预约结果
     */
    private fun reservationError(
        itemPosition: Int,
        it: RequestErrorException
    ): Boolean {
        // A response holding only itemPosition lets the observer find the row that failed;
        // postValue may be called from any thread.
        val mallCommonDataResponse = CommonDataResponse<ScheduleOrderInfoBean>()
        mallCommonDataResponse.data = ScheduleOrderInfoBean().also { bean ->
            bean.itemPosition = itemPosition
        }
        reservationLiveData.postValue(
            mallCommonDataResponse
        )

        return false
    }

    fun cancelReservationSchedule(
        scheduleId: Long,
        itemPosition: Int
    ) {
        requestData(
            {
                // Here, it is the argument that requestData passes to the request lambda.
                cancelReservationSchedule(it, scheduleId)
            },
            requestError = { cancelReservationError(itemPosition, it) },
            dealData = { handleCancelReservationResult(this, itemPosition, scheduleId, it) }
        )
    }

    /**
     * Mirrors reservationError but posts to cancelReservationLiveData instead.
     */
    private fun cancelReservationError(
        itemPosition: Int,
        it: RequestErrorException
    ): Boolean {
        val mallCommonDataResponse = CommonDataResponse<ScheduleOrderInfoBean>()
        mallCommonDataResponse.data = ScheduleOrderInfoBean().also { bean ->
            bean.itemPosition = itemPosition
        }
        cancelReservationLiveData.postValue(
            mallCommonDataResponse
        )

        // Both reservation error handlers return false while startFlashSaleError returns true;
        // requestData decides what that Boolean does.
        return false
    }

    fun startFlashSale(productId: Long, scheduleId: Long, itemPosition: Int) {
        requestData(
            {
                requestStartFlashSale(it, productId, scheduleId)
            },
            requestError = { startFlashSaleError(itemPosition, it) },
            dealData = { handleStartFlashSaleResponse(itemPosition, it) }
        )
    }

    /**
     * 抢购失败，回传条目位置、错误码和错误信息
     */
    private fun startFlashSaleError(
        itemPosition: Int,
        it: RequestErrorException
    ): Boolean {

        val startSaleResp = StartFlashSaleResp()
        startSaleResp.itemPosition = itemPosition
        // The error code and message are copied from the exception so the observer can show why
        // the sale did not start for that row.
        startSaleResp.errorCode = it.errCode
        startSaleResp.errorMessage = it.errMsg

        startFlashSaleLiveData.postValue(startSaleResp)

        return true
    }
}
