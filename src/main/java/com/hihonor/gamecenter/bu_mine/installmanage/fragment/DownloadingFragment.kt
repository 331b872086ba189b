/*
 * Shows the install manager's list of unfinished downloads, keeps it in step with download events,
 * and handles per-row deletion and the shared pause-all/continue-all button. Each update from the
 * view model rebuilds the rows under adapterLock and restarts one collector of
 * XDownloadTransfer.allStateFlow(). The collector passes every event to onDownloadInstallProgress.
 * Insert and refresh events add rows, move ended tasks to the completed list, or delete cancelled
 * ones. Label updates go through mAllPauseContinueRunnable, which is debounced by 300 ms. Assembly
 * list data is dealt with here when the list arrives, or later by onPageAssListChanged if it was
 * not yet loaded.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.isGameReverseType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canPause
import com.hihonor.gamecenter.bu_base.budownloadinstall.isEnded
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityInstallManageBinding
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageViewModel
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DownloadingFragment : BaseInstallManageFragment() {

    companion object {
        const val TAG = "DownloadingFragment"

        /**
         * Index just below the header row (index 0). The empty placeholder is inserted here when
         * the downloading count reaches zero.
         */
        private const val EMPTY_TYPE_ITEM_POS = 1
        /**
         * Limit in milliseconds (10 s) for the reserve status upload. A timeout throws inside
         * runCatching, so it counts as a failed delete.
         */
        private const val DELETE_RESERVE_TASK_TIMEOUT = 10000L
        /**
         * BUTTON_ALL_PAUSE and BUTTON_ALL_CONTINUE are the values passed as button to
         * reportAllPauseContinue.
         */
        private const val BUTTON_ALL_PAUSE = 1
        private const val BUTTON_ALL_CONTINUE = 2
        fun getInstance() = DownloadingFragment()
    }

    /**
     * Starts false, so onPageAssListChanged ignores results until onUnCompleteListChanged has run
     * once. After that it is true only if the assembly live data had no value, which leaves the
     * late result for onPageAssListChanged to deal.
     */
    private var isPageAssListEmpty = false

    /**
     * Kept so that each list update cancels the previous collector before launching a new one.
     * Without this, events would be handled once per past update.
     */
    private var progressCollectJob: Job? = null

    /**
     * Both observers are bound to the fragment's lifecycle, so updates stop arriving when it is
     * destroyed.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        (viewModel as InstallManageViewModel)
            .unCompleteListLivedata.observe(this, Observer { onUnCompleteListChanged(it) })
        mAssemblyViewModel.getPageAssListLiveData().observe(
            this,
            Observer { onPageAssListChanged(it) }
        )
    }

    override fun initParam() {
        super.initParam()
        // Falls back to 0 when the config has no downloading page.
        mPageId = BaseConfigMonitor.getInstallManagerDownloadingPage()?.pageId ?: 0
    }

    override val pageTag: String
        get() = DownloadingFragment.TAG

    override fun initReportFragmentParams(
        reportActivityParamBean: ReportPageParamBean?
    ): ReportPageParamBean? {
        val reportParamBean = ReportPageParamBean()
        reportParamBean.first_page_id = BaseConfigMonitor.getInstallManagerPage()?.pageId.toString()
        reportParamBean.current_page_id =
            BaseConfigMonitor.getInstallManagerDownloadingPage()?.pageId.toString()
        reportParamBean.current_page_code = ReportPageCode.InstallManage.code
        return reportParamBean
    }

    /**
     * Rebuilds the whole row list, in the order header, optional empty placeholder, then the
     * downloads. The rebuild runs under adapterLock so it cannot interleave with other adapter
     * edits made under that lock.
     */
    private fun onUnCompleteListChanged(list: List<AppManagerBean>?) {
        synchronized(adapterLock) {
            val data = ArrayList<AppManagerBean>()
            data.add(0, viewModel.addUnCompleteHeader())
            if (list.isNullOrEmpty()) {
                data.add(viewModel.addEmpty())
            }
            data.addAll(list!!)
            // Above four rows, only the first four stay visible and a look-all footer is appended.
            // Example: 6 downloads give 7 rows, indices 0–3 are visible (header plus 3 downloads),
            // 4–6 are hidden, and the footer lands at index 7. With an empty list there are only 2
            // rows and no footer.
            if (data.size > 4) {
                for (i in data.indices) {
                    data[i].isVisible = i < 4
                }
                data.add(data.size, viewModel.addLookAll())
            }

            // Counts only real downloads, not the header, placeholder or footer rows.
            mAdapter.downloadingCount = list.size
            mAdapter.isDownloadingFragment = true
            mAdapter.isShowAllPause = viewModel.isShowAllPause
            (viewModel as InstallManageViewModel).unCompleteCountLivedata.postValue(list.size)
            val item = mAdapter.data.getOrNull(0)
            // When the adapter's first row has view type 3001, the new rows are prepended and the
            // view scrolls to the top. Otherwise the whole list is replaced.
            if (item?.itemViewType == 3001) {
                GCLog.i(TAG, "unCompleteListLivedata end and addData")
                mAdapter.addData(0, data)
                (binding as ActivityInstallManageBinding).rvInstall.scrollToTop()
            } else {
                mAdapter.setList(data)
            }
            addCacheData()
        }
        // If the assembly data already arrived, it is dealt with here. A null value leaves it for
        // onPageAssListChanged.
        val pageAssListData = mAssemblyViewModel.getPageAssListLiveData().value
        isPageAssListEmpty = pageAssListData == null
        if (!isPageAssListEmpty) {
            dealData(pageAssListData!!)
        }

        // The collector runs in the activity's lifecycle scope, so it is bound to the activity
        // rather than the fragment. Cancelling the previous job keeps a single active collector.
        activity?.lifecycle?.coroutineScope?.let {
            progressCollectJob?.cancel()
            progressCollectJob = XDownloadTransfer.allStateFlow().onEach {
                onDownloadInstallProgress(it)
            }.launchIn(it)
        }
    }

    private fun onPageAssListChanged(pageAssListResp: PageAssemblyListResp?) {
        // Both guards must pass: the list must have found no assembly value, and the response must
        // be non-null.
        if (!isPageAssListEmpty) {
            return
        }
        if (pageAssListResp == null) {
            return
        }
        dealData(pageAssListResp)
    }

    override fun initView() {
        // Assigned before super.initView() runs, so any setup there that reads mAdapter.type
        // already sees 1.
        mAdapter.type = 1
        super.initView()
        AppManagerReportHelper.initReportExposure(
            (binding as ActivityInstallManageBinding).rvInstall,
            mIsPageVisible,
            1,
            reportFragmentParams()
        )
    }

    override fun isNeedSetAdReqParam(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Drops any delayed label refresh queued by updateShowAllPauseText, so it cannot fire on a
        // destroyed view.
        AppExecutors.mainThread().removeCallbacks(mAllPauseContinueRunnable)
        super.onDestroyView()
    }

    /**
     * 按钮点击事件监听
     */
    override fun onItemChildClickListener(view: View, position: Int): Boolean {
        // Returns true only for the two handled ids. A reserve-type delete first reports to the
        // server and deletes the row only on success. The all button pauses or continues according
        // to the current label state.
        when (view.id) {
            R.id.delete_task -> {
                val bean = mAdapter.data[position].appInfo
                if (isGameReverseType(bean?.downloadType)) {
                    deleteReserveTaskWhenDownloading(bean, position)
                } else {
                    deleteTaskWhenDownloading(bean, position)
                }
                return true
            }

            R.id.tv_all_pause_continue -> {
                if (mAdapter.isShowAllPause) {
                    pauseAllDownload()
                } else {
                    showContinueAllDownloadTip()
                }
                return true
            }
        }
        return false
    }

    override fun onInsertItem(downloadInfoTransfer: DownloadInfoTransfer) {
        // Only WAITING and START create a new 3011 row. Other states add nothing. The header is
        // refreshed first so its label shows pause-all.
        when (downloadInfoTransfer.state) {
            DownloadStatus.WAITING.status, DownloadStatus.START.status -> {
                val beanDownload =
                    viewModel.dealInfoTransfer(
                        downloadInfoTransfer,
                        3011
                    )
                downloadingCountIncrease()
                mAdapter.isShowAllPause = true
                mAdapter.notifyItemChanged(0)
                insertItem(beanDownload)
            }
        }
    }

    override fun onRefreshItem(pos: Int, downloadInfoTransfer: DownloadInfoTransfer) {
        // Active states only schedule a label recompute. Ended tasks move to the completed list. A
        // cancelled task recomputes the label and its row is deleted.
        when (downloadInfoTransfer.state) {
            DownloadStatus.START.status,
            DownloadStatus.PAUSED.status,
            DownloadStatus.WAITING.status -> {
                updateShowAllPauseText(downloadInfoTransfer)
            }
            else -> {
                if (isEnded(downloadInfoTransfer.state)) {
                    removeCompleted(mAdapter.data, pos)
                } else if (downloadInfoTransfer.state == DownloadStatus.CANCELED.status) {
                    updateShowAllPauseText(downloadInfoTransfer)
                    deleteTaskWhenDownloading(mAdapter.data[pos].appInfo, pos)
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        onReportRecommendExposure()
    }

    override fun onReportRecommendExposure() {
        AppManagerReportHelper.reportExposure(
            (binding as ActivityInstallManageBinding).rvInstall, false,
            1, reportFragmentParams()
        )
    }

    /**
     * 删除预约任务
     */
    private fun deleteReserveTaskWhenDownloading(bean: AppInfoBean?, position: Int) {
        // Taps under this key within 2000 ms of the last accepted one are ignored.
        if (isFastExecute(interval = 2000L, key = "deleteReserveTaskWhenDownloading")) {
            return
        }
        val queryOrderType =
            BizConstants.PushNotifyDownloadType.getQueryReverseOrderType(bean?.downloadType)
        // Without a package name nothing is sent or deleted.
        val packageName = bean?.packageName ?: return
        // Prefers a non-empty upgrade apply id and otherwise uses the bean's own applyId.
        val applyId = bean.upgradeGameUpdateScene?.upgradeApplyId?.takeIf { it.isNotEmpty() }
            ?: bean.applyId

        lifecycleScope.launch(Dispatchers.IO) {
            // Any exception, including the timeout, becomes false through getOrDefault.
            val isSuccess = runCatching {
                withTimeout(DELETE_RESERVE_TASK_TIMEOUT) {
                    ReserveHelper.uploadReserveOnlineStatusResult(
                        packageName,
                        1,
                        queryOrderType,
                        applyId
                    )
                }
            }.onFailure {
                GCLog.d(TAG, "uploadReserveOnlineStatusResult timeout $packageName")
            }.getOrDefault(false)

            withContext(Dispatchers.Main) {
                if (isSuccess) {
                    XToast.showShortToast(getString(R.string.delete_task_success_toast))
                    // The row is looked up again by view type 3011 and package name rather than
                    // using position, because rows can shift while the request runs. If no
                    // matching row remains, only the success toast is shown.
                    val currentPos = mAdapter.data.indexOfFirst { it.itemViewType == 3011 && it.appInfo?.packageName == packageName }
                    if (currentPos >= 0) {
                        deleteTaskWhenDownloading(bean, currentPos)
                    }
                } else {
                    XToast.showShortToast(getString(R.string.delete_task_failed_toast))
                }
            }
        }
    }

    /**
     * 删除任务
     */
    private fun deleteTaskWhenDownloading(bean: AppInfoBean?, position: Int) {
        // Order: tag the cancel reason, stop the download, remove the row, then report. A missing
        // bean skips the tag.
        bean?.downloadCancelMsg = "install_manage_delete"
        stopDownload(bean)
        deleteDownloadTask(position)
        reportCancelTask(bean)
    }

    private fun reportCancelTask(bean: AppInfoBean?) {
        // The download id is 0 when no download record is found for the package.
        val downloadId = XDownloadInstallHelper.findDownloadInfo(bean?.packageName)?.downloadId ?: 0L
        GCReportManager.reportInstallMangePageCancelDownload(
            bean?.packageName ?: "",
            bean?.versionCode ?: 0,
            downloadId,
            bean?.channelInfo)
    }

    /**
     * 继续全部下载
     */
    private fun doContinueAllDownload(
        canDownloadInfo: MutableList<AppInfoBean>,
        needDownloadInWifi: Boolean
    ) {
        // The Wi-Fi flag is set on every task before they are resumed together.
        canDownloadInfo.forEach {
            it.downloadInWifi = needDownloadInWifi
        }
        XDownloadInstallHelper.continueAllDownload(canDownloadInfo)
        // The label is toggled and not set, so it stays correct only if it showed continue-all
        // when this path began.
        mAdapter.isShowAllPause = !mAdapter.isShowAllPause
        mAdapter.notifyItemChanged(0, "payloads_all_pause_text")
        reportAllPauseContinue(button = BUTTON_ALL_CONTINUE)
    }

    /**
     * 全部暂停
     */
    private fun pauseAllDownload() {
        // Iterates the full adapter data, so hidden rows beyond the first four are paused too.
        val canPauseInfo = ArrayList<AppInfoBean>()
        mAdapter.data.forEach {
            if (it.itemViewType == 3011) {
                it.appInfo?.let { appInfo ->
                    canPauseInfo.add(appInfo)
                }
            }
        }
        XDownloadInstallHelper.pauseAllDownload(canPauseInfo)
        reportAllPauseContinue(button = BUTTON_ALL_PAUSE)
        mAdapter.isShowAllPause = !mAdapter.isShowAllPause
        mAdapter.notifyItemChanged(0, "payloads_all_pause_text")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeCompleted(data: List<AssemblyInfoBean>, pos: Int) {
        // A position that is out of range, or holds something that is not an AppManagerBean, is
        // ignored.
        val item = data.getOrNull(pos) as? AppManagerBean
        if (item == null) {
            return
        }

        val isVisible = item.isVisible
        // The row is retyped as 3012 and handed to the completed list before it leaves this
        // adapter.
        item.itemViewType = 3012
        viewModel.insertCompleteItem(item)
        mAdapter.removeAt(pos)

        if (isVisible) {
            // If the removed row was the last one and not the first download, the new last row
            // redraws its card background.
            if (pos == mAdapter.getItemSize() && pos > 1) {
                mAdapter.notifyItemChanged(pos - 1, "payloads_card_bg")
            }
        }
        downloadingCountDecrease()

        if (isVisible) {
            // At the shown call site, data is the adapter's own list, so after removal index 3
            // holds the row that shifted up. Example: with rows header, d1…d6 and footer, removing
            // d2 moves d4 to index 3, where it is made visible.
            data.getOrNull(3)?.run {
                if (itemViewType == 3011) {
                    (this as? AppManagerBean)?.isVisible = true
                    mAdapter.setData(3, this)
                }
            }
        }
        // With three or fewer downloads the footer at index 4 is no longer needed. It is removed
        // and row 3 redraws its background.
        if (mAdapter.downloadingCount <= 3 &&
            (mAdapter.isHaveLookAll() ||
                mAdapter.isHaveCloseAll())) {
            mAdapter.removeAt(4)
            mAdapter.notifyItemChanged(3, "payloads_card_bg")
        }
        // When the count reaches zero, the empty placeholder goes back under the header, unless
        // one is already present.
        if (mAdapter.downloadingCount == 0 &&
            !(viewModel as InstallManageViewModel).hasEmpty(data)) {
            mAdapter.addData(EMPTY_TYPE_ITEM_POS, viewModel.addEmpty())
            mAdapter.notifyItemChanged(0)
        }
        GCLog.e(TAG, "removeCompleted end")
    }

    private fun updateShowAllPauseText(info: DownloadInfoTransfer) {
        // Filtered download types never affect the label.
        if (isFilterDownloadType(info)) {
            return
        }
        // Cancel-then-post debounces the recompute: a burst of events within 300 ms runs it only
        // once.
        AppExecutors.mainThread().removeCallbacks(mAllPauseContinueRunnable)
        AppExecutors.mainThread().execute(mAllPauseContinueRunnable, 300)
    }

    /**
     * Has an empty body. Its parameters carry the values for event 8810100093, and callers here
     * supply only button.
     */
    @GCVarReportPoint(eventId = "8810100093")
    fun reportAllPauseContinue(
        first_page_code: String = ReportPageCode.InstallManage.code,
        from_page_code: String = ReportArgsHelper.from_page_code,
        button: Int
    ) {
    }

    /**
     * 继续下载全部点击（弹框前）
     */
    private fun showContinueAllDownloadTip() {
        val apnType = NetworkHelper.getAPNType()
        // An APN type of -1 means no network, so the user gets a toast and nothing resumes.
        if (apnType == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        var totalSize = 0L
        val canDownloadInfo = ArrayList<AppInfoBean>()
        mAdapter.data.forEach {
            if (it.itemViewType == 3011) {
                it.appInfo?.let { appInfo ->
                    canDownloadInfo.add(appInfo)
                    var size = appInfo.getFileSize()
                    if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
                        appInfo.diffApk?.let { diff -> size = diff.fileSize }
                    }
                    // Estimates the bytes still to download. Example: 200 MB at 40% gives 200 × 60
                    // / 100 = 120 MB. Multiplying before dividing avoids truncating the percentage
                    // to zero. A diff APK uses the diff size instead.
                    totalSize += size * (100 - appInfo.downloadProgress) / 100
                }
            }
        }
        val needTip = DataFlowInstallHelper.needShowTips(totalSize)
        // 支持 Wi-Fi 流量节约 需要弹框
        if (!NetworkHelper.isWifiNetWork() && needTip) {
            val listener = object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
                override fun continueDownload() {
                    doContinueAllDownload(canDownloadInfo, false)
                }

                override fun waitForWifi() {
                    doContinueAllDownload(canDownloadInfo, true)
                }
            }
            ShowWifiDownloadTipUtils.showMobileDataSaveTips(totalSize, listener)
        } else {
            doContinueAllDownload(canDownloadInfo, needTip)
        }
    }

    /**
     * Scans all tasks, skipping filtered types. Any pausable task sets the label to pause-all.
     * Unfiltered tasks that are all unpausable set it to continue-all. An empty or fully filtered
     * list leaves it unchanged. The header row is then redrawn with the label payload.
     */
    private val mAllPauseContinueRunnable = Runnable {
        lifecycleScope.launch {
            val list = XDownloadInstallHelper.loadAll()
            for (info in list) {
                if (!isFilterDownloadType(info)) {
                    if (info.state.canPause()) {
                        mAdapter.isShowAllPause = true
                        break
                    }
                    mAdapter.isShowAllPause = false
                }
            }
            withContext(Dispatchers.Main) {
                mAdapter.notifyItemChanged(0, "payloads_all_pause_text")
            }
        }
    }
}
