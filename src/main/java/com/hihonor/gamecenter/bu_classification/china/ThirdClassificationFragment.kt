/*
 * Shows one tab of a classification page as either a grouped list, where each row holds a nested
 * app list, or a paged grid of apps, chosen by the shared view model's getExpand(). The shared
 * ClassificationViewModel must be handed in through setViewModel before initData, which subscribes
 * to its LiveData. Each result is checked against the selected tab, then placed into the adapter
 * for the current mode with a ClassificationHeaderView attached as the adapter header. Grid paging
 * reuses the cached last result to set start and cursor on the view model before the next request.
 * Download-state updates arrive through refreshItem, scan rows on the IO dispatcher and switch to
 * Main for each changed row.
 */
package com.hihonor.gamecenter.bu_classification.china

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseBuDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationChildExpandAdapter
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationChildNoExpandAdapter
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationExpandAdapter
import com.hihonor.gamecenter.bu_classification.china.helper.ClassificationHelper
import com.hihonor.gamecenter.bu_classification.china.inter.IClassificationCategoryInterface
import com.hihonor.gamecenter.bu_classification.china.view.ClassificationHeaderView
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationThirdViewModel
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationViewModel
import com.hihonor.gamecenter.bu_classification.databinding.FragmentThirdClassificationBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分类中间界面
 */
