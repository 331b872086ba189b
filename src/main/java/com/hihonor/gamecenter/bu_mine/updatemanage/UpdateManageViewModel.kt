/*
 * Loads and presents the list of installed apps that have updates. loadUpdateData reads the local
 * non-system apps on an IO coroutine, asks the repository for updates, and converts the result
 * into updateList. It then sorts that list by download state, caches it as JSON, builds the
 * visible list and posts both through LiveData. The other methods work from a list the caller
 * passes in: they work out whether the update-all button should be 1 ("update") or 2 ("pause"), or
 * total the download size of entries with mItemType 1.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.bu_base.bean.UpdateManageBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 类描述：更新管理列表数据
 */
class UpdateManageViewModel(application: Application) : BaseBuViewModel<UpdateManageRepository>(application) {

    val logTag = "UpdateManageViewModel"
    /**
     * Backing list that is cleared and refilled on each successful load, from an IO coroutine.
     */
    private val updateList: MutableList<UpdateManageBean> = mutableListOf()
    var updateListLiveData = MutableLiveData<MutableList<UpdateManageBean>>()
        private set
    var visibleListLiveData = MutableLiveData<MutableList<UpdateManageBean>>()
        private set
    /**
     * Holds the update-all button state: 1 means "update", 2 means "pause".
     */
    val stateLiveData = MutableLiveData<Int>()
    /**
     * While true, a finished load does not save the wait-update data.
     */
    var isWaitingUpdate = false

    /**
     * 遍历全部更新列表，判断全部更新按钮状态2为"暂停"状态，1为"更新"状态
     */
    fun dealAllUpdateStatus(list: List<UpdateManageBean>) {
        if (list.isEmpty()) {
            stateLiveData.postValue(1)
        }
        for (item in list) {
            // Only entries with mItemType 1 count here. The first one found downloading or waiting
            // sets state 2 and stops the scan; otherwise the state ends at 1.
            if (item.mItemType == 1) {
                if (item.appInfoBean?.downloadState == DownloadStatus.DOWNLOADING.status
                    || item.appInfoBean?.downloadState == DownloadStatus.WAITING.status
                ) {
                    GCLog.i(logTag, "dealAllUpdateStatus -> ${item.appInfoBean?.name}${item.appInfoBean?.downloadState}")
                    stateLiveData.postValue(2)
                    return
                }
            }
        }
        stateLiveData.postValue(1)
    }

    /**
     * 点击后遍历全部更新列表，判断全部更新按钮状态2为"暂停"状态，1为"更新"状态
     */
    fun dealClickAllUpdateStatus(list: List<UpdateManageBean>, curItem: UpdateManageBean) {
        if (list.isEmpty()) {
            stateLiveData.postValue(1)
        }
        for (item in list) {
            if (item.mItemType == 1) {
                // Unlike dealAllUpdateStatus, a waiting item does not count here. The clicked item
                // is skipped by package name, so clicking the only downloading app gives state 1.
                // The nullable equals treats two null package names as equal, so such items are
                // skipped too.
                if (item.appInfoBean?.downloadState == DownloadStatus.DOWNLOADING.status
                    && !item.appInfoBean?.packageName.equals(curItem.appInfoBean?.packageName)
                ) {
                    GCLog.i(
                        logTag,
                        "dealClickAllUpdateStatus -> ${item.appInfoBean?.name}${item.appInfoBean?.downloadState}",
                    )
                    stateLiveData.postValue(2)
                    return
                }
            }
        }
        stateLiveData.postValue(1)
    }

    /**
     * 获取所有待更新应用大小，差分更新的应用按照差分包大小来计算
     */
    fun getAllWaitUpdateTotalSize(list: MutableList<UpdateManageBean>): Long {
        if (list.isEmpty()) {
            return 0
        }
        var allDownloadSize = 0L
        for (item in list) {
            if (item.mItemType == 1 ) {
                var size = item.appInfoBean?.getFileSize() ?: 0L
                // A diff update counts the diff package size instead of the full size, falling
                // back to the full size if diffApk has none. For example, a 50 MB app with an 8 MB
                // diff adds 8 MB.
                if (item.appInfoBean?.let { DownloadInstallDataConvertHelper.isDiffUpdate(it) } == true) {
                    size = item.appInfoBean?.diffApk?.fileSize ?: size
                }
                allDownloadSize += size
            }
        }
        GCLog.i(logTag, "getAllWaitUpdateTotalSize -> $allDownloadSize")
        return allDownloadSize
    }

    companion object {
        const val defaultIndex = 0
    }

    // 方法体由上报切面织入
    @VarReportPoint(eventId = "8810000013")
    private fun reportUpdateAppCheckResults(downloads: String) {
    }

