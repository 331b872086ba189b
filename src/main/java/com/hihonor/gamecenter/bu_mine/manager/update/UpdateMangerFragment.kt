/*
 * Shows one scrolling list that manages app updates: a waiting-update section at the top, an
 * ignored-update section after it, and recommended content at the end. Rows come from the view
 * model's LiveData (the waiting list, the ignored list, the all-update status, hot recommendations
 * and paged assemblies) and are inserted into one shared adapter, mostly at fixed positions worked
 * out from section sizes. Clicks move rows between sections, and download progress callbacks
 * update rows or remove them. After each section change, the section is saved as JSON through
 * GcSPHelper, and changes to the waiting list also refresh the waiting-apps notification.
 * initParam and initData must run before the observers receive data, because they set the
 * recommend page, the report globals and the notification flags that the observers read.
 */
package com.hihonor.gamecenter.bu_mine.manager.update

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseDownloadInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canStart
import com.hihonor.gamecenter.bu_base.budownloadinstall.isStarted
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.safeRemoveAt
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpdateManageFragmentBinding
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.dalrarix.router.model.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.collections.getOrNull
import kotlin.text.Charsets

/**
 * Rows that are AppManagerBean make up the two update sections, the hot-recommend rows and the
 * recommend title. Any other AssemblyInfoBean rows are recommended assemblies appended after them.
 */
class UpdateMangerFragment : BaseCommonAssemblyFragment<UpdateManageViewModel, ActivityUpdateManageFragmentBinding, AssemblyInfoBean>() {
    /**
     * Set to true by the first REFRESH_HOME_PAGE_DATA event. Once it is true, a later event calls
     * getRecommendData directly, and getRecommendData stops returning early when the screen was
     * opened from a notification.
     */
    private var isDataReady: Boolean = false
    /**
     * Read from the "key_is_notification_click" extra. It decides whether the event observer is
     * registered and whether recommend loading must wait for isDataReady.
     */
    private var isNotificationClick: Boolean = false
    private var isShowIgnoreHeader = false
    /**
     * Read from the "key_update_all" extra. Together with mIsFirstAutoUpdate, it makes the
     * all-update button click itself once, the first time the status observer shows a size.
     */
    private var mAutoUpdateAll: Boolean = false
    /**
     * Shared by addRecommendDataTitle and getRecommendData, so the recommend title row is added at
     * most once and getRecommendList is requested at most once, whichever path runs first.
     */
    private var mHasGetRecommendList: Boolean = false
    private var visibleNavigationBarHeight: Int = 0
    private var mIsFirstAutoUpdate: Boolean = true
    /**
     * Locks the whole body of onDownloadProgress, so two progress callbacks never edit the
     * position-based rows at the same time.
     */
    private val mMutex: Mutex = Mutex()
    /**
     * Created on first access. It is the only adapter for the page and is also returned by
     * getAssembliesAdapter, so the base class and this fragment edit the same data list.
     */
    private val mAdapter: AppManagerProviderMultiAdapter by lazy { AppManagerProviderMultiAdapter() }
    /**
     * Lets onVisible skip the exposure report on the first showing only; every later showing
     * reports again.
     */
    private var mIsFirst: Boolean = true

    /**
     * Builds the ignored-section header with view type 3001 and a title of the form "label (n)".
     * For example, ignoreSize 3 gives "label (3)". notifyIgnoreUpdateHeader later rewrites the
     * title in the same format.
     */
    private fun addIgnoreUpdateHeader(ignoreSize: Int): AppManagerBean {
        val ignoreHeader = AppManagerBean()
        ignoreHeader.itemViewType = 3001
        ignoreHeader.assName =
            resources.getString(R.string.zy_update_ignore_cancel) + " (" + ignoreSize + ")"
        return ignoreHeader
    }

    // 添加到忽略列表
    fun addIgnoreUpdateItem(ignoreItem: AppManagerBean) {
        // appBeans is the stored ignore list before the new item is added. Its size chooses the
        // layout case below, and the new item is appended to it and saved at the end.
        val appBeans = MineUtils.getIgnoreUpdateList()
        val ignoreUpdateList: MutableList<AppManagerBean> = ArrayList()
        // Cases by the earlier count: 0 creates the header and a visible row; 1 adds a hidden
        // second row plus a look-all row; 2 or more appends one more row, hidden when the section
        // is folded.
        when (appBeans.size) {
            0 -> {
                ignoreUpdateList.add(addIgnoreUpdateHeader(1))
                ignoreUpdateList.add(ignoreItem)

                // The ignored section starts after the waiting section. With no waiting items,
                // only the empty placeholder is at 0, so it starts at 1. With 1–2 items it is the
                // header plus the items (2 items → index 3). With more, a look-all row follows (4
                // items → header + 4 + look-all → index 6). When the adapter gives no waiting
                // list, the method returns before inserting or saving anything.
                val waitUpdateList = mAdapter.getWaitUpdateList() ?: return
                if (waitUpdateList.isEmpty()) {
                    mAdapter.addData(1, ignoreUpdateList)
                } else {
                    if (waitUpdateList.size <= 2) {
                        mAdapter.addData(waitUpdateList.size + 1, ignoreUpdateList)
                    } else {
                        mAdapter.addData(waitUpdateList.size + 2, ignoreUpdateList)
                    }
                }

            }
            1 -> {
                // The second ignored row starts hidden, matching the folded layout the
                // ignored-list observer builds, in which only the first item is visible.
                ignoreItem.isVisible = false
                ignoreUpdateList.add(ignoreItem)
                ignoreUpdateList.add(viewModel.addIgnoreUpdateLookAll())
                mAdapter.addData(
                    mAdapter.getLastIgnoreUpdateListPosition(appBeans.size) + 1,
                    ignoreUpdateList
                )
                notifyIgnoreUpdateHeader(2)
            }
            else -> {
                // The section's fold state decides visibility. When the adapter reports it as
                // folded, the new row is hidden so it does not appear between the visible rows.
                if (mAdapter.isResumeUpdateFold(appBeans)) {
                    ignoreItem.isVisible = false
                }
                // Inserting at one past the last ignored position appends after the current last
                // ignored row.
                val lastIgnoreUpdateListPosition =
                    mAdapter.getLastIgnoreUpdateListPosition(appBeans.size) + 1
                val size = mAdapter.data?.size ?: 0
                // This check keeps the insert index within the adapter size; an index equal to the
                // size appends.
                if (lastIgnoreUpdateListPosition <= size) {
                    mAdapter.addData(lastIgnoreUpdateListPosition, ignoreItem)
                }
                notifyIgnoreUpdateHeader(appBeans.size + 1)
            }
        }
        // The new item is saved only after the adapter has been updated, so the stored JSON
        // matches the ignored rows now shown.
        appBeans.add(ignoreItem)
        GcSPHelper.ignoreUpdateJson = GsonUtil.toJson(appBeans)
    }

