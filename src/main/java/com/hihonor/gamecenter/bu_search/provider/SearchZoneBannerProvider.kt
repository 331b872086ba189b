/*
 * Binds a zone banner row. It sets a card background, loads a background image and a logo through
 * GlideHelper, and fills a title and a description from imageAssInfoBean. A missing
 * imageAssInfoBean or field falls back to an empty string. The title and description each get an
 * end margin of one third of the screen width minus both side paddings.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class SearchZoneBannerProvider : SearchItemProvider() {
    override val itemViewType: Int
        get() = 124

    override val layoutId: Int
        get() = R.layout.item_zone_banner

    override fun isNeedPressing(): Boolean = true

    /**
     * Read once, as a pixel size, when the provider is constructed.
     */
    private val dp24 = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large_2)

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        setItemCardBg(viewHolder, item)
        // The background uses imageUrl and the logo uses extraImageUrl. Each gets its own numeric
        // argument and fallback drawable argument.
        GlideHelper.loadImage(
            AppContext.appContext,
            viewHolder.getViewOrNull<HwImageView>(R.id.zoom_bg),
            item.imageAssInfoBean?.imageUrl
                ?: "",
            12,
            R.drawable.shape_transprent
        )
        GlideHelper.loadImage(
            AppContext.appContext,
            viewHolder.getViewOrNull<HwImageView>(R.id.zoom_logo),
            item.imageAssInfoBean?.extraImageUrl
                ?: "",
            8,
            0
        )
        val title = viewHolder.getViewOrNull<HwTextView>(R.id.zoom_title)
        (title?.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
            (UIColumnHelper.screenWidth - dp24 * 2) / 3
        title?.text = item.imageAssInfoBean?.imageName ?: ""
        val des = viewHolder.getViewOrNull<HwTextView>(R.id.zoom_tips)
        (des?.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
            (UIColumnHelper.screenWidth - dp24 * 2) / 3
        des?.text = item.imageAssInfoBean?.description ?: ""
    }

    /**
     * The background is picked by getItemViewBg from the item and applied by setItemViewDrawable.
     * The layout params are then assigned back to the row.
     */
    private fun setItemCardBg(
        helper: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        setItemViewDrawable(helper, getItemViewBg(item))
        helper.itemView.layoutParams = layoutParams
    }
}
