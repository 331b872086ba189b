/*
 * Drives the update management screen by reading installed packages, asking the repository which
 * have updates, reporting the check result and splitting the answer into wait-update and ignored
 * lists. Data flows from loadUpdateData through requestData into dealUpdateData, which rebuilds
 * the shared mUpdateList on an IO coroutine, writes JSON snapshots into GcSPHelper and posts both
 * lists as LiveData. The other public helpers work on assembly item lists: they sum download sizes
 * and post a 1 or 2 status, counting only items whose itemViewType is 3004. Small factory methods
 * build placeholder beans for the list adapter.
 */
package com.hihonor.gamecenter.bu_mine.manager.update

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.GsonUtil
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateManageViewModel(application: Application) :
    BaseAssemblyViewModel<MineBaseRepository>(application) {

    /**
     * Rebuilt from scratch on each dealUpdateData run (clear, addAll, sort); the copy-on-write
     * list lets the background rebuild and any readers work on separate snapshots.
     */
    private val mUpdateList = CopyOnWriteArrayList<AppManagerBean>()
    var waitUpdateList = MutableLiveData<List<AppManagerBean>>()
    var ignoreUpdateList = MutableLiveData<List<AppManagerBean>>()
    /**
     * Written with postValue by dealAllUpdateStatus and dealClickAllUpdateStatus, so both may be
     * called off the main thread.
     */
    var allUpdateStatus = MutableLiveData<Int>()//1：无下载中的待更新；2：有下载中或等待下载的待更新
    /**
     * When true, dealUpdateData skips the broadcast sent through updateWaitAppsNotification.
     */
    var isNotificationClick = false
    val TAG = "UpdateManageViewModel"

    fun loadUpdateData() {
        // Package scanning with SHA-256 runs on IO; only the request itself is started from Main,
        // because requestData is called inside withContext(Main).
        viewModelScope.launch(Dispatchers.IO) {
            val appList = GetAppInfoRepository.getInstalledPackages(
                filterSystem = false,
                filterGameApp = false,
                obtainSha256 = true
            )
            // With nothing installed, the wait list gets an empty value, but the ignored list and
            // the stored JSON are left as they were.
            if (appList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    waitUpdateList.postValue(ArrayList())
                }
                GCLog.e(TAG, "queryAllAppUpdate return, appList isEmpty")
                return@launch
            }
            withContext(Dispatchers.Main) {
                requestData({
                    mRepository.updateGames(appList)
                }, getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH, dealData = {
                    if (it.appList == null) {
                        GCLog.e(TAG, "check update success: empty")
                    }
                    GCLog.i(TAG, "check update success, size=${it.appList?.size}")
                    reportUpdateAppCheckResult(it.appList)
                    dealUpdateData(it)
                })
            }
        }
    }

    /**
     * Builds one JSON object per returned app holding its package and versionCode; a null list
     * yields the string "[]".
     */
    private fun reportUpdateAppCheckResult(appList: List<AppInfoBean>?) {
        val gameData = JsonArray()
        if (appList != null) {
            for (index in appList.indices) {
                val gameItemJson = JsonObject()
                gameItemJson.addProperty(ReportConstant.APP_PACKAGE, appList[index].packageName)
                gameItemJson.addProperty(ReportConstant.APP_VERSION, appList[index].versionCode)
                gameData.add(gameItemJson)
            }
        }
        // The same JSON string goes to both report methods; the first also receives the page
        // parameter bean.
        reportUpdateAppCheckResults(gameData.toString(), reportPageParamBean)
        xReportUpdateAppCheckResults(gameData.toString())
    }

    private fun dealUpdateData(gameUpdateResp: GameUpdateResp?) {
        // The cached update JSON is cleared and the timestamp set synchronously, before the
        // coroutine below repopulates the cache.
        if (!TextUtils.isEmpty(GcSPHelper.updateListJson)) GcSPHelper.updateListJson = ""
        GcSPHelper.updateMillis = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            mUpdateList.clear()
            mUpdateList.addAll(
                MineUtils.getUpdateManageList(
                    gameUpdateResp?.appList, gameUpdateResp?.reqId
                )
            )
            // An empty result only switches the page to CONTENT; the method still runs on, so
            // empty lists are posted and stored.
            if (mUpdateList.isEmpty()) {
                pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
            }
            (waitUpdateList.value as? MutableList<AppManagerBean>)?.clear()
            (ignoreUpdateList.value as? MutableList<AppManagerBean>)?.clear()
            // Sorting happens before serialization, so the stored update JSON keeps the
            // download-state order.
            sortUpdateList()
            GcSPHelper.updateListJson = GsonUtil.toJson(mUpdateList)
            val ignoreUpdateData = MineUtils.getIgnoreUpdateList()
            val ignoreList = ArrayList<AppManagerBean>()
            // Keeps only those stored ignored entries that still have an update. Example: stored
            // ignored [A, B] and updates [A, C] give [A], so B drops out of the ignore JSON. An
            // entry is added once for every matching update item.
            for (ignore in ignoreUpdateData.indices) {
                for (item in mUpdateList) {
                    if (item.appInfo?.packageName == ignoreUpdateData[ignore].appInfo?.packageName) {
                        ignoreList.add(ignoreUpdateData[ignore])
                    }
                }
            }
            GcSPHelper.ignoreUpdateJson = GsonUtil.toJson(ignoreList)
            val waitUpdateList = MineUtils.dealWaitUpdateData(mUpdateList, ignoreList)
            GcSPHelper.waitUpdateJson = GsonUtil.toJson(waitUpdateList)

            // These flags are reset after the ignore JSON has been written, so the stored copy
            // keeps the earlier values.
            ignoreList.forEach {
                it.isExpand = false
                it.isVisible = true
            }
            // The explicit receiver is needed because the local val waitUpdateList shadows the
            // LiveData property.
            this@UpdateManageViewModel.waitUpdateList.postValue(waitUpdateList)
            this@UpdateManageViewModel.ignoreUpdateList.postValue(ignoreList)
            if (!isNotificationClick) updateWaitAppsNotification(waitUpdateList)
        }
    }

    /**
     * Gives each item a rank by download state, then runs a stable ascending sort. DOWNLOADING →
     * 100, START → 101, WAITING → 102, and any other or null state → 103. So a waiting item always
     * sorts after a downloading one, and items of equal rank keep their order.
     */
    private fun sortUpdateList() {
        mUpdateList.forEach {
            when (it.appInfo?.downloadState) {
                DownloadStatus.DOWNLOADING.status -> it.sortType = 100

                DownloadStatus.START.status -> it.sortType = 101

                DownloadStatus.WAITING.status -> it.sortType = 102

                else -> it.sortType = 103
            }
        }

        mUpdateList.sortWith { t, t2 -> t.sortType.compareTo(t2.sortType) }
    }

    fun updateWaitAppsNotification(waitUpdateData: List<AppManagerBean>) {
        MineUtils.sendUpdateAppInitFinishBroadcast(waitUpdateData)
    }

    /**
     * Has an empty body; the event id and the page entity parameter are supplied through its
     * annotations.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000013")
    private fun reportUpdateAppCheckResults(
        downloads: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }

    fun getRecommendList() {
        getCommonRecommendAppListByPageScene(RecommendPageScene.PAGE_SCENE_APP_UPDATE, intent = getIntent())
    }

    /**
     * Adds up getFileSize only for items whose itemViewType is 3004; items of other types add
     * nothing.
     */
    fun getAllWaitUpdateTotalSize(list: List<AssemblyInfoBean>): Long {
        if (list.isEmpty()) return 0
        var totalSize: Long = 0
        for (item in list) {
            if (item.itemViewType == 3004) {
                totalSize += getFileSize(item.appInfo)
            }
        }
        GCLog.i(TAG, "getAllWaitUpdateTotalSize -> $totalSize")
        return totalSize
    }

    /**
     * The first 3004 item that is DOWNLOADING or WAITING posts 2 and returns at once; otherwise 1
     * is posted. An empty list also ends with 1.
     */
    fun dealAllUpdateStatus(list: List<AssemblyInfoBean>) {
        if (list.isEmpty()) allUpdateStatus.postValue(1)
        for (item in list) {
            if (item.itemViewType == 3004) {
                if (item.appInfo?.downloadState == DownloadStatus.DOWNLOADING.status || item.appInfo?.downloadState == DownloadStatus.WAITING.status) {
                    GCLog.i(TAG, "dealAllUpdateStatus -> ${item.appInfo?.name}${item.appInfo?.downloadState}")
                    allUpdateStatus.postValue(2)
                    return
                }
            }
        }
        allUpdateStatus.postValue(1)
    }

    /**
     * 除当前点击项外仍有下载中的待更新应用时置为 2，否则置为 1
     */
    fun dealClickAllUpdateStatus(
        list: List<AssemblyInfoBean>,
        curItem: AssemblyInfoBean
    ) {
        // Unlike dealAllUpdateStatus, WAITING items do not count here. Items with the same package
        // name as curItem are skipped, compared case-sensitively. When both package names are
        // null, they compare as equal and the item is skipped.
        if (list.isEmpty()) allUpdateStatus.postValue(1)
        for (item in list) {
            if (item.itemViewType == 3004) {
                if (item.appInfo?.downloadState == DownloadStatus.DOWNLOADING.status &&
                    !item.appInfo?.packageName.equals(curItem.appInfo?.packageName, false)
                ) {
                    GCLog.i(
                        TAG,
                        "dealClickAllUpdateStatus -> ${item.appInfo?.name}${item.appInfo?.downloadState}"
                    )
                    allUpdateStatus.postValue(2)
                    return
                }
            }
        }
        allUpdateStatus.postValue(1)
    }

    /**
     * A null appInfo gives 0. For a diff package, the diff APK size replaces the full size.
     * Example: full size 80 MB and diff size 12 MB give 12 MB. If the diff APK or its size is
     * null, the full size is kept.
     */
    private fun getFileSize(appInfo: AppInfoBean?): Long {
        var sizeLong = appInfo?.getFileSize() ?: return 0
        if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
            sizeLong = appInfo.diffApk?.fileSize ?: sizeLong
        }
        return sizeLong
    }

    private fun xReportUpdateAppCheckResults(downloads: String) {
    }

    /**
     * Passes the response through to the page assembly LiveData unchanged, using postValue since
     * this is a suspend override.
     */
    override suspend fun showAssemblyData(
        resp: PageAssemblyListResp,
        pageId: Int?,
        actionType: Int
    ) {
        GCLog.i(TAG, "showAssemblyData start")
        getPageAssListLiveData().postValue(resp)
    }

    /**
     * Creates a bare bean with itemViewType 3000 and type 2 and sets no app info.
     */
    fun addEmpty(): AppManagerBean {
        return AppManagerBean().apply {
            this.itemViewType = 3000
            type = 2
        }
    }

    fun addWaitUpdateLookAll(): AppManagerBean {
        return AppManagerBean().apply {
            this.itemViewType = 3003
            type = 2
        }
    }

    /**
     * Differs from addWaitUpdateLookAll only in type, which is 3 here instead of 2; both use
     * itemViewType 3003.
     */
    fun addIgnoreUpdateLookAll(): AppManagerBean {
        return AppManagerBean().apply {
            this.itemViewType = 3003
            type = 3
        }
    }
}
