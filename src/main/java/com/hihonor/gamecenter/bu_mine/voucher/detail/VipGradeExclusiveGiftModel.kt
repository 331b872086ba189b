/*
 * Exposes the VIP-grade gift screens' network work as LiveData: app detail, exclusive gifts, gift
 * detail, paged VIP gift packs, role lists and gift claiming. Most calls run through the inherited
 * request helper, which takes a network lambda, an optional list-load type and error/success
 * callbacks that map results onto LiveData or the page state. Claiming a gift is the exception: it
 * builds its own coroutine flow on the main dispatcher with retries and toasts. Paged gift loading
 * keeps the installed-games list and acquireCount between calls, so callers set acquireCount
 * before requesting a page.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp
import com.hihonor.gamecenter.base_net.response.GiftDetailResp
import com.hihonor.gamecenter.base_net.response.VipGiftPackResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftRepository
import com.hihonor.gamecenter.com_utils.utils.ToastHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

open class VipGradeExclusiveGiftModel(application: Application) : BaseDataViewModel<VipGradeExclusiveGiftRepository>(application) {
    /**
     * Installed games, fetched only when the first page loads and then reused for every later page
     * of getGradeGiftListData.
     */
    private var gameUpdateList: List<GameUpdateBean>? = null
    /**
     * Set by the caller and sent unchanged with each VIP gift pack page request.
     */
    var acquireCount: Int = 0
    /**
     * Gets each failed claim response as well as a successful one, and null when the claim flow
     * ends with an exception.
     */
    val takeGiftResult = MutableLiveData<WelfareTakeGiftResp>()
    val appDetail = MutableLiveData<AppDetailResp>()
    val vipGiftPack = MutableLiveData<VipGiftPackResp>()
    val exclusiveGift = MutableLiveData<ExclusiveGiftResp>()
    val giftDetail = MutableLiveData<GiftDetailResp>()
    /**
     * Null means an empty role list; a non-null response with an errorCode means the request
     * failed.
     */
    val directGiftResponse = MutableLiveData<DirectGiftBaseResponse>()

    fun getAppInfoByPkgName(packageName: String) {
        request(
            {
                mRepository
                NetRequestFactory<IAppInfo>().create(NetRequestType.GAME_INFO)
                    .getAppDetail(packageName, extraInfo = null)
            },
            onError = { true },
            onSuccess = {
                appDetail.postValue(it)
            }
        )
    }

    fun getExclusiveGiftData(grade: Int, getListDataType: GetListDataType) {
        request(
            {
                mRepository.getExclusiveGiftData(grade)
            },
            getListDataType = getListDataType,
            onError = {
                if (getListDataType == GetListDataType.PAGE_REFRESH) {
                    // Only a full page refresh switches to the retry state; other load types just
                    // clear the LiveData.
                    getPageState().value = PageState.RETRY
                }
                exclusiveGift.value = null
                true
            },
            onSuccess = {
                val data = it.data
                if (data?.isEmpty() == true && isNeedPageState(getListDataType)) {
                    // An empty list is shown as the EMPTY page state and exclusiveGift is not
                    // updated; a null data field is not empty here, so it falls through and is
                    // published.
                    getPageState().value = PageState.EMPTY
                } else {
                    exclusiveGift.value = it
                }
            }
        )
    }

    fun getGiftDetailById(giftId: String, getListDataType: GetListDataType) {
        request(
            {
                mRepository
                NetRequestFactory<IWelfare>().create(NetRequestType.WELFARE_GIFT).getGiftDetail(giftId)
            },
            getListDataType = getListDataType,
            onError = {
                if (isNeedPageState(getListDataType)) {
                    getPageState().value = PageState.RETRY
                }
                true
            },
            onSuccess = {
                giftDetail.postValue(it)
            }
        )
    }

    fun getGradeGiftListData(grade: Int, getListDataType: GetListDataType) {
        request(
            {
                // On later pages the cached list from the first page is sent again, so a new scan
                // only happens when loading starts over.
                if (isFirstPage()) {
                    gameUpdateList = GetAppInfoRepository.getInstalledGames()
                }
                GCLog.d(
                    "WelfareHelper",
                    " acquireCount = $acquireCount  loadPageIndex = ${mRepository.loadPageIndex}"
                )
                val repository = mRepository
                NetRequestFactory<IWelfare>().create(NetRequestType.WELFARE_GIFT)
                    .getVipGiftPackList(grade, repository.loadPageIndex, gameUpdateList, acquireCount)
            },
            getListDataType = getListDataType,
            onSuccess = {
                val data = it.data
                if (data?.giftList?.isEmpty() == true && isNeedPageState(getListDataType)) {
                    getPageState().value = PageState.EMPTY
                } else {
                    vipGiftPack.value = it
                }
            }
        )
    }

    fun getReceiveGiftInfo(giftInfoBean: GiftInfoBean, serviceAreaBean: GiftServiceAreaBean?, giftRoleBean: GiftRoleBean?) {
        // Shared by all flow attempts; decremented once per retry, so after three failed attempts
        // it reaches 0 and a fourth attempt no longer throws.
        var reTryCount = 3
        CoroutineScope(Dispatchers.Main).launch {
            flow<WelfareTakeGiftResp> {
                val realmId = if (serviceAreaBean != null) serviceAreaBean.realmId else ""
                val roleId = if (giftRoleBean != null) giftRoleBean.roleId else ""
                mRepository
                val resp = NetRequestFactory<IWelfare>().create(NetRequestType.WELFARE_GIFT)
                    .takeGift(giftInfoBean.packageName, giftInfoBean.giftId, realmId, roleId)
                if (resp.errorCode != 0) {
                    resp.serviceAreaBean = serviceAreaBean
                    resp.giftRoleBean = giftRoleBean
                    // Published before any branching, so observers see every non-zero errorCode,
                    // including each retried one.
                    takeGiftResult.value = resp
                    // Each non-zero code except 914 ends the claim with one toast chosen by the
                    // code and gift type; nothing is emitted, so collect never runs.
                    if (resp.errorCode != 914) {
                        if (resp.errorCode == 373) {
                            ToastHelper.showToast(R.string.app_welfare_gift_claiming_need_level)
                        } else if (resp.errorCode == 923 && giftInfoBean.giftType == 3) {
                            ToastHelper.showToast(R.string.dialog_get_union_info_empty_toast)
                        } else {
                            ToastHelper.showToast(R.string.app_welfare_all_gifts_have_been_claimed)
                        }
                    } else {
                        // Let retryWhen try again while retries remain
                        if (reTryCount != 0) throw ReTryException()
                        // Reached only when retries are used up: with reTryCount 3, attempts one
                        // to three throw, and the fourth shows this toast and completes without
                        // emitting.
                        ToastHelper.showToast(R.string.app_welfare_gift_claiming_need_wait)
                    }
                } else {
                    // Only errorCode 0 reaches collect.
                    emit(resp)
                }
            }.retryWhen { _, attempt ->
                // At most three retries, 800 ms apart
                reTryCount--
                delay(800L)
                // attempt starts at 0, so attempts 0, 1 and 2 retry after 800 ms each. Any
                // exception counts, not just ReTryException, and each retry also lowers
                // reTryCount, so network errors use up retries meant for code 914.
                attempt < 3
            }.flowOn(Dispatchers.Main)
                .catch {
                    // Runs when an exception survives the retries, including one thrown on the
                    // last allowed attempt.
                    takeGiftResult.value = null
                }
                .collect { result ->
                    result.serviceAreaBean = serviceAreaBean
                    result.giftRoleBean = giftRoleBean
                    takeGiftResult.value = result
                }
        }
    }

    fun getUserRoleListResp(giftInfoBean: GiftInfoBean) {
        request(
            {
                mRepository
                NetRequestFactory<IWelfare>().create(NetRequestType.WELFARE_GIFT)
                    .getUserRoleList(giftInfoBean.giftId, giftInfoBean.packageName)
            },
            onError = {
                val response = DirectGiftBaseResponse()
                response.errorCode = it.errCode
                directGiftResponse.value = response
                true
            },
            onSuccess = {
                val data = it.data
                if (data == null || data.isEmpty()) {
                    // Null data and an empty list are both reported as null, unlike the error path
                    // above, which publishes a response with the errorCode.
                    directGiftResponse.value = null
                } else {
                    // Attaches the gift the roles were requested for, so the observer can tell
                    // which gift to claim next.
                    it.giftInfoBean = giftInfoBean
                    directGiftResponse.value = it
                }
            }
        )
    }
}
