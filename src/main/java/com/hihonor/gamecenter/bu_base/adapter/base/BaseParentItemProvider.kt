/*
 * Base provider for outer-list rows that hold a horizontal child RecyclerView. When a view holder
 * is created, it builds the child list once: adapter, layout manager, decoration, snap helper,
 * click listeners, pull-to-left handling and the parent's shared PagePlayDetector. Each bind tags
 * the child list with the row position, fills its data through childAdapterSetList, and decides
 * whether pulling left may load more. A click inside the child list is replayed on a hidden
 * view-point view in the parent row, with the child position as that view's tag, so row-level
 * handlers learn which child was used. Attach and detach register and unregister the child play
 * target and start and stop download-button animations, while onVisible and onInvisible track
 * mIsPageVisible.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.TopicShareBean
import com.hihonor.gamecenter.base_report.IRvVisibleStateListener
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.getChildViewArray
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.lang.ref.WeakReference

/**
 * Subclasses supply the child adapter and may override the layout, snap, decoration, scroll and
 * click hooks; the IRvVisibleStateListener callbacks only flip mIsPageVisible.
 */
abstract class BaseParentItemProvider<T : AssemblyInfoBean> : BuBaseItemProvider<T>(),
    IRvVisibleStateListener {
    /**
     * Written only by onVisible and onInvisible below; subclasses read it.
     */
    protected var mIsPageVisible: Boolean = false
    protected var mIsNeedReport: Boolean = false

    var mAssemblyInfoWaitingExposureMap: HashMap<String, HwRecyclerView> = HashMap()
    open var topicItem = false

    /**
     * The position tag is set before super.convert runs, and the child data is filled before
     * initHorizontalLoadMore, because that method reads the child adapter's data size for the
     * scroll types.
     */
    override fun convert(viewHolder: BaseViewHolder, item: T) {
        // Rewritten on every bind because a recycled holder can move to another layout position.
        getChildRv(viewHolder)?.setTag(R.id.child_rv_index, viewHolder.layoutPosition)
        super.convert(viewHolder, item)
        // 设置数据
        childAdapterSetList(viewHolder, item)
        initHorizontalLoadMore(viewHolder, item)
    }

    /**
     * Runs once per holder from onViewHolderCreated, not on each bind, so adapter and listeners
     * are reused across rebinds; a layout without recycler_view_child skips all of it.
     */
    private fun initChildAdapter(parentsHelper: BaseViewHolder) {
        val rvChild = getChildRv(parentsHelper) ?: return
        // getEnableOverScroll() fills both over-scroll arguments, so one override controls both.
        rvChild.init(
            context,
            provideChildAdapter(),
            provideChildRvLayoutManager(),
            getEnableOverScroll(),
            getEnableOverScroll()
        )
        // Listeners are attached only when init left an adapter on the list; a null from
        // provideChildAdapter skips them.
        rvChild.adapter?.let {
            initChildRVListener(parentsHelper, it as BaseAssembliesProviderMultiAdapter<*>, rvChild)
        }

        provideItemDecoration()?.apply {
            // A decoration is added only when the child list has none yet, so one already present
            // is never stacked.
            if (rvChild.itemDecorationCount == 0) {
                rvChild.addItemDecoration(this)
            }
        }
        // 子列表共用父列表的播放检测器
        (adapter?.recyclerView?.getTag(R.id.play_item_tag_key) as? PagePlayDetector)?.let {
            rvChild.setTag(R.id.play_item_tag_key, it)
        }
    }

    private fun initChildRVListener(
        parentsHelper: BaseViewHolder,
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        rvChild: HwRecyclerView
    ) {
        initChildClickListener(childAdapter, parentsHelper)
        initItemChildClickListener(childAdapter, parentsHelper)
        initChildScrollListener(parentsHelper, rvChild, initChildSnapHelper(rvChild))
        parentsHelper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more)?.apply {
            setOnPullToLeftListener(object : PullToLeftViewGroupLayout.OnPullToLeftListener {
                override fun onStartToUpload() {
                }

                // Reads the count stored on pull_more by initHorizontalLoadMore, defaulting to 0.
                // Example with showNum 10: a simple horizontal row holding 10 loaded items fires
                // load-more (10 >= 10), but another row type with itemTotal 10 does not (it needs
                // more than 10). completeToUpload runs on every path so the pull layout is always
                // reset.
                override fun onReleaseFingerToUpload() {
                    val count = childAdapter.data.size
                    val value = tag ?: 0
                    val tagCount = value as Int
                    val showNum: Int =
                        MainPageItemHelper.getMainAssemblyNumberLimit(itemViewType)
                    if (itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL ||
                        itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL ||
                        itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_SCROLL ||
                        itemViewType == AssemblyItemTypes.TOPIC_RECOMMEND_HORIZONTAL_SCROLL
                    ) {
                        if (tagCount >= showNum) {
                            // The load-more view gets the number of children already loaded as its
                            // tag before the click, so its handler knows where to continue.
                            parentsHelper.getViewOrNull<View>(R.id.view_point_load_more)?.apply {
                                tag = count
                                performClick()
                            }
                        }
                        completeToUpload()
                        return
                    }

                    if (tagCount > showNum) {
                        parentsHelper.getViewOrNull<View>(R.id.view_point_load_more)?.apply {
                            tag = count
                            performClick()
                        }
                    }
                    completeToUpload()
                }
            })
        }
    }

    /**
     * Stores the count on pull_more and passes the loading progress as the view to move only when
     * more can be loaded, otherwise null. Example with showNum 10: for the four scroll types, 9
     * loaded items give null and 10 give the progress; other types compare itemTotal, so 10 gives
     * null and 11 gives the progress. These limits match those in onReleaseFingerToUpload.
     */
    private fun initHorizontalLoadMore(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // Rows whose layout lacks the progress bar or the pull layout get no pull-to-load setup.
        val loadingProgress = helper.getViewOrNull<HwProgressBar>(R.id.loading_progress) ?: return
        val pullMore = helper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more) ?: return
        val rvChild = getChildRv(helper)

        val childAdapter = rvChild?.adapter
        val itemTotal = item.itemTotal
        val showNum: Int = MainPageItemHelper.getMainAssemblyNumberLimit(itemViewType)
        val actualNum: Int
        // 这些类型按已加载的子项数量判断是否可加载更多
        if (itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL ||
            itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL ||
            itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_SCROLL ||
            itemViewType == AssemblyItemTypes.TOPIC_RECOMMEND_HORIZONTAL_SCROLL
        ) {
            // Counts items already in the child adapter, or 0 when there is no adapter or it is
            // not a BaseQuickAdapter.
            actualNum = (childAdapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0
            pullMore.tag = actualNum
            pullMore.setMoveViews(if (actualNum < showNum) null else loadingProgress)
        } else {
            actualNum = itemTotal
            pullMore.tag = actualNum
            pullMore.setMoveViews(if (actualNum <= showNum) null else loadingProgress)
        }
    }

    /**
     * Null when the row layout has no recycler_view_child; every caller returns early in that
     * case.
     */
    protected fun getChildRv(helper: BaseViewHolder): HwRecyclerView? {
        return helper.getViewOrNull(R.id.recycler_view_child)
    }

    /**
     * May return null, in which case the child list gets no adapter and no click listeners.
     */
    abstract fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>?

    open fun childAdapterSetList(helper: BaseViewHolder, item: T) {}

    /**
     * Defaults to a horizontal, non-reversed banner layout.
     */
    open fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * The null default means no decoration is added.
     */
    open fun provideItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Receives whatever initChildSnapHelper returned, which may be null.
     */
    open fun initChildScrollListener(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView,
        snapHelper: SnapHelper?
    ) {
        // 子类重写, 处理详细分页滚动逻辑
    }

    /**
     * Default item click: the view_point_item tag gets the child position and the topic share data
     * is prepared before performClick, so the row handler sees both.
     */
    open fun initChildClickListener(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) {
        childAdapter.setOnItemClickListener { _, _, position ->
            val viewPointView: View? = parentsHelper.getViewOrNull(R.id.view_point_item)
            viewPointView?.tag = position
            setTopicActivityOptions(position, childAdapter)
            viewPointView?.performClick()
        }
    }

    /**
     * With a null helper from providerChildRvSnapHelper, the child list does not snap and the
     * scroll hook gets null.
     */
    open fun initChildSnapHelper(rvChild: HwRecyclerView): SnapHelper? {
        return providerChildRvSnapHelper()?.apply {
            attachToRecyclerView(rvChild)
        }
    }

    open fun getEnableOverScroll(): Boolean = true
    open fun providerChildRvSnapHelper(): SnapHelper? {
        return BannerSnapHelper()
    }

    /**
     * By default returns the given list unchanged and ignores item.
     */
    open fun providerChildListData(item: T,data: MutableList<T> = ArrayList()):List<T> = data
    /**
     * Holds provider, child adapter and row holder only weakly, so the listener stored on the
     * child adapter does not keep them reachable; if any of them has been collected, the click is
     * dropped.
     */
    private class MyOnItemChildClickListener(
        provider: BaseParentItemProvider<*>,
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) : OnItemChildClickListener {
        private val wkProvider = WeakReference(provider)
        private val wkChildAdapter = WeakReference(childAdapter)
        private val wkParentsHelper = WeakReference(parentsHelper)

        /**
         * A missing holder or adapter returns before the provider is looked up; a missing provider
         * makes the call a no-op.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val leakChildAdapter = wkChildAdapter.get()
            val leakParentsHelper = wkParentsHelper.get() ?: return
            if (leakChildAdapter == null) {
                return
            }
            wkProvider.get()?.onItemChildClick(view, position, leakChildAdapter, leakParentsHelper)
        }
    }

    /**
     * Maps the clicked child view id to a view-point view in the parent row and clicks it with the
     * child position as tag. Unmatched ids give null, so nothing is clicked, but the child's own
     * provider still receives childAdapterClick afterwards.
     */
    private fun onItemChildClick(
        view: View,
        position: Int,
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) {

        val viewPointView: View? = when (view.id) {
            R.id.btn_download -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_download)
            }

            R.id.iv_app_icon -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_iv_app_icon)
            }

            R.id.video_app_icon -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_iv_app_icon)
            }

            // New-game-zone picture/video items treat a tap on the cover as an item click instead
            // of a video play.
            R.id.video_cover_image -> {
                if (isNewGameZonePictureHorizontal(position, childAdapter)) {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_item)
                } else {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_video_play)
                }
            }

            R.id.iv_video_fullscreen -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_video_fullscreen)
            }

            R.id.iv_video_volume -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_video_volume)
            }

            // Topic share data is attached first. Any video child type goes to video play, except
            // new-game-zone picture/video items, which go to item click.
            R.id.iv_video_play, R.id.iv_image_cover -> {

                setTopicActivityOptions(position, childAdapter)
                val itemType = (childAdapter.getItem(position) as AssemblyInfoBean).itemViewType
                if (isNewGameZonePictureHorizontal(position, childAdapter)) {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_item)
                } else if (AssemblyItemTypes.isVideoChild(itemType)) {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_video_play)
                } else {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_item)
                }
            }

            // Unlike the play and cover branch, only VIDEO_HORIZONTAL_SCROLL goes to video play
            // here, not every video child type.
            R.id.view_image_shadow -> {
                setTopicActivityOptions(position, childAdapter)
                val itemType = (childAdapter.getItem(position) as AssemblyInfoBean).itemViewType
                if (isNewGameZonePictureHorizontal(position, childAdapter)) {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_item)
                } else if (itemType == AssemblyItemTypes.VIDEO_HORIZONTAL_SCROLL) {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_video_play)
                } else {
                    parentsHelper.getViewOrNull<View>(R.id.view_point_item)
                }
            }

            R.id.view_app_info_desc -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_item)
            }

            R.id.btn_link -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_btn_link)
            }

            R.id.tv_node_layout,R.id.tv_node_name -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_node_name)
            }

            R.id.cl_play_while_download_style_1 -> {
                parentsHelper.getViewOrNull<View>(R.id.view_play_while_down_style_1)
            }
            else -> {
                null
            }
        }

        // The tag is set before the click so the row's click handler can read the child position.
        viewPointView?.tag = position
        viewPointView?.performClick()
        // Lets the provider that drew this child item react to the same click after the row
        // handler has run.
        val baseChildProvider = (childAdapter.getChildItemProvider(position) as BuBaseItemProvider<*>?)
        baseChildProvider?.childAdapterClick(
            childAdapter,
            view,
            position,
            parentsHelper
        )
    }


    /**
     * True only when the child item at position has the NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
     * type.
     */
    private fun isNewGameZonePictureHorizontal(
        position: Int,
        childAdapter: BaseAssembliesProviderMultiAdapter<*>
    ): Boolean {
        return (childAdapter.getItem(position) as AssemblyInfoBean).itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
    }

    /**
     * Replaces any item-child listener already on the child adapter with a weakly referencing one.
     */
    open fun initItemChildClickListener(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) {
        childAdapter.setOnItemChildClickListener(
            MyOnItemChildClickListener(
                this,
                childAdapter,
                parentsHelper
            )
        )
    }

    open fun callBackPosition(helper: BaseViewHolder, position: Int) {
    }

    open fun onPageSelected(parentsPos: Int, childVisiblePos: Int, rvChild: RecyclerView) {}

    /**
     * Builds a fresh bean with this provider's view type and the page, assembly, cache, display
     * and personalization fields copied from item; all other fields keep their defaults.
     */
    fun getDefaultAssemblyInfoBean(item: AssemblyInfoBean): AssemblyInfoBean {
        return AssemblyInfoBean().apply {
            itemViewType = this@BaseParentItemProvider.itemViewType
            pageId = item.pageId
            assId = item.assId
            isCache = item.isCache
            install_show = item.install_show
            order_show = item.order_show
            package_distinct = item.package_distinct
            personalizationParam = item.personalizationParam
        }
    }

    /**
     * Defaults to false.
     */
    open fun isNeedCallBackScrolledPosition(): Boolean {
        return false
    }

    override fun onVisible() {
        mIsPageVisible = true
    }

    /**
     * Only this callback logs; both callbacks set the visibility flag.
     */
    override fun onInvisible() {
        GCLog.i(TAG, javaClass.simpleName + " onInvisible")
        mIsPageVisible = false
    }

    /**
     * Example with showNum 10: itemTotal 12 shows the button; itemTotal 10 shows it only if
     * showMoreButton is 1. For no-limit loop types, only showMoreButton == 1 counts.
     */
    open fun isShowMoreButton(item: AssemblyInfoBean): Boolean {
        val showNum: Int = MainPageItemHelper.getMainAssemblyNumberLimit(itemViewType)
        //是否是循环播放类型
        val noLoop = PictureInfoHelper.isNoLimitLoop(itemViewType, item.autoPlay)
        return if (noLoop) {
            (item.showMoreButton != null && item.showMoreButton == 1)
        } else {
            item.itemTotal > showNum || (item.showMoreButton != null && item.showMoreButton == 1)
        }
    }

    /**
     * 获取当前组件的曝光key
     * key:一级页面id_当前页面id_组件id_组件位置
     * */
    fun getVisibleKey(assId:Int,assPos: Int):String = ReportArgsHelper.first_page_id.toString() + "_" +
            ReportArgsHelper.current_page_id + "_" + assId + "_" + assPos

    /**
     * findViewById returns the first descendant with that id, so this refreshes that child list's
     * adapter in full.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun onConfigChanged() {
        adapter?.recyclerView?.findViewById<RecyclerView>(
            R.id.recycler_view_child
        )?.adapter?.notifyDataSetChanged()
    }

    /**
     * The single place where a holder's child list is built.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder,viewType: Int) {
        initChildAdapter(viewHolder)
    }

    /**
     * Registers the child provider at position 0, when it is an IPlayTarget, under this row's
     * layout position. Each child view currently laid out starts its download-button animation and
     * observes the child adapter's lifecycle owner. Without a play tag on the parent list, the
     * whole method returns early, buttons included.
     */
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val rvChild = getChildRv(viewHolder) ?: return
        val playTag = adapter?.recyclerView?.getTag(R.id.play_item_tag_key) ?: return
        val playDetector = (playTag as? PagePlayDetector)
        val childItem = (rvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>?)?.getChildItemProvider(0)
        val playTarget = (childItem as? IPlayTarget)
        if (playDetector != null && playTarget != null) {
            playDetector.addTarget(playTarget, viewHolder.layoutPosition)
        }
        val childViewArray = rvChild.getChildViewArray()
        childViewArray.forEach {
            val xpbButton = it?.findViewById<XProgressButton>(R.id.btn_download)
            xpbButton?.startAnimation()
            val owner = (rvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>?)?.viewLifecycleOwner
            if (owner != null) {
                xpbButton?.addObserver(owner.lifecycle)
            }
        }
    }

    /**
     * Mirrors onViewAttachedToWindow: unregisters the play target under the same row position,
     * then stops the button animations and removes their lifecycle observers.
     */
    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val rvChild = getChildRv(viewHolder) ?: return
        val playTag = adapter?.recyclerView?.getTag(R.id.play_item_tag_key) ?: return
        val playDetector = (playTag as? PagePlayDetector)
        val childItem = (rvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>?)?.getChildItemProvider(0)
        val playTarget = (childItem as? IPlayTarget)
        if (playDetector != null && playTarget != null) {
            playDetector.removeTarget(playTarget, viewHolder.layoutPosition)
        }
        val childViewArray = rvChild.getChildViewArray()
        childViewArray.forEach {
            val xpbButton = it?.findViewById<XProgressButton>(R.id.btn_download)
            xpbButton?.stopAnimation()
            val owner = (rvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>?)?.viewLifecycleOwner
            if (owner != null) {
                xpbButton?.removeObserver(owner.lifecycle)
            }
        }
    }

    companion object {
        private const val TAG = "BaseParentItemProvider"
        const val ITEM_THEME_NORMAL = 0
        const val ITEM_THEME_DARK = 1
        const val ITEM_THEME_LIGHT = 2

        /**
         * Shared by item clicks and child-view clicks. Does nothing when there is no item or no
         * imageAssInfoBean at position; otherwise builds a new TopicShareBean from
         * topicPageDescVO, with each field null if that object is null, and replaces any share
         * bean already stored.
         */
        fun setTopicActivityOptions(position: Int, childAdapter: BaseAssemblyProviderMultiAdapter<*>?) {
            //增加专题 分享需要的数据
            val item = childAdapter?.getItemOrNull(position)
            val imageAssInfoBean = item?.imageAssInfoBean
            item?.imageAssInfoBean?.apply {
                val topicShareBean = TopicShareBean()
                topicShareBean.imageUrl = imageAssInfoBean?.topicPageDescVO?.picUrl
                topicShareBean.title = imageAssInfoBean?.topicPageDescVO?.topicTitle
                topicShareBean.describe = imageAssInfoBean?.topicPageDescVO?.topicIntro
                topicShareBean.maskColor = imageAssInfoBean?.topicPageDescVO?.backgroundColor
                this.topicShareBean = topicShareBean
            }
        }
    }
}