class ThirdClassificationFragment : BaseBuDownloadFragment<ClassificationThirdViewModel,
    FragmentThirdClassificationBinding>(),
    IClassificationCategoryInterface {
    /**
     * Built only when the adapter for the current mode has no header yet; otherwise recovered from
     * that adapter's header layout, so one instance is kept per adapter.
     */
    private var mClassificationHeaderView: ClassificationHeaderView? = null
    private var mIsClickTab = false
    private var mBlurBasePattern: HnBlurBasePattern? = null
    private var mSearchAnimation: HnSearchViewAutoHideAnimation? = null
    private var mMainShareViewModel: MainShareViewModel? = null
    /**
     * Source of every data request and LiveData stream here; the calls on it are null-safe, so
     * nothing loads or is observed until setViewModel has been called.
     */
    internal var mClassificationViewModel: ClassificationViewModel? = null
    /**
     * Registered with the blur pattern in blurBindRecyclerView and set to null in onDestroyView.
     */
    private var mContainerMeasuredCallBack: HnContainerMeasuredCallBack? = HnContainerMeasuredCallBack {
        onContainerMeasured()
    }
    private var mCurrentProgress: Float = 1F
    /**
     * Forces a header progress of 1 in onContainerMeasured even when the list can still scroll up;
     * cleared once the first page of the grid is shown.
     */
    private var isClickCategory: Boolean = false

    /**
     * List padding-top, first read after the initial layout and read again on each scroll, passed
     * as the offset when measuring scroll distance.
     */
    private var mRecyclerViewTop: Int = 0

    private fun changeCategoryLayoutMarginTop(onSlideProgress: Float) {
        setLeftRecyclerViewMargin()
    }

    /**
     * 初始化头部分类筛选列表
     */
    private fun initClassificationHeaderView() {
        // A new header is created only if the active adapter lacks one; creating another while the
        // first is still in the header layout would leave two instances in play.
        if ((mClassificationViewModel?.getExpand() == TYPE_EXPAND && !mAdapterExpand.hasHeaderLayout()) ||
            (mClassificationViewModel?.getExpand() == TYPE_NO_EXPAND && !mAdapterChildNoExpand.hasHeaderLayout())
        ) {
            mClassificationHeaderView = ClassificationHeaderView(context = AppContext.appContext).apply {
                setClassificationCategoryInterface(this@ThirdClassificationFragment)
            }
        } else {
            // 头部视图已经被添加，直接从头部布局获取
            val headerView = if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
                // The header layout wraps the view added by showClassificationHeaderView, so its
                // first child is that header view.
                mAdapterExpand.headerLayout?.getChildAt(0)
            } else {
                mAdapterChildNoExpand.headerLayout?.getChildAt(0)
            }
            // The cast requires the header layout's first child to be a ClassificationHeaderView.
            mClassificationHeaderView = headerView as ClassificationHeaderView
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_third_classification

    /**
     * Loading starts from the shared view model's LiveData observed in initData, so nothing runs
     * here.
     */
    override fun lazyLoad() {
    }

    /**
     * Blur is bound by hand through blurBindRecyclerView, which initView may call early.
     */
    override fun isAutoBindBlur(): Boolean = false

    /**
     * Starts in grid mode: the grid adapter and its load-more settings are installed before the
     * scroll listener, and the linear adapter replaces them only when a grouped result arrives.
     */
    override fun initView() {
        mBlurBasePattern = getBlurBasePattern()
        mMainShareViewModel = activity?.let { ViewModelProvider(it)[MainShareViewModel::class.java] }
        refreshNoExpandAdapter()
        refreshLoadMoreModule()
        initRecyclerViewScroll(binding.rvThirdClassification)
        (parentFragment?.parentFragment as? BaseUIFragment<*, *>)?.let { uiFragment ->
            val animation = uiFragment.hnSearchViewAutoHideAnimation
            mSearchAnimation = animation
            animation?.also {
                binding.rvThirdClassification.setOnTouchListener(ListOnTouchListener(animation))
                binding.rvThirdClassification.setOnFlingListener(InitView2Listener(animation))
            }
            val parent = parentFragment
            // The parent's flag is cleared before binding, so this early bind happens once per
            // flag set.
            if (parent is ClassificationFragment && parent.isCanBindBlur) {
                GCLog.i(TAG, "blur_log initView  isCanBindBlur = true")
                parent.isCanBindBlur = false
                blurBindRecyclerView() // 可提前加载模糊
            }
        }
        // One-shot listener: it records the padding after the first layout pass and then removes
        // itself, so later layouts don't call it.
        binding.rvThirdClassification.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mRecyclerViewTop = binding.rvThirdClassification.paddingTop
                    binding.rvThirdClassification.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun initRecyclerViewScroll(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //不是第一个标签 不需要管理
                    if (mClassificationViewModel?.selectPosition == 0) {
                        mRecyclerViewTop = binding.rvThirdClassification.paddingTop
                        // A null distance from the helper falls back to 1.
                        val localScrollYDistance =
                            (
                                ClassificationHelper
                                    .getScrollYDistance(recyclerView, mRecyclerViewTop) ?: 1F
                                ).toFloat()
                        val headerViewHeight = if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
                            // A height of 1 is used when no header layout exists, which keeps the
                            // division below from dividing by zero.
                            mAdapterExpand.headerLayout?.height ?: 1
                        } else {
                            mAdapterChildNoExpand.headerLayout
                                ?.height ?: 1
                        }.toFloat()
                        // Alpha falls as the list scrolls past the header. Example: header 200 px,
                        // scrolled 50 px gives (200 - 50) / 200 = 0.75; scrolled 200 px gives 0,
                        // and scrolling further gives negative values.
                        val progress: Float = (headerViewHeight.toFloat() - localScrollYDistance.toFloat()) / headerViewHeight.toFloat()
                        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
                            mAdapterExpand.headerLayout?.alpha = progress
                        } else {
                            mAdapterChildNoExpand.headerLayout?.alpha = progress
                        }
                    }
                }
            }
        )
    }

    /**
     * Category click: empties the grid and its report positions, restores load-more, resets
     * category paging in the view model, then loads the first page for labelId.
     */
    override fun clickCategoryCallback(labelId: Long) {
        resetAdapterChildNoExpand()
        refreshLoadMoreModule()
        mClassificationViewModel?.resetPageCategory()
        mClassificationViewModel?.getThirdClassificationCategoryAppList(
            labelId,
            PageState.LOADING,
            GetListDataType.DEFAULT
        )
    }

    /**
     * Both adapters get the same report parameters so either mode reports with them; observers are
     * tied to this fragment's lifecycle.
     */
    override fun initData() {
        mAdapterExpand.setReportPageParamBean(reportFragmentParamBean)
        mAdapterChildNoExpand.setReportPageParamBean(reportFragmentParamBean)
        mClassificationViewModel?.let { classVm ->
            classVm.thirdClassificationPageStateLiveData.observe(this) {
                onPageStateChanged(it)
            }
            classVm.clickTabLiveData.observe(this) {
                onClickTabChanged(it)
            }
            classVm.categoryListLiveData.observe(this) {
                onLabelListResult(it)
            }
            classVm.thirdClassificationLiveData.observe(this) {
                onThirdClassificationResult(it)
            }
        }
        mAdapterExpand.setOnItemChildClickListener { adapter, view, i ->
            onExpandItemChildClick(adapter, view, i)
        }
        mAdapterChildNoExpand.setOnItemClickListener { adapter, view, i ->
            onNoExpandItemClick(adapter, view, i)
        }
        mAdapterChildNoExpand.setOnItemChildClickListener { adapter, view, i ->
            onNoExpandItemChildClick(adapter, view, i)
        }
    }

    /**
     * Copies the classification page state into this fragment's own view model so the base
     * fragment's loading and retry handling sees it.
     */
    private fun onPageStateChanged(pageState: PageState) {
        viewModel.pageStateLiveData.postValue(pageState)
    }

    /**
     * Tab switch: the grid is always reset first. Grouped mode clears report positions and reloads
     * the grouped list; grid mode restores full header alpha, which scrolling may have lowered,
     * and requests label -1.
     */
    private fun onClickTabChanged(isClickTab: Boolean) {
        // 标记点击了标签页
        mIsClickTab = true
        resetBaseNoExpand()
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            // 重置上报位置
            mAdapterExpand.resetReportPositions()
            mClassificationViewModel?.getThirdClassificationAppList()
        } else {
            mAdapterChildNoExpand.headerLayout?.alpha = 1F
            mClassificationViewModel?.getThirdClassificationCategoryAppList(
                -1,
                PageState.LOADING,
                GetListDataType.DEFAULT
            )
        }
    }

    /**
     * A label list is applied only if it belongs to the tab still selected, so late results for a
     * previous tab are dropped.
     */
    private fun onLabelListResult(thirdClassificationResult: ThirdClassificationResult?) {
        thirdClassificationResult?.labelList?.also {
            if (mClassificationViewModel?.selectPosition == thirdClassificationResult.position) {
                initClassificationHeaderView()
                showClassificationHeaderView()
                mClassificationHeaderView?.hideCategoryLayout()
                mClassificationHeaderView?.refreshCategorySpinner(
                    activity = activity,
                    mClassificationViewModel,
                    thirdClassificationResult
                )
            }
        } ?: apply {
            // Reached when the result or its label list is null: the grid is reset and the
            // category layout hidden.
            resetBaseNoExpand()
            mClassificationHeaderView?.hideCategoryLayout()
        }
    }

    private fun onThirdClassificationResult(thirdClassificationResult: ThirdClassificationResult) {
        // Results for a tab other than the selected one are ignored.
        if (mClassificationViewModel?.selectPosition != thirdClassificationResult.position) {
            return
        }
        // Kept for onLoadMoreRequested, which reads its position, start, cursorId and
        // existNextPage.
        mCurrentThirdClassificationResult = thirdClassificationResult
        val data = thirdClassificationResult.data
        refreshSpecialAreaPicture(thirdClassificationResult)
        // Grouped mode switches the list to the linear layout and expanded adapter and replaces
        // all rows with data.
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            showCategoryLayout()
            refreshExpandAdapter()
            mAdapterExpand.secondLabelId = mClassificationViewModel?.getSecondLabelId() ?: 0L
            mAdapterExpand.expand = mClassificationViewModel?.getExpand() ?: 0
            mAdapterExpand.setList(data)
        } else {
            //判断是否有数据
            if (data == null || data.size < 1) {
                if (mClassificationViewModel?.existNextPage == true) {
                    mAdapterChildNoExpand.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapterChildNoExpand.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                    mAdapterChildNoExpand.loadMoreModule.loadMoreEnd(true)
                }
                return
            }
            mAdapterChildNoExpand.secondLabelId = mClassificationViewModel?.getSecondLabelId() ?: 0L
            mAdapterChildNoExpand.expand = mClassificationViewModel?.getExpand() ?: 0
            mClassificationViewModel?.categoryList?.let { list ->
                if (list.isNotEmpty()) {
                    // The third label id is the category at categoryPosition, with 0 used when the
                    // position is null; it is set only when categoryList is non-empty.
                    mAdapterChildNoExpand.thirdLabelId = list[mClassificationViewModel?.categoryPosition ?: 0].labelId
                }
            }
            //平铺且有数据
            val dataItemBean = data[0]
            val appList = dataItemBean?.ass?.appList ?: ArrayList()
            //转成adapter的数据structItem
            val assList = ArrayList<AssemblyInfoBean>()
            appList.forEach {
                val assemblyInfoBean = AssemblyInfoBean()
                assemblyInfoBean.appInfo = it
                assList.add(assemblyInfoBean)
            }
            // 判断是否为首页
            if (mAdapterChildNoExpand.itemCount == 0) {
                // 首页直接重置数据
                mAdapterChildNoExpand.isExistNextPage = thirdClassificationResult.existNextPage
                mAdapterChildNoExpand.setList(assList)
                // Posted so the category layout update runs after the list has taken the new data.
                binding.rvThirdClassification.post {
                    showCategoryLayoutAndReset()
                }
            } else {
                //非首页追加数据
                if (assList.isNotEmpty()) {
                    // lastItemData is the previous page's last item saved by saveLastSingleItem.
                    // If the new page ends with a MIDDLE or BOTTOM card, that saved item is
                    // re-marked MIDDLE and written back at the last data index before the new page
                    // is appended.
                    val lastItem = viewModel.lastItemData
                    val one =
                        (
                            assList.last().cardType == CardType.MIDDLE
                            ) || (assList.last().cardType == CardType.BOTTOM)
                    if (assList.isNotEmpty() && one && null != lastItem) {
                        lastItem.cardType = CardType.MIDDLE
                        mAdapterChildNoExpand.setData(mAdapterChildNoExpand.data.size - 1, lastItem)
                    }
                    mAdapterChildNoExpand.isExistNextPage = thirdClassificationResult.existNextPage
                    mAdapterChildNoExpand.addData(assList)
                }
            }
            // Saved for the next page's card-type check.
            viewModel.saveLastSingleItem(assList)
            // 判断是否还有下一页
            if (thirdClassificationResult.existNextPage) {
                mAdapterChildNoExpand.loadMoreModule.loadMoreComplete()
            } else {
                mAdapterChildNoExpand.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun showCategoryLayoutAndReset() {
        showCategoryLayout()
        isClickCategory = false
    }

    /**
     * Item-child clicks in grouped mode go to the helper along with a download callback bound to
     * this fragment.
     */
    private fun onExpandItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ClassificationHelper.setOnItemChildClickListenerAdapterExpand(
            adapter,
            view,
            i,
            mAdapterExpand,
            ThirdDownloadCallbackAlt(this)
        )
    }

    private fun onNoExpandItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ClassificationHelper.setOnItemClickListenerAdapterChildNoExpand(
            adapter,
            view,
            i,
            mAdapterChildNoExpand
        )
    }

    private fun onNoExpandItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ClassificationHelper.setOnItemChildClickListenerAdapterChildNoExpand(
            adapter,
            view,
            i,
            mAdapterChildNoExpand,
            ThirdDownloadCallback(this)
        )
    }

    /**
     * Passes the vertical fling speed to the search animation and returns false, so the list still
     * performs its own fling.
     */
    private class InitView2Listener(
        private val searchAnimation: HnSearchViewAutoHideAnimation?
    ) : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            searchAnimation?.flingAction(velocityY)
            return false
        }
    }

    /**
     * When column type is 2 touches bypass the search animation; otherwise the animation's result
     * decides whether the touch is consumed.
     */
    class ListOnTouchListener(
        private val searchAnimation: HnSearchViewAutoHideAnimation?
    ) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (UIColumnHelper.getColumnType() == 2) {
                return false
            }
            searchAnimation?.also {
                return it.handleMotionEvent(event)
            }
            return false
        }
    }

    override val rollView: View get() = binding.rvThirdClassification

    override fun supportLoadAndRetry(): Boolean = true

    /**
     * Retry: grouped mode reloads the grouped list, grid mode asks the view model to reset paging.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            mClassificationViewModel?.getThirdClassificationAppList()
        } else {
            mClassificationViewModel?.resetPage()
        }
    }

    /**
     * Only the adapter for the current mode is told the page went out of view.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            mAdapterExpand.onInvisible()
        } else {
            mAdapterChildNoExpand.onInvisible()
        }
    }

    /**
     * Grouped mode gives the adapter the blur pattern before it starts its visible work; header
     * exposure is reported only on the first tab.
     */
    override fun onVisible() {
        super.onVisible()
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            mAdapterExpand.setHnBlurBasePattern(myBlurBasePattern)
            mAdapterExpand.onVisible(binding.rvThirdClassification)
        } else {
            mAdapterChildNoExpand.onVisible(binding.rvThirdClassification)
        }
        ClassificationHelper.reportClassificationVisit(reportFragmentParamBean)
        if (mClassificationViewModel?.selectPosition == 0) {
            // 上报曝光
            mClassificationHeaderView?.onVisible()
        }
    }

    /**
     * Grouped mode refreshes now and again 100 ms later for the nested lists. Grid mode rebuilds
     * the grid so the span count is read again from ClassificationHelper.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            mAdapterExpand.notifyDataSetChanged()
            binding.rvThirdClassification.postDelayed({
                onConfigurationRefreshItems()
            }, 100L)
        } else {
            refreshNoExpandAdapter()
            mAdapterChildNoExpand.notifyDataSetChanged()
        }
        mClassificationHeaderView?.refreshRecyclerView()
    }

    /**
     * Rows with no bound holder get a payload update on the outer adapter; bound rows refresh
     * their nested adapter in full.
     */
    private fun onConfigurationRefreshItems() {
        for (i in 0 until mAdapterExpand.data.size) {
            val viewHolderNullable = binding.rvThirdClassification.findViewHolderForAdapterPosition(i)
            val viewHolder = viewHolderNullable as BaseViewHolder?
            if (viewHolder == null) {
                mAdapterExpand.notifyItemChanged(i, "payloads_progress")
            } else {
                val hwRecyclerView = viewHolder.getViewOrNull<HwRecyclerView>(R.id.rv_classification_app_list)
                val childExpandAdapter = hwRecyclerView?.adapter as ThirdClassificationChildExpandAdapter?
                childExpandAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty grid returns at once; otherwise the scan runs on the IO dispatcher.
     */
    private suspend fun refreshItemNoExpand(refreshBean: AssemblyRefreshBean) {
        val data = mAdapterChildNoExpand.data
        if (data.isEmpty()) return
        withContext(Dispatchers.IO) {
            refreshItemNoExpandData(data, refreshBean)
        }
    }

    /**
     * 同步平铺列表中的应用状态并刷新对应条目
     */
    private suspend fun refreshItemNoExpandData(data: List<AssemblyInfoBean>, refreshBean: AssemblyRefreshBean) {
        // Adapter positions include header rows, so each data index is shifted by
        // headerLayoutCount. Example: data index 3 with one header notifies position 4.
        data.forEachIndexed { pos, assemblyInfoBean ->
            val appInfo = assemblyInfoBean.appInfo ?: return@forEachIndexed
            // Items without app info are skipped, as are those isCanRefreshItem rejects.
            if (isCanRefreshItem(appInfo, refreshBean)) {
                // This loop runs on the IO dispatcher, so the item sync and the row update are
                // switched back to the main thread.
                withContext(Dispatchers.Main) {
                    // The state copy and the row update run together on Main, so the adapter sees
                    // the updated app info when it rebinds.
                    refreshBean.syncDataToAppInfo(appInfo)
                    mAdapterChildNoExpand.notifyItemChanged(
                        pos + mAdapterChildNoExpand.headerLayoutCount,
                        "payloads_progress"
                    )
                }
            }
        }
    }

    /**
     * 同步展开列表中各子列表的应用状态
     */
    private suspend fun refreshItemExpandData(data: List<ItemThirdBean>, refreshBean: AssemblyRefreshBean) {
        // Every app in every group is checked; groups or app lists that are null are skipped.
        data.forEachIndexed { pos, itemThirdBean ->
            itemThirdBean?.ass?.appList?.forEachIndexed { childPos, appInfoBean ->
                notifyChildItemChanged(appInfoBean, refreshBean, pos, childPos)
            }
        }
    }

    /**
     * pos is the row in the outer list and childPos the app's index in that row's nested list. An
     * unbound row gets a payload update on the outer adapter; a bound row updates only childPos in
     * its nested adapter.
     */
    internal suspend fun notifyChildItemChanged(
        childItem: AppInfoBean,
        refreshBean: AssemblyRefreshBean,
        pos: Int,
        childPos: Int
    ) {
        if (isCanRefreshItem(childItem, refreshBean)) {
            withContext(Dispatchers.Main) {
                refreshBean.syncDataToAppInfo(childItem)
                val viewHolderNullable = binding.rvThirdClassification.findViewHolderForAdapterPosition(pos)
                val viewHolder = viewHolderNullable as BaseViewHolder?
                if (viewHolder == null) {
                    mAdapterExpand.notifyItemChanged(pos, "payloads_progress")
                } else {
                    val hwRecyclerView = viewHolder.getViewOrNull<HwRecyclerView>(R.id.rv_classification_app_list)
                    val childExpandAdapter = hwRecyclerView?.adapter as ThirdClassificationChildExpandAdapter?
                    childExpandAdapter?.notifyItemChanged(childPos, "payloads_progress")
                }
            }
        }
    }

    /**
     * The base class runs first, then the view model's cached result is updated, then only the
     * rows of the current mode are scanned.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        super.refreshItem(refreshBean)
        mClassificationViewModel?.refreshCacheThirdClassification(refreshBean)
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            val data = mAdapterExpand.data
            if (data.isEmpty()) return
            withContext(Dispatchers.IO) {
                refreshItemExpandData(data, refreshBean)
            }
        } else {
            refreshItemNoExpand(refreshBean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Click listeners are cleared before the view is destroyed and set again in initData; the blur
     * callback is dropped afterwards.
     */
    override fun onDestroyView() {
        mAdapterExpand.setOnItemChildClickListener(null)
        mAdapterChildNoExpand.setOnItemClickListener(null)
        mAdapterChildNoExpand.setOnItemChildClickListener(null)
        super.onDestroyView()
        mContainerMeasuredCallBack = null
    }

    /**
     * 刷新一级适配器
     */
    private fun refreshExpandAdapter() {
        // Grouped mode: linear layout with nested scrolling turned off, plus the scroll listener
        // that drives the search animation through the shared view model.
        binding.rvThirdClassification.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ThirdClassificationFragment.context)
            adapter = mAdapterExpand
            initScrollListenerWithSearchAnimation(mMainShareViewModel)
        }
    }

    /**
     * 刷新二级级适配器
     */
    private fun refreshNoExpandAdapter() {
        // Grid mode: the span count comes from ClassificationHelper, item animations are turned
        // off and overscroll and physical fling are disabled.
        val columnNum = ClassificationHelper.getSpanCount()
        binding.rvThirdClassification.apply {
            itemAnimator = null
            enableOverScroll(false)
            enablePhysicalFling(false)
            layoutManager = GridLayoutManager(this@ThirdClassificationFragment.context, columnNum)
            adapter = mAdapterChildNoExpand
        }
    }

    fun setViewModel(viewModel: ClassificationViewModel) {
        this.mClassificationViewModel = viewModel
    }

    /**
     * 刷新专区活动图片列表
     */
    private fun refreshSpecialAreaPicture(thirdClassificationResult: ThirdClassificationResult) {
        // Ensures a header view exists before it is shown or filled.
        initClassificationHeaderView()
        // The first tab shows special-area pictures; other tabs hide them and show the category
        // layout only in grid mode.
        if (mClassificationViewModel?.selectPosition == 0) {
            mClassificationHeaderView?.showCategoryLayout()
            mClassificationHeaderView?.showSpecialAreaPicture()

            if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
                mClassificationHeaderView?.hideCategorySpinnerLayout()
            } else {
                showCategoryLayout()
            }
            // 活动的时候，只在第一页添加
            if (mClassificationViewModel?.start ?: 0 > FIRST_PAGE_START) {
                return
            }
            val data = thirdClassificationResult.data
            if (data.isNullOrEmpty()) {
                GCLog.d(TAG, "refreshSpecialAreaPicture thirdClassificationResult data isNullOrEmpty")
                return
            }
            val dataItemBean = data[0]
            // Pictures come from the first group only; a missing list gives an empty one.
            val specialAreaPictureList = dataItemBean?.ass?.specialAreaPictureList ?: ArrayList()
            mClassificationHeaderView?.refreshSpecialAreaPictureList(specialAreaPictureList)
            showClassificationHeaderView()
        } else {
            showClassificationHeaderView()

            if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
                mClassificationHeaderView?.hideCategoryLayout()
            } else {
                showCategoryLayout()
                mClassificationHeaderView?.showCategoryLayout()
                mClassificationHeaderView?.hideSpecialAreaPicture()
            }
        }
    }

    /**
     * Report positions are cleared before the grid is emptied, so the next page reports its items
     * from the start.
     */
    private fun resetAdapterChildNoExpand() {
        val list = ArrayList<AssemblyInfoBean>()
        mAdapterChildNoExpand.resetReportPositions()
        mAdapterChildNoExpand.setList(list)
        mAdapterChildNoExpand.notifyDataSetChanged()
    }

    /**
     * Load-more is reconfigured and the grid emptied before the grid adapter is installed again on
     * the list.
     */
    private fun resetBaseNoExpand() {
        refreshLoadMoreModule()
        resetAdapterChildNoExpand()
        refreshNoExpandAdapter()
    }

    /**
     * Each call replaces the load-more view and listener. preLoadNumber equals the page size, so
     * the next page is requested once the list is that many items from the end.
     */
    private fun refreshLoadMoreModule() {
        mAdapterChildNoExpand.loadMoreModule.also {
            it.loadMoreView = LoadingMoreView()
            it.isEnableLoadMoreIfNotFullPage = true
            it.isEnableLoadMore = true
            it.preLoadNumber = viewModel.getLoadPageSize()
            it.setOnLoadMoreListener { onLoadMoreRequested() }
        }
    }

    /**
     * Without network load-more ends at once. A result for another tab, or one with no next page,
     * sends no request.
     */
    private fun onLoadMoreRequested() {
        if (!NetworkHelper.isNetworkAvailable()) {
            mAdapterChildNoExpand.loadMoreModule.loadMoreEnd(true)
            return
        }
        // 看一下标签页位置有没有变，有变直接退出
        if (mClassificationViewModel?.selectPosition != mCurrentThirdClassificationResult?.position) {
            return
        }
        // 从缓存的后台数据中获取
        if (mCurrentThirdClassificationResult?.existNextPage == true) {
            // Paging resumes from the start and cursor of the last accepted result.
            mClassificationViewModel?.start = mCurrentThirdClassificationResult?.start ?: 0
            mClassificationViewModel?.cursorId = mCurrentThirdClassificationResult?.cursorId
            // A category position above 0 loads that category's label, or 0L if the index is out
            // of range; position 0 loads label -1.
            if ((mClassificationViewModel?.categoryPosition ?: 0) > 0) {
                val labelId = mClassificationViewModel?.categoryList
                    ?.getOrNull(mClassificationViewModel?.categoryPosition ?: 0)?.labelId ?: 0L
                mClassificationViewModel?.getThirdClassificationCategoryAppList(
                    labelId,
                    PageState.LOADING,
                    GetListDataType.PULL_REFRESH
                )
            } else {
                mClassificationViewModel?.getThirdClassificationCategoryAppList(
                    -1,
                    PageState.LOADING,
                    GetListDataType.PULL_REFRESH
                )
            }
        }
    }

    companion object {
        private const val TAG = "ThirdClassificationFragment"

        const val PAD_LAND_COLUMN_SPECIAL_AREA_PICTURE = 4
        const val PAD_LAND_COLUMN = 20
        const val PHONE_COLUMN_SPECIAL_AREA_PICTURE = 2
        const val PAD_PORT_COLUMN = 12
        const val PHONE_COLUMN = 6

        /**
         * Start value that still counts as the first page in refreshSpecialAreaPicture.
         */
        const val FIRST_PAGE_START = 10

        const val TYPE_EXPAND = 1 // 分类列表为展开类型
        const val TYPE_NO_EXPAND = 0 // 分类列表为不展开类型

        /**
         * The report parameters travel in the fragment arguments under "report_page_param_bean".
         */
        fun newInstance(reportPageParamBean: ReportPageParamBean? = null): ThirdClassificationFragment {
            val thirdClassificationFragment = ThirdClassificationFragment()
            val bundle = Bundle()
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            thirdClassificationFragment.arguments = bundle
            return thirdClassificationFragment
        }
    }

    /**
     * Looked up in the grandparent fragment's view; null while that view is absent.
     */
    fun getBlurBasePattern(): HnBlurBasePattern? {
        return parentFragment?.parentFragment?.view?.findViewById(R.id.hn_blur_pattern)
    }

    /**
     * 将列表绑定到模糊效果
     */
    fun blurBindRecyclerView() {
        // Nothing happens unless isNeedBindBlur is true. On the old framework the parent
        // ClassificationFragment's header is registered under its pagePos, the list is tagged with
        // that index and bound, and margins are updated; the measure callback is registered on
        // both frameworks.
        GCLog.i(TAG, "blur_log blurBindRecyclerView ${isNeedBindBlur()}")
        if (isNeedBindBlur()) {
            if (BaseConfigMonitor.frameInfoResp?.isOldFramework() == true) {
                val parent = parentFragment
                if (parent is ClassificationFragment) {
                    GCLog.i(TAG, "blur_log blurBindRecyclerView index=${parent.pagePos}")
                    mBlurBasePattern?.setClearContentViewPaddingH(true)
                    mBlurBasePattern?.addFragmentContentHeaderInfo(parent.pagePos, parent.menuContainer)
                    binding.rvThirdClassification.setTag(R.id.content_header_id, parent.pagePos)
                    parent.headerFrameLayout.setBlurBasePattern(mBlurBasePattern)
                    HnPatternHelper.bindRecyclerView(binding.rvThirdClassification, mBlurBasePattern)
                    setLeftRecyclerViewMargin()
                }
            }
            mBlurBasePattern?.setContainerMeasuredCallBack(mContainerMeasuredCallBack)
        }
    }

    /**
     * Margins are updated first; the spinner is shown only when categoryList is non-empty, and the
     * blank view is hidden when getExpand() returns 0.
     */
    private fun showCategoryLayout() {
        //更新解决刷新 分类 的布局
        setLeftRecyclerViewMargin()
        if (!mClassificationViewModel?.categoryList.isNullOrEmpty()) {
            mClassificationHeaderView?.showCategorySpinnerLayout()
        } else {
            mClassificationHeaderView?.hideCategorySpinnerLayout()
        }
        if (mClassificationViewModel?.getExpand() == 0) {
            mClassificationHeaderView?.hideBlankView()
        }
    }

    /**
     * A header is added only when the active adapter has none, so repeated calls don't stack
     * headers.
     */
    private fun showClassificationHeaderView() {
        if (mClassificationViewModel?.getExpand() == TYPE_EXPAND) {
            if (!mAdapterExpand.hasHeaderLayout()) {
                mAdapterExpand.removeAllHeaderView()
                mClassificationHeaderView?.let {
                    mAdapterExpand.addHeaderView(it)
                }
            }
        } else {
            if (!mAdapterChildNoExpand.hasHeaderLayout()) {
                mAdapterChildNoExpand.removeAllHeaderView()
                mClassificationHeaderView?.let {
                    mAdapterChildNoExpand.addHeaderView(it)
                }
            }
        }
    }

    /**
     * Progress is targetHeight / originalHeight when targetHeight is above 1, e.g. 60 / 120 = 0.5.
     * Otherwise it is 1 at the list top or after a category click and 0 when scrolled; both
     * heights 0, or column type 2, give 1.
     */
    private fun onContainerMeasured() {
        val targetViewOriginalHeight = mSearchAnimation?.getTargetViewOriginalHeight() ?: 0
        val targetHeight = mSearchAnimation?.getTargetHeight() ?: 0
        var progress = 1F
        if (!(targetHeight == 0 && targetViewOriginalHeight == 0)) {
            progress = if (targetHeight > 1) {
                targetHeight.toFloat() / targetViewOriginalHeight.toFloat()
            } else {
                if (binding.rvThirdClassification.canScrollVertically(-1).not() || isClickCategory) {
                    1F
                } else {
                    0F
                }
            }
        }
        if (UIColumnHelper.getColumnType() == 2) {
            progress = 1F
        }
        // Margins are recomputed only when the top container height differs from
        // mTopContainerHeight or progress differs from mCurrentProgress.
        if (mBlurBasePattern?.topContainerHeight ?: 0 != mTopContainerHeight ||
            progress != mCurrentProgress
        ) {
            changeCategoryLayoutMarginTop(progress)
        }
    }

    /**
     * 设置左侧菜单的间距
     */
    fun setLeftRecyclerViewMargin() {
        // The left menu gets top and bottom margins equal to the blur pattern's container heights;
        // on the new framework the list gets the same margins. Nothing changes unless the parent
        // is a ClassificationFragment with the expected layout params.
        val localTopContainerHeight = mBlurBasePattern?.topContainerHeight ?: 0
        val localBottomContainerHeight = mBlurBasePattern?.bottomContainerHeight ?: 0

        if (BaseConfigMonitor.frameInfoResp?.isOldFramework() == true) {
            (parentFragment as? ClassificationFragment)?.let { classificationFragment ->
                val leftView = classificationFragment.leftView
                (leftView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.topMargin = localTopContainerHeight
                    params.bottomMargin = localBottomContainerHeight
                    leftView.layoutParams = params
                }
            }
        } else {
            (parentFragment as? ClassificationFragment)?.let { classificationFragment ->
                val leftView = classificationFragment.leftView
                (leftView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.topMargin = localTopContainerHeight
                    params.bottomMargin = localBottomContainerHeight
                    leftView.layoutParams = params
                }
                (binding.rvThirdClassification.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.topMargin = localTopContainerHeight
                    params.bottomMargin = localBottomContainerHeight
                    binding.rvThirdClassification.layoutParams = params
                }
            }
        }
    }

    fun setCategorySideRegion() {
        mClassificationHeaderView?.setCategorySideRegion()
    }

    /**
     * Adapters belong to the fragment rather than the view, so they survive view recreation; their
     * listeners are cleared in onDestroyView and set again in initData.
     */
    var mAdapterExpand = ThirdClassificationExpandAdapter()
    var mAdapterChildNoExpand = ThirdClassificationChildNoExpandAdapter()
    /**
     * Last result accepted for the selected tab, read by onLoadMoreRequested.
     */
    private var mCurrentThirdClassificationResult: ThirdClassificationResult? = null
    /**
     * Compared against the blur pattern's top container height in onContainerMeasured.
     */
    private var mTopContainerHeight = 0
}
