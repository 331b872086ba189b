/*
 * Loads the refund-application entry data through the shared repository and hands it to observers.
 * A failed request switches the page to a retry state. A response with null data switches it to an
 * empty state. Any other response posts its data to mRefundApplyEnterResp.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.response.Data
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository

import org.koin.core.component.KoinComponent

class RefundEntranceViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application),
    KoinComponent {

    val TAG = RefundEntranceViewModel::class.simpleName

    val mRefundApplyEnterResp = MutableLiveData<Data>()

    fun refundApplyEnter(){
        requestData(
            { mRepository.refundApplyEnter() },
            getListDataType = GetListDataType.PAGE_REFRESH,
            requestError = {
                pageStateLiveData.value = PageState.RETRY
                false
            },
            dealData = {
                if (it.data == null){
                    pageStateLiveData.value = PageState.EMPTY
                } else {
                    // postValue hands the value to the main thread, so it is delivered even if
                    // dealData does not run there.
                    mRefundApplyEnterResp.postValue(it.data)
                }
            }
        )
    }
}
