/*
 * Base fragment for the two install-manage tabs; a subclass's pageTag decides whether it acts as
 * the downloading tab ("DownloadingFragment") or the finished tab. Its list holds this tab's
 * AppManagerBean rows at the top, followed by a spacer and page assemblies fetched through
 * mAssemblyViewModel. Which refresh type is requested, and whether dealData replaces or appends,
 * depends on whether this tab's cache holds a list. Download progress events go through
 * onDownloadInstallProgress, which updates matching rows or asks the subclass to insert one. Row
 * counters live in the adapter and are posted to the activity-scoped InstallManageViewModel that
 * both tabs share. Rows beyond VISIBLE_ITEM_NUM fold behind a look-all or close-all header row.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.doWithDelay
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityInstallManageBinding
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageAssemblyViewModel
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageViewModel
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManagerCacheHelper
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManagerDiffCallBack
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import kotlinx.coroutines.launch

/**
 * 安装管理basefragment
 *
 */
abstract class BaseInstallManageFragment :
    BaseCommonAssemblyFragment<InstallManageViewModel, ActivityInstallManageBinding, AssemblyInfoBean>() {
    /**
     * Created on first access. It holds both this tab's rows and the assembly rows after them,
     * plus the downloading and finished counters that insertItem uses as insert positions.
     */
    val mAdapter: InstallManageProviderMultiAdapter by fastLazy { InstallManageProviderMultiAdapter() }
    /**
     * Fragment-scoped ViewModel that loads page assemblies. It is separate from viewModel, which
     * initViewModel takes from the activity.
     */
    val mAssemblyViewModel: InstallManageAssemblyViewModel by viewModels()

    /**
     * adapter 锁
     */
    var adapterLock: Any = Any()

    /**
     * 完成安装数量-1
     */
    private fun downloadFinishCountDecrease() {
        // The adapter counter changes first and its new value is then posted. postValue allows
        // calls off the main thread, and observers may see only the latest of several quick posts.
        mAdapter.downloadFinishCountDecrease()
        (viewModel as InstallManageViewModel).completeCountLivedata.postValue(mAdapter.downloadFinishCount)
    }

    /**
     * 完成安装数量+1
     */
    fun downloadFinishCountIncrease() {
        // Same order as the decrease: the adapter count changes, then the shared completed-count
        // LiveData gets the new value.
        mAdapter.downloadFinishCountIncrease()
        (viewModel as InstallManageViewModel).completeCountLivedata.postValue(mAdapter.downloadFinishCount)
    }

    /**
     * 等待安装的下载数量-1
     */
    fun downloadingCountDecrease() {
        // Updates the count of rows still downloading and publishes it to the shared
        // unfinished-count LiveData.
        mAdapter.downloadingCountDecrease()
        (viewModel as InstallManageViewModel).unCompleteCountLivedata.postValue(mAdapter.downloadingCount)
    }

    /**
     * 等待安装的下载数量+1
     */
    fun downloadingCountIncrease() {
        // Increments the downloading counter that insertItem uses as the insert position on the
        // downloading tab, then publishes it.
        mAdapter.downloadingCountIncrease()
        (viewModel as InstallManageViewModel).unCompleteCountLivedata.postValue(mAdapter.downloadingCount)
    }

    /**
     * Subclass hook. It is called after a delay, and only while the page is visible, when hot
     * recommendations arrive or a refresh lands on the downloading tab.
     */
    open fun onReportRecommendExposure() {}

    /**
     * Hands this tab's adapter to the base assembly fragment, so the base class works on the same
     * list as the methods here.
     */
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // Both tabs inflate the same layout, whose rvInstall list is used throughout.
        return R.layout.activity_install_manage
    }

    /**
     * Restarts the assembly index at 1. It asks for PAGE_REFRESH when this tab has no cached list
     * and for PULL_REFRESH when one exists and can be shown first.
     */
    private fun getData() {
        mAssIndex = 1
        val cacheList = if (isDownloadingPage()) {
            InstallManagerCacheHelper.getInstallManagerDownloadingCacheData()
        } else {
            InstallManagerCacheHelper.getInstallManagerDownloadFinishCacheData()
        }
        if (cacheList.isNullOrEmpty()) {
            getPageData(GetListDataType.PAGE_REFRESH)
        } else {
            getPageData(GetListDataType.PULL_REFRESH)
        }
    }

    // 3011：正在下载项，3012：下载完成项
    private fun getInstallManageItemType(): Int {
        // The view type of this tab's own rows. Headers, placeholders and assembly rows have other
        // types, so this type tells the install rows apart from them.
        return if (isDownloadingPage()) 3011
        else 3012
    }

    /**
     * A missing assembly index falls back to 1 and a missing page id to 0. The page type code
     * depends on the tab, and the remaining literal arguments are passed as they stand.
     */
    private fun getPageData(getListDataType: GetListDataType = GetListDataType.DEFAULT) {
        GCLog.d(pageTag, "$pageTag: $getListDataType")
        mAssemblyViewModel.getPageAssList(
            getListDataType,
            mAssIndex?.toInt() ?: 1, pageIndex, mPageId?.toInt() ?: 0,
            if (isDownloadingPage()) {
                ReportHomePageType.PAGE_TYPE_INSTALL_MANAGER_DOWNLOADING.code
            } else {
                ReportHomePageType.PAGE_TYPE_INSTALL_MANAGER_FINISH.code
            },
            innerStyle,
            packageName,
            reservationType,
            itemViewType,
            "install_management",
            1,
            2,
            isNeedSetAdReqParam()
        )
    }

    /**
     * Uses the same per-tab cache lookup as getData. dealData relies on it to choose between
     * replacing the old assemblies and appending new ones.
     */
    private fun hasCacheData(): Boolean {
        return if (isDownloadingPage()) {
            !InstallManagerCacheHelper.getInstallManagerDownloadingCacheData().isNullOrEmpty()
        } else {
            !InstallManagerCacheHelper.getInstallManagerDownloadFinishCacheData().isNullOrEmpty()
        }
    }

    private fun isDownloadingPage(): Boolean {
        // An exact string match. Any other pageTag makes the fragment behave as the finished tab.
        return pageTag == "DownloadingFragment"
    }

    /**
     * Loading starts unless the page id is exactly 0. A null mPageId gives null, which is not 0,
     * so it also loads. With id 0 the hot-recommendation observer fills the list instead.
     */
    override fun initData() {
        if (mPageId?.toInt() != 0) getData()

        mAdapter.bindReportPageParamBean(reportFragmentParams())

        // Passed as a lambda so the ViewModel reads visibility at call time. onDestroyView clears
        // it.
        mAssemblyViewModel.setFragmentVisible {
            mIsPageVisible
        }
    }

    /**
     * The base observers are registered first; the observers added below come after them.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Only acts when the page id is exactly 0, the case where initData skipped page loading.
        viewModel.hotRecommendListLivedata.observe(this) {
            if (mPageId?.toInt() != 0) return@observe
            // The recommendation list is given to the adapter, then a title row and the list are
            // appended after the existing rows. The grid decoration is then told that loading has
            // ended.
            mAdapter.setRecommendList(it)
            mAdapter.addData(viewModel.addHotRecommendTitle())
            mAdapter.addData(it)
            gridDecoration.setLoadMoreEnd()

            // Exposure is reported after a delay, and only while the page is visible.
            if (mIsPageVisible) binding.rvInstall.doWithDelay({
                onReportRecommendExposure()
            })
        }
        // Subscribes on the application-scope event bus for reservation refresh events. Each
        // AppInfoBean received updates matching rows through updateReverseItem.
        lifecycleScope.launch {
            AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
                ?.observeWithoutLifecycle("REFRESH_MY_RESERVATION_V2", false) { appInfoBean: AppInfoBean ->
                    updateReverseItem(appInfoBean)
                }
        }
        // Registered only when the screen came from a deep link. onDestroyView removes it again.
        if (viewModel.isFromDeepLink) {
            XEventBus.observe(this, "REFRESH_HOME_PAGE_DATA", true, Observer<GameConfigFrameResp> {
                // 配置帧刷新后重新获取当前页的页面id
                val finishPage = BaseConfigMonitor.getInstallManagerDownloadFinishPage()
                // On each config refresh this tab's page id is read again. A missing page falls
                // back to 0, which switches to the common recommendation list instead of page
                // data.
                val downloadingPage = BaseConfigMonitor.getInstallManagerDownloadingPage()
                mPageId = if (isDownloadingPage()) {
                    downloadingPage?.pageId ?: 0
                } else {
                    finishPage?.pageId ?: 0
                }
                if (mPageId?.toInt() != 0) {
                    getData()
                } else {
                    viewModel.getCommonRecommendAppList()
                }
            })
        }
    }

    override fun initParam() {
        // Sets the report first-page id from config before the base initParam runs; it falls back
        // to 0 when no install-manager page is configured.
        val installManagerPage = BaseConfigMonitor.getInstallManagerPage()
        ReportArgsHelper.first_page_id = installManagerPage?.pageId ?: 0
        XReportParams.PagesParams.first_page_id = (installManagerPage?.pageId ?: 0).toString()
        super.initParam()
    }

    override fun initView() {
        // Assigned before super.initView(), so whatever the base setup does with assRecyclerView
        // applies to rvInstall.
        assRecyclerView = binding.rvInstall
        super.initView()
        DeviceCompatUtils.regionCompat(binding.rvInstall)
        // Automatic load-more starts off. dealData switches it on once a response is accepted.
        mAdapter.loadMoreModule.isAutoLoadMore = false
        gridDecoration.setBottomSpacing(
            resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)
        )
        // Diff callback for adapter updates that use diffing, such as setNewInstance.
        mAdapter.setDiffCallback(InstallManagerDiffCallBack())
    }

    /**
     * Scoped to the activity, so both tabs share one InstallManageViewModel with its count
     * LiveData. If the fragment has no activity, viewModel is not assigned here.
     */
    override fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(InstallManageViewModel::class.java)
        }
    }

    /**
     * @param item
     */
    fun insertItem(item: AppManagerBean) {
        // The new row goes at index downloadingCount or downloadFinishCount; for example, with 2
        // downloading rows it lands at index 2. If that index exceeds the list size, nothing is
        // inserted, but the visibility logic below still runs. The counter itself is not changed
        // here.
        val itemList = mAdapter.data
        // 第1项为空白占位（3017）时先移除
        if (mAdapter.getItemViewType(1) == 3017) {
            itemList.removeAt(1)
            mAdapter.notifyItemRemoved(1)
        }
        val targetInsertPosition =
            if (isDownloadingPage()) mAdapter.downloadingCount else mAdapter.downloadFinishCount
        if (targetInsertPosition <= itemList.size) {
            itemList.add(targetInsertPosition, item)
            mAdapter.notifyItemInserted(targetInsertPosition)
        }

        // 数据和UI保持一致
        if (targetInsertPosition > VISIBLE_ITEM_NUM) {
            if (mAdapter.isHaveLookAll()) { // 原本有看全部头
                item.isVisible = false
            } else if (mAdapter.isHaveCloseAll()) { // 原本有收起全部头
                item.isVisible = true
            } else { // 原本没有头
                if (targetInsertPosition + 1 <= itemList.size) {
                    itemList.add(targetInsertPosition + 1, viewModel.addLookAll())
                    mAdapter.notifyItemInserted(targetInsertPosition + 1)
                }
                item.isVisible = false // 插入item后的头折叠状态
            }
        } else { // 头无
            item.isVisible = true
        }
        // Rebinds the row above, when there is one, and the new row, so both reflect the new
        // neighbour and visibility.
        if (targetInsertPosition > 0) {
            mAdapter.notifyItemChanged(targetInsertPosition - 1)
        }
        mAdapter.notifyItemChanged(targetInsertPosition)
    }

    /**
     * 是否是过滤的类型
     *
     * @param downloadInfoTransfer
     */
    fun isFilterDownloadType(downloadInfoTransfer: DownloadInfoTransfer) =
        if (downloadInfoTransfer.isReplacedUp) true
        else {
            // Replaced-up transfers are always filtered. The downloading tab also filters silent
            // and normal updates, and the finished tab filters nothing else.
            // onDownloadInstallProgress skips inserting rows for filtered transfers.
            if (isDownloadingPage()) {
                isUpdateType(downloadInfoTransfer.downloadType)
            } else false
        }

    /**
     * 是否需要设置广告请求参数
     */
    abstract fun isNeedSetAdReqParam(): Boolean

    /**
     * 页面标识
     */
    abstract val pageTag: String

    /**
     * 是否是更新类型
     * @param downloadType String
     * @return Boolean
     */
    fun isUpdateType(downloadType: String?) =
        (downloadType == ReportDownloadType.SILENT_UPDATE.code || downloadType == ReportDownloadType.UPDATE.code)

    override fun itemDownloadEventId(): String {
        // As a side effect, sets the shared from_ass_id report parameter before returning the
        // event id. Both values are literals used as they stand.
        XReportParams.AssParams.from_ass_id = "F28"
        return "8810102404"
    }

    /**
     * Intentionally empty; loading starts from initData and the observers instead.
     */
    override fun lazyLoad() {
    }

    private fun updateReverseItem(appInfoBean: AppInfoBean) {
        // Only rows that cast to AssemblyInfoBean and share the package name are touched. Their
        // orderInfo is replaced, and the progress payload asks for a partial rebind instead of a
        // full one.
        val size = mAdapter.data.size
        for (i in 0 until size) {
            // 7：预约类型
            if (appInfoBean.proType == 7) {
                val assemblyItem = mAdapter.data.getOrNull(i) as? AssemblyInfoBean
                if (assemblyItem != null && appInfoBean.packageName == assemblyItem.appInfo?.packageName) {
                    assemblyItem.appInfo?.orderInfo = appInfoBean.orderInfo
                    mAdapter.notifyItemChanged(i, "payloads_progress")
                }
            }
        }
    }

    /**
     * 增加缓存数据列表
     *
     */
    fun addCacheData() {
        // Appends a spacer and then this tab's cached assemblies. Nothing is added when the cache
        // is null or empty.
        val list = if (isDownloadingPage()) {
            InstallManagerCacheHelper.getInstallManagerDownloadingCacheData()
        } else {
            InstallManagerCacheHelper.getInstallManagerDownloadFinishCacheData()
        }
        if (list.isNullOrEmpty()) return
        mAdapter.addData(viewModel.addEmptySpace())
        mAdapter.addData(list)
    }

    /**
     * 数据处理
     * @param respData PageAssemblyListResp?
     */
    fun dealData(respData: PageAssemblyListResp?) {
        // The whole merge runs under adapterLock so progress updates cannot interleave with it.
        synchronized(adapterLock) {
            // Drops a repeated page. For example, with pageIndex 3 and a non-assembly response
            // whose pageNum is 3, it returns. Any other response turns on automatic load-more.
            if (pageIndex > 1 && respData != null && pageIndex == respData.pageNum && !respData.isAssPageData) {
                GCLog.e(pageTag, "dealData: pageIndex = respData.pageNum($pageIndex),return")
                return
            } else {
                mAdapter.loadMoreModule.isAutoLoadMore = true
            }
            // Refresh path: a null response ends here without calling setupLoadMore.
            if (mAssemblyViewModel.isPullOrPageRefresh(respData?.getListDataType)) {
                // 是下拉刷新或者页面刷新
                respData ?: return
                // Pauses playback detection and marks the data as live rather than cached.
                pagePlayDetector?.pause()
                mAssemblyViewModel.dataIsCache = false
                // The last assembly is kept so that itemViewType can follow it after the merge.
                var cacheAssemblyInfoBean: AssemblyInfoBean? = null
                respData.assList?.let {
                    cacheAssemblyInfoBean = it.lastOrNull()
                }

                respData.assList?.let { list ->
                    if (hasCacheData()) {
                        val installManagerItemCount = mAdapter.installManagerItemCount()
                        val newList = mAdapter.data.subList(0, installManagerItemCount)
                        newList.addAll(list)
                        mAdapter.setNewInstance(newList)
                    } else {
                        // With no cache, nothing old needs replacing, so a spacer and the list are
                        // appended.
                        mAdapter.addData(viewModel.addEmptySpace())
                        mAdapter.addData(list)
                    }
                    // The response becomes this tab's cache, so the next getData asks for
                    // PULL_REFRESH and the next refresh replaces the list instead of appending to
                    // it.
                    if (isDownloadingPage()) {
                        InstallManagerCacheHelper.saveInstallManagerDownloadingCacheData(list)
                    } else {
                        InstallManagerCacheHelper.saveInstallManagerDownloadFinishCacheData(list)
                    }
                }

                // Exposure is reported on the downloading tab only, after a delay and while
                // visible.
                if (mIsPageVisible) {
                    if (isDownloadingPage()) {
                        binding.rvInstall.doWithDelay({
                            onReportRecommendExposure()
                        })
                    }
                }
                cacheAssemblyInfoBean?.let {
                    itemViewType = it.itemViewType
                }
                // Registers a draw callback with the current time; the literal arguments are used
                // as they stand.
                registerMainContentDrawCallback(
                    binding.rvInstall,
                    "install_management",
                    5,
                    (mPageId?.toInt() ?: 0).toString(),
                    System.currentTimeMillis()
                )
            } else {
                // Load-more path: a null or empty list disables further loading below.
                if (respData != null && !respData.assList.isNullOrEmpty()
                ) {
                    respData.assList?.let { list ->
                        /**
                         * 若有数据，且首项为中间或底部卡背景，修改上一页最后一项的卡背景类型
                         */
                        val lastItemData = viewModel.lastItemData
                        // Joins card backgrounds across pages. For example, if the previous last
                        // row is SINGLE and the new first row is MIDDLE, the last row becomes TOP;
                        // any other type becomes MIDDLE.
                        if (lastItemData != null &&
                            (list.first().cardType == CardType.MIDDLE || list.first().cardType == CardType.BOTTOM)
                        ) {
                            lastItemData.cardType =
                                if (lastItemData.cardType == CardType.SINGLE) CardType.TOP else CardType.MIDDLE
                            /**
                             * 刷新被修改过的item数据
                             * 单列布局 刷新最后一个
                             * 多列布局 刷新最后 列数*2 个
                             */
                            val commCount = UIColumnHelper.commCount
                            // One column rebinds only the last row. With two columns the last four
                            // positions are rebound, and each index is checked first so it never
                            // goes below 0.
                            if (commCount == 1) {
                                mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                            } else {
                                for (loopCount in 1..commCount * 2) {
                                    if (mAdapter.data.size >= loopCount) {
                                        mAdapter.notifyItemChanged(
                                            mAdapter.data.size - loopCount
                                        )
                                    }
                                }
                            }
                        }
                        // Sets the pre-load threshold to the size of this page, then marks the
                        // current load as complete.
                        mAdapter.loadMoreModule.preLoadNumber = list.size
                        mAdapter.loadMoreModule.loadMoreComplete()
                        if (list.isNotEmpty()) {
                            val commCount = UIColumnHelper.commCount
                            if (commCount == 1) {
                                // Skips position 0 when only one row exists.
                                if (mAdapter.data.size - 1 > 0) {
                                    mAdapter.notifyItemChanged(
                                        mAdapter.data.size - 1
                                    )
                                }
                            } else {
                                for (loopCount in 1..commCount * 2) {
                                    if (mAdapter.data.size >= loopCount) {
                                        mAdapter.notifyItemChanged(
                                            mAdapter.data.size - loopCount
                                        )
                                    }
                                }
                            }

                            // New items are added after the old tail rows have been rebound.
                            mAdapter.addData(list)
                        } else {
                            mAdapter.loadMoreModule.isEnableLoadMore = false
                        }
                    }
                    // itemViewType ends up as the view type of the list's last element.
                    respData.assList?.forEach {
                        itemViewType = it.itemViewType
                    }

                } else {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                }
            }
            // Any non-null list, from either path, is passed to saveLastSingleItem.
            respData?.assList?.let {
                mAssemblyViewModel.saveLastSingleItem(it)
            }
            // Runs after both paths unless an early return happened.
            setupLoadMore(mAssemblyViewModel, respData)
        }
    }

    /**
     * 删除下载任务
     * @param position Int
     */
    fun deleteDownloadTask(position: Int) {
        // Folded case: the removed row is among the first rows and a look-all header exists. The
        // data list is edited directly and a full refresh follows. isHaveMoreUnComplete is checked
        // before removal to show the next row and after the decrement to drop the header.
        val data = mAdapter.data
        if (position < LOOK_ALL_TYPE_ITEM_INIT_POS && mAdapter.isHaveLookAll()) {
            // 删除的是折叠前的可见项，且有看全部头
            if (isHaveMoreUnComplete()) {
                // 看全部头之后的第一项变为可见
                (data[LOOK_ALL_TYPE_ITEM_INIT_POS] as? AppManagerBean)?.isVisible = true
            }
            data.removeAt(position)
            if (isDownloadingPage()) downloadingCountDecrease() else downloadFinishCountDecrease()
            // 剩余项不足时移除看全部头
            if (!isHaveMoreUnComplete() && mAdapter.isHaveLookAll())
                data.removeAt(LOOK_ALL_TYPE_ITEM_INIT_POS)
            mAdapter.notifyDataSetChanged()
        } else {
            // removeAt on the adapter also notifies the removal. If the first row after the header
            // was removed and no row of this tab's type moved up, an empty placeholder is added at
            // that index.
            mAdapter.removeAt(position)
            if (isDownloadingPage()) downloadingCountDecrease() else downloadFinishCountDecrease()
            if (position == HEADER_TYPE_ITEM_POS + 1) {
                val item = data.getOrNull(position)
                if (item == null || item.itemViewType != getInstallManageItemType()) {
                    mAdapter.addData(position, viewModel.addEmpty())
                }
            }
            // The header at position 0 is always rebound.
            mAdapter.notifyItemChanged(0)
            // The row above gets a card-background rebind only when it is at or past
            // downloadingCount and is not the header.
            if (position - 1 >= mAdapter.downloadingCount && position - 1 > 0) {
                mAdapter.notifyItemChanged(position - 1, "payloads_card_bg")
            }
            // When exactly three rows remain, the first look-all or close-all row found is removed
            // and the method returns.
            if (mAdapter.getItemSize() == VISIBLE_ITEM_NUM) {
                // 移除看全部（3015）或收起全部（3016）头
                val size = mAdapter.data.size
                for (j in 0 until size) {
                    val viewType = mAdapter.data[j].itemViewType
                    if (viewType == 3015 || viewType == 3016) {
                        mAdapter.removeAt(j)
                        return
                    }
                }
            }
        }
    }

    override fun dispatchItemChildClick(
        item: AssemblyInfoBean?,
        view: View,
        position: Int,
        childPos: Int
    ): Boolean {
        // The subclass gets the click first. Rows that are not AppManagerBean go to the base
        // handler.
        if (onItemChildClickListener(view, position)) return true
        val bean =
            mAdapter.data.getOrNull(position) as? AppManagerBean ?: return super.dispatchItemChildClick(
                item,
                view,
                position,
                childPos
            )
        return when (view.id) {
            R.id.btn_download -> { //点击操作按钮
                // The download button reports bean.index, while the image and operate buttons
                // report position - 1 because the header takes position 0.
                XReportParams.AssParams.item_pos = bean.index
                ReportArgsHelper.item_pos = bean.index
                dealDownloadClick(bean.appInfo)
                true
            }

            R.id.install_manage_app_image -> { // 图片跳转详情
                AppManagerReportHelper.reportInstallItemClick(
                    first_page_code = ReportArgsHelper.first_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    tab_pos = mAdapter.type,
                    item_pos = position - 1,
                    app_package = item?.appInfo?.packageName,
                    app_version = item?.appInfo?.versionCode,
                    trackingParameter = item?.appInfo?.channelInfo,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
                ReportArgsHelper.current_page_id = 0
                XReportParams.AssParams.ass_id = ""
                ReportArgsHelper.item_pos = position - 1
                XReportParams.AssParams.item_pos = position - 1
                // Opens details from the clicked row's appInfo after the report globals are reset.
                AssemblyHelper.jumpDetailPageFromAppInfo(mAdapter.data[position].appInfo)
                true
            }

            R.id.install_manage_operate_btn -> { // 操作btn 点击
                ReportArgsHelper.item_pos = position - 1
                XReportParams.AssParams.item_pos = position - 1
                // Same download handling as btn_download, but with an explicit event id literal.
                dealDownloadClick(bean.appInfo, "8810101204")
                true
            }

            R.id.expand_view_download -> { // 看全部 / 收起全部
                val realItemPos = position
                // Look-all makes every row of this tab's type visible and turns the header into
                // close-all. Close-all hides rows at index above 3, so indices 1 to 3 stay, and
                // puts look-all back. Either way a full refresh follows, and the click is consumed
                // in both cases.
                if (mAdapter.getItemViewType(position) == 3015) {
                    val data = mAdapter.data
                    val length = data.size
                    for (j in 0 until length) {
                        val appManagerBean = data[j] as? AppManagerBean
                        if (appManagerBean != null && appManagerBean.itemViewType == getInstallManageItemType()
                        ) {
                            appManagerBean.isVisible = true
                        }
                    }
                    data[realItemPos] = viewModel.addCloseAll()
                    mAdapter.notifyDataSetChanged()
                } else if (mAdapter.getItemViewType(position) == 3016) {
                    val data = mAdapter.data
                    val length = data.size
                    for (j in 0 until length) { // 只保留前几项可见
                        val appManagerBean = data[j] as? AppManagerBean
                        if (j > VISIBLE_ITEM_NUM && appManagerBean != null && appManagerBean.itemViewType == getInstallManageItemType()
                        ) {
                            appManagerBean.isVisible = false
                        }
                    }
                    data[realItemPos] = viewModel.addLookAll()
                    mAdapter.notifyDataSetChanged()
                }
                true
            }

            else -> {
                super.dispatchItemChildClick(item, view, position, childPos)
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Clears the downloading, finished and recommendation exposure records together.
        AppManagerReportHelper.clearDownloadingExposure()
        AppManagerReportHelper.clearCompleteDownloadExposure()
        AppManagerReportHelper.clearRecommendExposure()
    }

    /**
     * The subclass returns true to consume a child click before the default handling.
     */
    abstract fun onItemChildClickListener(view: View, position: Int): Boolean

    override fun onItemClickCallBack(item: AssemblyInfoBean?, view: View, position: Int) {
        val bean =
            item as? AppManagerBean
        // Both tabs' row types open details and report with position - 1. Type 3018 reports the
        // bean index, falling back to 0, and adds the selling-point ids.
        when (mAdapter.getItemViewType(position)) {
            3011 -> {
                AssemblyHelper.jumpDetailPageFromAppInfo(
                    mAdapter.data[position].appInfo
                )
                AppManagerReportHelper.reportInstallItemClick(
                    first_page_code = ReportArgsHelper.first_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    tab_pos = mAdapter.type,
                    item_pos = position - 1,
                    app_package = item?.appInfo?.packageName,
                    app_version = item?.appInfo?.versionCode,
                    trackingParameter = item?.appInfo?.channelInfo,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
            }

            3012 -> {
                AssemblyHelper.jumpDetailPageFromAppInfo(
                    mAdapter.data[position].appInfo
                )
                AppManagerReportHelper.reportInstallItemClick(
                    first_page_code = ReportArgsHelper.first_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    tab_pos = mAdapter.type,
                    item_pos = position - 1,
                    app_package = item?.appInfo?.packageName,
                    app_version = item?.appInfo?.versionCode,
                    trackingParameter = item?.appInfo?.channelInfo,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
            }

            3018 -> {
                ReportArgsHelper.item_pos = bean?.index ?: 0
                XReportParams.AssParams.item_pos = bean?.index ?: 0
                AssemblyHelper.jumpDetailPage(
                    item, -1, false,
                    reportPageParamBean = reportFragmentParams()
                )
                val salePointIds = SellingPointNewTypeLayout.getSalePointId(item?.appInfo)
                val filteredSalePointId =
                    SellingPointNewTypeLayout.getFilteredSalePointId(item?.appInfo)
                AppManagerReportHelper.reportInstallHotRecommendItemClick(
                    first_page_code = ReportArgsHelper.first_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    tab_pos = mAdapter.type,
                    item_pos = bean?.index,
                    app_package = item?.appInfo?.packageName,
                    app_version = item?.appInfo?.versionCode,
                    sell_point_id = salePointIds,
                    sell_point_filtered = filteredSalePointId,
                    trackingParameter = item?.appInfo?.channelInfo,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
            }

            else -> {
                super.onItemClickCallBack(item, view, position)
            }
        }
    }

    override fun onLoadMore() {
        // Requests the next page with the current indices.
        getPageData(GetListDataType.LOAD_MORE)
    }

    /**
     *
     * @param pos Int
     * @param downloadInfoTransfer DownloadInfoTransfer
     */
    abstract fun onRefreshItem(pos: Int, downloadInfoTransfer: DownloadInfoTransfer)

    /**
     * 下载进度
     * @param downloadInfoTransfer DownloadInfoTransfer
     */
    fun onDownloadInstallProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        // Scans every AppManagerBean row with the transfer's package name. Only a row of this
        // tab's own type sets foundItem, and it does so before the intercept check, so an
        // intercepted row still counts as found.
        synchronized(adapterLock) {
            var foundItem = false
            val dataList = mAdapter.data
            if (dataList.isEmpty()) return
            for (i in dataList.indices) {
                val item = dataList.getOrNull(i) as? AppManagerBean ?: continue
                if (TextUtils.equals(
                        item.appInfo?.packageName,
                        downloadInfoTransfer.pkgName
                    )
                ) {
                    if (item.itemViewType == getInstallManageItemType()) {
                        foundItem = true
                    }
                    val isIntercept = onInterceptItemRefresh(item, downloadInfoTransfer.state)
                    // An intercepted row keeps its old state and is not rebound.
                    if (isIntercept) continue
                    item.appInfo?.downloadState = downloadInfoTransfer.state
                    item.appInfo?.downloadProgress = downloadInfoTransfer.progress
                    item.speed = downloadInfoTransfer.speed
                    item.curSize = downloadInfoTransfer.curSize
                    if (item.itemViewType == getInstallManageItemType()) {
                        onRefreshItem(i, downloadInfoTransfer)
                    }
                    // Every matching row gets the progress payload. Only this tab's own rows also
                    // go through onRefreshItem.
                    mAdapter.notifyItemChanged(i, "payloads_progress")
                }
            }
            // An unknown package is inserted by the subclass unless isFilterDownloadType excludes
            // it.
            if (!foundItem && !isFilterDownloadType(downloadInfoTransfer)) {
                onInsertItem(downloadInfoTransfer)
            }
        }
    }

    /**
     * 下载进度回调
     *
     * @param downloadInfoTransfer DownloadInfoTransfer
     * @return Unit
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        // Only forwards to the base implementation.
        super.onDownloadProgress(downloadInfoTransfer)
    }

    abstract fun onInsertItem(downloadInfoTransfer: DownloadInfoTransfer)

    override fun onVisible() {
        // The report globals are shared, and the sibling tab overwrites them in its own onVisible,
        // so they are set again here before super.onVisible(). Missing config falls back to 0.
        val installManagerPage = BaseConfigMonitor.getInstallManagerPage()
        ReportArgsHelper.first_page_id = installManagerPage?.pageId ?: 0
        XReportParams.PagesParams.first_page_id = (installManagerPage?.pageId ?: 0).toString()
        ReportArgsHelper.current_page_id = mPageId?.toInt() ?: 0
        XReportParams.PagesParams.current_page_id = (mPageId?.toInt() ?: 0).toString()
        ReportArgsHelper.current_page_code = ReportPageCode.InstallManage.code
        super.onVisible()
    }

    /**
     * 是否存在多于可见数量的项
     * @return Boolean
     */
    private fun isHaveMoreUnComplete(): Boolean {
        // getItemSize is compared with 3; for example, 4 rows means one is folded away.
        return mAdapter.getItemSize() > VISIBLE_ITEM_NUM
    }

    /**
     * onDestroyView
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the visibility lambda and removes the deep-link config observer.
        mAssemblyViewModel.setFragmentVisible(null)
        XEventBus.removeObserve("REFRESH_HOME_PAGE_DATA", this)
    }

    /**
     * List indices and counts used by the fold, insert and delete logic.
     */
    companion object {
        /**
         * LOOK_ALL_TYPE_ITEM 初始位置
         */
        const val LOOK_ALL_TYPE_ITEM_INIT_POS = 4

        /**
         * HEADER_TYPE_ITEM 初始位置
         */
        const val HEADER_TYPE_ITEM_POS = 0

        /**
         * EMPTY_TYPE_ITEM 初始位置
         */
        const val EMPTY_TYPE_ITEM_POS = 1

        /**
         * VISIBLE_ITEM 初始值
         */
        const val VISIBLE_ITEM_NUM = 3
    }
}
