/*
 * Shows a list of AssemblyInfoBean rows through one single-line item provider, then adjusts each
 * bound row: it sets the divider's margins and visibility, flips the corner image in right-to-left
 * layouts, and sets the row height from the system font scale. The divider pattern repeats every
 * three positions, and the last row never shows one. Divider margins are read once when the
 * adapter is built. The row height is read again on every bind.
 */
package com.hihonor.gamecenter.bu_classification.oversea.adapter

import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemImplProvider
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 *  海外应用分类列表adapter
 */
class OverseaThirdClassificationChildAdapter :
    BaseProviderMultiAdapter<AssemblyInfoBean>() {

    /**
     * These values are compared with position % 3 to decide whether a row shows its divider.
     */
    companion object {
        const val FIRST_ITEM = 0
        const val SECOND_ITEM = 1
        const val THIRD_ITEM = 2
    }

    private var screenWidth = AppContext.appContext.resources.displayMetrics.widthPixels
    /**
     * Pixel offsets are resolved once here and used as the divider's end and start margins on
     * every bind.
     */
    private val padding6 = AppContext.appContext.resources
        .getDimensionPixelOffset(R.dimen.compat_margin_padding_6dp)
    private val padding72 = AppContext.appContext.resources
        .getDimensionPixelOffset(R.dimen.compat_margin_padding_72dp)


    /**
     * Every position reports type 5, whatever the data holds.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        return 5
    }

    init {
        // Clicks on btn_download go to the child click listener, not the row click listener.
        addItemProvider(SingleLineItemImplProvider(R.layout.item_oversea_classification_provider_single,true))
        addChildClickViewIds(R.id.btn_download)

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The provider binds the row content first, and the code below only adjusts that row's
        // views.
        super.onBindViewHolder(holder, position)
        val view = holder.getView<View>(R.id.line_view)
        val imageView = holder.getView<HwImageView>(R.id.iv_corner)
        var params = view.layoutParams as RelativeLayout.LayoutParams
        params.marginEnd = padding6
        params.marginStart = padding72
        // For example, positions 0 and 1 show the divider and 2 hides it, then 3 and 4 show it and
        // 5 hides it, so rows look grouped in threes.
        when (position % 3) {
            FIRST_ITEM, SECOND_ITEM -> {
                view.visibility = View.VISIBLE
            }
            THIRD_ITEM -> {
                view.visibility = View.GONE
            }
        }

        // This check runs after the modulo rule, so the final row hides its divider even at
        // positions 0 or 1 of a group.
        if(position==itemCount - 1){
            view.visibility=View.GONE
        }

        // Setting the params again makes the new margins take effect.
        view.layoutParams = params

        // The image is rotated 90 degrees only when the layout direction is right-to-left.
        if (LayoutHelper.isRtl(AppContext.appContext)){
            imageView.rotation = 90f
        }

        val viewRank = holder.getView<View>(R.id.view_rankin22g)
        setItemContentHeight(viewRank)
    }

    /**
     * 根据字体大小调整条目高度
     * @param view View 条目
     */
    private fun setItemContentHeight(view: View) {
        // The checks go from the largest scale down, so the first match wins: 1.5 gives 86dp, 1.3
        // gives 80dp, 1.2 gives 72dp and 1.0 gives 66dp.
        val currentFontScale = TextSizeHelper.getFontScale(context)
        val lp = view.layoutParams
        lp.height = when {
            currentFontScale >= 1.45f -> {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_86dp)
            }
            currentFontScale >= 1.3f -> {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_80dp)
            }
            currentFontScale >= 1.15f -> {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_72dp)
            }
            else -> {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_66dp)
            }
        }
        view.layoutParams = lp
    }

}