    /**
     * Appends the recommend title row (view type 3019) at the end of the adapter, once per
     * fragment, because mHasGetRecommendList stays true afterwards.
     */
    private fun addRecommendDataTitle() {
        if (!mHasGetRecommendList) {
            mHasGetRecommendList = true
            val bean = AppManagerBean()
            bean.itemViewType = 3019
            mAdapter.addData(bean)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun addWaitUpdateHeader(waitUpListSize: Int): AppManagerBean {
        val header = AppManagerBean()
        header.itemViewType = 3006
        header.type = 1
        header.assName = resources.getString(R.string.wait_update_with_num, waitUpListSize)
        header.desc = resources.getString(R.string.zy_update_undo_group_name_tip)
        return header
    }

    // 添加到待更新列表
    fun addWaitUpdateItem(waitUpdateItem: AppManagerBean) {
        // The case is chosen by the earlier number of waiting items. The layout is header at 0,
        // items from 1, and a look-all row once there are three or more.
        val waitUpdateList = mAdapter.getWaitUpdateList() ?: return
        when (waitUpdateList.size) {
            0 -> {
                val item = mAdapter.data
                // With no waiting items, index 0 holds the empty placeholder (view type 3000). It
                // is removed first so the new header lands at 0.
                if (item != null && item[0]?.itemViewType == 3000) {
                    mAdapter.safeRemoveAt(0)
                }
                // The header and the item are added to the fetched list and inserted together at
                // 0, before any ignored or recommended rows.
                waitUpdateList.add(addWaitUpdateHeader(1))
                waitUpdateList.add(waitUpdateItem)
                mAdapter.addData(0, waitUpdateList)
                setButtonBtnAndDecoration(View.VISIBLE)
            }
            1 -> {
                // With one existing item (header 0, item 1), the new item goes to 2. Row 1 is
                // refreshed and the header count becomes 2.
                mAdapter.addData(waitUpdateList.size + 1, waitUpdateItem)
                mAdapter.notifyItemChanged(1)
                notifyWaitUpdateHeader(2)
            }
            2 -> {
                // With two existing items, the third starts hidden at 3 and a look-all row goes to
                // 4. This matches the observer's layout, in which only the first two items are
                // visible.
                waitUpdateItem.isVisible = false
                val lookAllItems: MutableList<AppManagerBean> = ArrayList()
                lookAllItems.add(waitUpdateItem)
                lookAllItems.add(viewModel.addWaitUpdateLookAll())
                mAdapter.addData(3, lookAllItems)
                mAdapter.notifyItemChanged(2)
                notifyWaitUpdateHeader(3)
            }
            else -> {
                // With three or more, the row goes in just before the look-all row. For example,
                // items at 1–3 and look-all at 4: the new row is inserted at 4, and the old last
                // item at 3 is refreshed.
                waitUpdateItem.isVisible = false
                mAdapter.addData(waitUpdateList.size + 1, waitUpdateItem)

                mAdapter.notifyItemChanged(waitUpdateList.size)
                notifyWaitUpdateHeader(waitUpdateList.size + 1)
            }
        }
        // The list is read again after the insert, so the stored JSON and the notification include
        // the new item.
        val waitUpdateDbList = mAdapter.getWaitUpdateList()
        GcSPHelper.waitUpdateJson = GsonUtil.toJson(waitUpdateDbList)
        waitUpdateDbList?.let { viewModel.updateWaitAppsNotification(it) }
    }


    /**
     * Handles each page of recommended assemblies. A refresh replaces or fills the recommend area;
     * a load-more appends and joins card shapes across the page boundary. The current itemViewType
     * and the last single item are kept for the next request.
     */
    private fun dealData(respData: PageAssemblyListResp?) {
        gridDecoration.setLoadMoreEnd()
        // A response for the page already held (pageIndex above 1 and equal to respData.pageNum)
        // that is not assembly page data is treated as a repeat and dropped.
        if (pageIndex > 1 && respData != null && pageIndex == respData.pageNum &&
            !respData.isAssPageData
        ) {
            GCLog.e(TAG, "dealData: pageIndex = respData.pageNum($pageIndex),return")
            return
        }
        var assInfoBean: AssemblyInfoBean? = null
        // Pull or page refresh path: the first page of recommendations.
        if (viewModel.isPullOrPageRefresh(respData?.getListDataType)) {
            addRecommendDataTitle()
            if (respData == null) {
                GCLog.e(TAG, "dealData: respData = null,return")
                return
            }
            pagePlayDetector?.pause()
            // Cached data keeps the scroll position; fresh data scrolls back to the top. The cache
            // flag is cleared so only one response skips the scroll.
            if (!viewModel.getDataIsCache()) assRecyclerView?.scrollToPosition(0)
            viewModel.setDataIsCache(false)
            respData.assList?.let { list ->
                assInfoBean = list.lastOrNull()
                // startPosition is the number of update rows, which is where recommended
                // assemblies begin. If rows already exist past it (the cached page added by
                // getRecommendData), only that range is notified instead of appending a second
                // copy. For example, 5 update rows, 8 in total and a 3-item page → refresh rows
                // 5–7.
                val startPosition = getUpdateData().size
                val dataSize = mAdapter.data?.size ?: 0
                if (dataSize > startPosition) {
                    mAdapter.notifyItemRangeChanged(startPosition, list.size, "")
                } else {
                    mAdapter.addData(list)
                }
                // Stores this page so getRecommendData can show it at once on the next visit,
                // before the network answers.
                UpdateHelper.saveRecommendPageData(list)
                mAdapter.loadMoreModule?.isEnableLoadMore = true
            }
            // The view type of the last assembly is kept in itemViewType and sent with the next
            // getPageAssList request.
            assInfoBean?.let { itemViewType = it.itemViewType }
            AppManagerReportHelper.reportExposure(binding.rvUpdate, false, 4, reportFragmentParams())
            registerMainContentDrawCallback(binding.rvUpdate, "install_management", 6, "${mPageId ?: 0}", System.currentTimeMillis())
        } else {
            val assList = respData?.assList
            // A missing or empty page on load-more ends paging.
            if (respData == null || assList.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                respData.assList?.let { list ->
                    val lastSingleItem = viewModel.lastItemData
                    val setPreTopAndNextButtom = lastSingleItem != null &&
                            (list.first()?.cardType == CardType.MIDDLE || list.first()?.cardType == CardType.BOTTOM)
                    if (setPreTopAndNextButtom) {
                        if (lastSingleItem?.cardType == CardType.SINGLE) {
                            lastSingleItem.cardType = CardType.TOP
                        } else {
                            lastSingleItem?.cardType = CardType.MIDDLE
                        }
                        // The changed cards are redrawn. With one column only the last row
                        // changes; with more, the last commCount*2 positions are refreshed. For
                        // example, 2 columns refresh up to 4 positions.
                        when (val commCount = UIColumnHelper.getCommCount()) {
                            1 -> {
                                mAdapter.notifyItemChanged(
                                    mAdapter.data.size - 1
                                )
                            }
                            else -> {
                                // 刷新最后两行的卡片
                                for (i in 0 until commCount * 2) {
                                    // Skips offsets past the start of the list, so the refreshed
                                    // index never goes below 0 on short lists.
                                    if (mAdapter.data.size < i + 1) {
                                        continue
                                    }
                                    mAdapter.notifyItemChanged(mAdapter.data.size - 1 - i)
                                }
                            }
                        }
                    }
                    // Sets the preload threshold to the size of this page before marking the load
                    // as complete.
                    mAdapter.loadMoreModule?.preLoadNumber = list.size
                    mAdapter.loadMoreModule?.loadMoreComplete()
                    if (list.isEmpty()) {
                        mAdapter.loadMoreModule?.isEnableLoadMore = false
                    } else {
                        mAdapter.addData(list)
                    }
                }
            }
            // Each non-null view type overwrites the previous one, so the last assembly in the
            // page decides itemViewType.
            respData?.assList?.forEach {
                it?.itemViewType?.let { viewType ->
                    itemViewType = viewType
                }
            }
        }
        // Runs for both refresh and load-more, so the next page can join its first card to this
        // page's last one.
        respData?.assList?.let {
            viewModel.saveLastSingleItem(it)
        }
        setupLoadMore(viewModel, respData)
    }

    /**
     * Removes one ignored row at position. Neighbouring rows are adjusted by section size: the
     * header goes with the last item, the look-all row goes when only one item will remain, and a
     * hidden row is revealed when folded. The remaining list is then saved.
     */
    fun deleteIgnoreItem(position: Int) {
        val ignoreUpdateList = mAdapter.getIgnoreUpdateList() ?: return
        when (ignoreUpdateList.size) {
            1 -> {
                // Removing the item first keeps position - 1 pointing at the header for the second
                // removal.
                mAdapter.safeRemoveAt(position)
                mAdapter.safeRemoveAt(position - 1)
            }
            2 -> {
                // With two items (header h, items h+1 and h+2 hidden, look-all h+3), the look-all
                // row goes first. When folded, the row after position (the hidden second item) is
                // made visible before position is removed.
                mAdapter.safeRemoveAt(mAdapter.getLastIgnoreUpdateListPosition(ignoreUpdateList.size) + 1)
                val isFolded = mAdapter.isResumeUpdateFold(ignoreUpdateList)
                if (isFolded == true) {
                    val updateItem = mAdapter.data?.getOrNull(position + 1) as? AppManagerBean
                    updateItem?.isVisible = true
                }
                mAdapter.safeRemoveAt(position)
                // The row after the header is refreshed, and the header count drops to 1.
                val pos = mAdapter.getIgnoreUpdateHeaderPosition() + 1
                mAdapter.notifyItemChanged(pos)
                notifyIgnoreUpdateHeader(1)
            }
            else -> {
                // With three or more, the row following the deleted one is revealed when folded,
                // keeping one item visible, and the count drops by one.
                val isFolded = mAdapter.isResumeUpdateFold(ignoreUpdateList)
                if (isFolded == true) {
                    val updateItem = mAdapter.data?.getOrNull(position + 1) as? AppManagerBean
                    updateItem?.isVisible = true
                    mAdapter.notifyItemChanged(position + 1)
                }
                mAdapter.safeRemoveAt(position)
                notifyIgnoreUpdateHeader(ignoreUpdateList.size - 1)
            }
        }
        // Saves whatever ignored rows the adapter holds after the removal.
        GcSPHelper.ignoreUpdateJson = GsonUtil.toJson(mAdapter.getIgnoreUpdateList())
    }

    /**
     * Removes the waiting row at position. The rows that must stay consistent are the header at 0,
     * the look-all row at 4 in the three-item layout, the first hidden row at 3 and the empty
     * placeholder. The new list is then saved and pushed to the notification.
     */
    fun deleteWaitUpdateItem(position: Int) {
        val waitUpdateList = mAdapter.getWaitUpdateList() ?: return
        when (waitUpdateList.size) {
            1 -> {
                // With the last item gone, the item and then the header at 0 are removed, the
                // empty placeholder takes index 0, and the all-update button is hidden.
                mAdapter.safeRemoveAt(position)
                mAdapter.safeRemoveAt(0)
                mAdapter.addData(0, viewModel.addEmpty())
                setButtonBtnAndDecoration(View.INVISIBLE)
            }
            2 -> {
                mAdapter.safeRemoveAt(position)
                mAdapter.notifyItemChanged(0)
                mAdapter.notifyItemChanged(1)
                notifyWaitUpdateHeader(1)
            }
            3 -> {
                // Three-item layout: header 0, items 1–2, hidden item 3, look-all 4. The look-all
                // row is removed first, then item 3 is made visible before position is removed.
                // Two visible items remain and no look-all row is needed.
                mAdapter.safeRemoveAt(4)
                // Returns before removing position or saving when row 3 is not an AppManagerBean.
                val item = (mAdapter.data?.getOrNull(3) as? AppManagerBean) ?: return
                if (!item.isVisible) {
                    item.isVisible = true
                }
                mAdapter.safeRemoveAt(position)
                mAdapter.notifyItemChanged(position - 1)
                mAdapter.notifyItemChanged(0)
                notifyWaitUpdateHeader(2)
            }
            else -> {
                // With four or more and the section folded, the first hidden row (index 3) is
                // revealed before removal, so two items stay visible after the shift.
                if (mAdapter.isUpdateFold(waitUpdateList) == true) {
                    val item = mAdapter.data?.getOrNull(3) as? AppManagerBean ?: return
                    item.isVisible = true
                    mAdapter.notifyItemChanged(3)
                    mAdapter.safeRemoveAt(position)
                } else {
                    mAdapter.safeRemoveAt(position)
                }
                mAdapter.notifyItemChanged(0)
                notifyWaitUpdateHeader(waitUpdateList.size - 1)
            }
        }
        mAdapter.getWaitUpdateList()?.let {
            GcSPHelper.waitUpdateJson = GsonUtil.toJson(it)
            viewModel.updateWaitAppsNotification(it)
        }
    }

    /**
     * Starts every given app at once. The status is set to 2 first, so the button shows the pause
     * label. Each app is stamped with the all-update event id and the Wi‑Fi-only flag.
     */
    private fun downloadOnAllUpdate(
        appInfoList: ArrayList<AppInfoBean>, mustInWifi: Boolean
    ) {
        viewModel.allUpdateStatus.postValue(2)
        for (bean in appInfoList) {
            bean.downloadEvenId = "8810099904"
            bean.downloadInWifi = mustInWifi
        }
        XDownloadInstallHelper.startAllDownload(appInfoList, true)
    }

    /**
     * position is the look-all row, and the row just above it decides the direction: if it is
     * visible, rows startPosition+1..position-1 are hidden; otherwise they are shown. For example,
     * in the waiting section with startPosition 2 and look-all at 5, rows 3–4 toggle and rows 2–5
     * are refreshed (4 rows).
     */
    private fun foldOrExpandData(position: Int, startPosition: Int) {
        val updateItem = mAdapter.data?.getOrNull(position - 1) as? AppManagerBean
        if (updateItem?.isVisible == true) {
            for (i in startPosition + 1 until position) {
                (mAdapter.data?.getOrNull(i) as? AppManagerBean)?.isVisible = false
            }
            mAdapter.notifyItemRangeChanged(startPosition, position - startPosition + 1)
        } else {
            for (i in startPosition + 1 until position) {
                (mAdapter.data?.getOrNull(i) as? AppManagerBean)?.isVisible = true
            }
            mAdapter.notifyItemRangeChanged(startPosition, position - startPosition + 1)
        }
    }

    /**
     * Collects only apps whose download state canStart() allows. Rows with no appInfo, or whose
     * downloads cannot be started, are left out of the all-update batch.
     */
    private fun getListForAllUpdate(waitUpdateList: MutableList<AppManagerBean>): ArrayList<AppInfoBean> {
        val appInfoList = ArrayList<AppInfoBean>()
        for (bean in waitUpdateList) {
            val appInfo = bean.appInfo
            if (appInfo?.downloadState?.canStart() == true) {
                appInfo.let { appInfoList.add(it) }
            }
        }
        return appInfoList
    }

    /**
     * Asks the view model for one page of recommended assemblies for the "install_management"
     * page. mAssIndex falls back to 1, and the page index and itemViewType come from the base
     * class state.
     */
    private fun getPageData(
        getListDataType: GetListDataType = GetListDataType.DEFAULT
    ) {
        viewModel.getPageAssList(
            getListDataType, subMenuBean, mAssIndex ?: 1, pageIndex, innerStyle,
            packageName, reservationType, itemViewType, "install_management",
            3, 4
        )
    }

    private fun getRecommendData() {
        GCLog.i(TAG, "getRecommendData start $isNotificationClick   $isDataReady")
        // Opened from a notification, recommendations wait until the home config event has set
        // isDataReady.
        if (isNotificationClick && !isDataReady) {
            return
        }
        // Without a configured recommend page, the hot-recommend list is requested once. With one,
        // paging is reset and the cached page is shown straight away with its title, then a pull
        // refresh is requested. dealData later refreshes that cached range instead of adding it
        // again.
        if (subMenuBean == null) {
            if (!mHasGetRecommendList) {
                viewModel.getRecommendList()
                mHasGetRecommendList = true
            }
        } else {
            mAssIndex = 1
            viewModel.mSingleLineItemMap.clear()
            UpdateHelper.getCacheDataRecommendPageData().let {
                if (!it.isNullOrEmpty()) {
                    gridDecoration.setLoadMoreEnd()
                    addRecommendDataTitle()
                    mAdapter.addData(it)
                }
            }
            getPageData(GetListDataType.PULL_REFRESH)
        }
    }

    /**
     * Sums the bytes still to download. The diff-package size is used when a diff package applies
     * and has a size. For example, 200 MB at 25% progress adds 150 MB. Integer division rounds
     * down: 1000 bytes at 33% gives 670.
     */
    private fun getTotalSize(appList: ArrayList<AppInfoBean>): Long {
        var size = 0L
        for (appInfo in appList) {
            val btnSize = if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
                appInfo.diffApk?.fileSize ?: appInfo.getFileSize()
            } else {
                appInfo.getFileSize()
            }
            size += (btnSize * (100 - appInfo.downloadProgress)) / 100
        }
        return size
    }

    /**
     * Keeps only AppManagerBean rows, in order. Its size marks where recommended assemblies start
     * in the adapter.
     */
    private fun getUpdateData(): List<AppManagerBean> {
        val listData = ArrayList<AppManagerBean>()
        mAdapter.data?.forEach {
            if (it is AppManagerBean) {
                listData.add(it)
            }
        }
        return listData
    }

    private fun ignoreUpdate(position: Int) {
        // The download is stopped off the main thread, and the list edits run back on Main. A new
        // 3005 row reuses the same appInfo and starts collapsed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val item = mAdapter.data?.getOrNull(position) as? AppManagerBean
            if (item == null) {
                return@launch
            }
            val pauseClickBean = AppManagerBean()
            pauseClickBean.appInfo = item.appInfo
            pauseClickBean.isExpand = false
            pauseClickBean.itemViewType = 3005
            // A download that has already received bytes is tagged with the ignore reason before
            // it is stopped.
            if (item.curSize > 0) {
                item.appInfo?.downloadCancelMsg = "update_manage_ignore"
            }
            stopDownload(item.appInfo)

            withContext(Dispatchers.Main) {
                // 从待更新移到忽略列表
                deleteWaitUpdateItem(position)
                addIgnoreUpdateItem(pauseClickBean)
            }
        }
    }

