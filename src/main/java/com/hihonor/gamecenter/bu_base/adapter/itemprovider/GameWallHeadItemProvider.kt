/*
 * Binds the header row of a game wall: a title, a subtitle, a horizontal marquee of app icons and
 * a background image. The full bind fills the text and builds the marquee once per RecyclerView,
 * while a Boolean payload only redraws the background with or without rounded corners. Both paths
 * first try the shared GAME_WALL_BITMAP, which is a URL and bitmap pair, and fall back to Glide
 * when it does not match this item's phone image URL. The marquee adapter kept in a field lets
 * callers read its scroll progress, stop it and destroy it.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.MarqueeLayoutManager
import com.hihonor.gamecenter.base_ui.view.MarqueeRecyclerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.MarqueeAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.view.GameWallView.Companion.GAME_WALL_BITMAP
import com.hihonor.gamecenter.bu_base.view.GameWallView.Companion.GAME_WALL_SHARE_HEIGHT
import com.hihonor.gamecenter.bu_base.view.GameWallView.Companion.GAME_WALL_SHARE_WIDTH
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView

/***
title:游戏墙首部数据——类
bean:AssemblyInfoBean
isNeedPressing:true
 */
class GameWallHeadItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Partial rebind: only the first payload is read, and anything but a Boolean leaves the row as
     * super left it. True gives the dimen radius on the cached path or 12 on the Glide path; false
     * gives 0 on both.
     */
    override fun convert(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
        payloads: List<Any>
    ) {
        super.convert(viewHolder, item, payloads)
        val roundCorner = payloads.getOrNull(0)
        if (roundCorner != null && roundCorner is Boolean) {
            val ivImageAssInfo = item.imageAssInfoBean
            val gameWallBitmap = GAME_WALL_BITMAP
            val bitmap = gameWallBitmap?.second
            // The cache is used only if its key is non-empty, equals this item's phone image URL
            // and has a bitmap; an empty key, another URL or a null bitmap all fall to Glide.
            if (gameWallBitmap?.first.isNullOrEmpty().not() &&
                gameWallBitmap?.first == ivImageAssInfo?.multiPicture?.phoneImageUrl &&
                bitmap != null
            ) {
                viewHolder.getView<HwImageView>(R.id.iv_game_wall_bg).setImageBitmap(
                    BitmapUtil.getRoundedCornerBitmap(
                        bitmap,
                        if (roundCorner) SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_banner).toFloat() else 0F,
                        GAME_WALL_SHARE_WIDTH, GAME_WALL_SHARE_HEIGHT
                    )
                )
            } else {
                GlideHelper.loadImage(
                    context,
                    viewHolder.getView(R.id.iv_game_wall_bg),
                    ivImageAssInfo?.multiPicture?.phoneImageUrl,
                    if (roundCorner) 12 else 0,
                    0
                )
            }
        }
    }

    /**
     * Set only when a marquee RecyclerView without a layout manager is bound, so it holds the
     * latest such adapter; onDestroy clears it.
     */
    private var marqueeAdapter: MarqueeAdapter? = null

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val ivImageAssInfo = item.imageAssInfoBean
        viewHolder.setText(R.id.tv_game_wall_title, ivImageAssInfo?.imageName)
        viewHolder.setText(R.id.tv_sub_title, ivImageAssInfo?.description)
        // A null imgUrl becomes an empty string so icon positions stay in step with the app list;
        // a missing bean or list gives an empty list.
        val appList = ivImageAssInfo?.appList?.map { gameIconItem ->
            gameIconItem.imgUrl ?: ""
        } ?: emptyList()
        // Caps the icons at 8 in phone column mode and 14 otherwise: 20 apps on a phone give 8,
        // and 5 apps give 5.
        val size = appList.size.coerceAtMost(if (UIColumnHelper.isPhoneColumn()) 8 else 14)
        val list = appList.take(size).toMutableList()
        val recyclerView: MarqueeRecyclerView? = viewHolder.getViewOrNull(R.id.marquee_recycler_view)
        // Setup runs only for a view that has no layout manager yet, so rebinding a view that is
        // already set up keeps its existing marquee and list.
        if (recyclerView != null && recyclerView.layoutManager == null) {
            val layoutManager = MarqueeLayoutManager(2, RecyclerView.HORIZONTAL)
            recyclerView.layoutManager = layoutManager
            marqueeAdapter = MarqueeAdapter(context, recyclerView.layoutManager as MarqueeLayoutManager, list)
            recyclerView.adapter = marqueeAdapter
            // Restores the saved start position and pixel offset, 0 and 0 when absent.
            layoutManager.scrollToPositionWithOffset(
                ivImageAssInfo?.sharePosition ?: 0,
                ivImageAssInfo?.shareStartOffset ?: 0
            )
        }
        (getAdapter() as? BaseAssemblyProviderMultiAdapter)?.run {
            val gameWallBitmap = GAME_WALL_BITMAP
            val bitmap = gameWallBitmap?.second
            if (gameWallBitmap?.first.isNullOrEmpty().not() &&
                gameWallBitmap?.first == ivImageAssInfo?.multiPicture?.phoneImageUrl &&
                bitmap != null
            ) {
                viewHolder.getView<HwImageView>(R.id.iv_game_wall_bg).setImageBitmap(
                    BitmapUtil.getRoundedCornerBitmap(
                        bitmap,
                        0F,
                        GAME_WALL_SHARE_WIDTH, GAME_WALL_SHARE_HEIGHT
                    )
                )

            } else {
                GlideHelper.loadImage(
                    this@GameWallHeadItemProvider.context,
                    viewHolder.getView(R.id.iv_game_wall_bg),
                    ivImageAssInfo?.multiPicture?.phoneImageUrl,
                    if (shareRadius) 12 else 0,
                    0
                )
            }
        }
        (ContextUtils.scanForActivity(context) as? BaseUIActivity<*, *>)?.let {
            // Top padding equals the page's top bar plus status bar height, applied only when the
            // context resolves to a BaseUIActivity.
            viewHolder.getView<ConstraintLayout>(R.id.content_layout)
                .setPadding(0, it.getPageTopBarStatusBarHeight(), 0, 0)
        }
    }

    /**
     * Returns the first visible marquee item of the first span and its offset in pixels from the
     * leading edge: the right side in RTL and the left side otherwise. The result is (-1, 0) with
     * no adapter or nothing visible, and the offset is 0 if that item's view is not found.
     */
    fun getGameViewProgress(): Pair<Int, Int> {
        var firstPosition = -1
        var firstPositionOffset = 0
        // Passing null lets the layout manager allocate the array; index 0 is the first span.
        marqueeAdapter?.staggeredGridLayoutManager?.findFirstVisibleItemPositions(null)
            ?.takeIf {
                it.isNotEmpty()
            }?.run {
                firstPosition = this[0]
                firstPositionOffset = marqueeAdapter?.staggeredGridLayoutManager
                    ?.findViewByPosition(firstPosition)
                    ?.let {
                        // RTL example: a width of 1080 and an item right edge of 1000 give an
                        // offset of 80.
                        if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) (marqueeAdapter?.staggeredGridLayoutManager?.width ?: 0) - it.right else it.left
                    }
                    ?: 0
            }
        return Pair(firstPosition, firstPositionOffset)
    }


    /**
     * Does nothing when no marquee adapter has been created.
     */
    fun stopWork() {
        marqueeAdapter?.stopWork()
    }


    /**
     * Afterwards getGameViewProgress returns (-1, 0) until a new marquee is set up.
     */
    fun onDestroy() {
        marqueeAdapter?.onDestroy()
        marqueeAdapter = null
    }

    /**
     * Full span makes the header cover every column of the staggered grid; other layout params are
     * left alone.
     */
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
            isFullSpan = true
        }
    }

    override val itemViewType: Int get() = 122

    override val layoutId: Int
        get() = R.layout.item_provider_game_wall_head

    override fun isNeedPressing(): Boolean = true
}
