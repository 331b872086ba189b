/*
 * Fetches enjoy-card data through the repository, using requestData from the base class, and
 * publishes the results as LiveData for observers. Card info goes to a nullable LiveData that is
 * cleared on error. Activated-card data is cached in a field before being posted. Order creation
 * is sent out as a one-off event and records the pay-click log event at each stage.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardCombo
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardOrderBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.WelfareEnjoyCardActivatedRepository
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

class WelfareEnjoyCardActivatedViewModel(application: Application) : BaseDataViewModel<WelfareEnjoyCardActivatedRepository>(application) {

    /**
     * Last successful activated-card combo. It is written only on a successful activated-info
     * response, stays null before that, and is not cleared when a later request fails.
     */
    var mWelfareEnjoyCardCombo: WelfareEnjoyCardCombo? = null
    val cardActivatedLiveData = MutableLiveData<WelfareEnjoyCardCombo>()

    /**
     * Each created order is delivered as a one-off event instead of a value that stays on the
     * LiveData.
     */
    val cardCreateOrderLiveData = SingleLiveEvent<WelfareEnjoyCardOrderBean>()
    val myWelfareCardInfoLiveData = MutableLiveData<WelfareEnjoyCardResp?>()

    fun getCardInfo(getType: BaseDataViewModel.GetListDataType) {
        // The installed package list is read inside the request block, so it is gathered again on
        // every call. On error the LiveData is set to null, so observers see the failure instead
        // of stale data.
        requestData(block = {
            val installedGMS =
                GetAppInfoRepository.getInstalledPackages()
            mRepository.getWelfareEnjoyCardData(installedGMS)
        }, getListDataType = getType, requestError = {
            myWelfareCardInfoLiveData.value = null
            true
        }, dealData = { response ->
            pageStateLiveData.value = BaseViewModel.PageState.CONTENT
            myWelfareCardInfoLiveData.value = response
        })
    }

    /**
     * Builds a combo holding three placeholder products, with no network request.
     */
    fun getPlaceholderData(): WelfareEnjoyCardCombo {
        val card = WelfareEnjoyCardCombo()
        val productComboBeanList: ArrayList<ProductComboBean> = ArrayList()
        for (index in 0 until 3) {
            productComboBeanList.add(ProductComboBean(placeholder = true))
        }
        card.productList = productComboBeanList
        return card
    }

    /**
     * The cardType defaults to 1.
     */
    fun getWelfareEnjoyCardActivatedInfo(cardType: Int = 1) {
        requestData(block = {
            mRepository.getWelfareEnjoyCardActivatedInfoV2(cardType)
        }, requestError = {
            true
        }, dealData = { response ->
            if (response.isSuccess()) {
                // 缓存一下数据
                mWelfareEnjoyCardCombo = response.data
                // This runs only when isSuccess is true. A non-success response leaves both the
                // cached combo and the LiveData unchanged.
                cardActivatedLiveData.postValue(response.data)
            }
        })
    }

    fun welfareEnjoyCardCreateOrder(productId: String) {
        // Starts the pay-click log event with code 0. Each failure path, thrown error or
        // non-success response, ends it with -99.
        SmartLog.i(TAG, "req create order").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
        requestData(block = {
            mRepository.welfareEnjoyCardCreateOrder(productId)
        }, requestError = { exception ->
            SmartLog.i(TAG, "error:" + exception.errCode)
                .addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, -99)
            true
        }, dealData = { response ->
            if (response.isSuccess()) {
                // Success adds the event again with 0 rather than ending it.
                SmartLog.i(TAG, "success").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                cardCreateOrderLiveData.postValue(response.data)
            } else {
                SmartLog.i(TAG, "fail:" + response.errorCode)
                    .addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, -99)
            }
        })
    }

    companion object {
        const val TAG = "WelfareEnjoyCardActivatedViewModel"

        /**
         * 专享优惠卡类型-新人特供
         */
        const val NEWCOMER_SPECIAL_FOR_BURIED = "1"

        /**
         * 专享优惠卡类型-限时低价
         */
        const val LIMITED_TIME_DISCOUNT_FOR_BURIED = "2"
    }
}
