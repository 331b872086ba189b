/*
 * Loads a commodity's details and starts its flash sale through the IMall network interface,
 * running both requests through the inherited requestData. The details response is posted whole to
 * commodityDetailsLiveData, and every flash-sale outcome, success or error, goes to the one-shot
 * startFlashSaleLiveData. Callers must set productId and scheduleId before calling
 * getCommodityDetails; startFlashSale takes its ids as arguments instead.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.CommodityDetailsBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.request.StartFlashSaleReq
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

/** 商品详情 */
class CommodityDetailsViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {
    /** commodity details LiveData */
    val commodityDetailsLiveData = MutableLiveData<CommonDataResponse<CommodityDetailsBean>>()

    /** 开始抢购的数据 */
    var startFlashSaleLiveData = SingleLiveEvent<StartFlashSaleResp>()

    private val TAG = "CommodityDetailsViewMod"

    /** 商品id */
    var productId = -1L

    /** 排期id */
    var scheduleId = -1L

    /**
     * Builds a BaseMallReq filled by PayRiskControlHelper, fetches the details as a page-refresh
     * load, and posts the response unchanged.
     */
    fun getCommodityDetails() {
        // Both ids start at -1, meaning "not set", and zero is also rejected; for example,
        // productId 12 with scheduleId 0 falls to the else branch.
        if (productId > 0 && scheduleId > 0) {
            requestData<CommonDataResponse<CommodityDetailsBean>>(
                block = {
                    val req = PayRiskControlHelper.setBaseValue(BaseMallReq(), false)
                    NetRequestFactory.create<IMall>().getCommodityDetails(productId, scheduleId, req)
                },
                getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                dealData = { response ->
                    commodityDetailsLiveData.postValue(response)
                }
            )
        } else {
            GCLog.e(TAG, "getCommodityDetails, productId or scheduleId is null")
            // This assigns value directly instead of posting it, so LiveData requires the call to
            // come from the main thread.
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
        }
    }

    /**
     * The parameters shadow the productId and scheduleId fields, so the ids stored on the view
     * model are not used here.
     */
    fun startFlashSale(productId: Long, scheduleId: Long) {
        requestData<StartFlashSaleResp>(
            requestError = { e ->
                // Report the failure to observers as a response carrying the error
                val error = StartFlashSaleResp()
                error.errorCode = e.errCode
                error.errorMessage = e.errMsg
                startFlashSaleLiveData.postValue(error)
                true
            },
            block = {
                val req = StartFlashSaleReq().apply {
                    // The helper's return value is discarded; it is only called for its effect on
                    // this request.
                    PayRiskControlHelper.setBaseValue(this, false)
                    this.productId = productId
                    this.scheduleId = scheduleId
                }
                NetRequestFactory.create<IMall>().startFlashSale(req)
            },
            dealData = { resp ->
                startFlashSaleLiveData.postValue(resp)
            }
        )
    }
}
