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
    /**
     * Holds the order status, or -1 when the request errors or the response carries no status.
     */
    val orderStatusLiveData = MutableLiveData<Int>()

    fun getOrderStatus(orderNo: String) {
        launchRequest(
            request = {
                val requestBean = BaseMallReq()
                MallRiskControlHelper.addRiskControlParams(requestBean, true)
                NetRequestFactory<IMall>().create(NetRequestType.MALL)
                    .queryOrderStatus(orderNo, requestBean)
            },
            onError = { requestError ->
                orderStatusLiveData.value = -1
                return@launchRequest true
            },
            onFinal = { response ->
                orderStatusLiveData.value = response.data?.status ?: -1
            }
        )
    }
}
