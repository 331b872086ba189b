/*
 * Serves as the view model behind a VIP grade gift screen. Each query method passes a repository
 * call to the inherited requestData and publishes the result through its own LiveData, turning
 * empty first pages and failed refreshes into EMPTY or RETRY on pageStateLiveData. The grade gift
 * list keeps paging state across calls: it caches the installed-package list on refresh and sends
 * it with acquireCount on every page request. The two claim methods run their own flow on the main
 * thread, re-send a claim while the server answers 914, and map other error codes to toasts.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp
import com.hihonor.gamecenter.base_net.response.GiftDetailResp
import com.hihonor.gamecenter.base_net.response.VipGiftPackResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

open class VipGradeExclusiveGiftModel(application: Application) : BaseDataViewModel<VipGradeExclusiveGiftRepository>(application) {

    /*领取礼包*/
    val receiveGiftLiveData = MutableLiveData<WelfareTakeGiftResp>()

    // 查询应用信息
    val appDetailLiveData = MutableLiveData<AppDetailResp>()
    val giftListResp = MutableLiveData<VipGiftPackResp>()
    val exclusiveListResp = MutableLiveData<ExclusiveGiftResp?>()
    val getGiftDetailLiveData = MutableLiveData<GiftDetailResp>()
    val userRoleListResp = MutableLiveData<DirectGiftBaseResponse?>()

    /**
     * Uses postValue, so the result reaches observers whatever thread dealData runs on. Nothing is
     * set on error, so appDetailLiveData only ever carries successful responses.
     */
    fun getAppInfoByPkgName(packageName: String) {
        requestData(
            block = { mRepository.getAppDetailByPkgName(packageName) },
            requestError = {
                true
            },
            dealData = {
                appDetailLiveData.postValue(it)
            }
        )
    }

    fun getExclusiveGiftData(grade: Int, getListDataType: GetListDataType) {
        requestData(
            block = {
                mRepository.getExclusiveGiftData(grade)
            },
            getListDataType = getListDataType,
            requestError = {
                if (getListDataType == GetListDataType.PAGE_REFRESH) {
                    // Only a PAGE_REFRESH failure switches the page to RETRY. For every load type,
                    // exclusiveListResp then receives null.
                    pageStateLiveData.value = PageState.RETRY
                }
                exclusiveListResp.value = null
                true
            },
            dealData = { resp: ExclusiveGiftResp ->
                val list = resp.data
                if (list?.isEmpty() == true && isPullOrPageRefresh(getListDataType)) {
                    // If data is null rather than empty, list?.isEmpty() is null, so the response
                    // is still published. An empty list on a load-more call also reaches
                    // exclusiveListResp instead of EMPTY.
                    pageStateLiveData.value = PageState.EMPTY
                } else {
                    exclusiveListResp.value = resp
                }
            }
        )
    }

    fun getGiftDetailById(giftId: String, getListDataType: GetListDataType) {
        requestData(
            block = {
                mRepository.getGiftDetailById(giftId)
            },
            getListDataType = getListDataType, requestError = {
                if (isPullOrPageRefresh(getListDataType)) {
                    // Unlike the exclusive list, both pull and page refreshes fall back to RETRY
                    // here, and getGiftDetailLiveData is left untouched on failure.
                    pageStateLiveData.value = PageState.RETRY
                }
                true
            }, dealData = { resp: GiftDetailResp ->
            val giftDetailInfo = resp.data?.giftDetail
            GiftChannelInfoHelper.setGiftCardChannelInfo(
                resp, giftInfoBean = giftDetailInfo
            )
            getGiftDetailLiveData.postValue(resp)
        }
        )
    }

    var totalCount = 0
    /**
     * The methods here only read acquireCount and pass it into each page request, so any change to
     * it must come from the caller.
     */
    var acquireCount = 0
    /**
     * Holds the installed-package snapshot. It is reloaded only on pull or page refresh and reused
     * for later pages, so every page of one listing is requested with the same app set.
     */
    private var appList: List<GameUpdateBean>? = null
    fun getGradeGiftListData(grade: Int, getListDataType: GetListDataType) {
        requestData(
            block = {
                if (isPullOrPageRefresh()) {
                    // This call passes no load type, unlike the one in dealData. appList starts
                    // null, so a load-more before any refresh sends null to the repository.
                    appList = GetAppInfoRepository.getInstalledPackages()
                }

                GCLog.d(
                    "WelfareHelper",
                    " acquireCount = $acquireCount  " + "loadPageIndex = ${mRepository.loadPageIndex}"
                )
                mRepository.getGradeGiftListData(grade, acquireCount, appList)
            },
            getListDataType = getListDataType,
            dealData = { resp: VipGiftPackResp ->
                val list = resp.data?.giftDetails
                if (list?.isEmpty() == true && isPullOrPageRefresh(getListDataType)) {
                    pageStateLiveData.value = PageState.EMPTY
                } else {
                    // Channel info is attached to every gift bean before publishing, so observers
                    // receive beans already tagged with the F64 id.
                    GiftChannelInfoHelper.setGiftCardChannelInfo(
                        resp = resp,
                        giftInfoBeanList = list,
                        localAssId = "F64"
                    )
                    giftListResp.value = resp

                }
            }
        )
    }

    /**
     * 领取gift
     */
    fun getReceiveGiftInfo(
        giftInfoBean: GiftInfoBean,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?
    ) {
        // Counts the remaining re-queues for code 914. The first three 914 replies throw, and
        // retryWhen lowers the counter from 3 to 2, 1 and 0, pausing 800 ms each time. A fourth
        // 914 no longer throws: it clears receiveGiftLiveData and shows the wait toast, so at most
        // four requests are sent.
        var reTryCount = 3
        CoroutineScope(Dispatchers.Main).launch {
            // The flow body runs on Main (see flowOn), which lets it set receiveGiftLiveData.value
            // and show toasts directly. A non-zero errorCode emits nothing, so collect runs only
            // for code 0.
            flow {
                val realmId = serviceAreaBean?.realmId ?: ""
                val roleId = giftRoleBean?.roleId ?: ""
                val resp = mRepository.takeDownloadGift(
                    giftInfoBean.packageName,
                    giftInfoBean.giftId,
                    realmId,
                    roleId
                )

                if (resp.errorCode == 0) {
                    emit(resp)
                } else {
                    when (resp.errorCode) {
                        914 -> {
                            if (reTryCount != 0) {
                                // 再排一次队
                                throw ReTryException()
                            }
                            receiveGiftLiveData.value = null
                            XToast.showShortToast(
                                R.string.app_welfare_gift_claiming_need_wait
                            )
                        }

                        373 -> {
                            receiveGiftLiveData.value = null
                            // 认证等级不足
                            XToast.showShortToast(
                                R.string.app_welfare_gift_claiming_need_level
                            )
                        }

                        923 -> {
                            receiveGiftLiveData.value = null
                            // 绑定信息有误,检测是否是联运游戏范畴
                            if (giftInfoBean.giftType == 3) {
                                // Gift type 3 gets its own toast for this code; other types reuse
                                // the all-claimed message.
                                XToast.showShortToast(R.string.dialog_get_union_info_empty_toast)
                            } else {
                                XToast.showShortToast(
                                    R.string.app_welfare_all_gifts_have_been_claimed
                                )
                            }
                        }

                        1009 -> {
                            receiveGiftLiveData.value = null
                            XToast.showShortToast(R.string.pin_fail)
                        }

                        else -> {
                            // 全部领完
                            receiveGiftLiveData.value = null

                            XToast.showShortToast(
                                R.string.app_welfare_all_gifts_have_been_claimed
                            )
                        }
                    }
                }
            }.retryWhen { cause, attempt ->
                reTryCount--
                delay(800)
                // retryWhen catches repository exceptions as well as ReTryException, and each one
                // uses up one of the same three retries. Once attempt reaches 3, the exception
                // goes to catch below, which clears receiveGiftLiveData.
                attempt < 3
            }.flowOn(Dispatchers.Main)
                .catch {
                    // 超过最大重试次数 或其它异常
                    receiveGiftLiveData.value = null
                }.collect { result ->
                    result.serviceAreaBean = serviceAreaBean
                    // The chosen area and role are copied onto the response, so observers get them
                    // together with the claim result.
                    result.giftRoleBean = giftRoleBean
                    receiveGiftLiveData.value = result
                }
        }
    }

    /**
     * 福享领取gift
     */
    fun getReceiveWelfareEnjoyGiftInfo(giftInfoBean: GiftInfoBean) {
        // Uses the same retry budget and 914 handling as getReceiveGiftInfo, but the error
        // branches here only show toasts. receiveGiftLiveData changes only on success or in catch.
        var reTryCount = 3
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                val resp = mRepository.takeWelfareEnjoyCardGift(
                    giftInfoBean.packageName,
                    giftInfoBean.giftId
                )

                if (resp.errorCode == 0) {
                    emit(resp)
                } else {
                    when (resp.errorCode) {
                        914 -> {
                            if (reTryCount != 0) {
                                // 再排一次队
                                throw ReTryException()
                            }
                            XToast.showShortToast(
                                R.string.app_welfare_gift_claiming_need_wait
                            )
                        }

                        373 -> {
                            // 认证等级不足
                            XToast.showShortToast(
                                R.string.app_welfare_gift_claiming_need_level
                            )
                        }

                        1009 -> {
                            XToast.showShortToast(R.string.pin_fail)
                        }

                        else -> {
                            // 全部领完
                            XToast.showShortToast(
                                R.string.app_welfare_all_gifts_have_been_claimed
                            )
                        }
                    }
                }
            }.retryWhen { cause, attempt ->
                reTryCount--
                delay(800)
                attempt < 3
            }.flowOn(Dispatchers.Main)
                .catch {
                    // 超过最大重试次数 或其它异常
                    receiveGiftLiveData.value = null
                }.collect { result ->
                    receiveGiftLiveData.value = result
                }
        }
    }

    fun getUserRoleListResp(giftInfoBean: GiftInfoBean) {
        requestData({
            mRepository.getUserRoleListData(giftInfoBean.giftId, giftInfoBean.packageName)
        }, requestError = {
            userRoleListResp.value = DirectGiftBaseResponse().apply {
                // On failure, a new response carrying only the error code is published, so
                // observers can tell a failed request (non-null, errorCode set) from an empty role
                // list (null).
                errorCode = it.errCode
            }
            true
        }, dealData = {
            if (it.data.isNullOrEmpty()) {
                userRoleListResp.value = null
            } else {
                // The requesting gift bean is attached to the response so observers know which
                // gift the roles belong to.
                it.giftInfoBean = giftInfoBean
                userRoleListResp.value = it
            }
        }
        )
    }

    /**
     * Adds each currently visible adapter position to mExposureIndexList once across repeated
     * calls and ignores positions outside the adapter's data.
     */
    fun reportVipGiftListExposure(
        recyclerView: RecyclerView,
        mExposureIndexList: MutableList<Int>
    ) {
        // runCatching swallows any exception from the helper or the cast. Because the lambda is
        // inline, the returns below exit the whole method.
        runCatching {
            val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
            if (visibleItem == null || visibleItem.isEmpty()) return
            val adapterList =
                (recyclerView.adapter as? VipGradeExclusiveGiftListAdapter)?.data ?: return
            visibleItem.forEach {
                if (it in (adapterList.indices)) {
                    if (!mExposureIndexList.contains(it)) mExposureIndexList.add(it)
                }
            }
        }
    }
}
