/*
 * Loads welfare data for one app package, asking the repository for gift lists, marketing
 * activities, app details and role lists, and publishes the answers through LiveData. Each list
 * request is a one-shot Flow that runs its repository call on Dispatchers.IO. getWelfareData zips
 * the gift and activity flows, stores both results in shared Ref holders and hands those holders
 * to a single collector. Gift claiming passes the chosen area, role and gift to
 * receiveGiftInfoBlock with a mutable counter. Single requests go through the base class's
 * requestData, whose dealData callbacks write into the matching LiveData.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Repository calls go through mRepository, whose type is fixed by the generic argument given to
 * BaseDataViewModel.
 */
class AppWelfareDetailViewModel(application: Application) :
    BaseDataViewModel<AppWelfareDetailRepository>(application) {

    internal val TAG = "AppWelfareDetailViewModel"

    /**
     * appWelfareGiftVipLiveData below is this same object typed as read-only LiveData.
     */
    internal val _appWelfareGiftVipLiveData: MutableLiveData<BaseResult<WelfareGiftResp>> =
        MutableLiveData()
    internal val appWelfareGiftVipLiveData: LiveData<BaseResult<WelfareGiftResp>> =
        _appWelfareGiftVipLiveData

    /**
     * receiveGiftLiveData is this same object typed as read-only LiveData.
     */
    internal val _receiveDownloadGiftLiveData: MutableLiveData<WelfareTakeGiftResp> =
        MutableLiveData()
    internal val receiveGiftLiveData: LiveData<WelfareTakeGiftResp> = _receiveDownloadGiftLiveData

    /**
     * Unlike the fields above, this one has no read-only view and is returned as MutableLiveData
     * by getReserveActivityListLiveData.
     */
    internal val reserveActivityListLiveData: MutableLiveData<BaseResult<GetActivityListResp>> =
        MutableLiveData()

    /**
     * 获取游戏详情liveData
     */
    val appDetailLiveData = MutableLiveData<AppDetailResp>()

    //直接领取时的跨区、选角色、领取的id
    internal val userRoleListResp = MutableLiveData<DirectGiftBaseResponse>()

    /**
     * Returns the LiveData itself; the overload that takes a GiftInfoBean starts the request that
     * fills it.
     */
    fun getUserRoleListResp(): MutableLiveData<DirectGiftBaseResponse> {
        return userRoleListResp
    }

    /**
     * Each builder of this kind emits exactly one repository response, and flowOn moves only the
     * repository call to IO while collection stays on the caller's context. An exception from the
     * repository reaches the collector.
     */
    suspend fun getGiftList(packageName: String): Flow<WelfareGiftResp> {
        return flow {
            emit(mRepository.getAppWelfareGiftList(packageName))
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun getGiftVipList(packageName: String): Flow<WelfareGiftVipListResp> {
        return flow {
            emit(mRepository.getAppWelfareGiftVipList(packageName))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getReserveGiftList(packageName: String): Flow<WelfareGiftListResp> {
        return flow {
            emit(mRepository.getAppWelfareReserveGiftList(packageName))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getActivityListByPkgList(pkg: String): Flow<GetActivityListResp> {
        return flow {
            emit(mRepository.getActivityListByPkgName(pkg))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 数据合并获取
     * 赠礼、营销位活动
     */
    fun getWelfareData(packageName: String, getType: BaseDataViewModel.GetListDataType) {
        // Runs synchronously, before any request is launched.
        loadListDataBefore(getType)
        viewModelScope.launch {
            val giftFlow = getGiftList(packageName)
            // The zip transform writes both responses into these holders, and the collector
            // receives the same holders, so it reads what was stored.
            val giftData = Ref.ObjectRef<WelfareGiftResp?>()
            // 营销位活动
            val activityFlow = getActivityListByPkgList(packageName)
            val activityData = Ref.ObjectRef<GetActivityListResp?>()
            // zip pairs the first emission of each flow. Each flow emits exactly one response, so
            // the collector runs once, after both requests finish.
            activityFlow.zip(giftFlow) { activity, gift ->
                //合并数据
                storeWelfareResults(gift, activity, giftData, activityData)
            }.collect(WelfareGiftCollector(giftData, activityData, this@AppWelfareDetailViewModel))
        }
    }

    /**
     * 领取礼包
     * 替换参数：serviceAreaBean选择的区服，giftRoleBean选择的角色，giftInfoBean进行网络请求的礼包信息
     */
    fun getReceiveGiftInfo(
        giftInfoBean: GiftInfoBean,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?,
    ) {
        // takeType counts the retries left for a 914 answer. The selected area and role are
        // forwarded as given and may be null.
        val takeType = 3
        // The IntRef lets receiveGiftInfoBlock change the remaining count in place, starting from
        // takeType.
        CoroutineScope(Dispatchers.Main).launch {
            receiveGiftInfoBlock(
                serviceAreaBean, giftRoleBean, giftInfoBean, Ref.IntRef().apply { element = takeType }
            )
        }
    }

    fun getReceiveGiftLiveData() = receiveGiftLiveData

    fun getReserveActivityListLiveData() = reserveActivityListLiveData

    fun getAppWelfareGiftVipLiveData() = appWelfareGiftVipLiveData

    /*
    * 获取游戏详情
    */
    fun getAppInfoByPkgName(packageName: String) {
        // Errors go to handleAppInfoError, which only returns true and leaves appDetailLiveData
        // unchanged. Results are delivered with postValue.
        requestData({
            mRepository.getAppDetailByPkgName(
                packageName
            )
        }, requestError = {
            handleAppInfoError(it)
        }, dealData = {
            appDetailLiveData.postValue(it)
        })
    }

    /**
     * Results land in userRoleListResp with three shapes: null for no roles, the response with its
     * gift attached, or an error-only response.
     */
    fun getUserRoleListResp(giftInfoBean: GiftInfoBean) {
        requestData({
            mRepository.getUserRoleListData(giftInfoBean.giftId, giftInfoBean.packageName)
        }, requestError = {
            handleUserRoleListError(this, it)
        }, dealData = {
            //数据异常不用弹出选角弹窗
            if (it.data.isNullOrEmpty()) {
                // Both a null list and an empty list end here, so observers get null and show no
                // role picker.
                userRoleListResp.value = null
            } else {
                // The gift is stored on the response so the observer has the gift alongside its
                // role list.
                it.giftInfoBean = giftInfoBean
                userRoleListResp.value = it
            }
        })
    }

    /**
     * On a request error, observers receive a bare DirectGiftBaseResponse carrying only the error
     * code, which they can tell apart from the null set for an empty role list.
     */
    private fun handleUserRoleListError(
        appWelfareDetailViewModel: AppWelfareDetailViewModel, it: RequestErrorException
    ): Boolean {
        // 请求服务端出错时走下载流程
        appWelfareDetailViewModel.userRoleListResp.value =
            DirectGiftBaseResponse().apply { errorCode = it.errCode }
        return true
    }

    private fun handleAppInfoError(it: RequestErrorException): Boolean {
        return true
    }
}
