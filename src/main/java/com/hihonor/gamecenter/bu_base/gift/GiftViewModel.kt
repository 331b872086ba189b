/*
 * Backs the gift screens: it loads a player's role list and a gift's details through the
 * repository, fetches a token link from the welfare network interface, and claims a gift with
 * retries. Results reach the UI through LiveData fields. The token link is the exception: it goes
 * to a caller-supplied callback that is moved onto the main thread. The claim path builds a flow
 * that calls the repository, shows a toast for each failing error code, retries on code 914 and on
 * thrown exceptions, and publishes the final response or null.
 */
package com.hihonor.gamecenter.bu_base.gift

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GiftDetailBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.ClaimGiftReq
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

class GiftViewModel(application: Application) :
    BaseDataViewModel<GiftRepository>(application) {

    companion object {
        const val TAG = "GiftViewModel"
    }

    var giftIdMaybeRedeemed: String? = null

    /**
     * Holds one of three outcomes: null when the server returned no roles, a response with only
     * errorCode set when the request failed, or the full response with its giftInfoBean attached.
     */
    val userRoleListResp = MutableLiveData<DirectGiftBaseResponse>()

    /**
     * 领取礼包结果
     */
    val receiveGiftLiveData = MutableLiveData<WelfareTakeGiftResp?>()

    /**
     * 刷新礼包详情结果
     */
    private val _updateGiftDetailLiveData = MutableLiveData<GiftDetailBean?>()

    /**
     * 刷新礼包详情结果
     */
    val updateGiftDetailLiveData: LiveData<GiftDetailBean?> = _updateGiftDetailLiveData

    fun getUserRoleListResp(giftInfoBean: GiftInfoBean) {

        requestData(
            block = {
                mRepository.getUserRoleListData(
                    giftInfoBean.giftId,
                    giftInfoBean.packageName
                )
            },
            requestError = {
                userRoleListResp.value = DirectGiftBaseResponse().apply {
                    // Only the error code is filled in, so observers can tell a failed request
                    // apart from the null that means an empty role list.
                    errorCode = it.errCode
                }
                true
            },
            dealData = {
                val roleListData = it.data
                if (roleListData.isNullOrEmpty()) {
                    userRoleListResp.value = null
                } else {
                    // Attaches the requesting gift so the observer knows which gift these roles
                    // belong to.
                    it.giftInfoBean = giftInfoBean
                    userRoleListResp.value = it
                }
            }
        )
    }

    /**
     * Bounds both the local countdown in getReceiveGiftInfo and retryWhen's attempt check, so a
     * claim that keeps returning 914 is sent at most four times: the first call plus three
     * retries.
     */
    val GIFT_RECEIVE_RETRY_MAX_COUNT = 3
    /**
     * Pause in milliseconds before each retry of the claim flow.
     */
    val DELAY_TIME: Long = 800
    /**
     * Every call in this class passes callbackInMain as true, so the callback always runs on the
     * main thread even though the request itself runs on IO.
     */
    private suspend fun callbackTokenLink(
        errorCode: Int?,
        callbackInMain: Boolean,
        callback: (Int?, String?) -> Unit,
        rst: String?
    ) {
        if (callbackInMain) {
            withContext(Dispatchers.Main) {
                callback.invoke(errorCode, rst)
            }
        } else {
            callback.invoke(errorCode, rst)
        }
    }

    /**
     * Uses postValue, so it can publish from any thread; null means the detail could not be
     * refreshed, and on success channel info is filled into the gift detail before publishing.
     */
    fun getGiftDetail(giftId: String) {
        requestData(
            block = { mRepository.getGiftDetailById(giftId) },
            getListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
            requestError = {
                _updateGiftDetailLiveData.postValue(null)
                true
            },
            dealData = {
                GiftChannelInfoHelper.setGiftCardChannelInfo(
                    it,
                    giftInfoBean = it.data?.giftDetail
                )
                _updateGiftDetailLiveData.postValue(it.data)
            }
        )
    }

    /**
     * Returns the launched Job so callers can cancel it; it runs on IO in viewModelScope, which
     * cancels it when the ViewModel is cleared.
     */
    fun getGiftTokenLink(
        giftId: String,
        packageName: String,
        callback: (errorCode: Int?, url: String?) -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            val resp =
                NetRequestFactory.create<IWelfare>().getGiftTokenLinkById(
                    giftId,
                    packageName
                )
            if (resp.isSuccess()) {
                GCLog.e(TAG, "getGiftTokenLink success")
                val errorCode = resp.errorCode
                // rst is null when the response has no data, so the callback then receives the
                // code with no url.
                val rst = resp.data?.getTokenLinkRst()
                callbackTokenLink(errorCode, true, callback, rst)
            } else {
                GCLog.e(TAG, "getGiftTokenLink error errorCode=" + resp.errorCode)
                callbackTokenLink(resp.errorCode, true, callback, null)
            }
        } catch (e: Throwable) {
            // Any Throwable from the request is reported to the callback as a null code and a null
            // url.
            GCLog.e(TAG, "getGiftTokenLink exception")
            callbackTokenLink(null, true, callback, null)
        }
    }

    /**
     * 领取礼包
     */
    fun getReceiveGiftInfo(
        giftInfoBean: GiftInfoBean,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?
    ) {
        // Decremented by retryWhen on each retry: 3 becomes 2, 1, then 0. After that, a fourth 914
        // shows a toast instead of throwing, and the flow ends.
        var reTryCount = GIFT_RECEIVE_RETRY_MAX_COUNT
        // Runs on Main, so the flow body may set LiveData.value and show toasts directly.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                val resp = mRepository.takeGift(
                    ClaimGiftReq(
                        packageName = giftInfoBean.packageName,
                        giftId = giftInfoBean.giftId,
                        realmId = serviceAreaBean?.realmId ?: "",
                        roleId = giftRoleBean?.roleId ?: "",
                        giftPurpose = giftInfoBean.giftPurpose,
                    )
                )
                // Any non-zero code is published before the branch below, so observers also see
                // the attempts that will be retried.
                if (resp.errorCode != 0) {
                    resp.serviceAreaBean = serviceAreaBean
                    resp.giftRoleBean = giftRoleBean
                    receiveGiftLiveData.value = resp
                    // 914 is the only code that throws to trigger a retry; the other codes show a
                    // code-specific toast and end the flow without emitting, so collect is never
                    // reached.
                    if (resp.errorCode == 914) {
                        if (reTryCount == 0) {
                            XToast.showShortToast(R.string.app_welfare_gift_claiming_need_wait)
                        } else {
                            throw ReTryException()
                        }
                    } else if (resp.errorCode == 373) {
                        XToast.showShortToast(R.string.app_welfare_gift_claiming_need_level)
                    } else if (resp.errorCode == 923 && giftInfoBean.giftType == 3) {
                        XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
                    } else if (resp.errorCode == 1009) {
                        XToast.showShortToast(R.string.pin_fail)
                    } else {
                        XToast.showShortToast(R.string.app_welfare_all_gifts_have_been_claimed)
                    }
                } else {
                    emit(resp)
                }
            }.retryWhen { cause, attempt ->
                reTryCount--
                delay(DELAY_TIME)
                // attempt starts at 0, so retries happen after attempts 0, 1 and 2. Other
                // exceptions use up the same countdown, and a fourth one passes on to catch.
                attempt < GIFT_RECEIVE_RETRY_MAX_COUNT
            }.flowOn(Dispatchers.Main).catch {
                // Exhausted retries or an exception that is not retried publish null.
                receiveGiftLiveData.value = null
            }.collect {
                // Attaches the chosen area and role to a successful response, matching what the
                // failure path does.
                it.serviceAreaBean = serviceAreaBean
                it.giftRoleBean = giftRoleBean
                receiveGiftLiveData.value = it
            }
        }
    }

}
