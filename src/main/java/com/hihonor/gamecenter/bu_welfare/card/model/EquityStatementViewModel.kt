/*
 * Loads the enjoy-card equity statement through the repository and exposes it as LiveData for the
 * screen. If a response has both right groups, the code edits it in place and then publishes it.
 * The top-level monthly card status is copied into each coupon and gift, and hasProduct is set to
 * 1 when no account is logged in. An empty or failed response publishes null and switches the page
 * state.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.response.EquityStatementInfo
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.EquityStatementRepository

/**
 * 福利功能->权益说明界面ViewModel
 */
class EquityStatementViewModel(application: Application) :
    BaseDataViewModel<EquityStatementRepository>(application) {
    //权益说明的数据
    var mEquityStatementInfo: EquityStatementInfo? = null
    /**
     * Observers receive the edited info on success and null after an empty or failed response.
     */
    val mEquityStatementLiveData: MutableLiveData<EquityStatementInfo?> = MutableLiveData()

    /**
     * @description 权益说明--网络接口
     */
    fun getWelfareEnjoyCardEquityStatementInfo() {
        requestData(
            {
                mRepository.getWelfareEnjoyCardEquityStatementInfo()
            },
            dealData = {
                if (it.data?.ordinarRight == null || it.data?.advancedRight == null) { // 返回的数据为空
                    // Both ordinarRight and advancedRight are required; if either one is missing,
                    // the response counts as empty.
                    pageStateLiveData.value = PageState.EMPTY
                    mEquityStatementLiveData.value = null
                } else {
                    // Only this branch updates mEquityStatementInfo, so it keeps the last good
                    // result after a later empty or failed response.
                    mEquityStatementInfo = transformCardStatusToCouponInfo(it.data)
                    // postValue hands the value to the main thread asynchronously, unlike the
                    // direct value assignments in the other branches.
                    mEquityStatementLiveData.postValue(mEquityStatementInfo)
                }
            },
            requestError = {
                pageStateLiveData.value = PageState.RETRY
                mEquityStatementLiveData.value = null
                true
            }
        )
    }

    /**
     * 优惠券月卡状态信息透传
     */
    private fun transformCardStatusToCouponInfo(internalEquityStatementInfo: EquityStatementInfo?): EquityStatementInfo? {
        // A missing status becomes 0. With status 2, each present coupon and gift in both groups
        // gets 2, and absent ones are skipped.
        val monthStatus = internalEquityStatementInfo?.userMonthlyCardStatus ?: 0
        //ordinarRight
        internalEquityStatementInfo?.ordinarRight?.unconditionalCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.ordinarRight?.thresholdCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.ordinarRight?.discountCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.ordinarRight?.gift?.let {
            it.userMonthlyCardStatus = monthStatus
        }

        //advancedRight
        internalEquityStatementInfo?.advancedRight?.unconditionalCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.advancedRight?.thresholdCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.advancedRight?.discountCoupon?.let {
            it.userMonthlyCardStatus = monthStatus
        }
        internalEquityStatementInfo?.advancedRight?.gift?.let {
            it.userMonthlyCardStatus = monthStatus
        }

        //未登录时，两个卡片的hasProduct置为1
        if (!BootController.isLoginAccount()) {
            // This replaces whatever the server sent when no account is logged in; the same object
            // is changed and returned.
            internalEquityStatementInfo?.ordinarRight?.hasProduct = 1
            internalEquityStatementInfo?.advancedRight?.hasProduct = 1
        }
        return internalEquityStatementInfo
    }
}
