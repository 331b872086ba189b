/*
 * Base fragment for a sub tab that shows assemblies in a vertical grid of 6 spans, with load more.
 * readArguments reads subMenu and isSubTab. initRecyclerView then uses them to pick a span lookup,
 * the spacing and the decoration, and to build the adapter, so readArguments must run first.
 * Ranking-list pages on screens with more than one column let view type 5 share rows. Other pages
 * do the same for view types 5, 37 and 55. onConfigurationChanged reapplies the lookup and spacing
 * for ranking pages and resizes the decoration for every page.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.res.Configuration
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.ext.addScrollObserver
import com.hihonor.gamecenter.bu_base.mvvm.fragment.MainAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.widgets.GridMainAssemblyDecoration
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

abstract class CommonSubBaseFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    MainAssembliesDownloadFragment<VM, VB>() {
    /**
     * Each setup step below is skipped while this is null.
     */
    var recyclerView: HwRecyclerView? = null
    var multiAdapter: MainPageAssembliesProviderMultiAdapter? = null

    var subMenu: SubMenuBean? = null
        private set

    private var isSubTab: Boolean = false


    /**
     * Lazy, so initRecyclerView and onConfigurationChanged work on the same decoration instance.
     */
    private val gridDecorationLazy by lazy {
        GridMainAssemblyDecoration()
    }

    private val gridDecoration: GridMainAssemblyDecoration
        get() = gridDecorationLazy


    /**
     * The row has 6 spans; a lookup that returns 6 makes an item fill the whole row.
     */
    private val gridLayoutManager =
        object : WrapGridLayoutManager(activity, 6, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }

    /**
     * False whenever subMenu is null.
     */
    fun isRankingList(): Boolean {
        return subMenu?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code
    }

    open fun getProviderAdapter(): MainPageAssembliesProviderMultiAdapter? {
        return multiAdapter
    }

    open fun createAdapter() {
        multiAdapter = MainPageAssembliesProviderMultiAdapter(subMenu?.pageType)
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return multiAdapter
    }

    private val rankingSpanLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position outside the data gets a full row.
                val item = multiAdapter?.data?.getOrNull(position)
                return when {
                    item == null -> 6

                    item.itemViewType == 5 -> {
                        // isRankingList is checked again each time a span is looked up, not only
                        // once at setup.
                        if (isRankingList()) this@CommonSubBaseFragment.getColumnCount() else 6
                    }

                    else -> 6
                }
            }
        }

    private val defaultSpanLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = multiAdapter?.data?.getOrNull(position)
                return when {
                    item == null -> 6
                    item.itemViewType == 5 -> {
                        this@CommonSubBaseFragment.getColumnCount()
                    }
                    // View types 37 and 55 share rows only through this lookup, not through the
                    // ranking lookup.
                    item.itemViewType == 37 || item.itemViewType == 55 -> {
                        this@CommonSubBaseFragment.getColumnCount()
                    }
                    else -> 6
                }
            }
        }

    /**
     * Turns the UI column count into a span width out of 6: 3 columns give 2 (three items per
     * row), 2 columns give 3, and any other count gives 6, a full row.
     */
    private fun getColumnCount(): Int {
        return when (UIColumnHelper.getColumnCount()) {
            3 -> 2
            2 -> 3
            else -> 6
        }
    }

    open fun onLoadMore() {}


    override val isLoadMoreEnabled: Boolean
        get() = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only ranking pages switch lookup and spacing at runtime; other pages keep what
        // initRecyclerView set.
        if (isRankingList()) {
            if (!UIColumnHelper.isSingleColumn()) {
                gridLayoutManager.setSpanSizeLookup(rankingSpanLookup)
                updateRvSpace(UIColumnHelper.getColumnCount())
            } else {
                //恢复默认SpanSizeLookUp
                gridLayoutManager.setSpanSizeLookup(defaultSpanLookup)
                updateRvSpace(1)
            }
        }
        // Runs for every page; on a ranking page that started with several columns the decoration
        // was never added, so this only updates its stored span count.
        gridDecoration.setSpanCount(this.getColumnCount())

    }

    override fun onPageStart() {
        if (subMenu?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            // Only ranking-list pages change the exposure helper setting; other pages keep its
            // default.
            getExposureHelper().setAutoExposureMatch(20)
        }
    }

    override fun readArguments() {
        // A failure is swallowed and subMenu keeps its old value (null at first), which makes
        // isRankingList false and gives createAdapter a null pageType.
        runCatching { subMenu = IntentUtils.b(arguments, "sub_menu", SubMenuBean::class.java) }
        // Missing arguments count as not a sub tab.
        isSubTab = arguments?.getBoolean("is_sub_tab", false) ?: false
    }


    override fun initRecyclerView() {
        if (isRankingList() && !UIColumnHelper.isSingleColumn()) {
            gridLayoutManager.setSpanSizeLookup(rankingSpanLookup)
            updateRvSpace(UIColumnHelper.getColumnCount())
        } else {
            gridLayoutManager.setSpanSizeLookup(defaultSpanLookup)
            updateRvSpace(1)
            gridDecoration.setSpanCount(getColumnCount())
            gridDecoration.isDisabled = isRankingList()
            recyclerView?.addItemDecoration(gridDecoration)
        }
        // The span lookup is chosen before the layout manager is attached and the adapter is set.
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.background = null
        // Subclasses can override createAdapter; whatever it leaves in multiAdapter is what gets
        // attached.
        createAdapter()
        recyclerView?.adapter = multiAdapter
        multiAdapter?.run {
            loadMoreModule.run {
                t(true)
                loadMoreView = LoadingMoreView()
                r(true)
                s(true)
                // Load-more requests go to onLoadMore, which does nothing unless a subclass
                // overrides it.
                setOnLoadMoreListener { this@CommonSubBaseFragment.onLoadMore() }
            }
        }
        recyclerView?.addScrollObserver(
            shareViewModel, {}
        )
        initPlayDetector(subMenu?.pageId, false)
    }

    /**
     * Sub tabs pass 0 as the first spacing argument instead of the dimension resource; the second
     * argument is always the same resource.
     */
    private fun updateRvSpace(columnCount: Int) {
        recyclerView?.setupListSpacing(
            if (isSubTab) 0 else R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_middle_2, columnCount
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
        private val TAG = CommonSubFragment::class.simpleName
    }
}
