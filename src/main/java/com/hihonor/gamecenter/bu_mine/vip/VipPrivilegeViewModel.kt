/*
 * Loads a member's VIP detail, the coupon batches for a chosen grade, and the result of claiming a
 * coupon, and publishes each through its own LiveData for the screen to observe. The detail load
 * stores the member's vipId in GcSPHelper, and the coupon query later reads that stored id
 * together with VipEx.selectGrade, so the query relies on a detail load having succeeded first.
 * Claim results carry the requesting index and grade back to observers, whether the request
 * succeeded or failed.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GetVipCouponResultBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx

import java.net.HttpURLConnection

import kotlinx.coroutines.Job

class VipPrivilegeViewModel(application: Application) : BaseDataViewModel<VipPrivilegeRepository>(application) {
    private val TAG = "VipPrivilegeViewModel"

    val userDetailLiveData = MutableLiveData<VipUserDetailInfo>()
    val userGradeInfoLiveData = MutableLiveData<ArrayList<VipHeaderBean>>()
    val allCouponRespLiveData = MutableLiveData<VipUserCouponResp?>()
    val isVipUserObtainCouponLiveData = MutableLiveData<GetVipCouponResultBean>()
    val tabBarColor = MutableLiveData<Boolean>()
    /**
     * Holds the Job of the latest coupon query, so a new query can cancel the previous one before
     * it posts an outdated list.
     */
    var mJob: Job? = null

    fun getUserVipDetailInfo() {
        val vipInfo: MutableLiveData<VipUserDetailInfo> = userDetailLiveData
        requestData(
            { mRepository.getUserVipDetailInfo() },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            requestError = { exception -> onUserVipDetailError(exception); },
            dealData = { data ->
                if (data.mVipUserDetailInfo?.vipId.isNullOrEmpty()) {
                    // A missing or blank vipId marks the page EMPTY, and neither header list nor
                    // detail is posted.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    // Saved here because getVipUserQueryCouponBatchsByGradleQry reads
                    // GcSPHelper.vipId rather than taking the id as a parameter.
                    GcSPHelper.vipId = data.mVipUserDetailInfo?.vipId ?: ""
                    val infos = data.mVipUserDetailInfo?.infos ?: arrayListOf()
                    // If grade is absent it falls back to 0, so the filter below keeps every
                    // entry.
                    val grade = data.mVipUserDetailInfo?.grade ?: 0
                    val vipHeaderData = arrayListOf<VipHeaderBean>()
                    // Only grades from the user's current one upwards are shown
                    infos.forEach {
                        // Keeps the current grade and those above it, e.g. with current grade 2
                        // and entries for grades 1 to 5, headers are built for 2, 3, 4 and 5.
                        if (it.grade >= grade) {
                            vipHeaderData.add(
                                VipHeaderBean().apply {
                                    customerServ = it.customerServ.toString()
                                    endDate = data.mVipUserDetailInfo?.endDate.toString()
                                    this.grade = it.grade
                                    growSum = data.mVipUserDetailInfo?.growSum ?:0
                                    growMax = data.mVipUserDetailInfo?.growMax ?:0
                                    growVal = it.growVal
                                    rightTypes = it.rightTypes.toString()
                                    // Only the entry equal to the member's own grade is flagged
                                    // current; the rest keep the bean's default.
                                    if (data.mVipUserDetailInfo?.grade == it.grade) {
                                        isCurrentGrade = true
                                    }
                                    // Set when the entry's grade equals the number of entries,
                                    // e.g. with five entries only grade 5 is flagged.
                                    isHighest = it.grade == infos.size
                                })
                        }
                    }
                    // postValue lets these updates come from a background thread; the header list
                    // is posted before the detail object.
                    userGradeInfoLiveData.postValue(vipHeaderData)
                    vipInfo.postValue(data.mVipUserDetailInfo)
                }
            }
        )
    }

    fun getVipUserQueryCouponBatchsByGradleQry(couponType: Int) {
        // Cancelling first means only the most recent grade or coupon-type selection can deliver
        // to allCouponRespLiveData.
        if (mJob != null) {
            GCLog.d(TAG, "getVipCoupon  cancel mJob")
            mJob?.cancel()
        }
        mJob = requestData(
            {
                mRepository.getVipUserQueryCouponBatchsByGradleQry(
                    GcSPHelper.vipId, VipEx.selectGrade.toString(), couponType
                )
            },
            requestError = { exception -> onVipCouponQueryError(exception) },
            dealData = { data ->
                allCouponRespLiveData.postValue(data)
            }
        )
    }

    fun getVipUserReceiveCouponCmdInfo(
        index: Int,
        vipId: String,
        grade: Int,
        batchTag: String,
        udid: String,
        ip: String
    ) {
        // The bean is created before the request so grade and index are filled in on both the
        // success and error paths, letting the observer match the outcome to the coupon that was
        // tapped.
        val vipCouponResultBean = GetVipCouponResultBean()
        vipCouponResultBean.grade = grade
        vipCouponResultBean.index = index
        requestData(
            { mRepository.getVipUserReceiveCouponCmdInfo(vipId, 1, batchTag, udid, ip) },
            requestError = { exception ->
                vipCouponResultBean.code = exception.errCode
                vipCouponResultBean.msg = exception.errMsg
                isVipUserObtainCouponLiveData.postValue(vipCouponResultBean)
                true
            },
            dealData = { data ->
                vipCouponResultBean.code = data.errorCode
                vipCouponResultBean.msg = data.errorMessage
                isVipUserObtainCouponLiveData.postValue(vipCouponResultBean)
            }
        )
    }

    /**
     * Status 500 logs only the exception message, other codes log code and errMsg; either way
     * tabBarColor is posted true and false is returned to requestData.
     */
    private fun onUserVipDetailError(exception: RequestErrorException): Boolean {
        if (exception.errCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            GCLog.e(TAG, "getUserVipDetailInfo errorMsg = ${exception.message}")
        } else {
            GCLog.e(
                TAG,
                "getUserVipDetailInfo errorCode = ${exception.errCode} errorMsg = ${exception.errMsg}"
            )
        }
        tabBarColor.postValue(true)
        return false
    }

    /**
     * Status 500 is logged with a fixed timeout text; unlike the detail handler this one returns
     * true and posts nothing.
     */
    private fun onVipCouponQueryError(exception: RequestErrorException): Boolean {
        if (exception.errCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            GCLog.e(TAG, "getVipCoupon errorMsg Time OUT")
        } else {
            GCLog.e(
                TAG,
                "getVipCoupon errorCode = ${exception.errCode} errorMsg = ${exception.errMsg}"
            )
        }
        return true
    }
}
