/*
 * Shows a row of selectable tabs above a horizontal list of assembly cards inside a gradient
 * background, with a pull-to-left area at the end of the list. Construction inflates the layout,
 * wires the tab view, the RecyclerView and the adapter, and calls the subclass's abstract
 * factories to get the adapter, layout manager and item decoration. Tab selection and item clicks
 * come back through this view: selections update the stored index before the subclass hook runs,
 * and clicks go out to one registered listener together with that index. Exposure reporting is
 * left to the subclass and fires when scrolling settles or shortly after new data arrives.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * Subclasses supply the adapter, layout manager, decoration, exposure reporting and tab handling.
 * createAdapter, getLayoutManager and getItemDecoration are called from this class's init block,
 * so their overrides run before the subclass's own property initializers and must not rely on
 * subclass state.
 */
abstract class CommonTabCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VipInfoTab.OnSelectListener {

    companion object {
        const val TAG = "CommonTabCardView"
        /**
         * Delay in milliseconds between setRecyclerViewData and its idle check for exposure
         * reporting.
         */
        const val DELAY_EXPOSURE_TIME: Long = 500
    }

    /**
     * Holds the same list object last passed to setRecyclerViewData, so clearAdapterData empties
     * the caller's list too.
     */
    private var mShowAssemblyInfoList: ArrayList<AssemblyInfoBean>? = ArrayList()
    /**
     * Created once in findViewById and only when still null, so a subclass cannot replace it by
     * overriding createAdapter after construction.
     */
    internal var mAdapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? = null

    @JvmField
    var tabView: VipInfoTab? = null

    private var mOnCommonTabCardClickListener: OnCommonTabCardClickListener? = null
    /**
     * Changed only by onSelected. It is sent with every click callback and is the default for
     * setSelectedPosition.
     */
    private var mCurrentSelectedIndex = 0
    /**
     * Declared before the init block, so it is still null when findViewById runs during
     * construction. Titles take effect only through setTabTitleList.
     */
    private var mTabTitleList: ArrayList<String>? = null

    private var mTwoColorGradientConstraintLayout: TwoColorGradientConstraintLayout? = null
    internal var pullMore: PullToLeftViewGroupLayout? = null
    private var horizontalLoadMore: HwProgressBar? = null
    private var recyclerList: HwRecyclerView? = null


    init {
        initView()
    }

    /**
     * Initialized after the init block, so initView and findViewById must not use it. It is
     * attached only by initPullMoreView(true).
     */
    private var mOnPullToLeftListener: PullToLeftListener = PullToLeftListener()

    internal inner class PullToLeftListener :
        PullToLeftViewGroupLayout.OnPullToLeftListener {
        override fun onStartToUpload() {

        }

        // After releasing the pull, the pull layout finishes its upload state first. It then
        // passes the view type and the item at position 0 to jumpToMoreActivity, and the item is
        // null when the adapter has none.
        override fun onReleaseFingerToUpload() {
            pullMore?.completeToUpload()
            jumpToMoreActivity(
                mAdapter?.getItemViewType(0),
                mAdapter?.getItemOrNull(0) as? AssemblyInfoBean
            )
        }
    }

    abstract fun createAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>

    abstract fun getItemDecoration(): RecyclerView.ItemDecoration

    abstract fun getLayoutManager(): RecyclerView.LayoutManager

    abstract fun reportExposureData()

    abstract fun onTabSelected(selectedIndex: Int, isUserSwitchTab: Boolean = false)

