/*
 * Binds one child row of a vertical search recommendation list from an AssemblyInfoBean, showing
 * the app's name, icon, rating, download button and a short label line. convert first decides
 * whether the row is collapsed, shown empty or filled, based on whether the app has a package
 * name. It then calls the base provider, sets the background and the bottom divider through
 * initLine, and fills the views. getLabelDesc builds the label text and caps it at
 * MAX_SHOW_LABEL_LENGTH. initLine compares the item's position with the adapter's data list to
 * hide the divider on the last row.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 *    Desc   :搜索推荐竖版
 */
class NewSearchVerticalRecommendChildProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    /**
     * Fixed view type through which the multi-provider adapter routes items to this provider.
     */
    override val itemViewType: Int get() {
        return 106
    }

    override val layoutId: Int get() {
        return R.layout.item_search_vertical_recommend_child
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // The item view's own layout params are changed in place, so the cast assumes the view
        // sits in a RecyclerView.
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // Only in the phone column layout does an item without a package name collapse to 0 by 0
        // and take no space. In other layouts it keeps its slot and only its content is hidden
        // further down.
        if (UIColumnHelper.isPhoneColumn() && item.appInfo?.packageName.isNullOrEmpty()) {
            helper.itemView.visibility = View.GONE
            layoutParams.run {
                height = 0
                width = 0
            }
            return
        }
        // View holders are recycled, so a holder collapsed for an earlier item has to get its
        // visibility and size back here.
        helper.itemView.visibility = View.VISIBLE
        layoutParams.run {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        super.convert(helper, item)
        // Only MIDDLE cards get the transparent selector; other card types keep whatever
        // background the view already has.
        if (item.cardType == CardType.MIDDLE) {
            helper.itemView.background = ContextCompat.getDrawable(context, com.hihonor.gamecenter.bu_base.R.drawable.item_common_bg_transparent_selector)
        }
        // The divider is set before the empty-package check, so a row kept in a non-phone layout
        // still gets its divider rule.
        initLine(helper,item)
        val appName = item.appInfo?.name
        val tvAppName = helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.tv_app_name)
        val sellingPointLayout: View? = helper.getViewOrNull<SellingPointLayout>(com.hihonor.gamecenter.bu_base.R.id.selling_point_container)
        val sellingPointNewTypeLayout: View? = helper.getViewOrNull<SellingPointNewTypeLayout>(com.hihonor.gamecenter.bu_base.R.id.selling_point_new_type_container)
        // Reached with an empty or null package only outside the phone column layout; every
        // content view is hidden and the row stays as a blank cell.
        if (item.appInfo?.packageName?.isNotEmpty() != true) {
            (helper.getView<ClickImageView>(com.hihonor.gamecenter.bu_base.R.id.iv_app_icon)).visibility = View.GONE
            helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.game_detail_score_num).visibility = View.GONE
            helper.getView<HwImageView>(com.hihonor.gamecenter.bu_base.R.id.app_detail_rate_bar).visibility = View.GONE
            helper.getView<XProgressButton>(com.hihonor.gamecenter.bu_base.R.id.btn_download).visibility = View.GONE
            helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.tv_desc).visibility = View.GONE
            helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.tv_app_name).visibility = View.GONE
            sellingPointNewTypeLayout?.visibility = View.GONE
            sellingPointLayout?.visibility = View.GONE
            return
        }
        // Both selling-point containers stay hidden for every real app.
        sellingPointNewTypeLayout?.visibility = View.GONE
        helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.tv_app_name).visibility = View.VISIBLE
        helper.getView<XProgressButton>(com.hihonor.gamecenter.bu_base.R.id.btn_download).visibility = View.VISIBLE
        helper.getView<ClickImageView>(com.hihonor.gamecenter.bu_base.R.id.iv_app_icon).visibility = View.VISIBLE
        sellingPointLayout?.visibility = View.GONE
        val drawable: Drawable?
        if (item.appInfo?.salePointFeatureInfo != null && (item.appInfo?.salePointFeatureInfo?.subTextIconInfo != null)) {
            // materialType 1 picks the activity icon, 2 picks the gift icon and any other value
            // gives no icon. The !! operators rest on the null checks in the enclosing if.
            drawable = when (item.appInfo?.salePointFeatureInfo!!.subTextIconInfo!!.materialType) {
                1 ->
                    ContextCompat.getDrawable(context, R.drawable.svg_activity_new)
                2 ->
                    ContextCompat.getDrawable(context, R.drawable.svg_gift_new)
                else -> null
            }
            tvAppName.text = appName
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // 14dp square here.
            if (drawable != null) drawable.setBounds(0, 0, context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp), context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp))
            // In right-to-left layouts the left slot is the end side, so the icon always trails
            // the name.
            if (LayoutHelper.isRtl()){
                tvAppName.setCompoundDrawables(drawable, null, null, null)
            }else {
                tvAppName.setCompoundDrawables(null, null, drawable, null)
            }
            // Padding is added only when an icon is shown, so a name without an icon sits flush.
            tvAppName.compoundDrawablePadding = if (drawable != null) context.resources.getDimensionPixelSize(R.dimen.padding_s) else 0
        } else {
            tvAppName.text = appName
            // Clears any icon left over from a recycled holder.
            tvAppName.setCompoundDrawables(null, null, null, null)
            tvAppName.compoundDrawablePadding = 0
        }

        helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.game_detail_score_num).visibility = View.VISIBLE
        helper.getView<HwImageView>(com.hihonor.gamecenter.bu_base.R.id.app_detail_rate_bar).visibility = View.VISIBLE

        helper.getView<HwTextView>(com.hihonor.gamecenter.bu_base.R.id.tv_desc).visibility = View.VISIBLE
        // A missing star rating shows as empty text, not "null".
        helper.setText(com.hihonor.gamecenter.bu_base.R.id.game_detail_score_num, item.appInfo?.stars?.toString() ?: "")
            .setText(com.hihonor.gamecenter.bu_base.R.id.tv_desc, getLabelDesc(item.appInfo?.gameLabelList))

        GlideHelper.loadImage(
            context, helper.getView<ImageView>(com.hihonor.gamecenter.bu_base.R.id.iv_app_icon),
            item.appInfo?.imgUrl,
            8,
            0
        )
    }

    /**
     * Builds the label text from the game labels, shortened with "..." when too long.
     */
    private fun getLabelDesc(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>?): String {
        // Size 1 shows the first label. Size 2 shows only the second label, at index 1. Three or
        // more labels show index 1 and index 2 joined by a bullet, so the first label is skipped
        // whenever there are two or more. An empty or null list gives an empty string.
        val builder = StringBuilder("")
        if (!gameLabelList.isNullOrEmpty()) {
            when (gameLabelList.size) {
                1 -> builder.append(gameLabelList.getOrNull(0)?.labelName)
                2 -> builder.append(gameLabelList.getOrNull(1)?.labelName)
                else -> {
                    builder.append(gameLabelList.getOrNull(1)?.labelName)
                    builder.append(" \u2022 ")
                    builder.append(gameLabelList.getOrNull(2)?.labelName)
                }
            }
        }
        // For example, a 13-character text becomes its first 11 characters plus "..." (14
        // characters), while a 12-character text is kept as it is.
        return if (builder.length > MAX_SHOW_LABEL_LENGTH) {
            builder.substring(0, 11) + "..."
        } else {
            builder.toString()
        }
    }

    /**
     * 初始化底部分割线
     * @param helper BaseViewHolder
     * @param item AssemblyInfoBean
     */
    private fun initLine(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // The column count picks the rule: 1 hides the divider on BOTTOM cards, while 2 or 3 hide
        // it on the last two or three positions of the adapter data. Any other count leaves
        // line_view as it was.
        when(UIColumnHelper.commCount){
            1->{
                helper.setGone(R.id.line_view, item.cardType == CardType.BOTTOM)
            }
            2->{
                // With 10 items, lastIndex is 9, so positions 8 and 9 lose their divider. If the
                // adapter or its data is null, every comparison is false and the divider shows.
                helper.setGone(
                    R.id.line_view,
                    item.position == adapter?.data?.lastIndex?.minus(1) || item.position == adapter?.data?.lastIndex
                )
            }
            3->{
                helper.setGone(
                    R.id.line_view,
                    item.position == adapter?.data?.lastIndex?.minus(1) ||
                            item.position == adapter?.data?.lastIndex?.minus(2) ||
                            item.position == adapter?.data?.lastIndex
                )
            }
        }
    }

    companion object {
        /**
         * Longest label text shown unshortened; longer text is cut in getLabelDesc.
         */
        private const val MAX_SHOW_LABEL_LENGTH = 12
    }

    override fun initItemTheme(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(helper, item)
        // Runs after the base theme so the hot-search immersive styling for this itemStyle is
        // applied last.
        CommonImmersiveProviderUtils.setHotSearchChildItemProvider(
            helper,
            itemStyle,
            item
        )
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    private fun measuredWidth(btnDownload: XProgressButton?) {
        btnDownload?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
    }

    private fun isNewStyle(appInfo: AppInfoBean?): Boolean {
        return false
    }

}
