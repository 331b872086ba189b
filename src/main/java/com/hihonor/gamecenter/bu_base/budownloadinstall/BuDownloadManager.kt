/*
 * Connects a list adapter of assembly items to download handling and keeps its download buttons
 * current. Clicks first record the item's report position, then go to an optional callback that
 * may stop further handling, and finally open a detail page or start a download. Download progress
 * from the parent DownloadManager and reservation events from FlowEventBus both become an
 * AssemblyRefreshBean and pass through refreshItem, which tells the callback and updates the bound
 * adapter's data on the main thread. Clicks and list updates need bindAdapter to have been called,
 * and progress observers are removed when the lifecycle owner is destroyed.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuDownloadManager(
    private var mLifecycleOwner: LifecycleOwner,
    private val mBuCallback: IBuDownloaderCallback? = null,
    private val mBuAdapterItemClick: IBuDownloaderCallback.IAdapterItemClick? = null,
    mDownloadProgressCallback: IDownloader.Callback,
    mRefreshConfig: IDownloader.RefreshConfig? = null,
) : DownloadManager(mLifecycleOwner, mDownloadProgressCallback, mRefreshConfig), IDownloader.Callback {
    /**
     * Stays null until bindAdapter is called; while it is null, no click listeners are set and
     * refreshItem only notifies mBuCallback.
     */
    var mAdapter: BaseAssemblyProviderMultiAdapter<*>? = null

    init {
        // Subscriptions start when the manager is built, so events that arrive before bindAdapter
        // reach only mBuCallback.
        initObserve()

    }

    /**
     * assMorePage is passed unchanged to every jumpDetailPage call made by these listeners.
     */
    private fun initAdapterClickListener(assMorePage: String? = null) {
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AssemblyInfoBean?
            var currentPosition = position
            // A stored position of -1 means the adapter position is reported. For example, adapter
            // position 3 with item.position 7 reports 7.
            if (item != null && item.position != -1) {
                currentPosition = item.position
            }
            ReportArgsHelper.item_pos = currentPosition
            XReportParams.AssParams.item_pos = currentPosition
            // Default handling is skipped only when a click callback exists and returns false. A
            // true result, or no callback at all, lets the when block below run.
            if (mBuAdapterItemClick != null && !mBuAdapterItemClick.dispatchItemChildClick(
                    adapter,
                    view,
                    position
                )
            ) {
                return@setOnItemChildClickListener
            }
            GCLog.i("DOWNLOAD_INSTALL", "BuDownloadManager OnItemChildClick view is: ${view.id}")
            when (view.id) {
                R.id.view_point_item, R.id.view_image_shadow, R.id.layout_welfare -> {
                    BaseParentItemProvider.setTopicActivityOptions(position, mAdapter)
                    AssemblyHelper.jumpDetailPage(item, -1, assMorePage = assMorePage)
                }

                R.id.iv_image_cover -> {
                    // A video child item's cover does not open the detail page here. A null item
                    // falls back to type -1.
                    if (!AssemblyItemTypes.isVideoChild(item?.itemViewType ?: -1)) {
                        BaseParentItemProvider.setTopicActivityOptions(position, mAdapter)
                        AssemblyHelper.jumpDetailPage(item, -1, assMorePage = assMorePage)
                    }
                }

                R.id.layout_online_time_line -> {
                }

                R.id.video_cover_image -> {
                    // The video cover opens the detail page only for new-game-zone horizontal
                    // pictures. Other video covers do nothing in this listener.
                    if (NewGameZoneHelper.isNewGameZoneHorizontalPicture(item)) {
                        AssemblyHelper.jumpDetailPage(item, -1, assMorePage = assMorePage)
                    }
                }

                R.id.btn_download -> {
                    // ass_type is set before dealDownloadClick so that any report made during the
                    // download click carries this item's type.
                    ReportArgsHelper.ass_type = AssemblyItemTypes.getItemType(item?.appInfo?.type, item?.appInfo?.style)
                    val appInfoBean = AssemblyHelper.getChildAppInfo(item, -1)
                    // With no callback, an empty event id is passed.
                    val itemClickEventId = mBuCallback?.itemDownloadEventId() ?: ""
                    dealDownloadClick(appInfoBean, itemClickEventId)
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AssemblyInfoBean?
            var currentPosition = position
            if (item != null && item.position != -1) {
                currentPosition = item.position
            }
            ReportArgsHelper.item_pos = currentPosition
            XReportParams.AssParams.item_pos = currentPosition
            if (mBuAdapterItemClick != null && !mBuAdapterItemClick.dispatchItemClick(
                    adapter,
                    view,
                    position
                )
            ) {
                return@setOnItemClickListener
            }
            // Report parameters are set only for whole-item clicks, not for child-view clicks.
            MainPageItemHelper.setReportParams(item, position, -1, adapter.data as? MutableList<AssemblyInfoBean>)
            BaseParentItemProvider.setTopicActivityOptions(position, mAdapter)
            AssemblyHelper.jumpDetailPage(item, -1, assMorePage = assMorePage)
        }
    }

    private fun initObserve() {
        // Each reservation change turns the received AppInfoBean into a refresh bean. For the
        // reserved-beta type, changeText is set to false and proType is not copied. For any other
        // type, proType is copied.
        FlowEventBus.observeEvent<AppInfoBean>(
            lifecycleCoroutineScope,
            "REFRESH_MY_RESERVATION_V2",
            onReceived = { appInfoBean ->
                lifecycleCoroutineScope.launch {
                    val refreshData = AssemblyRefreshBean()
                    GCLog.i("initObserve", "packageName=${appInfoBean.packageName} proType=${appInfoBean.proType}")
                    refreshData.pkgName = "${appInfoBean.packageName}"
                    refreshData.orderInfo = appInfoBean.orderInfo
                    if (appInfoBean.proType == AppType.APP_TYPE_RESRVED_BATE) {
                        refreshData.changeText = false
                    } else {
                        refreshData.proType = appInfoBean.proType
                    }
                    refreshItem(refreshData)
                }
            }
        )
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // ON_DESTROY is the only event handled. It removes the progress observers so that
                // no more refreshes target a destroyed owner.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    private fun release() {
        removeLifecycleProgressObserve()
    }

    /**
     * The callback is notified before the adapter check, so it sees every refresh even when no
     * list is bound or the list is empty.
     */
    private suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        mBuCallback?.refreshItem(refreshBean)
        val dataList = mAdapter?.data
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // Find the matching items on the main thread and refresh them
        withContext(Dispatchers.Main) {
            applyRefreshBean(dataList, refreshBean)
        }
    }

    fun bindAdapter(adapter: BaseAssemblyProviderMultiAdapter<*>?, assMorePage: String? = null) {
        this.mAdapter = adapter
        initAdapterClickListener(assMorePage)
    }

    /**
     * Decides whether a refresh bean belongs to the given app. The decision comes entirely from
     * DownloadInstallDataConvertHelper.
     */
    fun isCanRefreshItem(appInfoBean: AppInfoBean?, refreshBean: AssemblyRefreshBean?): Boolean {
        return DownloadInstallDataConvertHelper.isCanRefreshItem(appInfoBean, refreshBean)
    }


    /**
     * Each progress report from the downloader becomes a refresh bean. A null downloadType is
     * stored as an empty string, and the bean then follows the same path as reservation refreshes.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        val refreshData = AssemblyRefreshBean().also {
            it.pkgName = downloadInfoTransfer.pkgName
            it.downloadState = downloadInfoTransfer.state
            it.downloadProgress = downloadInfoTransfer.progress
            it.downloadType = downloadInfoTransfer.downloadType ?: ""
            it.oldVersionCode = downloadInfoTransfer.oldVersionCode
        }
        refreshItem(refreshData)
    }


    fun refreshXBtnProgress(
        xProgressButton: XProgressButton?,
        appInfoBean: AppInfoBean?,
        refreshBean: AssemblyRefreshBean,
        showLinkGP: Boolean = false,
        needShowInstantButton: Boolean = true,
    ) {
        // Nothing changes unless the helper confirms that the bean matches this app.
        if (appInfoBean != null && isCanRefreshItem(appInfoBean, refreshBean)) {
            DownloadInstallDataConvertHelper.setInstalledState(appInfoBean, refreshBean)
            // Null fields in the bean keep the app's current values, so a progress-only update
            // leaves orderInfo and proType as they are.
            refreshBean.downloadProgress?.let {
                appInfoBean.downloadProgress = it
            }
            refreshBean.proType?.let {
                appInfoBean.proType = it
            }
            refreshBean.orderInfo?.let {
                appInfoBean.orderInfo = it
            }
            // The button is updated on the main thread because callers may run elsewhere.
            ThreadHelper.executeMainThreadTask {
                // showLinkGP applies only when needShowInstantButton is false. The default path
                // uses the lifecycle-aware setText instead.
                if (needShowInstantButton) {
                    xProgressButton?.setText(appInfoBean, lifecycle = mLifecycleOwner.lifecycle)
                } else {
                    xProgressButton?.setText(appInfoBean, showLinkGP)
                }
            }
        }
    }
}
