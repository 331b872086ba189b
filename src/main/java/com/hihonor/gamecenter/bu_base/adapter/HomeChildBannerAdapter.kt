/*
 * Shows banner images sized so that getVisibleItemCount banners, taken from
 * UIColumnHelper.getCommCount, fill the screen width. The width excludes 24dp edges and 8dp gaps.
 * setLayoutParams fixes each item's width and margins, and binding narrows the width further when
 * DisplaySideRegionCompat reports side paddings. Each holder also gets a pressed-touch listener,
 * and each image gets an accessibility description.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.LogRegistryHelper

open class HomeChildBannerAdapter : BaseBannerAdapter<BannerImageBean>() {
    @SuppressLint("ClickableViewAccessibility")
    override fun bindViewData(
        holder: BaseBannerAdapter.ViewHolder,
        data: BannerImageBean,
        position: Int
    ) {
        // A layout without the image view gets no binding at all.
        val img = holder.findView<HwImageView>(R.id.iv_banner_img) ?: return
        GlideHelper.loadImage(
            img.context,
            img,
            data.url,
            0,
            R.drawable.shape_icon_stroke_mediums
        )
        // An empty or missing title falls back to the gc_posts_picture string, and to an empty
        // string if the view has no context.
        val contentDescription = data.title ?: ""
        // Focusable, so screen readers can reach the description.
        img.isFocusable = true
        img.contentDescription = contentDescription.ifEmpty {
            img.context?.getString(R.string.gc_posts_picture) ?: ""
        }

        DisplaySideRegionCompat.run {
            // -1 means no side region. Otherwise both paddings come off the current width; for
            // example, 456 with paddings of 24 and 24 becomes 408.
            if (mPaddingStart != -1) {
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = layoutParams.width - (mPaddingStart + mPaddingEnd)
            }
        }
    }

    /**
     * 重写 [BaseBannerAdapter.createLayout] 实现用户自己的item布局
     */
    override fun createLayout(): Int {
        return R.layout.item_home_child_banner
    }

    override fun getVisibleItemCount(): Int {
        return UIColumnHelper.getCommCount()
    }

    /**
     * Super runs first, then the pressed-touch listener is attached to the item view.
     */
    override fun onCreateViewHolder(viewType: Int, viewHolder: BaseBannerAdapter.ViewHolder) {
        super.onCreateViewHolder(viewType, viewHolder)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }

    override fun setLayoutParams(itemView: View) {
        // Uses the full screen width, not the parent's width.
        val width = SizeHelper.getScreenWidth(itemView.context)
        val showCount = getVisibleItemCount()
        when (showCount) {
            2 -> {
                // Two banners share one 8dp gap inside 24dp screen edges; e.g. width 1080,
                // dp24 72, dp8 24 gives (1080 - 144 - 24) / 2 = 456.
                val viewWidth = (width - dp24 * 2 - dp8 * 1) / 2
                val layoutParams = itemView.layoutParams
                layoutParams.width = viewWidth
                (layoutParams as? RecyclerView.LayoutParams)?.run {
                    if (showCount > 1) {
                        // Half of dp8 on each side puts 8dp between neighbours; for example, with
                        // dp8 at 24 px, 12 plus 12 makes 24.
                        marginStart = dp8 / 2
                        marginEnd = dp8 / 2
                    } else {
                        marginStart = SizeHelper.dp2px(4f)
                        marginEnd = dp24
                    }
                }
            }

            3 -> {
                // Three banners share two 8dp gaps; for example, with width 1080, dp24 72 and dp8
                // 24, (1080 - 144 - 48) / 3 = 296.
                val viewWidth = (width - dp24 * 2 - dp8 - dp8) / 3
                val layoutParams = itemView.layoutParams
                layoutParams.width = viewWidth
                (layoutParams as? RecyclerView.LayoutParams)?.run {
                    if (showCount > 1) {
                        marginStart = dp8 / 2
                        marginEnd = dp8 / 2
                    } else {
                        marginStart = SizeHelper.dp2px(4f)
                        marginEnd = dp24
                    }
                }
            }

            else -> {
                // Any count other than 2 or 3 gives each banner the screen width minus both edges;
                // for example, 1080 - 144 = 936.
                val viewWidth = width - dp24 * 2
                val layoutParams = itemView.layoutParams
                layoutParams.width = viewWidth
                (layoutParams as? RecyclerView.LayoutParams)?.run {
                    if (showCount > 1) {
                        marginStart = dp8 / 2
                        marginEnd = dp8 / 2
                    } else {
                        // A single banner gets a 4dp start margin and a dp24 end margin.
                        marginStart = SizeHelper.dp2px(4f)
                        marginEnd = dp24
                    }
                }
            }
        }
    }
}