    /**
     * Writes this page into the global report arguments, with the update-manage code as both first
     * and current page. A from page id of 0 is sent as an empty string, and the fragment's own
     * params get the raw value.
     */
    private fun initAnalyticsManager() {
        ReportArgsHelper.from_page_code = mFromPageCode
        ReportArgsHelper.from_page_id = mFromPageId

        val firstSource = ReportPageCode.UpdateManage
        ReportArgsHelper.first_page_code = firstSource.code
        ReportArgsHelper.first_page_id = mPageId ?: 0
        ReportArgsHelper.current_page_id = mPageId ?: 0
        ReportArgsHelper.current_page_code = firstSource.code

        XReportParams.PagesParams.first_page_id = "${mPageId ?: 0}"
        XReportParams.PagesParams.current_page_id = "${mPageId ?: 0}"
        XReportParams.AssParams.from_ass_id = "F28"
        XReportParams.PagesParams.current_page_type = "F09"
        XReportParams.PagesParams.first_page_type = "F09"
        XReportParams.PagesParams.from_page_id = if (mFromPageId == 0) "" else mFromPageId.toString()

        reportFragmentParams()?.from_page_id = mFromPageId.toString()
    }

    /**
     * Opens the row at position. urlType 4 opens the web view with the app's url and name;
     * anything else opens the app detail page with its base info, package, channel and the
     * caller's page code.
     */
    private fun jumpToGameDetail(position: Int, lastPageCode: String?) {
        ReportArgsHelper.current_page_id = 0
        XReportParams.AssParams.ass_id = ""
        val appInfo = mAdapter.data?.getOrNull(position)?.appInfo ?: return
        if (appInfo.urlType == 4) {
            val card: Card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
            card.putString("key_web_url", appInfo.url)
            card.putString("key_web_title", appInfo.name)
            card.putBoolean("key_is_inside", true)
            with(GoRouterHelper) { card.safeGo() }
        } else {
            val card: Card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            AppDetailHeaderBean.getAppBaseInfoBean(appInfo)?.let {
                card.putSerializable("KEY_APP_BASE_INFO_BEAN", it)
            }
            card.putString("package_name", mAdapter.data?.getOrNull(position)?.appInfo?.packageName)
            card.putString("key_channel_info", appInfo.channelInfo)
            card.putBoolean("generalize", true)
            card.putString("lastPageCode", lastPageCode)
            with(GoRouterHelper) { card.safeGo() }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun notifyIgnoreUpdateHeader(size: Int) {
        // Does nothing when the adapter finds no ignored header (-1).
        val headerPosition = mAdapter.getIgnoreUpdateHeaderPosition()
        if (headerPosition == -1) {
            return
        }
        mAdapter.data?.getOrNull(headerPosition)?.assName =
            resources.getString(R.string.zy_update_ignore_cancel) + " (" + size + ")"
        mAdapter.notifyItemChanged(headerPosition)
    }

    @SuppressLint("StringFormatMatches")
    private fun notifyWaitUpdateHeader(size: Int) {
        // The waiting header is expected at index 0. getOrNull leaves the list unchanged when it
        // is empty.
        mAdapter.data?.getOrNull(0)?.assName =
            resources.getString(R.string.wait_update_with_num, size)
        mAdapter.notifyItemChanged(0)
    }

    /**
     * Shows or hides the all-update bar. The list's bottom spacing and padding are set to 76dp
     * while the bar is visible and 24dp otherwise. The bar's vertical padding is reset only when
     * it changes to visible.
     */
    private fun setButtonBtnAndDecoration(visibility: Int) {
        val oldVisibility = binding.updateAllLayout.visibility
        binding.updateAllLayout.visibility = visibility
        gridDecoration.setBottomSpacing(
            if (binding.updateAllLayout.visibility == View.VISIBLE) resources.getDimensionPixelSize(
                R.dimen.compat_margin_padding_76dp
            )
            else resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp))
        binding.rvUpdate.setPaddingRelative(0, 0, 0, gridDecoration.lastSpacing)
        if (oldVisibility != visibility && visibility == View.VISIBLE) {
            activity?.let {
                visibleNavigationBarHeight = SizeHelper.getVisibleNavigationBarHeight(it)
                val topMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
                val bottomMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
                binding.updateAllLayout.setPaddingRelative(0, topMargin, 0, bottomMargin)
            }
        }
    }

    fun clickUpdateOrPauseAll() {
        // Repeated taps in quick succession are ignored.
        if (isFastExecute(key = "clickUpdateOrPauseAll")) {
            return
        }
        val waitUpdateList = mAdapter.getWaitUpdateList() ?: return

        ReportArgsHelper.updateAll = true
        // Status 1 means the button offers update: start every startable app. Any other value
        // means it offers pause: pause every app not yet completed, installing or installed.
        val allDownloadStatus = viewModel.allUpdateStatus.value
        // 需要更新或者继续下载，上报更新
        if (allDownloadStatus == 1) {
            if (!NetworkHelper.isNetAvailable()) {
                XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                GCLog.e(TAG, "clickUpdateOrPauseAll netWork is not available and return")
                return
            }
            val appInfoList = getListForAllUpdate(waitUpdateList)
            val notifyTipsSize = getTotalSize(appInfoList)
            val isNotifyMobileDataSave =
                DataFlowInstallHelper.needShowTips(notifyTipsSize)
            // On a non-Wi‑Fi network, when the data-saving tip applies to this size, the user
            // chooses. Continuing downloads now; waiting marks the batch Wi‑Fi-only. Otherwise the
            // batch starts with the Wi‑Fi flag set to whether the tip would apply.
            if (!NetworkHelper.isWifiNetWork() && isNotifyMobileDataSave) {
                val listener: ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener =
                    object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
                        override fun continueDownload() {
                            GCLog.i(TAG, "continueDownload in UpdateManageActivity")
                            downloadOnAllUpdate(appInfoList, false)
                        }

                        override fun waitForWifi() {
                            GCLog.i(TAG, "wait wlan in UpdateManageActivity")
                            downloadOnAllUpdate(appInfoList, true)
                        }
                    }
                ShowWifiDownloadTipUtils.showMobileDataSaveTips(notifyTipsSize, listener)
            } else {
                downloadOnAllUpdate(appInfoList, isNotifyMobileDataSave)
            }
        } else {
            // The status flips to 1 before pausing, so the button goes back to the update label.
            viewModel.allUpdateStatus.postValue(1)
            val pauseInfoList: MutableList<AppInfoBean> = ArrayList()
            for (bean in waitUpdateList) {
                // Apps already completed, installing or installed are left out of the pause batch.
                if ((bean.appInfo != null && (bean.appInfo?.downloadState == DownloadStatus.COMPLETED.status || bean.appInfo?.downloadState == DownloadStatus.INSTALLING.status || bean.appInfo?.downloadState == DownloadStatus.INSTALLED.status))) {
                    continue
                }

                bean.appInfo?.let {
                    it.downloadEvenId = "8810099904"
                    pauseInfoList.add(it)
                }
            }
            XDownloadInstallHelper.pauseAllDownload(pauseInfoList)
        }
    }

