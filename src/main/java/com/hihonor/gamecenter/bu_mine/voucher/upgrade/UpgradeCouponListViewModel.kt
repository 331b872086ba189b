/*
 * Fetches the level-up coupons for a VIP grade, turns them into one flat list for the UI and
 * reports their exposure. getUpgradeCouponList runs the repository call through requestData as a
 * page refresh. On success, dealData rebuilds vipAvailInfoList, posts it and then calls
 * reportList. On failure, handleUpgradeCouponError logs the error and puts the page into the retry
 * state. Both dealData and reportList choose their source list with the same VipEx.userGrade
 * versus VipEx.selectGrade comparison.
 */
package com.hihonor.gamecenter.bu_mine.voucher.upgrade

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.bu_mine.voucher.list.VoucherListRepository
import unnamed.LogRegistryHelper

class UpgradeCouponListViewModel (application: Application) : BaseDataViewModel<VoucherListRepository>(application) {

    private val TAG = UpgradeCouponListViewModel::class.java.simpleName

    /**
     * Posts the same instance as vipAvailInfoList. An observer that keeps the posted reference
     * will see it cleared and refilled on the next successful load.
     */
    val vipUserCouponRespLiveData = MutableLiveData<ArrayList<VipUserCouponBean>>()

    /**
     * Cleared at the start of every successful response, so a refresh replaces the old entries
     * rather than appending to them.
     */
    var vipAvailInfoList = ArrayList<VipUserCouponBean>()

    /**
     * 获取等级晋升礼券list
     * @param vipId String
     * @param grade String
     */
    fun getUpgradeCouponList(
        vipId: String,
        grade: String
    ) {
        val getDataType = GetListDataType.PAGE_REFRESH
        requestData(
            block = { mRepository.getVipUserQueryCouponBatchsByGradleQry(vipId, grade,2) },
            getListDataType = getDataType,
            requestError = { handleUpgradeCouponError(it) },
            dealData = { vipUserCouponResp: VipUserCouponResp ->
                vipAvailInfoList.clear()
                if(VipEx.userGrade == VipEx.selectGrade) {
                    // When the user's own grade is selected, the already-received coupons are
                    // shown as they are, with no expansion.
                    vipUserCouponResp.data?.levelUpCouponsInfo?.receiveCouponsSimpleInfo?.apply{
                        vipAvailInfoList.addAll(this)
                    }
                }else {
                    // For any other grade, each batch becomes toReceiveNum separate entries, each
                    // built by checkNewCouponData(batch, true). For example, a batch with
                    // toReceiveNum 3 yields three entries, and 0 or a negative count yields none.
                    vipUserCouponResp.data?.levelUpCouponsInfo?.couponBatches?.forEach { voucherResp ->
                        for (times in 0 until voucherResp.toReceiveNum){
                            VoucherEx.checkNewCouponData(voucherResp, true).apply {
                                vipAvailInfoList.add(this)
                            }
                        }
                    }
                }
                vipUserCouponRespLiveData.postValue(vipAvailInfoList)
                reportList(vipUserCouponResp)
            }
        )
    }

    /**
     * Logs the request error and switches the page to the retry state.
     */
    private fun handleUpgradeCouponError(exception: RequestErrorException): Boolean {
        // An errCode of 500 logs the exception's message; every other code logs errMsg instead.
        if (exception.errCode == 500){
            LogRegistryHelper.logError("getUpgradeCouponList errorMsg = ", exception.message, TAG)
        }else {
            LogRegistryHelper.logError("getUpgradeCouponList errorMsg = ", exception.errMsg, TAG)
        }
        pageStateLiveData.value = BaseViewModel.PageState.RETRY
        return true
    }

    private fun reportList(resp: VipUserCouponResp?) {
        if (VipEx.userGrade == VipEx.selectGrade) {
            // Positions are indexes in the response list, not in the posted list.
            resp?.data?.levelUpCouponsInfo?.receiveCouponsSimpleInfo?.forEachIndexed { i, vipUserCouponBean ->
                GCReportManager.reportUpgradeCouponListExposure(ReportArgsHelper.first_page_code, ReportPageCode.VIP.code, vipUserCouponBean.batchTag, i)
                XMarketingReportManager.reportUpgradeCouponListExposure("F12",vipUserCouponBean.batchTag,i)
            }
        } else {
            // Each batch is reported once at its batch index, even when the UI list holds several
            // copies of it.
            resp?.data?.levelUpCouponsInfo?.couponBatches?.forEachIndexed { i, vipUserCouponBean ->
                GCReportManager.reportUpgradeCouponListExposure(ReportArgsHelper.first_page_code, ReportPageCode.VIP.code, vipUserCouponBean.batchTag, i)
                XMarketingReportManager.reportUpgradeCouponListExposure("F12",vipUserCouponBean.batchTag,i)
            }
        }
    }


}
