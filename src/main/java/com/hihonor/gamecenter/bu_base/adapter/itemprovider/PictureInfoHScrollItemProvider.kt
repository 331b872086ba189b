/*
 * Binds a horizontal picture row whose children are built one per entry of the item's imgList, and
 * runs carousel paging for rows whose autoPlay is 1. convert sets the title and more button, then
 * processAutoPlay centres the child list, attaches a scroll listener that starts or stops paging,
 * and creates one PictureInfoAutoTaskHelper per "pageId_assId" key in a companion map shared by
 * all instances. The pageDown callback given to each helper scrolls the row only while the
 * recycler's tag still carries that key. onVisible, onPause and onDestroy start, stop or clear
 * those helpers, and starting only touches keys found in the parent adapter's data.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoAutoTaskHelper
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.util.WeakHashMap

/**
 * 自动左右轮播的图片运营位
 */
open class PictureInfoHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    companion object {
        const val TAG = "PictureInfoHScrollItemProvider"
        const val TO_FIRST = 3
        const val HALF = 2
        /**
         * Static, so it is shared by every provider instance and outlives single binds until
         * onDestroy clears it; insertion order fixes the order in which startAutoPlay and
         * stopAutoPlay visit helpers.
         */
        private val pictureInfoAutoTaskHelperMap: MutableMap<String, PictureInfoAutoTaskHelper> =
            LinkedHashMap()
    }

    /**
     * Weak keys keep recycled child lists from being held here; the entry lets the next bind
     * remove the listener added by the previous one.
     */
    private val scrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val recyclerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        // The pageDown callback compares against this tag, so a recycled view now showing another
        // item ignores paging meant for the old one.
        recyclerView.tag = getUniqueId(item)
        // Without this, each rebind would stack another listener that still captures an earlier
        // item.
        scrollListeners.remove(recyclerView)?.let { recyclerView.removeOnScrollListener(it) }
        viewHolder.setText(R.id.tv_title, item.assName)
        val showMore = isShowMoreButton(item)
        viewHolder.setGone(R.id.tv_more, !showMore)
        // The title bar is hidden only when there is no more button and the name is null or empty.
        viewHolder.setGone(
            R.id.cl_title,
            if (showMore) {
                false
            } else {
                item.assName.isNullOrEmpty()
            }
        )
        processAutoPlay(viewHolder, item)
    }

    /**
     * For example pageId 3 and assId 17 give the key "3_17".
     */
    private fun getUniqueId(item: AssemblyInfoBean): String {
        return "${item.pageId}_${item.assId}"
    }

    /**
     * Returns false when no adapter is attached; otherwise true if any item in the parent
     * adapter's data yields the same key.
     */
    private fun isCurrentTab(key: String): Boolean {
        if (adapter == null) return false
        val adapter = adapter as MainPageAssembliesProviderMultiAdapter
        for (item in adapter.data) { // mainRefreshAdapter的data
            if (key == getUniqueId(item)) {
                return true
            }
        }
        return false
    }

    private fun processAutoPlay(
        helper: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        // autoPlay 是否自动轮播 1为轮播 0为不轮播
        val autoPlay = item.autoPlay
        // A null or 0 autoPlay returns here, so such rows get no listener and no helper.
        if (autoPlay != 1) {
            return
        }
        val recyclerView =
            helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        val layoutManager = recyclerView.layoutManager
        // Starts near the middle so paging can run far in both directions, rounded down to a
        // multiple of the image count: Int.MAX_VALUE / 2 - 3 is 1073741820, and with 7 images the
        // remainder 4 gives 1073741816, which a position-modulo-size lookup maps to the first
        // image; coerceAtLeast(1) avoids dividing by zero when imgList is empty.
        if (layoutManager is LinearLayoutManager) {
            // 定位到列表中部，便于左右无限轮播
            // Aligned to the image count, so the list opens on the first image.
            recyclerView.scrollToPosition((Int.MAX_VALUE / HALF - TO_FIRST).let { it - it % item.imgList.size.coerceAtLeast(1) })
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle restarts paging; dragging and any other state, such as settling, stop it so
                // the user's scroll is not fought.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        pictureInfoAutoTaskHelperMap[getUniqueId(item)]?.startAutoPlay()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        pictureInfoAutoTaskHelperMap[getUniqueId(item)]?.stopAutoPlay()
                    }

                    else -> {
                        pictureInfoAutoTaskHelperMap[getUniqueId(item)]?.stopAutoPlay()
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        scrollListeners[recyclerView] = scrollListener
        // The helper is created once per key; later binds reuse it and give it the current view
        // holder.
        pictureInfoAutoTaskHelperMap[getUniqueId(item)]?.setBaseViewHolder(helper)
        // Only the first bind of a key builds a helper; later binds just hand it the new view
        // holder, so a changed autoPlayTime for the same key takes effect only after onDestroy
        // clears the map.
        if (pictureInfoAutoTaskHelperMap[getUniqueId(item)] == null) {
            val pictureInfoAutoTaskHelper = PictureInfoAutoTaskHelper()
            item.autoPlayTime?.let {
                pictureInfoAutoTaskHelper.setDuration(it)
            }
            item.autoPlay?.let {
                pictureInfoAutoTaskHelper.autoPlay = it
            }
            pictureInfoAutoTaskHelper.setAssName(item.assName.orEmpty())
            pictureInfoAutoTaskHelper.setBaseViewHolder(helper)
            pictureInfoAutoTaskHelper.setGravitySnapHelper(GravitySnapHelper())
            pictureInfoAutoTaskHelper.setPictureInfoAutoTaskInterface(
                object :
                    PictureInfoAutoTaskHelper.PictureInfoAutoTaskInterface {
                    override fun pageDown(helper: BaseViewHolder, position: Int) {
                        if (helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child)?.tag != getUniqueId(item)) return
                        processPageDown(helper, position)
                    }
                }
            )
            pictureInfoAutoTaskHelperMap[getUniqueId(item)] = pictureInfoAutoTaskHelper
            // Starts every stored helper whose key is in the current parent data, not only the one
            // just created.
            startAutoPlay()
        }
    }

    /**
     * Picks the child at position modulo the child count and smooth-scrolls only if that child has
     * autoPlay 1; an empty child list makes the modulo throw, and any exception is logged and
     * swallowed.
     */
    private fun processPageDown(helper: BaseViewHolder, position: Int) {
        try {
            val recyclerView = helper.getView<HwRecyclerView>(R.id.recycler_view_child)
            val mainAdapter = recyclerView.adapter as? MainScrollChildProviderMultiAdapter
            mainAdapter?.let {
                val nowData =
                    it.data[position % it.data.size]
                if (position == -1) return
                if (nowData.autoPlay == 1) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } catch (error: Throwable) {
            GCLog.e(TAG, "processPageDown error message : " + error.message)
        }
    }

    /**
     * Restarts helpers with autoPlay 1 whose key appears in the parent adapter's data, so rows no
     * longer listed stay stopped.
     */
    private fun startAutoPlay() {
        pictureInfoAutoTaskHelperMap.forEach { (key, pictureInfoAutoTaskHelper) ->
            if (pictureInfoAutoTaskHelper.autoPlay == 1 && isCurrentTab(key)) {
                pictureInfoAutoTaskHelper.startAutoPlay()
            }
        }
    }

    /**
     * Unlike startAutoPlay this does not check the parent data; every helper with autoPlay 1 is
     * stopped.
     */
    private fun stopAutoPlay() {
        pictureInfoAutoTaskHelperMap.forEach { (_, pictureInfoAutoTaskHelper) ->
            if (pictureInfoAutoTaskHelper.autoPlay == 1) {
                pictureInfoAutoTaskHelper.stopAutoPlay()
            }
        }
    }

    override val itemViewType: Int get() {
        // The same value is stamped into each child in providerChildListData.
        return 22
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun initChildClickListener(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) {
        super.initChildClickListener(childAdapter, parentsHelper)
        // 消费长按事件
        childAdapter.setOnItemLongClickListener { _, _, _ -> true }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun onVisible() {
        super.onVisible()
        startAutoPlay()
    }

    fun onPause() {
        stopAutoPlay()
    }

    /**
     * Empties the map shared by all instances without stopping the helpers, so the next bind of
     * each key builds a fresh one.
     */
    fun onDestroy() {
        pictureInfoAutoTaskHelperMap.clear()
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The passed list is cleared and refilled, so the caller's list is rebuilt from the item
        // on each call.
        data.clear()
        item.imgList.forEach { imageAssInfoBean ->
            val childItem = getDefaultAssemblyInfoBean(item)
            // This writes the row's autoPlay, or 0 when it is null, into the image's own
            // adAppInfo, changing that object for everyone who holds it.
            imageAssInfoBean.adAppInfo?.apply {
                autoPlay = item.autoPlay ?: 0
            }
            childItem.appInfo = imageAssInfoBean.adAppInfo
            childItem.imageAssInfoBean = imageAssInfoBean
            childItem.itemViewType = itemViewType
            childItem.buttonType = imageAssInfoBean.buttonType
            childItem.autoPlay = item.autoPlay
            childItem.autoPlayTime = item.autoPlayTime
            data.add(childItem)
        }
        return data
    }
}
