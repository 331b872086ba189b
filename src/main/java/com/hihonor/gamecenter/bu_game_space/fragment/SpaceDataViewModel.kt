/*
 * Holds the game space screen's state as LiveData and fills it from a repository and from the game
 * assistant client. The main path starts in getSpaceGames, which loads the local game list off the
 * main thread and hands it to getGameZoneGift. That method either posts the list directly after
 * giving each item tracking channel info (minors mode, empty list or failed request), or it asks
 * the server for gift info, merges matching entries into the items and then posts the list. The
 * isGetSpaceGaming flag blocks a second load until one of those paths clears it. Exposure
 * reporting reads the posted list and skips items it has already reported.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.gameassistant.accelerator.aidl.ISpacePerformanceListener
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.GameSpaceAccelSupportResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.LocalImplIdUtils
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.logDebugFlag

class SpaceDataViewModel(application: Application) : BaseDataViewModel<SpaceRepository>(application) {
    val gameSpaceAccelSupportLiveData: MutableLiveData<GameSpaceAccelSupportResp> = MutableLiveData<GameSpaceAccelSupportResp>()
    var accelInfo: MutableLiveData<IntArray> = MutableLiveData()
    /**
     * The listener keeps the LiveData instance that accelInfo held when this field was built, so
     * assigning a new LiveData to accelInfo later would leave performance updates going to the old
     * one.
     */
    private val spacePerformanceListener = SpacePerformanceListener(accelInfo)
    var spaceGames: MutableLiveData<List<SpaceGameAppBean>> = MutableLiveData()
    /**
     * Items already sent as exposures, matched through contains (equals of SpaceGameAppBean); it
     * is replaced with a fresh list, never mutated in place.
     */
    private var reportSpaceGames: List<SpaceGameAppBean> = arrayListOf()
    var accelStatus: MutableLiveData<Boolean> = MutableLiveData()
    var cleanSupport: MutableLiveData<Boolean> = MutableLiveData()
    var cleanStatus: MutableLiveData<Boolean> = MutableLiveData()
    var accelValidTime: MutableLiveData<String> = MutableLiveData()
    var gameMode: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set before a load starts and cleared on every completion path of getGameZoneGift; while it
     * is true, getSpaceGames returns without doing anything.
     */
    var isGetSpaceGaming: Boolean = false

    /**
     * 判断指定用户id是否已给予提速权限
     * @param userId 用户id
     */
    fun getAccelStatus(userId: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch {
            withContext(dispatcher) {
                // postValue is used because this runs on the given dispatcher, not the main
                // thread.
                accelStatus.postValue(GameAssistantClient.getNetAccelStatus(userId))
            }
        }
    }

    /**
     * 获取提速权限的过期时间
     * @param userId 用户id
     */
    fun getAccelValidTime(userId: String) {
        // A null result leaves the previous expiry value untouched; the repository call runs on
        // the caller's thread.
        mRepository.getAccelValidTime(userId)?.let {
            accelValidTime.postValue(it)
        }
    }

    /**
     * 判断是否支持一键清理
     */
    fun refreshCleanSupport() {
        cleanSupport.postValue(mRepository.getCleanSupport())
    }

    fun getSpaceGames(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        localAssId: String
    ) {
        viewModelScope.launch {
            logDebugFlag("getSpaceGames start isGetSpaceGaming = ", isGetSpaceGaming, TAG)
            // The check and the set run in viewModelScope before the switch to the dispatcher, so
            // two calls made back to back from the main thread cannot both pass.
            if (isGetSpaceGaming) return@launch
            isGetSpaceGaming = true
            withContext(dispatcher) {
                val gameList = mRepository.getSpaceGames()
                getGameZoneGift(gameList, localAssId)
            }
        }
    }

    private fun getGameZoneGift(gameList: List<SpaceGameAppBean>?, localAssId: String) {
        // Minors mode or a null/empty list skips the gift request, but items still get channel
        // info before the list (possibly null) is posted.
        if (MinorsModeSetting.getMinorsMode() || gameList.isNullOrEmpty()) {
            appScope.launch(Dispatchers.IO) {
                isGetSpaceGaming = false
                logDebugFlag("getGameZoneGift end isGetSpaceGaming ", isGetSpaceGaming, TAG)
                setGameListChannelInfo(gameList, localAssId)
                spaceGames.postValue(gameList)
            }
            return
        }
        requestData(block = {
            mRepository.getGameSpaceGiftInfo(gameList)
        }, dealData = { resp ->
            val appInfoBean = AppInfoBean()
            val mReqId = LocalReqIdUtils.getReqId()
            gameList.forEachIndexed { index, local ->
                var isSuccess = false
                // An impression id is taken for every item before matching, matched or not.
                val impId = LocalImplIdUtils.getNextImpId()
                // Every server entry is scanned; if two share a package name, the later one's
                // fields overwrite the earlier.
                resp.data?.appGiftInfoVOList?.forEach { server ->
                    if (local.pkgName == server.packageName) {
                        local.benefitInfoList = server.benefitInfoList
                        local.apkId = server.apkId
                        local.url = server.url
                        local.urlType = server.urlType
                        local.gameRelationalDetail = server.gameRelationalDetail
                        // Only a match whose honorPackageName is empty gets its own AppInfoBean
                        // built from the server's apk data and counts as a success; other matches
                        // still copy the gift fields but take their channel info from the
                        // shared-bean path below.
                        if (server.honorPackageName.isNullOrEmpty()) {
                            AppInfoBean().apply {
                                name = local.appName
                                packageName = local.pkgName
                                apks = server.apks?.toTypedArray()
                                diffApk = server.diffApk
                                newApkSha256 = server.newApkSha256
                                versionCode = server.versionCode
                                // Assigns the impId taken above for this index to the new bean's
                                // own field.
                                this.impId = impId
                                DownloadInstallDataConvertHelper.syncItemAppInfo(
                                    this,
                                    XReportParams.PagesParams.current_page_type,
                                    null,
                                    index,
                                    null,
                                    null,
                                    mReqId,
                                    localAssId
                                )
                                // channelInfo here is the new bean's field, read after
                                // syncItemAppInfo has run on it.
                                local.channelInfo = channelInfo
                                local.appInfoBean = this
                            }
                            isSuccess = true
                        }
                        local.honorPackageName = server.honorPackageName
                    }
                }
                // Example: three games where only the second matches with an empty
                // honorPackageName: items 0 and 2 take this path, item 1 keeps its own bean, and
                // impIds are drawn in order 0, 1, 2 before the counter is reset.
                if (!isSuccess) {
                    appInfoBean.impId = impId
                    TrackingChannelHelper.setChannelInfo(
                        appInfoBean,
                        XReportParams.PagesParams.current_page_type,
                        mReqId,
                        null,
                        localAssId,
                        index
                    )
                    local.channelInfo = appInfoBean.channelInfo
                    appInfoBean.channelInfo = ""
                }
                // itemPos is the zero-based index; onGamesReport converts a one-based position
                // back to it.
                local.itemPos = index
            }
            LocalImplIdUtils.resetImpIdCounter()
            isGetSpaceGaming = false
            logDebugFlag("getGameZoneGift end isGetSpaceGaming ", isGetSpaceGaming, TAG)
            spaceGames.postValue(gameList)
        }, requestError = {
            appScope.launch(Dispatchers.IO) {
                // This runs on appScope with the IO dispatcher; after the list is posted, the flag
                // is already cleared so a new load can start.
                isGetSpaceGaming = false
                logDebugFlag("getGameZoneGift end isGetSpaceGaming ", isGetSpaceGaming, TAG)
                setGameListChannelInfo(gameList, localAssId)
                spaceGames.postValue(gameList)
            }
            true
        })
    }

    /**
     * Gives every item channel info through one shared bean. The impId counter is reset on both
     * paths, including a null list, so the next load starts numbering afresh.
     */
    private suspend fun setGameListChannelInfo(gameList: List<SpaceGameAppBean>?, localAssId: String) {
        val appInfoBean = AppInfoBean()
        val mReqId = LocalReqIdUtils.getReqId()
        gameList?.forEachIndexed { index, any ->
            appInfoBean.impId = LocalImplIdUtils.getNextImpId()
                DownloadInstallDataConvertHelper.syncItemAppInfo(
                    appInfoBean,
                    XReportParams.PagesParams.current_page_type,
                    null,
                    index,
                    null,
                    null,
                    mReqId,
                    localAssId
                )
            // The value is copied to the item before the bean's field is cleared for the next
            // index.
            any.channelInfo = appInfoBean.channelInfo
                any.itemPos = index
                appInfoBean.channelInfo = ""
        } ?: run {
            LocalImplIdUtils.resetImpIdCounter()
            return
        }
        LocalImplIdUtils.resetImpIdCounter()
    }

    /**
     * 重置已收集过的上报数据
     */
    fun cleanReportList() {
        // Lets items already reported be reported again on their next exposure.
        reportSpaceGames = arrayListOf()
    }

    /**
     * 发起清理
     */
    fun cleanUp(doneAction: () -> Unit) {
        // Uses value, not postValue, so cleanUp must be called on the main thread.
        cleanStatus.value = true
        GameAssistantClient.startClean()
        viewModelScope.launch {
            // Keeps the cleaning state shown for 500 ms; if the ViewModel is cleared first, the
            // coroutine is cancelled and doneAction never runs.
            delay(500)
            cleanStatus.value = false
            doneAction()
        }
    }


    /**
     * 游戏空间加速服务支持与否信息
     */
    fun getAccelSupportFromServer() {
        // Only a successful response is posted; nothing here handles a failure.
        requestData(block = {
            mRepository.getAccelSupportFromServer()
        }, dealData = {
            gameSpaceAccelSupportLiveData.postValue(it)
        })
    }

    fun getAssistantMode(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository is read on the IO dispatcher and the result is posted back.
            gameMode.postValue(mRepository.getAssistantMode(context))
        }
    }

    /**
     * Passes through the repository's nullable answer on the caller's thread.
     */
    fun isAgreeXunyouPrivacyAgreementByUser(userId: String): Boolean? {
        return mRepository.isAgreeXunyouPrivacyAgreementByUser(userId)
    }

    class SpacePerformanceListener(private val dataHandle: MutableLiveData<IntArray>) :
        ISpacePerformanceListener.Stub() {
        override fun onPerformanceChange(
            currentDalayTime: Int,
            dalayTimeAfterAccele: Int,
            memoryFootprint: Int,
            cPUFootprint: Long
        ) {
            // Array order is current delay, delay after acceleration, memory, CPU; the CPU value
            // is narrowed from Long with toInt, which keeps only its low 32 bits.
            dataHandle.postValue(intArrayOf(currentDalayTime, dalayTimeAfterAccele, memoryFootprint, cPUFootprint.toInt()))
        }

    }

    fun onGamesReport(position: Int) {
        // position is one-based, so it must lie between 1 and the list size; get throws outside
        // that range, and a list not yet posted yields null and no report.
        val item = spaceGames.value?.get(position - 1)
        // Items without a package name, or already in reportSpaceGames, are skipped.
        if (item != null && !reportSpaceGames.contains(item) && item.pkgName != null) {
            GCReportManager.reportGameSpaceExposure(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                first_page_id = ReportArgsHelper.first_page_id,
                current_page_id = ReportArgsHelper.current_page_id,
                ass_id = ReportArgsHelper.ass_id,
                app_package = item.pkgName,
                app_version = item.versionCode,
                button = 3,
                forum_id = item.gameRelationalDetail?.forumId,
                url = item.gameRelationalDetail?.url,
                trackingParameter = item.channelInfo,
                item_pos = position,
                contain_welfare = if (item.benefitInfoList.isNullOrEmpty()) null else 1
            )
            // Adding the item marks it reported until cleanReportList resets the list.
            reportSpaceGames = reportSpaceGames + item
        }
    }

    fun regAccelChangeListener() {
        // Register and unregister pass the same listener instance, so calls should be paired.
        mRepository.regAccelChangeListener(spacePerformanceListener)
    }

    fun unRegAccelChangeListener() {
        mRepository.unRegAccelChangeListener(spacePerformanceListener)
    }

    /**
     * 去除卸载app的数据
     */
    fun removeUninstallApp(gameList: List<SpaceGameAppBean>?): List<SpaceGameAppBean> {
        // A new list is returned in every case, keeping the input order of installed packages.
        if (gameList.isNullOrEmpty()) return arrayListOf()
        val list = arrayListOf<SpaceGameAppBean>()
        gameList.forEach {
            if (PackageHelper.checkApkIsInstalledWithPkg(it.pkgName)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 设置游戏助手模式
     */
    fun setAssistantMode(pkgName: String, mode: Int) {
        mRepository.setAssistantMode(pkgName, mode)
        // The new mode is posted right after the repository call, whether or not that call stored
        // it.
        gameMode.postValue(mode)
    }

    /**
     * 退出账号
     */
    fun setLogout() {
        // Only the acceleration status is cleared; other account-related values stay as they are.
        accelStatus.postValue(false)
    }

    companion object {
        const val TAG = "SpaceDataViewModel"
    }
}
