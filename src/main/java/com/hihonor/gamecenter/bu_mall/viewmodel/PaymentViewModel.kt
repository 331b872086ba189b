/*
 * Asks the mall backend for an order's status and publishes the result as an Int on
 * `orderStatusLiveData`. Both a request error and a response without data or status publish -1.
 * Observers therefore cannot tell those cases apart from a backend status of -1.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mall.utils.MallRiskControlHelper

class PaymentViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {
    val orderStatusLiveData = MutableLiveData<Int>()

    /**
     * Each call starts a new request, and whichever request finishes last sets the value that
     * stays in the LiveData.
     */
    fun getOrderStatus(orderNo: String) {
        requestData(
            block = {
                val requestBean = BaseMallReq()
                MallRiskControlHelper.applyRiskControl(requestBean, true)
                NetRequestFactory.create<IMall>()
                    .getOrderStatus(orderNo, requestBean)
            },
            requestError = { requestError ->
                orderStatusLiveData.value = -1
                true
            },
            dealData = { response ->
                orderStatusLiveData.value = response.data?.status ?: -1
            }
        )
    }
}
