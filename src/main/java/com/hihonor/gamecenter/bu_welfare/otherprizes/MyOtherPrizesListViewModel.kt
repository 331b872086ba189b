/*
 * Loads the user's other-prize list and one prize's delivery-address details from the repository,
 * and publishes each through its own LiveData field. The list request goes through the base
 * class's requestData, which sends errors to a page state and passes successful responses to a
 * handler that either posts the list or marks the page empty. The address request runs a retrying
 * flow on the main thread and posts the response, or null once every retry has failed.
 */
package com.hihonor.gamecenter.bu_welfare.otherprizes

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.MyOtherPrizeAddressResp
import com.hihonor.gamecenter.base_net.response.MyOtherPrizesResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * 分类：其他奖品列表界面ViewModel
 */
class MyOtherPrizesListViewModel(application: Application) :
    BaseDataViewModel<MyOtherPrizesRepository>(application) {

    /**
     * 其他獎品列表的livedata
     */
    val mMyOtherPrizesListLiveData = MutableLiveData<MyOtherPrizesResp>()

    /**
     * 獎品收獲地址meta的livedata
     */
    val mPrizeAddressInfoLiveData = SingleLiveEvent<MyOtherPrizeAddressResp?>()

    companion object {
        const val DELAY_TIME = 800L
        const val RETRY_COUNT = 3
    }

    /**
     * 獲取其他奖品列表
     *
     * @param getType BaseDataViewModel.GetListDataType 獲取列表的數據類型
     */
    fun getOtherPrizesList(getType: BaseDataViewModel.GetListDataType) =
        requestData(
            block = { _netCacheParams: NetCacheParam? -> mRepository.getOtherPrizesList() },
            getListDataType = getType,
            requestError = { e: RequestErrorException ->
                when (e.errCode) {
                    // Error codes 1000 and 10999 show the retry page, and any other code shows the
                    // empty page.
                    1000, 10999 -> pageStateLiveData.value = BaseViewModel.PageState.RETRY
                    else -> pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
                true
            },
            dealData = { response ->
                val data = response.data
                if (data?.records?.isNotEmpty() == true || this.getLoadPageIndex() != 1) {
                    // An empty later page is still posted, for example page 2 with no records, so
                    // only an empty first page falls through to the empty state.
                    mMyOtherPrizesListLiveData.value = response
                } else {
                    this.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            }
        )

    /**
     * 獲取獎品收獲地址的Meta信息
     *
     * @param myOtherPrizeBean MyOtherPrizeBean
     */
    fun getPrizeAddressInfo(myOtherPrizeBean: MyOtherPrizeBean) {
        var reTryCount = RETRY_COUNT
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                val addressResp = mRepository.getPrizeAddressInfo(myOtherPrizeBean = myOtherPrizeBean)
                // A non-zero error code is posted directly and nothing is emitted, so collect does
                // not run for it and no retry follows.
                if (addressResp.errorCode != 0) {
                    mPrizeAddressInfoLiveData.value = addressResp
                } else {
                    emit(addressResp)
                }
            }.retryWhen { _, attempt ->
                reTryCount--
                delay(DELAY_TIME)
                // attempt starts at 0, so exceptions trigger up to three retries, each after 800
                // ms, for four tries in total before catch runs.
                attempt < RETRY_COUNT
            }.flowOn(Dispatchers.Main).catch {
                // After the retries run out, null is posted so observers can tell a failure apart
                // from a response.
                mPrizeAddressInfoLiveData.value = null
            }.collect {
                mPrizeAddressInfoLiveData.value = it
            }
        }

    }
}
