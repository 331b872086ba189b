/*
 * Binds search result rows in a single-line layout, choosing per item between the inherited
 * rendering and a small-card variant whenever the item's appInfo reports isSmallCard(). Among
 * small cards, style 3 shows an order number, an online description and an optional rating, while
 * other styles show the node title in the new-type selling point view and the node name as a
 * corner mark. convert drives the order: it swaps the name for the card name, runs the inherited
 * binding, then sizes the row and icon, styles the reserve button and sets the corner mark.
 * Several hooks also write back into the shared appInfo (name, stars, briefDesc), so these changes
 * stay on the bean after binding.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * type 1 turns on the row and icon sizing in setItemHeight, and type 2 removes the bottom margin
 * from BOTTOM cards; it is a var, so it can change after construction.
 */
open class SearchSingleLineItemProvider(var type: Int) : SingleLineItemProvider<SearchAssemblyInfoBean>() {
    /**
     * These pixel sizes are resolved once per provider from the app context; setItemHeight uses
     * 64/40 for compact rows and 80/56 for normal rows.
     */
    private val dp64 = AppContext.appContext.resources.getDimensionPixelSize(
        R.dimen.compat_width_height_64dp
    )
    private val dp40 = AppContext.appContext.resources.getDimensionPixelSize(
        R.dimen.compat_width_height_40dp
    )
    private val dp80 = AppContext.appContext.resources.getDimensionPixelSize(
        R.dimen.compat_width_height_80dp
    )
    private val dp56 = AppContext.appContext.resources.getDimensionPixelSize(
        R.dimen.compat_width_height_56dp
    )

    /**
     * A small card whose smallCard is null falls through to the inherited label, because
     * isSmallCard() alone decides the branch.
     */
    override fun getClassLabelDesc(itemData: SearchAssemblyInfoBean): String {
        return if (isNotSmallCard(itemData)) {
            super.getClassLabelDesc(itemData)
        } else {
            if (itemData.appInfo?.smallCard?.style == 3) {
                itemData.appInfo?.smallCard?.nodeInfo?.orderNumFormatStr.orEmpty()
            } else if (itemData.appInfo?.smallCard != null) {
                // Clearing stars and briefDesc on the shared bean means later binding of this item
                // finds no rating or brief description to show.
                val desc = itemData.appInfo?.smallCard?.nodeInfo?.briefOnlineDesc.orEmpty()
                itemData.appInfo?.stars = 0f
                itemData.appInfo?.briefDesc = ""
                desc
            } else {
                super.getClassLabelDesc(itemData)
            }
        }
    }

    /**
     * Style 3 returns an empty string here because getClassLabelDesc already returns its order
     * number, so the number appears once.
     */
    override fun getDescribeRightText(itemData: SearchAssemblyInfoBean): String {
        return if (isNotSmallCard(itemData)) {
            super.getDescribeRightText(itemData)
        } else {
            if (itemData.appInfo?.smallCard?.style == 3) {
                ""
            } else {
                itemData.appInfo?.smallCard?.nodeInfo?.orderNumFormatStr.orEmpty()
            }
        }
    }

    /**
     * Only style 3 small cards get custom describe text; other small cards use normalApp and
     * non-small cards use the inherited path.
     */
    override fun reserveApp(
        itemData: SearchAssemblyInfoBean,
        itemDescribeBean: ItemDescribeBean,
        subscriptInfo: AppInfoBean?,
        helper: BaseViewHolder
    ) {
        if (isNotSmallCard(itemData)) {
            super.reserveApp(itemData, itemDescribeBean, subscriptInfo, helper)
        } else {
            if (itemData.appInfo?.smallCard?.style == 3) {
                itemDescribeBean.contentStr = itemData.appInfo?.smallCard?.nodeInfo?.orderNumFormatStr.orEmpty()
                itemDescribeBean.descStr = itemData.appInfo?.smallCard?.nodeInfo?.briefOnlineDesc.orEmpty()
                itemDescribeBean.subContentStr = ""
                itemData.appInfo?.stars = 0f
                itemData.appInfo?.briefDesc = ""
                // The rating bar and score depend on subscriptInfo's own stars, not on
                // itemData.appInfo.stars, which is zeroed just above.
                if (subscriptInfo != null && subscriptInfo.stars != 0f) {
                    helper.setGone(R.id.app_detail_rate_bar, false)
                        .setGone(R.id.game_detail_score_num, false)
                } else {
                    helper.setGone(R.id.app_detail_rate_bar, true)
                        .setGone(R.id.game_detail_score_num, true)
                }
                helper.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.GONE
                helper.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.GONE
            } else {
                normalApp(itemDescribeBean, subscriptInfo, helper, itemData)
            }
        }
    }

