/*
 * Fetches welfare enjoy-card data, discount popup info and card orders through
 * WelfareEnjoyCardRepository, and publishes the results to observers through LiveData fields. Most
 * methods pass a repository call to requestData along with an error callback and a dealData
 * callback. Page state goes to pageStateLiveData, card info to myWelfareCardInfoLiveData, and
 * one-shot results go to the SingleLiveEvent fields. Reporting a discount record does not use
 * requestData: it runs as a flow with retries, launched in appScope.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardOrderBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.WelfareEnjoyCardRepository
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.retryWhen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WelfareEnjoyCardDataViewModel(
    application: Application
) : BaseDataViewModel<WelfareEnjoyCardRepository>(application), KoinComponent {

    companion object {
        private const val TAG = "WelfareEnjoyCardDataViewModel"
    }

    /**
     * Koin's inject() is lazy, so the provider is resolved on first access, such as through
     * getAccountUserInfo.
     */
    private val accountService: IAccountInfoProvider by inject()
    val myWelfareCardInfoLiveData = MutableLiveData<WelfareEnjoyCardResp>()
    val cardCreateOrderLiveData = SingleLiveEvent<WelfareEnjoyCardOrderBean>()
    val discountDialogLiveData = SingleLiveEvent<DiscountDialogInfo?>()

    fun getAccountUserInfo(): IAccountInfoProvider = accountService

    fun getCardInfo(getType: GetListDataType) {
        requestData(
            {
                // The installed package list is read on each call and sent with the card data
                // request.
                val packageList = GetAppInfoRepository.getInstalledPackages()
                mRepository.getWelfareEnjoyCardData(packageList)
            },
            getListDataType = getType,
            requestError = {
                pageStateLiveData.value = PageState.RETRY
                true
            },
            dealData = {
                if (it.data?.advancedRight == null && it.data?.ordinarRight == null) {
                    // The page is empty when neither right is present, which includes a response
                    // whose data is null; a response with only ordinarRight set still counts as
                    // content.
                    pageStateLiveData.value = PageState.EMPTY
                } else {
                    pageStateLiveData.value = PageState.CONTENT
                    myWelfareCardInfoLiveData.value = it
                }
            }
        )
    }

    fun getWelfareEnjoyCardIsHasShow() {
        requestData(
            {
                mRepository.getWelfareEnjoyCardIsHasShow()
            },
            requestError = {
                true
            },
            dealData = {
            })
    }

    fun mightShowDiscountDialog(popScene: Int) {
        requestData(
            {
                mRepository.getDiscountWindowInfo(popScene = popScene)
            },
            requestError = {
                true
            },
            dealData = {
                if (it.isSuccess()) {
                    // A value is posted only when the response succeeds, data is non-null and
                    // isShowPop() is true; in every other case observers get nothing.
                    it.data?.let { v ->
                        if (v.isShowPop()) {
                            discountDialogLiveData.postValue(v)
                        }
                    }
                }
            }
        )
    }

    fun reportDiscountDialogRecord(popId: String) {
        flow {
            emit(mRepository.discountWindowRecord(popId))
        }
            .retryWhen { _, attempt ->
                delay(200)
                GCLog.e(TAG, "failed to report discount window info! report again")
                // attempt starts at 0, so attempts 0, 1 and 2 each allow a retry. That gives at
                // most four tries in total, and each retry waits 200 ms and logs first.
                attempt < 3
            }
            .launchIn(appScope)
    }

    fun welfareEnjoyCardCreateOrder(productId: String) {
        // The click-to-pay event is logged with code 0 before the request starts. It is closed
        // with -99 on a request error or on an unsuccessful response.
        SmartLog.i(TAG, "CreateOrder").addEvent(
            SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,
            0
        )
        requestData(
            {
                mRepository.welfareEnjoyCardCreateOrder(productId)
            },
            requestError = {
                SmartLog.e(TAG, "error:${it.errCode}").addEndEvent(
                    SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,
                    -99
                )
                true
            },
            dealData = {
                if (it.isSuccess()) {
                    SmartLog.i(TAG, "success").addEvent(
                        SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,
                        0
                    )
                    // On success the order data is posted even if data itself is null.
                    cardCreateOrderLiveData.postValue(it.data)
                } else {
                    SmartLog.e(TAG, "fail:${it.errorCode}").addEndEvent(
                        SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,
                        -99
                    )
                }
            }
        )
    }
}
