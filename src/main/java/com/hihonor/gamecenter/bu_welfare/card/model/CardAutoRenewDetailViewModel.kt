/*
 * Fetches a card's auto-renew details and cancels the auto-renew service through the repository.
 * Each outcome is published to its own LiveData for observers. A cancel result lands in the same
 * LiveData whether the request succeeds or fails.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.CardAutoRenewDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.CardAutoRenewDetailRepository

class CardAutoRenewDetailViewModel(application: Application) :
    BaseDataViewModel<CardAutoRenewDetailRepository>(application) {

    //获取自动续费信息
    val mCardAutoRenewDetailLiveData = MutableLiveData<CommonDataResponse<CardAutoRenewDetailResp>>()

    //取消自动续费
    val mCancelAutoRenewServiceResult = MutableLiveData<BaseResponseInfo>()

    /**
     * Posts the repository response unchanged. No custom error handler is passed here, unlike
     * cancelService.
     */
    fun getUserAutoRenewDetail() {
        requestData(block = { mRepository.getUserAutoRenewDetail() },
            dealData = {
                mCardAutoRenewDetailLiveData.postValue(it)
            })
    }

    fun cancelService() {
        requestData(block = {
            mRepository.cancelAutoRenewService()
        }, dealData = {
            mCancelAutoRenewServiceResult.postValue(it)
        }, requestError = this::onCancelServiceError)
    }

    /**
     * Turns a failed cancel into a BaseResponseInfo holding the exception's code and message, with
     * a null message becoming an empty string. Observers of mCancelAutoRenewServiceResult then get
     * success and failure on one channel.
     */
    private fun onCancelServiceError(e: RequestErrorException): Boolean {
        val info = BaseResponseInfo()
        info.errorCode = e.errCode
        info.errorMessage = e.message.orEmpty()
        mCancelAutoRenewServiceResult.postValue(info)
        return true
    }
}