    /**
     * Non-small cards and style 3 small cards keep the inherited fire mark; every other small card
     * shows its node name in the fire mark view.
     */
    override fun setFireMark(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        if (isNotSmallCard(item).or(item.appInfo?.smallCard?.style == 3)) {
            super.setFireMark(viewHolder, item)
        } else {
            val fireMark = viewHolder.getViewOrNull<TextView>(R.id.fire_corner_mark)
            fireMark?.visibility = View.VISIBLE
            fireMark?.text = item.appInfo?.smallCard?.nodeInfo?.nodeName.orEmpty()

            // The background drawable's own padding is copied onto the view so the text sits
            // inside it; with no background, the Rect stays at zeros and the padding becomes 0.
            val rect = Rect()
            fireMark?.background?.getPadding(rect)
            fireMark?.setPadding(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
            // The other corner icons are hidden so the node-name mark is the only badge on this
            // row.
            viewHolder.setGone(R.id.iv_corner, true)
            viewHolder.getViewOrNull<View>(R.id.layout_provider_content)?.let {
                IconShowHelper.hideCornerMark(
                    it
                )
            }
        }
    }

    override fun setSmallCardSubTile(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        if (isNotSmallCard(item)) {
            super.setSmallCardSubTile(viewHolder, item)
        } else {
            // Style 3 hides both selling point variants and shows the online description in
            // tv_desc instead.
            if (item.appInfo?.smallCard?.style == 3) {
                hideSellingPointType(viewHolder, false)
                hideSellingPointType(viewHolder, true)
                viewHolder.getViewOrNull<TextView>(R.id.tv_desc)?.let { desTv ->
                    desTv.visibility = View.VISIBLE
                    desTv.text = item.appInfo?.smallCard?.nodeInfo?.briefOnlineDesc.orEmpty()
                }
            } else {
                // Other styles hide only the false variant and show the new-type layout, passing
                // style 1 when style is null.
                hideSellingPointType(viewHolder, false)
                (getSellingPointView(viewHolder, true) as? SellingPointNewTypeLayout)?.let {
                    it.visibility = View.VISIBLE
                    it.setSmallCardSubTitle(
                        isImmersive(),
                        item.appInfo?.smallCard?.nodeInfo?.nodeTitle.orEmpty(),
                        (item.appInfo)?.smallCard?.style ?: 1
                    )
                }
            }
        }
    }

    // Small cards hide the description instead of showing dynamic selling points
    override fun showDynamicSellingPointData(
        viewHolder: BaseViewHolder,
        item: SearchAssemblyInfoBean,
        sellPointMaxWidth: Int,
        itemDescribeBean: ItemDescribeBean
    ) {
        if (isNotSmallCard(item)) {
            super.showDynamicSellingPointData(
                viewHolder,
                item,
                sellPointMaxWidth,
                itemDescribeBean
            )
        } else {
            viewHolder.getView<HwTextView>(R.id.tv_desc).apply { visibility = View.GONE }
        }
    }

    /**
     * setSmallCardTitle runs before super.convert, so any use of name during the inherited binding
     * reads the card name; setItemHeight runs afterwards, so its sizes and hidden views take
     * effect last.
     */
    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        SellingPointLayout.getPageType(1)
        setSmallCardTitle(item)
        super.convert(viewHolder, item)
        setItemHeight(viewHolder, item)
        (adapter as SearchAppProviderMultiAdapter).setReserveBtnBg(viewHolder, item.appInfo, !isNotSmallCard(item))
        // The fire mark is set again after the inherited binding, so the small-card mark stays in
        // place.
        setFireMark(viewHolder, item)
    }

    override val layoutId: Int get() {
        return layout
    }

    /**
     * Only SINGLE and, unless type is 2, BOTTOM cards get the bottom margin; for example, with
     * type 2 a BOTTOM card gets 0 and a SINGLE card still gets smallMarginBottom.
     */
    override fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        val smallMarginBottom: Int =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                .toInt()
        when (itemType) {
            CardType.TOP -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.MIDDLE -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.SINGLE -> layoutParams.setMargins(0, 0, 0, smallMarginBottom)
            CardType.BOTTOM -> {
                if (type == 2) {
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    layoutParams.setMargins(0, 0, 0, smallMarginBottom)
                }
            }
            else -> {}
        }
    }

    /**
     * This is true when appInfo is null or isSmallCard() returns false, so the inherited rendering
     * is the default.
     */
    private fun isNotSmallCard(item: SearchAssemblyInfoBean): Boolean {
        return item.appInfo?.isSmallCard() != true
    }

    private fun setItemHeight(helper: BaseViewHolder, item: SearchAssemblyInfoBean) {
        // For any type other than 1, the row keeps the height and icon that the inherited binding
        // set.
        if (type != 1) return
        val needLdpi = item.associateSearchSlotNum
        var space = 12
        var iconDp = 0
        val ivIcon = helper.getView<HwImageView>(R.id.iv_app_icon)
        val data = adapter?.data
        if (data != null) {
            val itemLayoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
            // With 6 rows in the adapter and associateSearchSlotNum 5, the row is 64dp, the icon
            // 40dp with an 8dp corner radius, and the description and one selling point view are
            // hidden; with 4 rows, the row is 80dp and the icon 56dp with a 12dp radius.
            if (data.size > 4 && needLdpi > 4) {
                itemLayoutParams.height = dp64
                ivIcon.layoutParams.width = dp40
                ivIcon.layoutParams.height = dp40
                iconDp = dp40
                space = 8
                helper.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                hideSellingPointType(helper, false)
            } else {
                itemLayoutParams.height = dp80
                ivIcon.layoutParams.width = dp56
                ivIcon.layoutParams.height = dp56
                iconDp = dp56
                space = 12
            }
        }
        ivIcon.clipToOutline = true
        // The outline captures iconDp and space at bind time, so each bind installs a new provider
        // sized for that row.
        ivIcon.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, iconDp, iconDp, SizeHelper.dp2px(
                        space
                    ).toFloat()
                )
            }
        }
        val bean = IconShowHelper.getIconUrl(item.appInfo)
        GlideHelper.loadImage(
            context,
            helper.getView<ImageView>(R.id.iv_app_icon),
            bean.url,
            0,
            0,
            bean.isWebpDynamic,
            if (isSkipMemoryCache() != null) {
                isSkipMemoryCache() == true
            } else {
                item.isDynamicPictureSkipMemoryCache
            }
        )
    }

    /**
     * This overwrites the bean's name in place, so a null cardName leaves name null, and rebinding
     * the same item keeps the card name.
     */
    private fun setSmallCardTitle(item: SearchAssemblyInfoBean) {
        if (isNotSmallCard(item)) return
        item.appInfo?.name = item.appInfo?.smallCard?.cardName
    }
}
