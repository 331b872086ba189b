/*
 * Shows the apps with pending updates and the apps whose updates were ignored as one sectioned
 * list in a single adapter. The list has header rows, expand rows that fold all but the first apps
 * of a section, a placeholder row when nothing is pending, and a recommendation footer. View-model
 * LiveData observers build the sections, and a child-click dispatcher keyed on view id handles
 * folding, opening pages, ignoring, restoring, uninstalling and per-app downloads. Download
 * callbacks run one at a time under a mutex, update the matching row and remove it when it is
 * installed, canceled or reset. Insertions and removals go through helpers that keep headers,
 * expand rows and visibility consistent and then save the pending or ignored list as JSON through
 * GcSPHelper, while the all-update button pauses or starts a batch depending on the allUpdate
 * value.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseDownloadInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportNoticeType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.bean.UpdateManageBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.ext.bindAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMainAssReportManager
import com.hihonor.gamecenter.bu_base.report.XMineFragmentReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.router.ARouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallConfig
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.widget.CommonRecommendView
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpdatemanageBinding
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * @ClassName: UpdateManageActivity
 * @Description: 更新管理界面
 */
@NBSInstrumented
class UpdateManageActivity :
    BaseDownloadActivity<UpdateManageViewModel, ActivityUpdatemanageBinding>() {

    /**
     * Created on first access and shared by every observer, click handler and progress callback,
     * so all of them index the same data list.
     */
    private val adapterLazy = lazy {
        UpdateManageAdapter()
    }

    private val adapter get() = adapterLazy.value
    private val pageTag = "UpdateManageActivity"
    /**
     * Copied from the key_update_all intent extra; together with autoUpdateAllPending it makes the
     * allUpdate observer tap the all-update button once, the first time it shows a size label.
     */
    private var updateAllRequested: Boolean = false
    private var fromNotification = false
    /**
     * Starts true and is cleared right after that automatic tap, so later allUpdate emissions
     * never repeat it.
     */
    private var autoUpdateAllPending: Boolean = true

    /**
     * Guards the recommendation request so only the first waitUpdateList emission triggers it,
     * even if the list is emitted again.
     */
    private var recommendLoaded = false

    /**
     * Lets only one onDownloadProgress run its find, update and remove sequence at a time, so a
     * row position found by one callback is not shifted by another callback's removal before it is
     * used; the lock stays held across the suspending steps of the canceled branch too.
     */
    private val downloadMutex = Mutex()

    /**
     * Registers the observers that turn view-model data into adapter rows. Row types used here,
     * per this file's own comments: 1 pending app, 2 ignored app, 3 pending header, 4 ignored
     * header, 5 pending expand row, 6 empty placeholder, 7 ignored expand row.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateData() {
        // Builds the pending section. The rows are appended to whatever the adapter already holds,
        // so this observer adds rows rather than replacing them.
        viewModel.waitUpdateList.observe(this) { list ->
            if (!recommendLoaded) { // 首次加载才去请求
                viewModel.getMineRecommend(RecommendPageScene.PAGE_SCENE_APP_UPDATE)
                recommendLoaded = true
            }

            // Shown up front; only the empty branch below hides it again.
            binding.layoutAllUpdate.visibility = View.VISIBLE
            val totalList = mutableListOf<UpdateManageBean>()
            if (!list.isNullOrEmpty()) {
                // 添加可更新列表的头部
                val updateHeaderBean = UpdateManageBean()
                updateHeaderBean.mItemType = 3
                totalList.add(updateHeaderBean)
                binding.layoutAllUpdate.visibility = View.VISIBLE
                totalList.addAll(list)
                // Index 0 is the header, so only the first two apps stay visible. Example: 4 apps
                // give [header, a0, a1, a2, a3], indices 3 and 4 are hidden and an expand row is
                // appended, 6 rows in all; with 2 apps the size is 3 and no expand row is added.
                if (totalList.size > 3) {
                    for (index in 3 until totalList.size) {
                        totalList[index].isVisible = false
                    }
                    // 添加可更新列表的展开item
                    val expandBean = UpdateManageBean()
                    expandBean.mItemType = 5
                    totalList.add(expandBean)
                }
                adapter.addData(totalList)
                // The view model receives the whole adapter list, headers and expand rows
                // included, not only the app rows.
                viewModel.updateAllData(adapter.data)
            } else {
                // 无可更新应用时的占位item
                val footerBean = UpdateManageBean()
                footerBean.mItemType = 6
                totalList.add(footerBean)
                // Inserted at index 0 rather than appended, so the placeholder sits above an
                // ignored section that may already be in the list.
                adapter.addData(0, totalList)
                // INVISIBLE hides the button but keeps its layout space.
                binding.layoutAllUpdate.visibility = View.INVISIBLE
            }
        }
        // Builds the ignored section: a header, the ignored apps with only the first one visible,
        // and an expand row when there are two or more. Example: 3 ignored apps give [header, i0,
        // i1 hidden, i2 hidden, expand]. The beans of the emitted list are marked hidden in place.
        viewModel.downloadedList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // 忽略列表的头部
                val ignoredBean = UpdateManageBean()
                ignoredBean.mItemType = 4
                val totalList = mutableListOf<UpdateManageBean>()
                totalList.add(ignoredBean)
                if (list.size > 1) {
                    for (index in 1 until list.size) {
                        list[index].isVisible = false
                    }
                }
                totalList.addAll(list)
                if (list.size > 1) {
                    // 忽略列表的展开item
                    val expandBean = UpdateManageBean()
                    expandBean.mItemType = 7
                    totalList.add(expandBean)
                }
                adapter.addData(totalList)
            }
        }

        // Value 2 switches the button to the pause label; any other value shows the total pending
        // download size and enables the button only when that size is non-zero.
        viewModel.allUpdate.observe(this) {
            GCLog.i(viewModel.logTag, "allUpdateStatus -> $it")
            val totalList = adapter.data
            if (totalList.isNotEmpty()) {
                if (it == 2) {
                    binding.btnAllUpdate.setText(R.string.all_pause)
                } else {
                    // Computed over the whole adapter list, so header and expand rows are passed
                    // in as well.
                    val totalSize = viewModel.getAllWaitUpdateSize(totalList)
                    var resultStr = getString(R.string.zy_all_update_file_size).format(
                        DownCountHelper.formatFileSize(
                            totalSize,
                            false
                        )
                    )

                    // Any exception from the truncation is swallowed here; the enabled state set
                    // just before it stays, and the label keeps whatever resultStr held at that
                    // point.
                    runCatching {
                        if (totalSize == 0L) {
                            binding.btnAllUpdate.isEnabled = false
                            //防止crash
                            if (!TextUtils.isEmpty(resultStr) && resultStr.toByteArray().size >= 3) {
                                resultStr = resultStr.substring(0, 4)
                            }
                        } else {
                            binding.btnAllUpdate.isEnabled = true
                        }
                    }
                    binding.btnAllUpdate.text = resultStr

                    // Runs only on a size-label emission, after the label and enabled state are
                    // set, so the simulated tap acts on the current button state.
                    if (updateAllRequested && autoUpdateAllPending) {
                        binding.btnAllUpdate.performClick()
                        autoUpdateAllPending = false
                    }
                }
            }
        }
        // Adds the recommendation view as the adapter footer once, and only for a non-empty list;
        // later emissions leave an existing footer alone.
        viewModel.recommends.observe(this) { recommendList ->
            if (!adapter.hasFooterLayout()) {
                if (recommendList.isNotEmpty()) {
                    val mRecommendView = CommonRecommendView(this, 3, "")
                    mRecommendView.bindLifecycle(this)

                    adapter.addFooterView(mRecommendView)
                    mRecommendView.setData(recommendList)
                }
            }
            binding.rvUpdate.addItemDecoration(
                LinearCommonDecoration(
                    end = resources.getDimensionPixelSize(R.dimen.compat_margin_padding_76dp)
                )
            )
        }
    }

    /**
     * Wires the list, the child-click dispatcher and the exposure-reporting scroll listener.
     */
    override fun initView() {
        binding.setOnclick(this)
        binding.rvUpdate.layoutManager =
            WrapLinearLayoutManager(this)
        binding.rvUpdate.bindAdapter(this, adapter, WrapLinearLayoutManager(this))
        // 列表项子控件点击
        adapter.setOnItemChildClickListener { clickAdapter, view, position ->
            //分发类型
            if (view.id == R.id.expand_view_download) {
                // The flag is true while the extra pending rows are hidden, so true means unfold.
                // position is the expand row itself, so indices 3 until position are the apps
                // after the first two. Example: [header, a0, a1, a2, a3, expand] with expand at 5
                // toggles indices 3 and 4, and notifyItemRangeChanged(2, 4) rebinds indices 2
                // through 5, the expand row included.
                if (adapter.isWaitExpanded()) {
                    adapter.setWaitExpanded(false)
                    for (index in 3 until position) {
                        val sameDataBean = adapter.data.getOrNull(index)
                        sameDataBean?.isVisible = true
                    }
                    adapter.notifyItemRangeChanged(2, position - 1)
                } else {
                    adapter.setWaitExpanded(true)
                    for (index in 3 until position) {
                        val sameDataBean = adapter.data.getOrNull(index)
                        sameDataBean?.isVisible = false
                    }
                    adapter.notifyItemRangeChanged(2, position - 1)
                }
            } else if (view.id == R.id.expand_view_resume_update) {
                // Same folding for the ignored section: with the header at h, the first ignored
                // app at h + 1 stays visible and h + 2 until position are toggled. Example: header
                // at 7 and expand at 11 toggle 9 and 10 and rebind 8 through 11. A result of 0
                // means no ignored header was found, and nothing happens.
                val ignoredHeaderPosition = findDownloadedHeaderIndex()
                if (ignoredHeaderPosition != 0) {
                    if (adapter.isIgnoreExpanded()) {
                        adapter.setIgnoreExpanded(false)
                        for (index in ignoredHeaderPosition + 2 until position) {
                            val sameDataBean = adapter.data.getOrNull(index)
                            sameDataBean?.isVisible = true
                        }
                        adapter.notifyItemRangeChanged(
                            ignoredHeaderPosition + 1,
                            position - ignoredHeaderPosition
                        )
                    } else {
                        adapter.setIgnoreExpanded(true)
                        for (index in ignoredHeaderPosition + 2 until position) {
                            val sameDataBean = adapter.data.getOrNull(index)
                            sameDataBean?.isVisible = false
                        }
                        adapter.notifyItemRangeChanged(
                            ignoredHeaderPosition + 1,
                            position - ignoredHeaderPosition
                        )
                    }
                }
            } else if (view.id == R.id.layout_app_content) {
                // Report context for the next page is reset before either navigation.
                ReportArgsHelper.assPos = 0
                ReportArgsHelper.itemPosInAss = 0
                XReportParams.AssParams.assId = ""
                val appInfoData: AppInfoBean? = adapter.data[position].appInfoBean
                if (appInfoData != null) {
                    GCLog.d(pageTag, "app urlType = ${appInfoData.urlType}")
                    // urlType 为 4 时跳转H5页面
                    if (appInfoData.urlType == 4) {
                        ARouterHelper.build("/bu_h5/WebViewCommonActivity")
                            .withString("key_web_url", appInfoData.url)
                            .withString("key_web_title", appInfoData.appName)
                            .withBoolean("key_is_inside", true)
                            .navigation()
                    } else {
                        // The detail page gets the package name and this page's code as
                        // lastPageCode.
                        ARouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                            .withString("package_name", adapter.data[position].appInfoBean?.packageName)
                            .withBoolean("generalize", true)
                            .withString(
                                "lastPageCode",
                                ReportPageCode.UpdateManage.code
                            )
                            .navigation()
                    }
                }
            } else if (view.id == R.id.ignore) {
                // Moves the row to the ignored section, doing the cancel work off the main thread.
                ignoreUpdate(position)
            } else if (view.id == R.id.uninstall) {
                val bean = adapter.data[position]
                val appInfo = bean.appInfoBean
                if (null == appInfo) return@setOnItemChildClickListener
                // A task that already made progress is reported as canceled with a reason before
                // the uninstall starts.
                if (appInfo.downloadProgress > 0) {
                    XDownloadInstallHelper.getDownloadTask(
                        appInfo.packageName,
                        appInfo.versionCode
                    )?.let {
                        it.downloadCancelMsg = "update_manage_uninstall"
                        XDownloadInstallHelper.reportCancelTask(it)
                    }
                }
                // For a replaced-up app the uninstall targets replaceTargetPackageName, falling
                // back to packageName when that is null or empty.
                val packageName = if (appInfo.isReplacedUp()) {
                    if (appInfo.replaceTargetPackageName.isNullOrEmpty()) {
                        appInfo.packageName
                    } else {
                        appInfo.replaceTargetPackageName
                    }
                } else {
                    appInfo.packageName
                }
                if (!packageName.isNullOrEmpty()) {
                    MineUtils.uninstallTargetApp(this@UpdateManageActivity, packageName)
                }
                // Only a task in the DOWNLOADING state is canceled here.
                if (appInfo.downloadState == DownloadStatus.DOWNLOADING.status) {
                    XDownloadInstallHelper.cancel(
                        appInfo.packageName,
                        appInfo.versionCode
                    )
                }
            } else if (view.id == R.id.ignore_operate_btn) {
                // Restores an ignored app to the pending section. A new type-1 bean sharing the
                // same appInfoBean object is built, and its download state, progress and stored
                // record are reset on the IO dispatcher before the list is touched on the main
                // thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val bean = clickAdapter.data[position] as UpdateManageBean
                    val recommendBean = UpdateManageBean()
                    recommendBean.isExpand = false
                    recommendBean.mItemType = 1
                    recommendBean.appInfoBean = bean.appInfoBean
                    //这里需要对DownloadInstallManager里面的数据清空
                    val appInfo = recommendBean.appInfoBean
                    // appInfoBean was assigned, not copied, so these resets also change the object
                    // the ignored row holds.
                    appInfo?.downloadState = DownloadStatus.NONE.status
                    appInfo?.downloadProgress = 0
                    DownloadInstallDataConvertHelper.clearDownloadRecord(appInfo)
                    withContext(Dispatchers.Main) {
                        // The ignored row is removed before the pending row is inserted:
                        // restoreUpdateItem inserts inside the pending section above it, so
                        // inserting first would shift the row at position and remove the wrong
                        // one.
                        removeIgnoredItemAt(position)
                        restoreUpdateItem(recommendBean)
                        // Header rows are rebound after both sections change size.
                        notifyHeadersChanged()
                        viewModel.updateAllData(adapter.data)
                        adapter.getWaitItems()
                    }
                }
            } else if (view.id == R.id.update_manage_operate_btn) {
                // handleDownloadClick runs first, so the state checked below is read after it
                // returns.
                val bean = clickAdapter.getItem(position) as UpdateManageBean

                handleDownloadClick(bean.appInfoBean, "8810090004")

                val info = bean.appInfoBean
                if (null == info) return@setOnItemChildClickListener
                val downloadState = info.downloadState
                if (DownloadStatus.isDownloadingSizeChanged(downloadState)) {
                    viewModel.checkInstall(adapter.data, bean)
                }
                // When the state read here is paused, waiting or update, allUpdate is posted as 2,
                // which the observer turns into the pause label.
                if (downloadState == DownloadStatus.PAUSED.status ||
                    downloadState == DownloadStatus.WAITING.status ||
                    downloadState == DownloadStatus.UPDATE.status
                ) {
                    viewModel.allUpdate.postValue(2)
                }
            } else if (view.id == R.id.update_expand_arrow) {
                // Works as an accordion: the loop flips every row that is expanded, plus the
                // tapped row. Example: with A expanded, tapping B flips A to collapsed and B to
                // expanded; tapping A again flips only A. The payload asks the adapter for a
                // partial rebind.
                val bean = clickAdapter.getItem(position) as UpdateManageBean
                val packageName = bean.appInfoBean?.packageName
                if (null == packageName) return@setOnItemChildClickListener
                adapter.data.forEachIndexed { index, t ->
                    if (t.isExpand || packageName == t.appInfoBean?.packageName) {
                        t.isExpand = !t.isExpand
                        adapter.notifyItemChanged(index, "detail_dec_expand_anim")
                    }
                }
            }
        }
        // Exposure is reported when scrolling settles and on onScrolled calls with dy 0, which
        // RecyclerView also sends after a layout pass without scrolling, so the first content gets
        // reported without any scroll.
        binding.rvUpdate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy == 0) {
                    reportExposure()
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        //布局适配
        DeviceCompatUtils.adaptLayout(
            binding.rvUpdate,
            DeviceCompatUtils.LayoutType.ConstraintLayout
        )
    }

    /**
     * 处理从通知栏点击进入的跳转请求，并加载更新数据
     */
    override fun handleIntent() {
        // 检查是否来自通知栏点击
        if (intent.getBooleanExtra("key_notification_click", false)) {
            // 上报通知栏点击事件到API
            GCReportManager.reportNoticeClick(ReportNoticeType.UPDATE.code)

            // 上报通知栏点击事件到infa
            XNotificationReportManager.reportNotificationClick(
                noticeType = ReportNoticeType.UPDATE.code
            )
        }
        // key_update_all arms the one-time automatic all-update tap in the allUpdate observer.
        updateAllRequested = intent.getBooleanExtra("key_update_all", false)
        // A different extra key from key_notification_click checked above; this one only reaches
        // the view model.
        fromNotification = intent.getBooleanExtra("key_is_notification_click", false)
        viewModel.fromNoti = fromNotification
        viewModel.loadUpdateData()
    }

    override fun getSHeaderTitle(): String {
        return getString(R.string.zy_update_manage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_updatemanage
    }

    override fun onResume() {
        super.onResume()
        // fromPageCode must be read from the old firstPageCode before firstPageCode is overwritten
        // with this page's code, otherwise this page would report itself as its own origin.
        ReportArgsHelper.fromPageCode = ReportArgsHelper.firstPageCode
        ReportArgsHelper.firstPageCode = ReportPageCode.UpdateManage.code
        XReportParams.PagesParams.firstPageId = "F09"
        XReportParams.PagesParams.currentPageId = "F09"
        reportUpdateManageVisit(ReportPageCode.UpdateManage.code, ReportArgsHelper.fromPageCode)
    }

    // 上报由注解切面完成，参数名即上报字段名
    @VarReportPoint(eventId = "8810090001")
    fun reportUpdateManageVisit(first_page_code: String, from_page_code: String) {
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun isRegisterInstallListener(): Boolean {
        return false
    }

    override fun isRegisterDownloadListener(): Boolean {
        return true
    }

    /**
     * Package names already reported; each package is reported at most once per activity instance,
     * however often the list scrolls.
     */
    private val exposedPackages = ArrayList<String>()

    /**
     * Walks the whole data list, hidden and off-screen rows included, and reports every app row
     * not yet reported. seqId counts the app rows of both sections, including the ones skipped
     * below, so the reported position is the app's ordinal among all app rows. Example: pending
     * a0, a1 and ignored i0 report positions 0, 1 and 2.
     */
    private fun reportExposure() {
        var seqId = -1
        val data = adapter.data
        data.forEachIndexed { _, b ->
            if (b.itemType == 1 || b.itemType == 2) {
                seqId++
                val appInfoBean = b.appInfoBean
                if (appInfoBean == null) return@forEachIndexed
                if (appInfoBean.packageName.isNullOrEmpty()) return@forEachIndexed
                if (exposedPackages.contains(appInfoBean.packageName)) return@forEachIndexed
                // 上报曝光事件到API
                GCReportManager.reportUpdateMangePageExposure(
                    position = seqId,
                    packageName = appInfoBean.packageName ?: "",
                    versionCode = appInfoBean.versionCode ?: 0,
                    trackId = appInfoBean.channelInfo
                )
                XMainAssReportManager.reportUpdateMangePageExposure(
                    position = seqId,
                    packageName = appInfoBean.packageName ?: "",
                    versionCode = appInfoBean.versionCode ?: 0,
                    trackId = appInfoBean.channelInfo
                )
                // Recorded only after both reports are sent.
                exposedPackages.add(appInfoBean.packageName ?: "")
            }
        }
    }

    /**
     * Rebinds every header row (types 3 and 4) without touching the app rows.
     */
    private fun notifyHeadersChanged() {
        adapter.data.forEachIndexed { index, b ->
            if (b.itemType == 3 || b.itemType == 4) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Moves a pending app to the ignored section. The new type-2 bean shares the pending row's
     * appInfoBean. A cancel reason is attached only when part of the file was downloaded, and the
     * download is canceled on the IO dispatcher before the list is changed on the main thread.
     */
    private fun ignoreUpdate(position: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val bean = adapter.data[position]
            val ignoredBean = UpdateManageBean()
            ignoredBean.appInfoBean = bean.appInfoBean
            ignoredBean.isExpand = false
            ignoredBean.mItemType = 2
            //这里需要对DownloadInstallManager里面的数据清空
            if (bean.curSize > 0) {
                bean.appInfoBean?.downloadCancelMsg = "update_manage_ignore"
            }
            cancelDownload(bean.appInfoBean)
            withContext(Dispatchers.Main) {
                // The pending row is removed first; addIgnoredItem then appends or inserts near
                // the end of the list, where the ignored section sits.
                removeUpdateItemAt(position)
                addIgnoredItem(ignoredBean)
                viewModel.updateAllData(adapter.data)
                // 上报忽略更新点击事件到API
                GCReportManager.reportIgnoreUpdateClick(
                    pageCode = ReportPageCode.UpdateManage.code,
                    packageName = ignoredBean.appInfoBean?.packageName,
                    versionCode = ignoredBean.appInfoBean?.versionCode!!
                )

                // 上报忽略更新点击事件到infa
                XMineFragmentReportManager.reportIgnoreUpdateClick(
                    pageCode = ReportPageCode.UpdateManage.code,
                    packageName = ignoredBean.appInfoBean?.packageName,
                    versionCode = ignoredBean.appInfoBean?.versionCode!!
                )
            }
        }
    }

    /**
     * Applies one download callback under downloadMutex. The matching row is found with
     * isSameDownloadItem, its bean gets state, progress, speed, id and size, and it is rebound
     * with a partial payload; the state then decides whether the row or the sections change.
     */
    @SuppressLint("NotifyDataSetChanged")
    override suspend fun onDownloadProgress(downloadInfo: DownloadInfoTransfer) {
        downloadMutex.withLock {
            val items = adapter.data
            val position = items.indexOfFirst {
                DownloadInstallDataConvertHelper.isSameDownloadItem(
                    it.appInfoBean, downloadInfo.packageName,
                    downloadInfo.state,
                    downloadInfo.versionCode, downloadInfo.taskType
                )
            }
            // indexOfFirst returns -1 when no row matches, and getOrNull(-1) is null, so callbacks
            // for apps not in the list end here.
            val bean = items.getOrNull(position) ?: return
            bean.appInfoBean?.downloadState = downloadInfo.state
            bean.appInfoBean?.downloadProgress = downloadInfo.progress
            bean.speed = downloadInfo.speed
            bean.downloadId = downloadInfo.downloadId
            bean.curSize = downloadInfo.currentSize
            adapter.notifyItemChanged(position, "downloading_process")

            // A started download moves allUpdate from 1 to 2 so the button switches to pause;
            // other values are left alone.
            if (downloadInfo.state == DownloadStatus.START.status) {
                if (viewModel.allUpdate.value == 1) {
                    viewModel.allUpdate.postValue(2)
                }
                return
            }
            if (downloadInfo.state == DownloadStatus.INSTALLING.status) {
                // When only one pending app is left, its installation leaves nothing else to
                // update, so the all-update button is hidden.
                if (adapter.getWaitItems().size == 1) {
                    binding.layoutAllUpdate.visibility = View.INVISIBLE
                }
                return
            }
            if (downloadInfo.state == DownloadStatus.INSTALLED.status) {
                // Installed apps leave the pending section through the same helper that keeps
                // headers and expand rows consistent.
                removeUpdateItemAt(position)
                return
            }
            // A canceled download removes the row only when the package is not installed, that is
            // when getVersionCode returns 0. The lock stays held through the IO check and the 100
            // ms delay, so other progress callbacks wait until the full refresh is done.
            if (downloadInfo.state == DownloadStatus.CANCELED.status) {
                withContext(Dispatchers.IO) {
                    // 应用未安装时才移除该item
                    if (PackageHelper.getVersionCode(downloadInfo.packageName) == 0) {
                        withContext(Dispatchers.Main) {
                            adapter.removeAt(position)
                            delay(100)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                return
            }

            if (downloadInfo.state == DownloadStatus.NONE.status) {
                // A reset state removes the row from the section that its type says it belongs to.
                when (bean.mItemType) {
                    1 -> {
                        //更新列表
                        removeUpdateItemAt(position)
                    }

                    2 -> {
                        //忽略列表
                        removeIgnoredItemAt(position)
                    }
                }
            }
        }
    }

    /**
     * Adds bean to the pending section, shaped by how many pending apps are already listed (n). n
     * = 0: drops the placeholder, shows the button and inserts header plus bean at 0. n = 1:
     * inserts after the single app. n = 2: adds the bean hidden plus an expand row and marks the
     * section folded. n of 3 or more: inserts before the expand row. The new pending list is then
     * saved and handed to the view model.
     */
    private fun restoreUpdateItem(bean: UpdateManageBean) {
        val allData = adapter.getWaitItems()
        when (allData.size) {
            0 -> {
                if (adapter.data[0].itemType == 6) {
                    adapter.removeAt(0)
                }
                binding.layoutAllUpdate.visibility = View.VISIBLE
                val ignoredBean = UpdateManageBean()
                ignoredBean.mItemType = 3
                allData.add(ignoredBean)
                allData.add(bean)
                adapter.addData(0, allData)
            }

            1 -> {
                // Example: [header, a0] has n = 1, so the bean goes to index 2, right after a0,
                // and a0 is rebound.
                adapter.addData(allData.size + 1, bean)
                adapter.notifyItemChanged(1)
            }

            2 -> {
                bean.isVisible = false
                val totalList = mutableListOf<UpdateManageBean>()
                totalList.add(bean)
                adapter.setWaitExpanded(true)
                // 添加可更新列表的展开item
                val expandBean = UpdateManageBean()
                expandBean.mItemType = 5
                totalList.add(expandBean)
                // Example: [header, a0, a1] becomes [header, a0, a1, bean hidden, expand].
                adapter.addData(3, totalList)
                adapter.notifyItemChanged(2)
            }

            else -> {
                bean.isVisible = !adapter.isWaitExpanded()
                // The row is inserted after the last app row and before the expand row. It is
                // hidden while waitExpanded is true.
                adapter.addData(allData.size + 1, bean)
                // Example: header at 0, apps 1 to 4 and expand at 5 (n = 4) put the bean at 5 and
                // rebind index 4, the former last app.
                adapter.notifyItemChanged(allData.size)
            }
        }
        val refreshList = adapter.getWaitItems()
        GcSPHelper.setWaitUpdateListJson(GsonUtil.toJson(refreshList))
        viewModel.saveWaitUpdateList(refreshList)
    }


    /**
     * Removes the ignored row at position, shaped by the ignored count before removal, then saves
     * the remaining ignored rows as JSON.
     */
    private fun removeIgnoredItemAt(position: Int) {
        when (adapter.getIgnoreItems().size) {
            1 -> {
                //如果当前忽略列表只有一个item
                //需要移除标题和item
                adapter.removeAt(position)
                // The single ignored app sits right below its header, so after the app is removed
                // the header is at position - 1.
                adapter.removeAt(position - 1)
            }

            2 -> {
                //如果当前忽略列表只有俩个item
                //移除展开的item
                adapter.removeAt(adapter.data.size - 1)
                adapter.removeAt(position)
                if (adapter.isIgnoreExpanded()) {
                    adapter.data[position].isVisible = true
                }
                adapter.notifyItemChanged(findDownloadedHeaderIndex() + 1)
            }

            else -> {
                //如果当前忽略列表有多个item
                adapter.removeAt(position)
                // If folded, the row that shifts up into position is made visible and rebound.
                if (adapter.isIgnoreExpanded()) {
                    adapter.data[position].isVisible = true
                    adapter.notifyItemChanged(position)
                }
            }
        }
        GcSPHelper.setIgnoreListJson(GsonUtil.toJson(adapter.getIgnoreItems()))
    }

    /**
     * Returns the index of the first ignored header, or 0 when there is none; the caller treats 0
     * as not found.
     */
    private fun findDownloadedHeaderIndex(): Int {
        var ignoredHeaderPosition = 0
        for (index in 0 until adapter.data.size) {
            if (adapter.data[index].mItemType == 4) {
                ignoredHeaderPosition = index
                break
            }
        }
        return ignoredHeaderPosition
    }

    /**
     * Removes the pending row at position, shaped by the pending count n before removal, then
     * saves the remaining pending list and hands it to the view model.
     */
    private fun removeUpdateItemAt(position: Int) {
        val allDataSize = adapter.getWaitItems().size
        when (allDataSize) {
            1 -> {
                // position is removed before the header so the header is still at index 0; the
                // placeholder then takes its place and the button is hidden.
                adapter.removeAt(position)
                adapter.removeAt(0)
                val footer = UpdateManageBean()
                footer.mItemType = 6
                adapter.addData(0, footer)
                binding.layoutAllUpdate.visibility = View.INVISIBLE
            }

            2 -> {
                adapter.removeAt(position)
                // The header and the remaining app, now at index 1, are rebound.
                adapter.notifyItemChanged(0)
                adapter.notifyItemChanged(1)
            }

            3 -> {
                // n = 3 means [header, a0, a1, a2 hidden, expand]. The expand row at 4 goes first
                // and a2 is shown, so the later removal of position still leaves two visible apps.
                // Example: removing a0 at 1 leaves [header, a1, a2].
                adapter.removeAt(4)
                if (!adapter.data[3].isVisible) {
                    adapter.data[3].isVisible = true
                }
                adapter.notifyItemChanged(3)
                adapter.removeAt(position)
                adapter.notifyItemChanged(0)
            }

            else -> {
                if (adapter.isWaitExpanded() && position < 3) {
                    // While collapsed, removing a visible row reveals index 3 before the removal,
                    // so two app rows stay visible.
                    adapter.data[3].isVisible = true
                    adapter.notifyItemChanged(3)
                    adapter.removeAt(position)
                } else {
                    // An unfolded section, or a hidden row at index 3 or later, needs no
                    // visibility change.
                    adapter.removeAt(position)
                }
                // The header is rebound after every removal in this branch.
                adapter.notifyItemChanged(0)
            }
        }
        val refreshList = adapter.getWaitItems()
        GcSPHelper.setWaitUpdateListJson(GsonUtil.toJson(refreshList))
        viewModel.saveWaitUpdateList(refreshList)
    }

    /**
     * Toggles the whole pending batch. Any allUpdate value other than 1 means pause: it posts 1
     * and pauses every pending app not already completed, installing or installed. Value 1 means
     * start: it posts 2 and starts every pending app whose state counts as downloading. postValue
     * applies the value on a later main-thread pass, so the observer's label change comes after
     * this call.
     */
    fun onAllUpdateClick() {
        val waitUpdates = adapter.getWaitItems()
        val value = viewModel.allUpdate.value
        if (value != 1) {
            //是全部暂停动作，不用判断网络
            viewModel.allUpdate.postValue(1)
            val allList = mutableListOf<BaseDownloadInfo>()
            waitUpdates.forEach {
                val appInfo = it.appInfoBean
                // Apps whose download is finished or being installed stay out of the pause batch;
                // rows without an appInfoBean are skipped by the safe call below.
                if (appInfo?.downloadState == DownloadStatus.COMPLETED.status
                    || appInfo?.downloadState == DownloadStatus.INSTALLING.status
                    || appInfo?.downloadState == DownloadStatus.INSTALLED.status
                ) return@forEach
                appInfo?.apply {
                    downloadEvenId = "8810099904"
                    allList.add(this)
                }
            }
            XDownloadInstallHelper.pauseBatch(allList)
        } else {
            viewModel.allUpdate.postValue(2)
            // downloadInWifi is false only when off Wi-Fi with the unlimited flow-install setting;
            // any other setting off Wi-Fi shows a toast and sets it true, and on Wi-Fi it is true.
            val inWifi: Boolean
            val allList = mutableListOf<BaseDownloadInfo>()
            if (!NetworkHelper.isWifi()) {
                when (DataFlowInstallHelper.getFlowInstallConfig()) {
                    DataFlowInstallConfig.FLOW_INSTALL_UNLIMITED -> {
                        inWifi = false
                    }

                    else -> {
                        ToastHelper.show(R.string.zy_wifi_install)
                        inWifi = true
                    }
                }
            } else {
                inWifi = true
            }
            waitUpdates.forEach {
                val appInfoBean = it.appInfoBean
                if (null == appInfoBean) return@forEach
                // Only apps in a state that isDownloading accepts join the start batch.
                if (DownloadStatus.isDownloading(appInfoBean.downloadState)) {
                    appInfoBean.downloadEvenId = "8810099904"
                    appInfoBean.downloadInWifi = inWifi
                    allList.add(appInfoBean)
                }
            }

            XDownloadInstallHelper.startBatch(allList, true)
        }
    }

    /**
     * Adds an ignored row, choosing the shape from the saved list returned by
     * MineUtils.getIgnoreList rather than from the adapter. 0 saved: appends header and row. 1
     * saved: appends the row hidden plus an expand row and marks the section folded. More: inserts
     * at size - 2, before the last two data rows. The row is then appended to the saved list,
     * which is written back as JSON.
     */
    private fun addIgnoredItem(addIgnoreBean: UpdateManageBean) {
        val allIgnored = MineUtils.getIgnoreList()
        val totalList = mutableListOf<UpdateManageBean>()
        when (allIgnored.size) {
            0 -> {
                val ignoredBean = UpdateManageBean()
                ignoredBean.mItemType = 4
                totalList.add(ignoredBean)
                totalList.add(addIgnoreBean)
                adapter.addData(totalList)
            }

            1 -> {
                addIgnoreBean.isVisible = false
                totalList.add(addIgnoreBean)
                adapter.setIgnoreExpanded(true)
                val ignoredBean = UpdateManageBean()
                ignoredBean.mItemType = 7
                totalList.add(ignoredBean)
                adapter.addData(totalList)
            }

            else -> {
                // Same as !isIgnoreExpanded(): the new row is hidden while the section is folded.
                // Example: a tail of [header, i0, i1 hidden, expand] puts the new row just before
                // i1.
                addIgnoreBean.isVisible = if (adapter.isIgnoreExpanded()) false else true
                adapter.addData(adapter.data.size - 2, addIgnoreBean)
            }
        }
        allIgnored.add(addIgnoreBean)
        GcSPHelper.setIgnoreListJson(GsonUtil.toJson(allIgnored))
    }
}
