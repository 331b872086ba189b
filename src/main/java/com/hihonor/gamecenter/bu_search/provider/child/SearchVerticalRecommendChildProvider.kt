/*
 * Binds one app row in a vertical search recommendation list. convert first decides whether the
 * row is collapsed, then sets its divider through initLine. It then picks one of three ways to
 * show the app's subtitle area: the new-type selling point layout, the older selling point layout,
 * or score, rating bar and label text from getLabelDesc. Last, it sets the app name with an
 * optional activity or gift icon and loads the app icon. It reads context, adapter, itemStyle and
 * isImmersive from SearchItemProvider, and relies on holders being reused, so every branch sets
 * visibility explicitly.
 */
package com.hihonor.gamecenter.bu_search.provider.child

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

open class SearchVerticalRecommendChildProvider : SearchItemProvider() {

    companion object {
        /**
         * Cap on label text length; longer text keeps its first 11 characters and gets "..."
         * appended.
         */
        private const val MAX_SHOW_LABEL_LENGTH = 12
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the phone column layout collapses a row with no package name to zero size; other
        // layouts keep the cell and fall through to the all-hidden branch at the end.
        if (UIColumnHelper.isPhoneColumn()) {
            val packageName = item.appInfo?.packageName ?: ""
            if (packageName.isEmpty()) {
                viewHolder.itemView.visibility = View.GONE
                params.height = 0
                params.width = 0
                return
            }
        }
        // Visibility and size must be restored here because a reused holder may have been
        // collapsed by an earlier item.
        viewHolder.itemView.visibility = View.VISIBLE
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT

        super.convert(viewHolder, item)
        initLine(viewHolder, item)

        var appName: String? = item.appInfo?.name
        // The first subtitle sale description is appended straight onto the name, with no
        // separator.
        item.appInfo?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.saleDesc?.let { appName += it }
        val tvAppName: TextView = viewHolder.getView<HwTextView>(R.id.tv_app_name)
        val sellingPointLayout = viewHolder.getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
        val sellingPointNewTypeLayout =
            viewHolder.getViewOrNull<SellingPointNewTypeLayout>(R.id.selling_point_new_type_container)
        if ((item.appInfo?.packageName ?: "").isNotEmpty()) {
            // New style is decided only by the first brief introduction entry having newStyle == 1
            // (see isNewStyle).
            if (item.appInfo?.isNewStyle() == true) {
                sellingPointLayout?.visibility = View.GONE

                viewHolder.getView<ClickImageView>(R.id.iv_app_icon).visibility = View.VISIBLE
                viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.GONE
                viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.GONE
                val button = viewHolder.getView<XProgressButton>(R.id.btn_download)
                button.visibility = View.VISIBLE
                viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                viewHolder.getView<HwTextView>(R.id.tv_app_name).visibility = View.VISIBLE

                // Measures the button with an unspecified width so that measuredWidth, read below,
                // holds a value before layout has run.
                button.measuredWidth()
                // Width left for the selling point text: the column width, minus four middle
                // spacings, a 40dp dimension and the button width. For example, with a 1080px
                // screen, 48px start and end sizes and one column, the base is 984. Then 984 -
                // 4*24 - 120 - 200 = 568px, if those resources are 24px and 120px and the button
                // measures 200px.
                var availableMaxWidth = (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize) / UIColumnHelper.getCommCount()
                availableMaxWidth -= context.resources
                    .getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.magic_dimens_element_horizontal_middle_2) * 4
                availableMaxWidth -= context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_40dp)

                availableMaxWidth -= button.measuredWidth
                sellingPointNewTypeLayout?.visibility = View.VISIBLE
                sellingPointNewTypeLayout?.run {
                    val appInfoBean = item.appInfo
                    val saleInfoBean =
                        item.appInfo?.saleInfo?.briefIntroductionSaleInfos
                    // The callback's flag picks the final look: true brings back score, rating bar
                    // and description and hides this layout; false does the reverse.
                    setData(appInfoBean, saleInfoBean, availableMaxWidth, isImmersive()) {
                        if (it) {
                            viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.VISIBLE
                            viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.VISIBLE
                            viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.VISIBLE
                            sellingPointNewTypeLayout?.visibility = View.GONE
                        } else {
                            viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.GONE
                            viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.GONE
                            viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                            sellingPointNewTypeLayout?.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                sellingPointNewTypeLayout?.visibility = View.GONE
                viewHolder.getView<HwTextView>(R.id.tv_app_name).visibility = View.VISIBLE
                viewHolder.getView<XProgressButton>(R.id.btn_download).visibility = View.VISIBLE
                viewHolder.getView<ClickImageView>(R.id.iv_app_icon).visibility = View.VISIBLE

                val sale = item.appInfo?.saleInfo?.briefIntroductionSaleInfos
                // A null or empty brief introduction list falls back to the stars value and the
                // label text.
                if (sale.isNullOrEmpty()) {
                    sellingPointLayout?.visibility = View.GONE //卖点文字为空不展示卖点
                    viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.VISIBLE
                    viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.VISIBLE
                    viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.VISIBLE
                    // A missing stars value shows an empty string.
                    viewHolder.setText(R.id.game_detail_score_num, item.appInfo?.stars?.toString() ?: "")
                    viewHolder.setText(R.id.tv_desc, getLabelDesc(item.appInfo?.gameLabelList))
                } else {
                    sellingPointLayout?.visibility = View.VISIBLE
                    sellingPointLayout?.setImmersiveStyle(itemStyle != 0)
                    // 4004 is the same value this provider returns as itemViewType.
                    sellingPointLayout?.setData(
                        item.appInfo,
                        4004,
                        viewHolder.itemView
                    )
                    viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.GONE
                    viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.GONE
                    viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                }
            }
            //添加特征文案
            var drawable: Drawable? = null
            // Feature icon: materialType 1 gives the activity drawable, 2 the gift drawable, and
            // any other value leaves the name without an icon. The text is set on every path.
            if (item.appInfo?.salePointFeatureInfo != null) {
                if (item.appInfo?.salePointFeatureInfo?.subTextIconInfo != null) {
                    when (item.appInfo?.salePointFeatureInfo!!.subTextIconInfo!!.materialType) {
                        1 -> { //活动
                            drawable = ContextCompat.getDrawable(context, com.hihonor.gamecenter.bu_base.R.drawable.svg_activity_new)
                        }

                        2 -> { // 礼包
                            drawable = ContextCompat.getDrawable(context, com.hihonor.gamecenter.bu_base.R.drawable.svg_gift_new)
                        }
                    }
                    tvAppName.text = appName
                    // setCompoundDrawables draws with the bounds already set on the drawable, so a
                    // 14dp square is set first.
                    drawable?.setBounds(
                        0,
                        0,
                        context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_14dp),
                        context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_14dp)
                    )
                    // In RTL the drawable goes on the left, otherwise on the right, so it stays at
                    // the end of the name.
                    if (LayoutHelper.isRtl) // 布局设置为RTL
                        tvAppName.setCompoundDrawables(drawable, null, null, null)
                    else
                        tvAppName.setCompoundDrawables(null, null, drawable, null)
                    // The padding is applied only when an icon is actually shown.
                    tvAppName.compoundDrawablePadding =
                        if (drawable != null) context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.padding_s) else 0
                } else {
                    // 处理subTextIconInfo为空的情况，确保在所有情况下都设置tvAppName的内容
                    tvAppName.text = appName
                    // Clears any icon or padding a reused holder kept from an earlier item.
                    tvAppName.setCompoundDrawables(null, null, null, null)
                    tvAppName.compoundDrawablePadding = 0
                }
            } else {
                // 处理salePointFeatureInfo为空的情况，确保tvAppName的内容被设置
                tvAppName.text = appName
                tvAppName.setCompoundDrawables(null, null, null, null)
                tvAppName.compoundDrawablePadding = 0
            }
            // Loads the app's imgUrl into the icon view.
            GlideHelper.loadImage(
                context,
                viewHolder.getView<ImageView>(R.id.iv_app_icon),
                item.appInfo?.imgUrl,
                8,
                0
            )
        } else {
            // Empty package outside the phone column layout: the row keeps its
            // WRAP_CONTENT/MATCH_PARENT size but every child view is hidden, leaving a blank cell.
            viewHolder.getView<ClickImageView>(R.id.iv_app_icon).visibility = View.GONE
            viewHolder.getView<HwTextView>(R.id.game_detail_score_num).visibility = View.GONE
            viewHolder.getView<HwImageView>(R.id.app_detail_rate_bar).visibility = View.GONE
            viewHolder.getView<XProgressButton>(R.id.btn_download).visibility = View.GONE
            viewHolder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
            viewHolder.getView<HwTextView>(R.id.tv_app_name).visibility = View.GONE
            sellingPointNewTypeLayout?.visibility = View.GONE
            sellingPointLayout?.visibility = View.GONE
        }
    }

    /**
     * 只允许最多包含后面的两个内容
     * 规则为:
     * 如果有两个标签：只展示第二个项目；
     * 大于2个标签展示第2、3个项目，超过12个字符则截断增加省略号。
     */
    private fun getLabelDesc(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>?): String {
        // One label shows the first name, two show the second, and three or more show the second
        // and third joined by " • ". For example, "Action", "RPG", "Strategy" gives "RPG •
        // Strategy" (14 chars). That is cut to "RPG • Strat...".
        val sb = StringBuilder("")
        if (!gameLabelList.isNullOrEmpty()) {
            when (gameLabelList.size) {
                1 -> {
                    sb.append(gameLabelList.getOrNull(0)?.labelName)
                }

                2 -> {
                    sb.append(gameLabelList.getOrNull(1)?.labelName)
                }

                else -> {
                    sb.append(gameLabelList.getOrNull(1)?.labelName)
                    sb.append(" • ")
                    sb.append(gameLabelList.getOrNull(2)?.labelName)
                }
            }
        }
        //截断和追加省略号
        return if (sb.length > MAX_SHOW_LABEL_LENGTH) {
            "${sb.substring(0, MAX_SHOW_LABEL_LENGTH - 1)}..."
        } else {
            sb.toString()
        }
    }

    /**
     * 初始化分割线
     * 1. 单列样式，除底部卡片外每个卡片都有分割线
     * 2. 非单列样式，最后一个和倒数第二个没有分割线
     */
    private fun initLine(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // Phone column: the divider is hidden only for BOTTOM cards. Otherwise it is hidden for
        // the last two positions; with 10 items, positions 8 and 9. If the adapter or its data is
        // null, neither comparison matches and the divider shows.
        if (UIColumnHelper.isPhoneColumn()) {
            helper.setGone(R.id.line_view, item.cardType == CardType.BOTTOM)
        } else {
            helper.setGone(R.id.line_view, (adapter?.data?.lastIndex?.minus(1) == item.position) || (adapter?.data?.lastIndex == item.position))
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_search_vertical_recommend_child
    }

    /**
     * View type that routes items to this provider; the same number is passed to
     * SellingPointLayout.setData.
     */
    override val itemViewType: Int get() {
        return 4004
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Only the first brief introduction entry is checked; a null or empty list means the old
     * style.
     */
    private fun AppInfoBean.isNewStyle(): Boolean {
        return this.saleInfo?.briefIntroductionSaleInfos?.firstOrNull()?.newStyle == 1
    }

    /**
     * Returns nothing. It only measures, with unspecified width and an exact height of 0, so that
     * the View's own measuredWidth property can be read afterwards.
     */
    private fun XProgressButton?.measuredWidth() {
        this?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
    }
}
