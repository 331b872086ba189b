/*
 * Fetches network-accelerate card details for a VIP grade through the repository and routes the
 * outcome to two LiveData streams. A card with positive activateDays is published on
 * userVipAvailableInfoLiveData. Request failures, a non-zero error code, null data and
 * non-positive days all set pageStateLiveData to EMPTY instead.
 */
package com.hihonor.gamecenter.bu_mine.vip.network

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class NetWorkAccelerateViewModel(application: Application) :
    BaseDataViewModel<NetWorkAccelerateRepository>(application) {

    val userVipAvailableInfoLiveData = MutableLiveData<NetWorkAccelerateCardBean?>()
    private val TAG = NetWorkAccelerateViewModel::class.simpleName

    var index = -1

    fun getVipUserNetWorkAccelerateCardDetails(grade: Int) {
        requestData(
            getListDataType = GetListDataType.PAGE_REFRESH, block = {
                mRepository.getVipUserNetWorkAccelerateCardDetails(grade)
            }, requestError = { error: RequestErrorException ->
                GCLog.e(TAG, "API request failed | Code:${error.errCode} Msg:${error.errMsg}")
                pageStateLiveData.value = PageState.EMPTY
                true
            }, dealData = { response ->
            if (response.errorCode == 0) {
                response.data?.let { userWelfareInfoBean ->
                    if (userWelfareInfoBean.activateDays > 0) {
                        // postValue delivers asynchronously, so observers get the card after this
                        // lambda returns, unlike the direct value assignments in the empty-state
                        // branches.
                        userVipAvailableInfoLiveData.postValue(
                            userWelfareInfoBean
                        )
                    } else {
                        GCLog.i(TAG, "Invalid activateDays: ${userWelfareInfoBean.activateDays}")
                        pageStateLiveData.value = PageState.EMPTY
                    }
                } ?: run {
                    GCLog.i(TAG, "Received null response data")
                    pageStateLiveData.value = PageState.EMPTY
                }
            } else {
                GCLog.w(TAG, "Business error: ${response.errorCode}")
                pageStateLiveData.value = PageState.EMPTY
            }
        })
    }
}
