/*
 * Binds a zone-entrance search card: it sets the card background, tints the card with a faint
 * left-to-right gradient, loads the logo and title, and fills a horizontal app list. The tint
 * comes from the image's mask color when one is given. Otherwise it comes from a vibrant color
 * that Palette extracts from the image bitmap, which loads asynchronously. Because views are
 * recycled, the card view's tag records which item it currently shows, so a late palette result
 * cannot tint a card that has since been rebound to another item.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_search.adapter.ZoomEntranceAppListAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class SearchZoneEntranceProvider : SearchItemProvider() {

    private val dp12 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2)

    /**
     * The lint suppression covers the touch listener set on the app list below, which forwards a
     * click to another view instead of calling performClick on the list itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        setItemCardBg(viewHolder, item)
        val clBg = viewHolder.getViewOrNull<RoundedConstraintLayout>(com.hihonor.gamecenter.bu_search.R.id.cl_card)
        // The tag must be set before the asynchronous load starts, because the palette callback
        // compares it by identity with the item captured here.
        clBg?.tag = item
        val imageBean = item.imageAssInfoBean

        when {
            // A non-empty mask color string such as "#FF0000" is parsed directly into opaque red.
            // When imageBean is null, the check is false and the else branch runs, but there the
            // missing imageUrl skips loading, so the card gets no tint.
            !imageBean?.getPaletteMaskColor().isNullOrEmpty() -> {
                setGradientDrawable(clBg, Color.parseColor(imageBean?.getPaletteMaskColor()))
            }

            else -> {
                // no mask color given: derive one from the image
                imageBean?.imageUrl?.let {
                    GlideHelper.getBitmap(
                        AppContext.appContext, it, 0, 0,
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                bitmap: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                // Palette generation also runs asynchronously. getVibrantColor
                                // falls back to white when the bitmap has no vibrant swatch.
                                Palette.from(bitmap).generate {
                                    it?.getVibrantColor(Color.WHITE)
                                        ?.let { it1 -> if (clBg?.tag === item) setGradientDrawable(clBg, it1) }
                                }
                            }
                        }
                    )
                }

            }
        }

        val logo = viewHolder.getViewOrNull<HwImageView>(com.hihonor.gamecenter.bu_search.R.id.zoom_logo)
        // When there is no image bean, an empty URL is passed instead of null.
        GlideHelper.loadImage(
            AppContext.appContext,
            logo,
            imageBean?.imageUrl ?: "",
            12,
            0
        )

        viewHolder.getViewOrNull<HwTextView>(com.hihonor.gamecenter.bu_search.R.id.zoom_title)
            ?.text = imageBean?.imageName ?: ""
        // Unlike the other lookups, this one uses getView, so the layout must contain the list.
        val rvAppList = viewHolder.getView<RecyclerView>(com.hihonor.gamecenter.bu_search.R.id.rv_app_list)
        val appList = imageBean?.appList
        // Only a null list hides the row. An empty list still leaves it visible.
        if (appList != null) {
            rvAppList.visibility = View.VISIBLE
            // releasing a touch on the app list without scrolling acts as a click on the "go" button
            rvAppList.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && rvAppList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewHolder.getViewOrNull<HwTextView>(com.hihonor.gamecenter.bu_search.R.id.zoom_go)
                        ?.performClick()
                }
                false
            }
            // A new adapter is built on every bind, so the list always reflects the current item's
            // apps.
            val adapter = ZoomEntranceAppListAdapter(context, appList)
            rvAppList.isNestedScrollingEnabled = false
            rvAppList.clipToPadding = false
            rvAppList.overScrollMode = View.OVER_SCROLL_NEVER
            rvAppList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val decoration = adapter.provideItemDecoration()
            // The same RecyclerView is reused across binds. Without this check, each rebind would
            // stack one more decoration and the item spacing would keep growing.
            if (rvAppList.itemDecorationCount == 0) {
                rvAppList.addItemDecoration(decoration)
            }
            rvAppList.adapter = adapter
        } else {
            rvAppList.visibility = View.GONE
        }

    }

    /**
     * This view type selects this provider. The other providers here use 40, 102, 104, 105 and
     * 4003.
     */
    override val itemViewType: Int get() {
        return 125
    }

    override val layoutId: Int get() {
        return com.hihonor.gamecenter.bu_search.R.layout.item_zone_entrance
    }

    override fun isNeedPressing(): Boolean = true

    /**
     * Both tint paths call this method, so a given mask color and a palette color produce the same
     * faint gradient.
     */
    private fun setGradientDrawable(bg: RoundedConstraintLayout?, color: Int) {
        GlideHelper.setGradientDrawableRound(
            bg, color,  firstAlpha = 0.1f, middleAlpha = 0.05f,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
    }
    /**
     * Reassigning the same layout params after the background changes makes the item view request
     * a new layout.
     */
    private fun setItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        setItemViewDrawable(helper, getItemViewBg(item))
        helper.itemView.layoutParams = layoutParams
    }
}
