/*
 * Fetches a paid-game list from the refund repository through the base view model's requestData
 * and publishes the outcome for observers. A successful response goes to a LiveData and a request
 * error to a separate event, so the UI watches both.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.RefundPayedGameListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

class FillGameInfoViewModel(application: Application) :
    BaseDataViewModel<RefundRepository>(application) {

    private val TAG = "FillGameInfoViewModel"

    /**
     * Updated with postValue, so it can be set off the main thread, and it keeps the latest list
     * for observers that attach later.
     */
    val refundPayedGameListResp = MutableLiveData<RefundPayedGameListResp>()
    val refundPayedGameListError = SingleLiveEvent<RequestErrorException>()

    /**
     * Each call starts a new request, and its result replaces whatever value was posted before.
     */
    fun getRefundGameNameList() {
        GCLog.i(TAG, "getRefundGameNameList start")
        requestData(
            block = { _ ->
                mRepository.refundPayedGameList()
            },
            dealData = { response ->
                GCLog.i(TAG, "getRefundGameNameList suc")
                refundPayedGameListResp.postValue(response)
            },
            requestError = { e ->
                GCLog.e(TAG, "getRefundGameNameList fail,${e.errCode} -> ${e.errMsg}")
                refundPayedGameListError.postValue(e)
                false
            }
        )
    }
}
