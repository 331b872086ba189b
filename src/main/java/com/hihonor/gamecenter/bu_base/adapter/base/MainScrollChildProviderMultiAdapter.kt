/*
 * Multi-type list adapter that registers one item provider per child card layout, routes taps on a
 * fixed set of child view ids to the click listener, and can turn its list into an endless loop.
 * When any item passes isNoLimitLoop, getDefItemCount reports Int.MAX_VALUE, and getItem,
 * getItemType and getItemViewType fold each adapter position back onto the data list with a
 * modulo. bind gives a RecyclerView its own recycled view pool with raised caps for a fixed set of
 * view types.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.QuickGamePictureHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.CommentWallChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.MallBenefitChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NavigationBarScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneHChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneHListChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneMyReserveChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendGridSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewSearchVerticalRecommendChildProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.PictureInfoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.PlayedQuickGameSimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ReserveChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ReserveNodeChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SincerelyRecommendHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SingleBigImageChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ThreePictureHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.TopicRecommendHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareChildGameItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.com_utils.preload.PreInflater

/**
 * itemStyle and immersiveBtnColor go straight to the base adapter; implementing LoadMoreModule
 * lets the library attach its load-more handling to this adapter.
 */
class MainScrollChildProviderMultiAdapter constructor(
    itemStyle: Int = 0,
    immersiveBtnColor: Int = 0,
) : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(itemStyle, immersiveBtnColor), LoadMoreModule {
    /**
     * Providers are registered once at construction, so every one of them is in place before the
     * first item is bound.
     */
    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(SimpleHScrollChildItemProvider())
        addItemProvider(WelfareHScrollChildItemProvider())
        addItemProvider(ImageHScrollChildItemProvider())
        addItemProvider(ImageVScrollChildItemProvider())
        addItemProvider(PictureInfoHScrollChildItemProvider())

        addItemProvider(VideoVScrollChildItemProvider())
        addItemProvider(VideoHScrollChildItemProvider())
        addItemProvider(WelfareChildGameItemProvider())
        addItemProvider(ReserveChildItemProvider())
        addItemProvider(CommentWallChildItemProvider())
        addItemProvider(SingleBigImageChildItemProvider())
        addItemProvider(ReserveNodeChildItemProvider())
        addItemProvider(XImgVideoHScrollChildItemProvider())
        addItemProvider(NewGameZoneHChildItemProvider())
        addItemProvider(NewGameZoneMyReserveChildItemProvider())
        addItemProvider(NewGameZoneHListChildItemProvider())
        addItemProvider(MallBenefitChildItemProvider())
        addItemProvider(ThreePictureHScrollChildItemProvider())
        addItemProvider(NavigationBarScrollChildItemProvider())
        addItemProvider(NewSearchVerticalRecommendChildProvider())
        addItemProvider(TopicRecommendHScrollChildItemProvider())
        addItemProvider(SincerelyRecommendHScrollChildItemProvider())
        addItemProvider(QuickGamePictureHScrollChildItemProvider())
        addItemProvider(NewRecommendGridSingleLineChildItemProvider())
        addItemProvider(NewRecommendSingleLineChildItemProvider())
        addItemProvider(PlayedQuickGameSimpleHScrollChildItemProvider())

        // Taps on views with these ids inside any item go to the adapter's child click listener; a
        // new clickable view in a provider layout needs its id added here to be reported.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.iv_video_play,
            R.id.video_cover_image,
            R.id.iv_video_volume,
            R.id.iv_video_fullscreen,
            R.id.view_point_item,
            R.id.layout_welfare,
            R.id.iv_image_cover,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_comment_layout_wall,
            R.id.view_picture_top_layout_wall,
            R.id.btn_link,
            R.id.tv_node_name,
            R.id.view_point_node_name,
            R.id.tv_node_layout,
            R.id.mall_provider_content,
            R.id.btn_mall_buy,
            R.id.cl_play_while_download_style_1,
            R.id.view_play_while_down_style_1
        )
    }

    /**
     * Resolves the bean for an adapter position, wrapping the position onto the data list only
     * when the item it wraps to is a looping one.
     */
    override fun getItem(position: Int): AssemblyInfoBean {
        // An empty list returns a blank bean, because position % 0 would throw.
        if (data.isEmpty()) {
            return AssemblyInfoBean()
        }
        // With 3 items and position 7, newPosition is 1, so a looping data[1] is returned. A
        // negative position leaves a negative remainder, which fails the indices check and falls
        // through.
        val newPosition = position % data.size
        if (newPosition in data.indices) {
            if (isNoLimitLoop(data[newPosition])) {
                return super.getItem(newPosition)
            }
        }
        // For a non-looping item the raw position goes to the base, so it must already lie inside
        // the data here.
        return super.getItem(position)
    }

    // Looping items map every adapter position back onto the data list.
    private fun isNoLimitLoop(assemblyInfoBean: AssemblyInfoBean): Boolean {
        // True for the new-game-zone horizontal picture/video type, or when PictureInfoHelper
        // reports that the item's type together with its autoPlay flag loops.
        return (assemblyInfoBean.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
                || PictureInfoHelper.isNoLimitLoop(assemblyInfoBean.itemViewType, assemblyInfoBean.autoPlay))
    }

    /**
     * Attaches a dedicated recycled view pool to the given RecyclerView.
     */
    fun bind(recyclerView: RecyclerView) {
        // A new pool on every call, so this RecyclerView keeps recycled views apart from other
        // lists.
        val pool = RecyclerView.RecycledViewPool()
        val poolSize = PreInflater.RECYCLED_VIEW_POOL_SIZE
        // Only the view types listed here get RECYCLED_VIEW_POOL_SIZE as their cap; every other
        // type keeps the pool's default cap.
        pool.setMaxRecycledViews(10, poolSize)
        pool.setMaxRecycledViews(26, poolSize)
        pool.setMaxRecycledViews(23, poolSize)
        pool.setMaxRecycledViews(21, poolSize)
        pool.setMaxRecycledViews(22, poolSize)
        pool.setMaxRecycledViews(31, poolSize)
        pool.setMaxRecycledViews(33, poolSize)
        pool.setMaxRecycledViews(77, poolSize)
        pool.setMaxRecycledViews(34, poolSize)
        pool.setMaxRecycledViews(36, poolSize)
        pool.setMaxRecycledViews(37, poolSize)
        pool.setMaxRecycledViews(35, poolSize)
        pool.setMaxRecycledViews(51, poolSize)
        pool.setMaxRecycledViews(5, poolSize)
        pool.setMaxRecycledViews(39, poolSize)
        pool.setMaxRecycledViews(24, poolSize)
        pool.setMaxRecycledViews(48, poolSize)
        pool.setMaxRecycledViews(49, poolSize)
        pool.setMaxRecycledViews(96, poolSize)
        pool.setMaxRecycledViews(119, poolSize)
        pool.setMaxRecycledViews(126, poolSize)
        pool.setMaxRecycledViews(131, poolSize)
        pool.setMaxRecycledViews(140, poolSize)
        // Replaces the RecyclerView's current pool, so views already held in the old pool are not
        // reused by it.
        recyclerView.setRecycledViewPool(pool)
    }

    /**
     * A single looping item anywhere in the data is enough to make the whole list report an
     * endless count.
     */
    override fun getDefItemCount(): Int {
        for (item in data) {
            if (isNoLimitLoop(item)) {
                // Int.MAX_VALUE makes the list scroll practically without end; each such position
                // is then resolved through position % data.size in getItem, getItemType and
                // getItemViewType.
                return Int.MAX_VALUE
            }
        }
        // No looping item: the base adapter's normal count is used.
        return super.getDefItemCount()
    }

    /**
     * Applies the same folding as getItem to the list the base passes in; an empty list returns -1
     * before the modulo can divide by zero.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        if (data.isEmpty()) {
            return -1
        }
        val newPosition = position % data.size
        if (newPosition in data.indices) {
            if (isNoLimitLoop(data[newPosition])) {
                return super.getItemType(data, newPosition)
            }
        }
        return super.getItemType(data, position)
    }

    /**
     * For a looping item this returns the bean's own itemViewType directly and skips the base
     * lookup; empty data returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.isEmpty()) {
            return 0
        }
        val newPosition = position % data.size
        if (newPosition in data.indices) {
            if (isNoLimitLoop(data[newPosition])) {
                return data[newPosition].itemViewType
            }
        }

        return super.getItemViewType(position)
    }

    /**
     * Always true, so any check the base adapter gates on this flag is switched on for this
     * adapter.
     */
    override fun isNeedCheckItemViewTypeInAssemblyItemTypes(): Boolean {
        return true
    }
}