    // 方法体由上报切面织入
    @VarReportPoint(eventId = "881000000008", actionId = 1)
    private fun xReportUpdateAppCheckResults(downloads: String) {
    }

    /**
     * Builds a JSON array with one {app_package, app_version} object per app; a null list gives an
     * empty array. The same string goes to both report points.
     */
    private fun reportCheckResults(list: List<AppInfoBean>?) {
        val downloads = JsonArray()
        list?.let {
            for (index in list.indices) {
                val downloadInfoBean = JsonObject()
                downloadInfoBean.addProperty("app_package", list[index].packageName)
                downloadInfoBean.addProperty("app_version", list[index].versionCode)
                downloads.add(downloadInfoBean)
            }
        }
        reportUpdateAppCheckResults(downloads.toString())
        xReportUpdateAppCheckResults(downloads.toString())
    }

    private fun sortUpdateList() {
        for (appInfoItem in updateList) {
            val state = appInfoItem.appInfoBean?.downloadState
            // Ranks entries downloading 100, start 101, waiting 102 and everything else 103, so
            // lower ranks come first.
            when(state) {
                DownloadStatus.DOWNLOADING.status -> {
                    appInfoItem.sortType = 100
                }
                DownloadStatus.START.status -> {
                    appInfoItem.sortType = 101
                }
                DownloadStatus.WAITING.status -> {
                    appInfoItem.sortType = 102
                }
                else -> {
                    appInfoItem.sortType = 103
                }
            }
        }
        // sortWith on a MutableList is stable, so entries with the same rank keep the order they
        // were converted in.
        updateList.sortWith { first, second -> first.sortType.compareTo(second.sortType) }
    }

    /**
     * 保存待更新数据
     */
    fun saveWaitUpdateData(waitUpdateData: MutableList<UpdateManageBean>) {
        MineUtils.saveWaitUpdateData(waitUpdateData)
    }

    fun loadUpdateData() {
        //更新
        viewModelScope.launch(Dispatchers.IO) {
            val appList = GetAppInfoRepository.getLocalAppList(needUpdate = false, needSystemApp = false)
            // With no local apps there is nothing to check, so an empty list is posted and the
            // network request is never made.
            if (appList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    updateListLiveData.postValue(ArrayList())
                }
                GCLog.e(logTag, "queryAllAppUpdate return, appList isEmpty")
                return@launch
            }

            withContext(Dispatchers.Main) {
                requestData(
                    { mRepository.updateGames(appList) },
                    getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
                    dealData = { dataObject: GameUpdateResp ->
                        if (dataObject.appList == null) {
                            GCLog.e(logTag, "check update success: empty")
                        }
                        GCLog.i(logTag, "check update success, size=${dataObject.appList?.size}")
                        reportCheckResults(dataObject.appList)
                        if (!TextUtils.isEmpty(GcSPHelper.getUpdateListCache())) {
                            GcSPHelper.setUpdateListCache("")
                        }
                        GcSPHelper.setLastCheckUpdateTime(System.currentTimeMillis())
                        viewModelScope.launch(Dispatchers.IO) {
                            updateList.clear()
                            updateList.addAll(MineUtils.convertUpdateData(dataObject.appList))
                            // An empty result still sets the page state to CONTENT, so the page
                            // shows content rather than staying in another state.
                            if (updateList.isEmpty()) {
                                pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
                            }
                            // Clears the list currently held by visibleListLiveData in place,
                            // before the new visible list is posted.
                            visibleListLiveData.value?.clear()
                            sortUpdateList()
                            // This cache stores the sorted list before buildUpdateList runs; the
                            // cache written next stores updateList after buildUpdateList has been
                            // given it.
                            GcSPHelper.setUpdateListCache(GsonUtil.toJson(updateList))
                            //重新封装下数据，重置展开收起状态，展开收起的数据源
                            val mUpdateVisibleList = MineUtils.getUpdateVisibleList()
                            MineUtils.buildUpdateList(updateList, mUpdateVisibleList)
                            GcSPHelper.setUpdateManageListCache(GsonUtil.toJson(updateList))
                            // Every visible item starts collapsed and visible after a refresh.
                            mUpdateVisibleList.forEach { item ->
                                item.expand = false
                                item.visible = true
                            }
                            // Posts a copy, so observers do not hold the backing list that the
                            // next load clears.
                            updateListLiveData.postValue(ArrayList(updateList))
                            visibleListLiveData.postValue(mUpdateVisibleList)
                            if (!isWaitingUpdate) {
                                saveWaitUpdateData(updateList)
                            }
                        }
                    },
                )
            }
        }
    }
}
