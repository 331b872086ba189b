/*
 * Fetches the user's vouchers for one status and the count of available vouchers, and publishes
 * each response through its own LiveData. getPosts turns a voucher type into a status and passes
 * it to getList. mAppId and mCpId narrow both requests, so set them before either call.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.request.CouponUserReq
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_net.response.CouponUserResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.vip.VipHelperCenter

class MyVoucherViewModel(application: Application) : BaseDataViewModel<MyVoucherRepository>(application) {
    var start = 0

    /**
     * Every list response is posted here, even an empty one, so observers still receive it after
     * the page state becomes EMPTY.
     */
    var mutableLiveData = MutableLiveData<CouponUserResp?>()

    val userAvailNumLiveData = MutableLiveData<CouponNumResp>()

    /**
     * A null id is sent as an empty string, because both requests wrap it in orEmpty.
     */
    var mAppId: String? = ""
    var mCpId: String? = ""

    /**
     * 券状态是已领取
     */
    var RECEIVED_STATUS = 1

    /**
     * 券状态是：已使用
     */
    var USED_STATUS = 2

    /**
     * 券状态是：已过期
     */
    var EXPIRED_STATUS = 3

    /**
     * Empty data marks the page EMPTY only on a pull or page refresh. An empty load-more page just
     * posts the response, so the items already shown stay in place.
     */
    private fun getList(status: Int, getListDataType: GetListDataType) {
        requestData({
          val req =   CouponUserReq(VipHelperCenter.getNotSupportTypes(),
                status = status, mRepository.loadPageIndex,
                appId = mAppId.orEmpty(), cpId = mCpId.orEmpty())
            mRepository.couponUserQueryUserCouponsQry(req)
        },  getListDataType = getListDataType,
            dealData = {
                if (it.data.isEmpty() && isPullOrPageRefresh(getListDataType)) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
                mutableLiveData.postValue(it)
            },)
    }

    fun getPosts(voucherType: Int, getListDataType: GetListDataType) {
        // Example: voucherType 2 requests USED_STATUS, and a value outside 1 to 3, such as 0,
        // falls back to RECEIVED_STATUS.
        when (voucherType) {
            1 -> getList(RECEIVED_STATUS, getListDataType)
            2 -> getList(USED_STATUS, getListDataType)
            3 -> getList(EXPIRED_STATUS, getListDataType)
            else -> getList(RECEIVED_STATUS, getListDataType)
        }

    }
    fun getUserCouponNum() {
        // The count is always loaded as a page refresh, whatever the list's paging state.
        val type = GetListDataType.PAGE_REFRESH
        requestData({
            val req = CouponNumReq(
                VipHelperCenter.getNotSupportTypes(), 9,
                appId = mAppId.orEmpty(),
                cpId = mCpId.orEmpty()
            )
            mRepository.getUserCouponCount(req)
        },  getListDataType = type,
        // every request error is accepted
        requestError = { true },
            dealData = {
                userAvailNumLiveData.postValue(it)
            }, )
    }
}