    /**
     * Hands the shared adapter to the base class, so its setup and load-more code use the same
     * rows.
     */
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? = mAdapter

    override fun getLayoutId(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.activity_update_manage_fragment
    }

    override fun initData() {
        // All extras are read from the host activity's intent. Nothing loads when the activity has
        // no intent.
        activity?.intent?.let {
            val isNotificationClick =
                it.getBooleanExtra("key_notification_click", false)
            if (isNotificationClick) {
                // "key_notification_click" only triggers the click reports. The recommend gating
                // uses the separate "key_is_notification_click" extra.
                GCReportManager.reportNoticeClick(ReportLocalNotificationType.UPDATE.code)
                XNotificationReportManager.reportNotificationClick(
                    type = ReportLocalNotificationType.UPDATE.code)
            }
            mAutoUpdateAll = it.getBooleanExtra("key_update_all", false)
            this.isNotificationClick = it.getBooleanExtra("key_is_notification_click", false)
            viewModel.isNotificationClick = this.isNotificationClick
            // Starts loading the waiting and ignored lists; their observers build the sections.
            viewModel.loadUpdateData()
            mAdapter.bindReportPageParamBean(reportFragmentParams())
        }
    }

    @SuppressLint("NotifyDataSetChanged", "StringFormatMatches")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The observer is registered only for notification opens, and onDestroyView removes it.
        // Each event reloads the recommend page config and the report arguments before the
        // isDataReady step.
        if (isNotificationClick) {
            XEventBus.observe(this, "REFRESH_HOME_PAGE_DATA", true, Observer<GameConfigFrameResp> {
                GCLog.i(TAG, "REFRESH_HOME_PAGE_DATA")
                subMenuBean = BaseConfigMonitor.getUpdateManagerRecommendPage()
                if (subMenuBean != null) {
                    mPageId = subMenuBean?.pageId ?: 0
                }
                initAnalyticsManager()
                if (isDataReady) {
                    getRecommendData()
                } else {
                    isDataReady = true
                }
            })
        }
        viewModel.apply {
            // A failed load-more shows the fail state in the adapter's load-more footer.
            loadMoreResult.observe(this@UpdateMangerFragment) {
                if (!it) {
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            }
            getPageAssListLiveData().observe(this@UpdateMangerFragment) { resp ->
                GCLog.d(this@apply.TAG, "pageAssListLiveData $resp")
                dealData(resp)
            }
            // 待更新
            waitUpdateList.observe(this@UpdateMangerFragment) { list ->
                val listResult: MutableList<AppManagerBean> = ArrayList()
                GCLog.i(this@apply.TAG, "waitUpdateList end ")
                if (list.isNullOrEmpty()) {
                    listResult.add(addEmpty())
                    mAdapter.addData(0, listResult)
                    binding.updateAllLayout.visibility = View.INVISIBLE
                    getRecommendData()
                } else {
                    setButtonBtnAndDecoration(View.VISIBLE)
                    listResult.addAll(list)
                    if (listResult.size > 2) {
                        for (i in 2 until listResult.size) {
                            listResult[i].isVisible = false
                        }
                        listResult.add(addWaitUpdateLookAll())
                    }
                    listResult.add(0, addWaitUpdateHeader(list.size))
                    mAdapter.addData(listResult)
                    mAdapter.loadMoreModule?.loadMoreComplete()
                    val listData = mAdapter.data
                    // Works out the all-update status from the new rows, which drives the button's
                    // text.
                    listData?.let { dealAllUpdateStatus(it) }
                    // 加载推荐列表
                    getRecommendData()
                }
            }
            // 忽略更新
            ignoreUpdateList.observe(this@UpdateMangerFragment) { list ->
                if (!list.isNullOrEmpty()) {
                    val listResult: MutableList<AppManagerBean> = ArrayList()
                    isShowIgnoreHeader = true
                    listResult.add(addIgnoreUpdateHeader(list.size))
                    if (list.size > 1) {
                        for (i in 1 until list.size) {
                            list[i].isVisible = false
                        }
                    }
                    listResult.addAll(list)
                    if (list.size > 1) {
                        listResult.add(addIgnoreUpdateLookAll())
                    }
                    // If the last update row is the recommend title (3019), the section goes just
                    // before it; otherwise it goes at the end of the update rows.
                    val listData = getUpdateData()
                    val item = listData.lastOrNull()
                    // 插入到推荐标题之前
                    val position =
                        if (item != null && item.itemViewType == 3019) {
                            listData.size - 1
                        } else {
                            listData.size
                        }
                    mAdapter.addData(position, listResult)
                }
            }
            // Any status other than 2 shows the remaining download size on the button and disables
            // it when nothing remains. Status 2 shows the pause label.
            allUpdateStatus.observe(this@UpdateMangerFragment) { t ->
                GCLog.i(this@apply.TAG, "allUpdateStatus -> $t")
                val listData = mAdapter.data
                if (listData.isNullOrEmpty()) {
                    return@observe
                }
                if (t != 2) {
                    val totalSize = getAllWaitUpdateTotalSize(listData)
                    var sizeText = String.format(
                        getString(R.string.zy_all_update_file_size),
                        DownCountHelper.byteCountAdaptive(totalSize, false)
                    )
                    runCatching {
                        if (totalSize == 0L) {
                            binding.tvUpdateAll.isEnabled = false
                            if (!TextUtils.isEmpty(sizeText)) {
                                val bytes = sizeText.toByteArray(Charsets.UTF_8)
                                if (bytes.size >= 3) {
                                    sizeText = sizeText.substring(0, 4)
                                }
                            }
                        } else {
                            binding.tvUpdateAll.isEnabled = true
                        }
                    }
                    binding.tvUpdateAll.text = sizeText
                    // Auto update runs only once, on the first size shown after opening with
                    // "key_update_all".
                    if (mAutoUpdateAll && mIsFirstAutoUpdate) {
                        binding.tvUpdateAll.performClick()
                        mIsFirstAutoUpdate = false
                    }
                } else {
                    binding.tvUpdateAll.setText(R.string.all_pause)
                }
            }
            // A null list throws at the !! check. A non-empty list adds a title row (3001) and one
            // 3018 row per app, tagged with the recommend event id and its index, which click
            // reports later use as the item position.
            mRecommendAppLiveData.observe(this@UpdateMangerFragment) { assembly ->
                gridDecoration.setLoadMoreEnd()
                assembly!!
                if (assembly.isNotEmpty()) {
                    val listResult: MutableList<AppManagerBean> = ArrayList()
                    val hotTitleBean = AppManagerBean()
                    hotTitleBean.assName = resources.getString(R.string.hot_recommend)
                    hotTitleBean.itemViewType = 3001
                    listResult.add(hotTitleBean)

                    val recommendList: MutableList<AppManagerBean> = ArrayList()
                    for (i in 0 until assembly.size) {
                        val appManagerBean = AppManagerBean()
                        appManagerBean.appInfo = assembly[i].appInfo
                        appManagerBean.appInfo?.downloadEvenId = "8810092404"
                        appManagerBean.itemViewType = 3018
                        appManagerBean.cardType = assembly[i].cardType
                        appManagerBean.index = i
                        recommendList.add(appManagerBean)
                    }
                    mAdapter.setRecommendList(recommendList)
                    listResult.addAll(recommendList)
                    mAdapter.addData(listResult)
                }
                // Bottom spacing matches the bar: 76dp while the bar is visible, margin_xl
                // otherwise.
                val bottomSpacing =
                    if (binding.updateAllLayout.visibility == View.VISIBLE) resources.getDimensionPixelSize(
                        R.dimen.compat_margin_padding_76dp
                    )
                    else resources.getDimensionPixelSize(R.dimen.margin_xl)
                gridDecoration.setBottomSpacing(bottomSpacing)
                binding.rvUpdate.setPaddingRelative(
                    0, 0, 0, gridDecoration.lastSpacing)
                AppManagerReportHelper.reportExposure(binding.rvUpdate, false, 4, reportFragmentParams())
            }
        }
    }

