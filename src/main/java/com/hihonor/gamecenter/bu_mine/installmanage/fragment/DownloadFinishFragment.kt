/*
 * Shows the finished-downloads section of the install-manage list and keeps it up to date. A full
 * list from the view model's complete-list LiveData is rebuilt with a header, an empty row when
 * nothing is finished, and a look-all row once there are more than four rows. That block is either
 * put in front of existing content or replaces the whole list. The fragment then subscribes to
 * download state, so single finished items can be inserted, refreshed or removed. The
 * complete-list handler and the insert flow take adapterLock around their adapter edits.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.doWithDelay
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageActivity
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageViewModel
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DownloadFinishFragment : BaseInstallManageFragment() {

    /**
     * Cleared in initView and at the end of every onVisible; while it is still true, onVisible
     * skips the delayed exposure report.
     */
    private var mIsFirst = true

    /**
     * Holds the collector of XDownloadTransfer.allStateFlow; it is cancelled and replaced on each
     * complete-list update, so at most one collector from this field is running.
     */
    private var mProgressJob: Job? = null

    override fun initParam() {
        super.initParam()
        // Falls back to 0 when the config has no download-finish page.
        mPageId = BaseConfigMonitor.getInstallManagerDownloadFinishPage()?.pageId ?: 0
    }

    override val pageTag: String
        get() = "DownloadFinishFragment"

    /**
     * Ignores the activity bean and builds a fresh one; a missing page id becomes the string
     * "null", because toString is called on a nullable value.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean? {
        val bean = ReportPageParamBean()
        bean.first_page_id = BaseConfigMonitor.getInstallManagerPage()?.pageId.toString()
        bean.current_page_id = BaseConfigMonitor.getInstallManagerDownloadFinishPage()?.pageId.toString()
        bean.current_page_code = ReportPageCode.InstallManage.code
        return bean
    }

    override fun initView() {
        super.initView()
        mIsFirst = false
        AppManagerReportHelper.initReportExposure(
            binding.rvInstall,
            mIsPageVisible,
            2,
            reportFragmentParams()
        )
        // Opening from the installed-guide dialog scrolls the list back to its first row.
        if ((activity as InstallManageActivity).isFromInstalledGuideDialog) {
            binding.rvInstall.smoothScrollToPosition(0)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.completeListLivedata.observe(this) {
            handleCompleteList(list = it)
        }
        // Skips duplicates by package name and view type, searching only up to the first 3001 row;
        // for example, with [header, A(3012), 3001, ...], another A(3012) is dropped, while a new
        // B stops at 3001 and is inserted with the count raised.
        viewModel.insertCompleteItemFlow.onEach {
            synchronized(adapterLock) {
                var insert = true
                val data = mAdapter.data
                for (i in 0 until data.size) {
                    val item = data.getOrNull(i) ?: continue
                    if (TextUtils.equals(item.appInfo?.packageName, it.appInfo?.packageName) && item.itemViewType == it.itemViewType) {
                        insert = false
                        break
                    }
                    // 遇到 3001 类型的条目即停止查找并插入
                    if (item.itemViewType == 3001) {
                        break
                    }
                }

                if (!insert) return@onEach
                downloadFinishCountIncrease()
                insertItem(it)
            }
        }.launchIn(viewModel.viewModelScope)
        mAssemblyViewModel.getPageAssListLiveData().observe(this) {
            dealData(it)
        }
    }

    private fun handleCompleteList(list: List<AppManagerBean>?) {
        synchronized(adapterLock) {
            val completeView = mutableListOf<AppManagerBean>()
            completeView.add(0, viewModel.addCompleteHeader())
            // An empty list still produces header plus empty row, which is two rows, so no
            // look-all row is added.
            if (list.isNullOrEmpty())
                completeView.add(viewModel.addEmpty())
            completeView.addAll(list!!)
            // Example: header plus four items gives five rows, so indexes 0–3 stay visible, the
            // fourth item is hidden, and a look-all row is appended last.
            if (completeView.size > 4) {
                completeView.forEachIndexed { index, appInfoDownload ->
                    appInfoDownload.isVisible = index < 4
                }
                completeView.add(completeView.size, viewModel.addLookAll())
            }
            // Counts only real items, not the header, empty or look-all rows.
            mAdapter.downloadFinishCount = list.size
            (viewModel as InstallManageViewModel).completeCountLivedata.postValue(list.size)
            // If the adapter already starts with a 3001 row, the complete block is put in front of
            // it and the list scrolls to the top; otherwise the whole list is replaced.
            if (mAdapter.data.getOrNull(0)?.itemViewType == 3001) {
                GCLog.i(pageTag, "completeListLivedata end and addData")
                mAdapter.addData(0, completeView)
                binding.rvInstall.scrollToTop()
            } else {
                mAdapter.setList(completeView)
            }
            addCacheData()
        }
        // Progress updates are bound to the activity lifecycle; the previous job is cancelled
        // first so updates are not handled twice.
        activity?.lifecycle?.coroutineScope?.let { lifecycleScope ->
            mProgressJob?.cancel()
            mProgressJob = XDownloadTransfer.allStateFlow()
                .onEach {
                    onDownloadInstallProgress(it)
                }.launchIn(lifecycleScope)
        }
    }

    override fun onInsertItem(downloadInfoTransfer: DownloadInfoTransfer) {
        // Only update-type downloads are handled here.
        if (isUpdateType(downloadInfoTransfer.downloadType).not())
            return
        // 下载安装完成
        if (downloadInfoTransfer.state == DownloadStatus.COMPLETED.status) {
            // The count is raised before the 3012 row is built and inserted.
            downloadFinishCountIncrease()
            val item = viewModel.dealInfoTransfer(
                downloadInfoTransfer,
                3012
            )
            insertItem(item)
        }
    }

    /**
     * Returning true blocks the refresh. For 3012 rows, NONE and INSTALL_FAILED always pass;
     * COMPLETED, INSTALLING and INSTALLED pass unless the row is already INSTALLED; any other
     * state is blocked. Example: an installed row receiving COMPLETED returns true. Other view
     * types are never blocked.
     */
    override fun onInterceptItemRefresh(item: AssemblyInfoBean, refreshDownloadState: Int?): Boolean {
        when (item.itemViewType) {
            3012 -> {
                if (refreshDownloadState == DownloadStatus.NONE.status) {
                    return false
                }
                if (refreshDownloadState == DownloadStatus.INSTALL_FAILED.status) {
                    return false
                }
                if (refreshDownloadState == DownloadStatus.COMPLETED.status || refreshDownloadState == DownloadStatus.INSTALLING.status || refreshDownloadState == DownloadStatus.INSTALLED.status) {
                    if (item.appInfo?.downloadState != DownloadStatus.INSTALLED.status) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onRefreshItem(pos: Int, downloadInfoTransfer: DownloadInfoTransfer) {
        if (downloadInfoTransfer.state == DownloadStatus.NONE.status) {
            val data = mAdapter.data
            data.getOrNull(pos)?.let {
                if (it.appInfo != null) {
                    // The row is removed only when the version codes match, so a state reset for a
                    // different version leaves the row in place.
                    if (downloadInfoTransfer.versionCode == it.appInfo?.versionCode) {
                        deleteDownloadTask(pos)
                    }
                }
                // Once no finished items remain, an empty row goes in at index 1, under the
                // header, unless one is already there.
                if (mAdapter.downloadFinishCount == 0) {
                    if (viewModel.hasEmpty(data).not()) {
                        mAdapter.addData(1, viewModel.addEmpty())
                    }
                }
            }
        } else if (downloadInfoTransfer.state == DownloadStatus.INSTALL_FAILED.status && downloadInfoTransfer.controlType == 0) {
            deleteDownloadTask(pos)
        }
    }

    override fun onVisible() {
        super.onVisible()
        if ((activity as InstallManageActivity).isFromInstalledGuideDialog) {
            mIsFirst = false
        }
        // Resets the shared report bean's current page to this tab's id.
        reportFragmentParams()?.let {
            it.current_page_id = mPageId?.toString()
        }
        if (mIsFirst.not()) {
            // Exposure is reported after a delay rather than right away.
            binding.rvInstall.doWithDelay({
                reportVisibleExposure()
            })
        }
        mIsFirst = false
    }

    private fun reportVisibleExposure() {
        AppManagerReportHelper.reportExposure(
            binding.rvInstall,
            false,
            2,
            reportFragmentParams()
        )
    }

    override fun isNeedSetAdReqParam(): Boolean = true

    /**
     * Installed apps are uninstalled, and their row stays in the list; other records have their
     * download deleted and their row removed. Returns false when the row has no appInfo or the
     * view is not the delete button.
     */
    override fun onItemChildClickListener(view: View, position: Int): Boolean {
        when (view.id) {
            R.id.delete_record -> {
                val info = mAdapter.data[position].appInfo
                info ?: return false
                if (info.downloadState == DownloadStatus.INSTALLED.status) {
                    info.packageName?.let {
                        activity?.let { act ->
                            MineUtils.uninstallApk(
                                act,
                                it
                            )
                        }
                    }
                } else {
                    XDownloadInstallHelper.delete(info.packageName, info.versionCode)
                    deleteDownloadTask(position)
                }
                return true
            }
        }
        return false
    }

    companion object {
        const val TAG = "DownloadFinishFragment"
        /**
         * Returns a new instance on every call.
         */
        fun getInstance(): DownloadFinishFragment {
            return DownloadFinishFragment()
        }
    }
}
