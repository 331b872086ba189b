/*
 * Loads the coupon batches for a VIP grade and claims coupons, passing results to the UI through
 * LiveData. Both calls go through requestData with a repository call. Claims report either the
 * claimed list position or an error code. Queries rebuild the shared vipAvailInfoList from the
 * response before publishing it.
 */
package com.hihonor.gamecenter.bu_mine.voucher.list

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx

class VoucherListViewModel(application: Application) :
    BaseDataViewModel<VoucherListRepository>(application) {
    private val TAG = VoucherListViewModel::class.simpleName // 类名称

    // 期间所有优惠券
    val userVipAvailableInfoLiveData = MutableLiveData<MutableList<VipUserCouponBean>>()
    /**
     * The query rebuilds this list and posts the same instance each time, so observers hold a
     * reference that the next query clears and refills.
     */
    var vipAvailInfoList = arrayListOf<VipUserCouponBean>()

    // 期间领取优惠券
    val isVipUserObtainCouponLiveData = MutableLiveData<Int>()

    // 领取优惠券errorCode返回
    val getErrorCodeLiveData = MutableLiveData<Int>()

    // 查询优惠券批次返回的resp
    val getEmptyCodeLiveData = MutableLiveData<VipUserCouponResp>()

    fun getVipUserObtainCoupon(
        position: Int,
        vipId: String,
        receiveNum: Int,
        batchTag: String,
        udid: String,
        ip: String
    ) {
        // The completion callback posts the position captured for this request, so it reports
        // which item was claimed.
        requestData({
            mRepository.getVipUserObtainCoupon(
                vipId,
                receiveNum, batchTag, udid, ip
            )
        },
            requestError = {
                getErrorCodeLiveData.postValue(it.errCode)
                true
            },
            dealData = { resp ->
                if (resp.errorCode == 0) {
                    isVipUserObtainCouponLiveData.postValue(position)
                } else {
                    getErrorCodeLiveData.postValue(resp.errorCode)
                }
            })
    }

    fun getVipUserQueryCouponBatchsByTagsQry(vipId: String, grade: String) {
        requestData({ mRepository.getVipUserQueryCouponBatchsByGradleQry(vipId, grade) },
            getListDataType = GetListDataType.PAGE_REFRESH,
            requestError = {
                GCLog.i(TAG, "beansLiveData api error, errorCode = ${it.errCode} errorMsg = ${it.errMsg}")
                pageStateLiveData.value = PageState.RETRY
                true
            },
            dealData = { resp ->
                if (resp.errorCode == 0) {
                    // Clearing first keeps repeated queries from stacking duplicate entries.
                    vipAvailInfoList.clear()
                    val allListLiveList: List<VipUserCouponBean>? =
                        resp.data?.exclusiveCouponsInfo?.couponBatches
                    val receiveCouponInfo: List<VipUserCouponBean>? =
                        resp.data?.exclusiveCouponsInfo?.receiveCouponsSimpleInfo
                    // The page counts as empty only when both lists are null or empty; either list
                    // alone is enough to build the page.
                    if (allListLiveList.isNullOrEmpty() &&
                        receiveCouponInfo.isNullOrEmpty()) {
                        pageStateLiveData.value = PageState.EMPTY
                        // The value is set directly, which LiveData allows only on the main
                        // thread, while the final list uses postValue.
                        getEmptyCodeLiveData.value = resp
                        GCLog.i(TAG, "grade coupons data is isNullOrEmpty")
                        // This leaves only the dealData lambda, so the list is not posted.
                        return@requestData
                    }
                    allListLiveList?.forEach { allLiveBean ->
                        val receiveNum: Int = allLiveBean.toReceiveNum
                        // Each batch is repeated once per claimable copy: toReceiveNum 3 adds
                        // three entries, while 0 or a negative count adds none.
                        repeat(receiveNum) {
                            vipAvailInfoList.add(VoucherEx.checkNewCouponData(allLiveBean, true))
                        }
                    }
                    // Received coupons go after the claimable ones, and only when the selected
                    // grade is not above the user's: selectGrade 2 with userGrade 3 includes them,
                    // selectGrade 4 does not.
                    if (VipEx.selectGrade <= VipEx.userGrade) {
                        receiveCouponInfo?.let { vipAvailInfoList.addAll(it) }
                    }
                    userVipAvailableInfoLiveData.postValue(vipAvailInfoList)
                } else {
                    getEmptyCodeLiveData.value = resp
                    pageStateLiveData.value = PageState.EMPTY
                }
            })
    }
}