    /**
     * The page that opened this screen is captured from the report globals before
     * initAnalyticsManager overwrites them with this page's code and id.
     */
    override fun initParam() {
        mFromPageCode = ReportArgsHelper.first_page_code
        mFromPageId = ReportArgsHelper.first_page_id
        activity?.intent?.let {
            // The intent is passed to the view model only when it comes from a deeplink.
            if (it.getBooleanExtra("key_is_from_deeplink", false)) {
                viewModel.setIntent(it)
            }
            subMenuBean = BaseConfigMonitor.getUpdateManagerRecommendPage()
            if (subMenuBean != null) {
                mPageId = subMenuBean?.pageId ?: 0
            }
            // Param setup, including super.initParam(), runs only when the host activity has an
            // intent.
            viewModel.setControlPageState(false)
            initAnalyticsManager()
            super.initParam()
        }
    }

    /**
     * Builds this page's report params from the recommend page config. Both first and current page
     * are the update-manage code and type.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean? {
        return ReportPageParamBean().apply {
            val subMenuBean = BaseConfigMonitor.getUpdateManagerRecommendPage()
            first_page_code = ReportPageCode.UpdateManage.code
            current_page_code = ReportPageCode.UpdateManage.code
            first_page_id = "${subMenuBean?.pageId}"
            current_page_id = "${subMenuBean?.pageId}"
            current_page_type = "F09"
            first_page_type = "F09"
        }
    }

    override fun initView() {
        // The recycler view is assigned before super.initView() runs. Load-more stays off until a
        // recommended page enables it in dealData.
        binding.click = this
        assRecyclerView = binding.rvUpdate
        super.initView()
        assembliesAdapter?.loadMoreModule?.isEnableLoadMore = false
        gridDecoration.setLoadMoreEnd(false)
        DeviceCompatUtils.regionCompat(binding.rvUpdate)
        AppManagerReportHelper.initReportExposure(binding.rvUpdate, true, 4, reportFragmentParams())
    }

    override fun isFilterSameStateProgress(): Boolean {
        return false
    }

    override fun lazyLoad() {

    }

    /**
     * After a configuration change, the bar's vertical padding is set again from the dimension
     * resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let {
            visibleNavigationBarHeight = SizeHelper.getVisibleNavigationBarHeight(it)
            val topMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
            val bottomMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
            binding.updateAllLayout.setPaddingRelative(0, topMargin, 0, bottomMargin)
        }
    }

    override fun onDestroyView() {
        // Clears the view model store, the stored exposure records and the event observer before
        // the base class tears down the view.
        viewModelStore.clear()
        AppManagerReportHelper.clearUpdateExposure()
        AppManagerReportHelper.clearRecommendExposure()
        XEventBus.removeObserve("REFRESH_HOME_PAGE_DATA", this)
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mMutex.withLock {
            val listData = mAdapter.data ?: return
            for (i in 0 until listData.size) {
                (listData.getOrNull(i) as? AppManagerBean)?.let {
                    if (DownloadInstallDataConvertHelper.isCanRefreshItem(it.appInfo,
                            downloadInfoTransfer.pkgName,
                            downloadInfoTransfer.state,
                            downloadInfoTransfer.downloadType,
                            downloadInfoTransfer.oldVersionCode)
                    ) {
                        it.appInfo?.downloadState = downloadInfoTransfer.state
                        it.appInfo?.downloadProgress = downloadInfoTransfer.progress
                        it.speed = downloadInfoTransfer.speed
                        it.curSize = downloadInfoTransfer.curSize
                        mAdapter.notifyItemChanged(i, "payloads_progress")
                        // START flips an update status to pause. INSTALLING hides the bar when
                        // this is the last waiting item. INSTALLED and CANCELED remove the waiting
                        // row. NONE removes the row from whichever section (3005 ignored, 3004
                        // waiting) it belongs to.
                        if (it.itemViewType != 5) {
                            when (downloadInfoTransfer.state) {
                                DownloadStatus.START.status -> {
                                    // 全部更新的状态设置为全部暂停
                                    if (viewModel.allUpdateStatus.value == 1) {
                                        viewModel.allUpdateStatus.postValue(2)
                                    }
                                }
                                DownloadStatus.INSTALLING.status -> {
                                    // This return leaves onDownloadProgress entirely. withLock is
                                    // inline and releases the mutex in its finally block.
                                    val waitUpdateList = mAdapter.getWaitUpdateList() ?: return
                                    if (waitUpdateList.size == 1) {
                                        setButtonBtnAndDecoration(View.INVISIBLE)
                                    }
                                }
                                DownloadStatus.INSTALLED.status -> {
                                    deleteWaitUpdateItem(i)
                                    viewModel.dealAllUpdateStatus(mAdapter.data ?: ArrayList())
                                }
                                DownloadStatus.CANCELED.status -> {
                                    //需要上报所有的调用地方的取消下载上报相关数据
                                    withContext(Dispatchers.Main) {
                                        deleteWaitUpdateItem(i)
                                    }
                                }
                                DownloadStatus.NONE.status -> {
                                    when (it.itemViewType) {
                                        3005 -> {
                                            deleteIgnoreItem(i)
                                        }
                                        3004 -> {
                                            deleteWaitUpdateItem(i)
                                            viewModel.dealAllUpdateStatus(mAdapter.data ?: ArrayList())
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Called for every AppManagerBean row in the loop, whether or not the row
                    // matched the transfer.
                    super.onDownloadProgress(downloadInfoTransfer)
                }
            }
        }
    }

    override fun onItemChildClickCallBack(
        view: View, position: Int, childPos: Int, itemData: AssemblyInfoBean?
    ) {
        when (view.id) {
            // Acts like an accordion: the tapped package's row toggles, and every other expanded
            // row collapses. Only the tapped position scrolls into view. Rows without an expand
            // flag are skipped.
            R.id.update_expand_arrow -> {
                itemData?.appInfo?.packageName?.let { pkgName ->
                    mAdapter.data?.let { list ->
                        for (i in list.indices) {
                            val bean = list.getOrNull(i) as? AppManagerBean
                            val isExpand = bean?.isExpand ?: continue
                            if (pkgName == bean.appInfo?.packageName || isExpand) {
                                bean.isExpand = !isExpand
                                mAdapter.notifyItemChanged(i, "detail_dec_expand_anim")
                                if (position == i) {
                                    binding.rvUpdate.smoothScrollToPosition(position)
                                }
                            }
                        }
                    }
                }
            }
            R.id.tv_bottom_content -> {
                val item = itemData as? AppManagerBean ?: return
                // type 1 or 2 folds the waiting section, keeping items 1–2 visible. type 3 folds
                // the ignored section, keeping its first item visible.
                when (item.type) {
                    // 等待更新展示全部
                    1, 2 -> {
                        foldOrExpandData(position, 2)
                    }
                    // 忽略更新展示全部
                    3 -> {
                        foldOrExpandData(position, mAdapter.getIgnoreUpdateHeaderPosition() + 1)
                    }
                }
            }
            // 忽略
            R.id.ignore -> {
                ignoreUpdate(position)
            }
            // 卸载
            R.id.uninstall -> {
                val pauseClickBean = mAdapter.data?.get(position) ?: return
                pauseClickBean.appInfo?.let { appInfo ->
                    if (appInfo.downloadProgress > 0) {
                        XDownloadInstallHelper.findDownloadInfo(
                            appInfo.packageName, appInfo.versionCode)?.let {
                            it.errorMsg = "update_manage_uninstall"
                            XDownloadInstallHelper.reportCancelTask(it)
                        }
                    }
                    // When replace-up is enabled and a target is set, the replacement target
                    // package is uninstalled instead of the row's own package.
                    val appPkgName = if (appInfo.isReplacedUpEnabled() && !appInfo.replaceTargetPackageName.isNullOrEmpty()) {
                        appInfo.replaceTargetPackageName
                    } else {
                        appInfo.packageName
                    }
                    if (!appPkgName.isNullOrEmpty()) {
                        activity?.let { MineUtils.uninstallApk(it, appPkgName) }
                    }
                    if (appInfo.downloadState == DownloadStatus.DOWNLOADING.status) {
                        XDownloadInstallHelper.pauseDownload(appInfo)
                    }
                }
            }
            // 恢复更新
            R.id.ignore_operate_btn -> {
                // Restores an ignored app: a new 3004 row with the same appInfo is created, the
                // ignored row is removed and the waiting row is added, both on Main.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val item = itemData as? AppManagerBean ?: return@launch
                    val waitUpdateBean = AppManagerBean()
                    waitUpdateBean.appInfo = item.appInfo
                    waitUpdateBean.itemViewType = 3004
                    withContext(Dispatchers.Main) {
                        deleteIgnoreItem(position)
                        addWaitUpdateItem(waitUpdateBean)
                    }
                }
            }
            // 更新 && 暂停
            R.id.update_manage_operate_btn -> {
                if (!NetworkHelper.isNetAvailable()) {
                    XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                    GCLog.e(TAG, "clickUpdateOrPauseAll netWork is not available and return")
                    return
                }
                // The waiting header sits at 0, so the first waiting item reports position 0.
                val index = position - 1
                ReportArgsHelper.item_pos = index
                XReportParams.AssParams.item_pos = index

                dealDownloadClick(itemData?.appInfo, "8810091204")
                itemData?.appInfo?.let { appInfo ->

                    when {
                        // A started download lets the view model recompute the all-update status
                        // from all rows. Paused, waiting or updatable states, read after
                        // dealDownloadClick, set it to 2.
                        appInfo.downloadState.isStarted() -> {
                            mAdapter.data?.let { data -> viewModel.dealClickAllUpdateStatus(data, itemData) }
                        }
                    }
                    if (appInfo.downloadState == DownloadStatus.PAUSED.status ||
                        appInfo.downloadState == DownloadStatus.WAITING.status || appInfo.downloadState == DownloadStatus.UPDATE.status
                    ) {
                        viewModel.allUpdateStatus.postValue(2)
                    }
                }
            }
        }
        // The base handling runs for every child click, after the cases above.
        super.onItemChildClickCallBack(view, position, childPos, itemData)
    }

    override fun onItemClickCallBack(itemData: AssemblyInfoBean?, view: View, position: Int) {
        // Rows that are not AppManagerBean are recommended assemblies and go to the base handling.
        if (itemData !is AppManagerBean) {
            super.onItemClickCallBack(itemData, view, position)
        } else {
            when (itemData.itemViewType) {
                // 待更新
                3004 -> {
                    val index = position - 1
                    ReportArgsHelper.item_pos = index
                    XReportParams.AssParams.item_pos = index
                    jumpToGameDetail(position, ReportPageCode.UpdateManage.code)
                    AppManagerReportHelper.reportUpdateItemClick(ReportArgsHelper.first_page_code,
                        ReportArgsHelper.from_page_code,
                        1,
                        index,
                        itemData.appInfo?.packageName,
                        itemData.appInfo?.versionCode,
                        itemData.appInfo?.channelInfo,
                        "00",
                        reportPageParamBean = viewModel.reportPageParamBean)
                }
                // 忽略更新
                3005 -> {
                    // Ignored-item positions are counted from the header, so the first ignored
                    // item reports 1.
                    val ignoreItemPosition =
                        position - mAdapter.getIgnoreUpdateHeaderPosition()
                    ReportArgsHelper.item_pos = ignoreItemPosition
                    XReportParams.AssParams.item_pos = ignoreItemPosition
                    jumpToGameDetail(position, ReportPageCode.UpdateManage.code)
                    AppManagerReportHelper.reportUpdateItemClick(ReportArgsHelper.first_page_code,
                        ReportArgsHelper.from_page_code,
                        2,
                        ignoreItemPosition,
                        itemData.appInfo?.packageName,
                        itemData.appInfo?.versionCode,
                        itemData.appInfo?.channelInfo,
                        "00",
                        reportPageParamBean = viewModel.reportPageParamBean)
                }
                // 热门推荐
                3018 -> {
                    // Hot-recommend rows report the index stored when the row was built, not the
                    // adapter position.
                    val index = itemData.index
                    ReportArgsHelper.item_pos = index
                    XReportParams.AssParams.item_pos = index
                    AssemblyHelper.jumpDetailPage(itemData, -1, false,
                        reportPageParamBean = reportFragmentParams())
                    AppManagerReportHelper.reportUpdateHotRecommendItemClick(ReportArgsHelper.first_page_code,
                        ReportArgsHelper.from_page_code,
                        index,
                        itemData.appInfo?.packageName,
                        itemData.appInfo?.versionCode,
                        itemData.appInfo?.channelInfo,
                        "F28",
                        reportPageParamBean = viewModel.reportPageParamBean)
                }
            }
        }
    }

    /**
     * Extra pages exist only for the configured recommend page. The hot-recommend list is loaded
     * in one go.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        if (subMenuBean != null) {
            getPageData(GetListDataType.LOAD_MORE)
        }
    }

    /**
     * A retry reloads the update lists; recommendations follow from the waiting-list observer.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.loadUpdateData()
    }

    /**
     * Each showing resets the report globals and reports a visit.
     */
    override fun onVisible() {
        super.onVisible()
        initAnalyticsManager()
        AppManagerReportHelper.reportUpdateManageVisit(reportPageParamBean = viewModel.reportPageParamBean)
        if (!mIsFirst) {
            AppManagerReportHelper.reportExposure(binding.rvUpdate, false, 4, reportFragmentParams())
        }
        mIsFirst = false
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        super.refreshItem(refreshBean)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "UpdateMangerFragment"

        /**
         * Returns a new instance with an empty arguments bundle; all inputs come from the host
         * activity's intent.
         */
        fun getInstance(): UpdateMangerFragment {
            val fragment = UpdateMangerFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
