/*
 * Loads four pieces of a user's welfare data through the repository (unread welfare count,
 * points-mall link, coupon count and gift info) and publishes each result on its own LiveData.
 * Each loader makes one requestData call: block runs the repository call, dealData posts the
 * response, and requestError returns true. Results are sent with postValue, so observers get them
 * on the main thread. The loaders share only the repository, so they can be called in any order.
 */
package com.hihonor.gamecenter.bu_welfare.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_net.response.MyPointsMallResp
import com.hihonor.gamecenter.base_net.response.WelfareNumByUserResp
import com.hihonor.gamecenter.base_net.response.WelfareUnReadCountResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.vip.VipHelperCenter

class MyWelfareViewModel(application: Application):BaseDataViewModel<MyWelfareRepository>(application) {

    val userGiftInfoLiveData = MutableLiveData<WelfareNumByUserResp>()
    val userAvailNumLiveData = MutableLiveData<CouponNumResp>()
    val unreadWelfareCount = MutableLiveData<WelfareUnReadCountResp>()
    val getPointsMallLink = MutableLiveData<CommonDataResponse<MyPointsMallResp>>()

    fun loadUnreadWelfareCount(){
        requestData(
            block = {
                mRepository.getUserUnreadWelfareCount()
            },
            requestError = {
                true
            },
            dealData = {
                unreadWelfareCount.postValue(it)
            }
        )
    }

    fun getMyPointsMallLink() {
        // Unlike the other loaders, this one also posts null on failure, so observers of
        // getPointsMallLink must handle a null response.
        requestData(block = {
            mRepository.getMyMallLink()
        },
            requestError = {
                getPointsMallLink.postValue(null)
                true
            },
            dealData = {
                getPointsMallLink.postValue(it)
            }
        )
    }

    /**
     * This is the only loader that passes GetListDataType.PAGE_REFRESH to requestData. Its request
     * is built from VipHelperCenter.getNotSupportTypes() and the value 1.
     */
    fun getUserCouponNum() {
        requestData(
            block = {
                mRepository.getUserCouponCount(
                    CouponNumReq(VipHelperCenter.getNotSupportTypes(),1)
                )
            },
            requestError = {
                true
            },
            dealData = {
                userAvailNumLiveData.postValue(it)
            },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH
        )
    }

    fun getUserGiftInfo(){
        requestData(
            block = {
                mRepository.getUserGiftInfo()
            },
            requestError = {
                true
            },
            dealData = {
                userGiftInfoLiveData.postValue(it)
            }
        )
    }

}