    private fun initView() {
        // attachToRoot is true, so the inflated children become direct children of this view and
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_tab_card, this, true)
        findViewById()
    }

    private fun findViewById() {
        tabView = findViewById(R.id.tab_view)
        mTabTitleList?.let {
            tabView?.setTitles(it)
        }
        tabView?.setOnSelectListener(this)

        mTwoColorGradientConstraintLayout =
            findViewById(R.id.recyclerview_background)
        pullMore = findViewById(R.id.pull_more)
        horizontalLoadMore = findViewById(R.id.loading_progress)
        recyclerList = findViewById(R.id.recycler_list)

        // Physical fling, over-scroll, the fling listener and the view animation are all turned
        // off on the list.
        recyclerList?.run {
            enablePhysicalFling(false)
            enableOverScroll(false)
            onFlingListener = null
            layoutManager = this@CommonTabCardView.getLayoutManager()
            animation = null

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Exposure is reported each time scrolling settles, so the subclass's
                    // reportExposureData must tolerate repeated calls.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportExposureData()
                    }
                }
            })
        }

        // This adds one decoration during construction. Each later call to setItemDecoration adds
        // another, and removeItemDecoration removes only the one at index 0.
        setItemDecoration()

        if (mAdapter == null) {
            mAdapter = createAdapter()
        }
        mAdapter?.run {
            setOnItemChildClickListener { adapter, view, position ->
                val assemblyInfoBean: AssemblyInfoBean? = adapter.getItemOrNull(position) as? AssemblyInfoBean
                // Child clicks reach the listener only when the position resolves to a bean. Item
                // clicks below are forwarded even when the bean is null.
                assemblyInfoBean?.let {
                    mOnCommonTabCardClickListener?.onCommonTabItemChildClickListener(
                        view,
                        it,
                        position,
                        mCurrentSelectedIndex
                    )
                }
            }

            setOnItemClickListener { adapter, view, position ->
                val assemblyInfoBean: AssemblyInfoBean? = adapter.getItemOrNull(position) as? AssemblyInfoBean
                mOnCommonTabCardClickListener?.onCommonTabItemClickListener(
                    view,
                    assemblyInfoBean,
                    position,
                    mCurrentSelectedIndex
                )
            }
        }

        recyclerList?.adapter = mAdapter
    }

    fun getAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerList
    }

    fun getTabView(): VipInfoTab? {
        return tabView
    }

    fun setOnCommonTabCardClickListener(listener: OnCommonTabCardClickListener) {
        mOnCommonTabCardClickListener = listener
    }

    /**
     * Caches the titles and hands them to the tab view. It then refills, in place, the drawable
     * list the tab view exposes. If the tab view returns null for that list, the backgrounds stay
     * unchanged. For example, three titles at level 5 give silver left, silver middle and silver
     * right.
     */
    fun setTabTitleList(titleList: ArrayList<String>, currentLevel: Int) {
        mTabTitleList = titleList
        tabView?.setTitles(titleList)
        tabView?.let {
            val tabDrawables: MutableList<Drawable?>? = it.getTabDrawables()
            tabDrawables?.let { drawables ->
                drawables.clear()
                drawables.addAll(getTabDrawables(titleList.size, currentLevel))
            }
        }
    }

    private fun getTabDrawables(titleSize: Int, currentLevel: Int): MutableList<Drawable?> {
        val tabDrawables: MutableList<Drawable?> = ArrayList()
        // Dark mode always uses the default drawable set, whatever the level.
        if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
            addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_left,
                R.drawable.vip_info_tab_right,
                R.drawable.vip_info_tab_middle
            )
            return tabDrawables
        }
        // Levels go in groups of three, 1–15. Any other value, including 0 and negatives, falls to
        // the default set.
        when (currentLevel) {
            1, 2, 3 -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_copper_left,
                R.drawable.vip_info_tab_copper_right,
                R.drawable.vip_info_tab_copper_middle
            )
            4, 5, 6 -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_silver_left,
                R.drawable.vip_info_tab_silver_right,
                R.drawable.vip_info_tab_silver_middle
            )
            7, 8, 9 -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_gold_left,
                R.drawable.vip_info_tab_gold_right,
                R.drawable.vip_info_tab_gold_middle
            )
            10, 11, 12 -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_platinum_left,
                R.drawable.vip_info_tab_platinum_right,
                R.drawable.vip_info_tab_platinum_middle
            )
            13, 14, 15 -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_drill_left,
                R.drawable.vip_info_tab_drill_right,
                R.drawable.vip_info_tab_drill_middle
            )
            else -> addDrawablesToTab(
                tabDrawables,
                titleSize,
                R.drawable.vip_info_tab_left,
                R.drawable.vip_info_tab_right,
                R.drawable.vip_info_tab_middle
            )
        }
        return tabDrawables
    }

    private fun addDrawablesToTab(
        drawableList: MutableList<Drawable?>, titleSize: Int, leftCornerDrawable: Int,
        rightCornerDrawable: Int, middleDrawable: Int
    ) {
        // Produces one drawable per title. Index 0 is checked first, so one title gets only the
        // left drawable and two titles get left then right. With zero titles nothing is added.
        var i = 0
        while (i < titleSize) {
            drawableList.add(
                if (i == 0) {
                    ContextCompat.getDrawable(AppContext.appContext, leftCornerDrawable)
                } else if (i == titleSize - 1) {
                    ContextCompat.getDrawable(AppContext.appContext, rightCornerDrawable)
                } else {
                    ContextCompat.getDrawable(AppContext.appContext, middleDrawable)
                }
            )
            i++
        }
    }

    fun getSelectedPosition(): Int {
        return mCurrentSelectedIndex
    }

    fun getSelectedTitle(selectedIndex: Int): String? {
        return tabView?.getSelectedTitle(selectedIndex)
    }

    /**
     * The default is read when the call is made, so a call with no arguments re-applies the
     * currently stored index.
     */
    fun setSelectedPosition(position: Int = mCurrentSelectedIndex, isSpecial: Boolean = false) {
        tabView?.setSelectedPosition(position, isSpecial)
    }

    /**
     * Returns the count of titles cached by setTabTitleList, or 0 before any are set.
     * getTabTitleSize reads the count from the tab view instead.
     */
    fun getTabTitleListSize(): Int {
        return mTabTitleList?.size ?: 0
    }

    fun getTabTitleSize(): Int {
        return tabView?.getTitles()?.size ?: 0
    }

    fun setTabSelectedTextColor(color: Int) {
        tabView?.setSelectedTextColor(color)
    }

    fun setTabUnSelectedTextColor(color: Int) {
        tabView?.setUnSelectedTextColor(color)
    }

    /**
     * The index is stored before the subclass hook runs, so getSelectedPosition already returns
     * the new tab inside onTabSelected.
     */
    override fun onSelected(selectedIndex: Int, isUserSwitchTab:Boolean) {
        mCurrentSelectedIndex = selectedIndex
        onTabSelected(selectedIndex, isUserSwitchTab)
    }

    override fun onUnSelected(unselectedIndex: Int) {
        onUnTabSelected(unselectedIndex)
    }

    abstract fun onUnTabSelected(unselectedIndex: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setRecyclerViewData(assemblyInfoList: ArrayList<AssemblyInfoBean>?) {
        mShowAssemblyInfoList = assemblyInfoList
        getAdapter()?.setList(mShowAssemblyInfoList)
        getAdapter()?.notifyDataSetChanged()
        // If the list is still scrolling after the delay, this check reports nothing. The scroll
        // listener reports once the list goes idle.
        recyclerList?.postDelayed({
            // Report only once scrolling has settled
            if (recyclerList?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                reportExposureData()
            }
        }, DELAY_EXPOSURE_TIME)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAdapterData() {
        // Clears the stored list in place, which is the same object the last setRecyclerViewData
        // caller passed in. The adapter then gets a new empty list.
        mShowAssemblyInfoList?.clear()
        mAdapter?.setList(ArrayList())
        mAdapter?.notifyDataSetChanged()
    }

    fun removeItemDecoration() {
        recyclerList?.run {
            // Removes only the decoration at index 0. Other decorations added by repeated
            // setItemDecoration calls remain.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }

    }

    fun getAdapterData(): ArrayList<AssemblyInfoBean>? {
        mAdapter?.run {
            return data as ArrayList<AssemblyInfoBean>
        }
        // Returns null only when no adapter exists.
        return null
    }

    fun getScrollViewPosition(): Int {
        // Gives 0 when there is no layout manager or it is not a LinearLayoutManager. An empty
        // linear list gives RecyclerView.NO_POSITION (-1).
        var firstVisiblePosition = 0
        recyclerList?.layoutManager?.run {
            firstVisiblePosition = (this as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: 0
        }
        return firstVisiblePosition
    }

    fun scrollToPosition(position: Int = 0) {
        recyclerList?.run {
            scrollToPosition(position)
        }
        (recyclerList?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            0
        )
    }

    /**
     * Adds a fresh decoration from getItemDecoration on every call without removing earlier ones.
     */
    fun setItemDecoration() {
        recyclerList?.apply {
            addItemDecoration(getItemDecoration())
        }
    }

    fun setPullMoreBackgroundDrawable(drawableId: Int) {
        pullMore?.background = ContextCompat.getDrawable(AppContext.appContext, drawableId)
    }

    fun setPullMoreBackgroundColor(color: Int) {
        // The argument is a color resource id, resolved here through the application context.
        pullMore?.setBackgroundColor(ContextCompat.getColor(AppContext.appContext, color))
    }

    /**
     * All four corner radii default to the same dimension resource and are passed straight to the
     * gradient layout.
     */
    fun setRecyclerviewBackground(
        colors: IntArray?,
        leftTopCorner: Float = resources.getDimension(R.dimen.compat_corner_18dp),
        rightTopCorner: Float = resources.getDimension(R.dimen.compat_corner_18dp),
        rightBottomCorner: Float = resources.getDimension(R.dimen.compat_corner_18dp),
        leftBottomCorner: Float = resources.getDimension(R.dimen.compat_corner_18dp)
    ) {
        mTwoColorGradientConstraintLayout?.setVerticalTwoColorGradient(
            colors,
            leftTopCorner,
            rightTopCorner,
            rightBottomCorner,
            leftBottomCorner
        )
    }

    /**
     * With false, both the moving view and the pull listener are detached, so no release can reach
     * jumpToMoreActivity.
     */
    fun initPullMoreView(isSupport: Boolean = true) {
        if (isSupport) {
            pullMore?.setMoveViews(horizontalLoadMore)
            pullMore?.setOnPullToLeftListener(mOnPullToLeftListener)
        } else {
            pullMore?.setMoveViews(null)
            pullMore?.setOnPullToLeftListener(null)
        }
    }

    abstract fun clearExposureData()

    abstract fun jumpToMoreActivity(itemViewType: Int?, itemData: AssemblyInfoBean?)

    override fun onDetachedFromWindow() {
        // Detaching the listener when the view leaves the window stops pulls from calling this
        // view's jumpToMoreActivity.
        initPullMoreView(false)
        super.onDetachedFromWindow()
    }

    /**
     * 自定义点击接口
     */
    interface OnCommonTabCardClickListener {
        /**
         * Called for every item click, even when no bean exists at that position.
         */
        fun onCommonTabItemClickListener(
            view: View, itemData: AssemblyInfoBean?,
            position: Int,
            selectedIndex: Int
        )

        /**
         * Called only when a bean exists at the clicked position. childPos is the adapter position
         * of the item holding the clicked child.
         */
        fun onCommonTabItemChildClickListener(
            view: View, assemblyInfoBean: AssemblyInfoBean?,
            childPos: Int,
            selectedIndex: Int
        )
    }
}
