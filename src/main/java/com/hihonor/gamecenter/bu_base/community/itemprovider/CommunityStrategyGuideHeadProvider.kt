/*
 * Binds a community strategy-guide header with a top banner, forum title, subtitle, icon and
 * search bar. convert first sizes the layout: it offsets the guideline below the status bar plus a
 * 56dp bar, sets the banner height from the screen width and sets the title constraint for the
 * column mode. It then fills text and icon from a ResourcePositionBean. initItemTheme switches
 * between a light style (itemStyle 0) and an inverse style that shows the banner, a tinted
 * gradient and white search icon. Items that are not ResourcePositionBean get layout sizing and
 * theme colors but no text, icon or banner content.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderStrategyGuideHeadBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class CommunityStrategyGuideHeadProvider : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderStrategyGuideHeadBinding>() {

    /**
     * Layout values are recomputed on every bind because a recycled holder may carry params from
     * another screen or column state, and the guideline, title constraint and banner height all
     * depend on current window metrics.
     */
    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderStrategyGuideHeadBinding,
        item: BaseCommunityAssBean,
    ) {
        super.convert(viewHolder, binding, item)
        binding.guideline.setGuidelineBegin(getMarginTop())
        changeLayout(binding)
        // Reassigning the modified params makes the view request a new layout; if the image has no
        // params yet, the whole block is skipped and the banner keeps its XML size.
        binding.strategyGuideHeadTopImage.layoutParams?.apply {
            val screenWidth = SizeHelper.getScreenWidth(binding.strategyGuideHeadTopImage.context)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = UIColumnHelper.getBannerHeight(screenWidth)
            binding.strategyGuideHeadTopImage.layoutParams = this
        }
        if (item is ResourcePositionBean) {
            // Only the first resource position entry is read; getOrNull returns null on an empty
            // list, so the title then falls back to forumBean.forumName.
            val resourcePositionItemBean = item.resourcePositionItem?.getOrNull(0)
            val forumName = resourcePositionItemBean?.title ?: item.forumBean?.forumName
            binding.strategyGuideHeadTitleText.text = forumName
            // Subtitle precedence is non-empty subTitle, else the classify-and-label text built
            // from appDetail, else an empty string; for example subTitle "" with appDetail null
            // yields "".
            binding.strategyGuideHeadSubTitleText.text = resourcePositionItemBean?.subTitle
                .takeIf { !it.isNullOrEmpty() } ?: item.appDetail?.let {
                val appInfoBean = TransToAppInfoHelper.transAppInfo(it)
                TransToAppInfoHelper.getClassifyAndLabel(appInfoBean)
                appInfoBean.classifyAndLabel
            } ?: ""
            GlideHelper.loadImage(
                ContextUtils.scanForActivity(context),
                binding.strategyGuideHeadIconImage,
                getIconUrl(item),
                12,
                0
            )
        }

    }

    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderStrategyGuideHeadBinding,
        item: BaseCommunityAssBean,
        itemStyle: Int,
    ) {
        super.initItemTheme(viewHolder, binding, item, itemStyle)

        // Style 0 uses INVISIBLE rather than GONE for the banner so it still reserves its height,
        // while the bottom shadow is fully removed.
        if (itemStyle == 0) {

            binding.strategyGuideHeadTitleText.setTextColor(AppContext.getColor(R.color.magic_color_fg))
            binding.strategyGuideHeadSubTitleText.setTextColor(AppContext.getColor(R.color.magic_color_secondary))
            //搜索空间
            (binding.strategyGuideHeadSearchView.background as? GradientDrawable)?.apply {
                this.setColor(AppContext.getColor(R.color.magic_button_default))
            }

            binding.strategyGuideHeadShadowBottom.visibility = View.GONE
            binding.strategyGuideHeadTopImage.visibility = View.INVISIBLE
            binding.strategyGuideHeadSearchImage.setImageResource(R.drawable.hwsearchview_ic_public_input_search_black)
        } else {

            //文字颜色
            binding.strategyGuideHeadTitleText.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            binding.strategyGuideHeadSubTitleText.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            // 渐变阴影
            binding.strategyGuideHeadShadowBottom.visibility = View.VISIBLE
            binding.strategyGuideHeadTopImage.visibility = View.VISIBLE
            // Banner image and gradient need the first resource position entry; the image loads
            // only when its iconUrl is non-null.
            if (item is ResourcePositionBean) {
                val resourcePositionItemBean = item.resourcePositionItem?.getOrNull(0)
                resourcePositionItemBean?.apply {
                    iconUrl?.also {
                        GlideHelper.loadImage(
                            ContextUtils.scanForActivity(context),
                            binding.strategyGuideHeadTopImage,
                            it
                        )
                    }
                }
                val cardViewColor = AppContext.getColor(R.color.magic_color_bg_cardview)
                // The entry's tagColor string is turned into a color, falling back to the card
                // view background color when it is absent or cannot be used, and that color tints
                // the bottom gradient.
                val forumBeanTagColor = ColorUtils.getColorFormStringColor(
                    resourcePositionItemBean?.tagColor, cardViewColor
                )
                binding.strategyGuideHeadShadowBottom.background =
                    PaletteForHeaderImageHelper.getGradientDrawableStartBottom(forumBeanTagColor)
            }

            binding.strategyGuideHeadSearchImage.setImageResource(R.drawable.hwsearchview_ic_public_input_search_white)
            // 搜索文字
            binding.strategyGuideHeadSearchText.setTextColor(AppContext.getColor(R.color.magic_color_tertiary_dark))
            //搜索空间背景
            (binding.strategyGuideHeadSearchView.background as? GradientDrawable)?.apply {
                this.setColor(AppContext.getColor(R.color.magic_button_default_dark))
            }
        }
    }

    /**
     * Phone column mode clears the title's bottom constraint (-1 is ConstraintLayout's unset
     * value) so it hangs from its top anchors; wider layouts pin the title's bottom above the
     * subtitle instead.
     */
    private fun changeLayout(binding: CommunityItemProviderStrategyGuideHeadBinding) {
        if (UIColumnHelper.isPhoneColumn()) {
            (binding.strategyGuideHeadTitleText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.bottomToTop = -1
                binding.strategyGuideHeadTitleText.layoutParams = this
            }
        } else {
            (binding.strategyGuideHeadTitleText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.bottomToTop = binding.strategyGuideHeadSubTitleText.id
                binding.strategyGuideHeadTitleText.layoutParams = this
            }
        }
    }

    private fun getDarkMode(item: ResourcePositionBean): Boolean {
        return CommunityAssHelper.getPageDarkMode(
            CommunityAssHelper.isStrategyGuidePageImmersive(item.resourcePositionItem?.getOrNull(0))
        )
    }

    /**
     * The forum image wins; the app icon is used only when the forum image is null or empty, and
     * the result can still be null.
     */
    private fun getIconUrl(item: ResourcePositionBean): String? {
        var icon = item.forumBean?.imageUrl
        if (icon.isNullOrEmpty()) {
            icon = item.appDetail?.iconUrl
        }
        return icon
    }

    /**
     * Guideline offset equals status bar height plus the 56dp dimension in pixels; for example a
     * 96px status bar plus a 168px dimension puts the guideline at 264px.
     */
    private fun getMarginTop(): Int {
        val activity = ContextUtils.scanForActivity(context)
        val statusBarHeight =
            if (activity is BaseUIActivity<*, *>) {
                activity.getPageTopBarStatusBarHeight()
            } else {
                ImmersionBarUtils.getStatusBarHeight(AppContext.appContext)
            }
        val defaultHeight = SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
        return statusBarHeight + defaultHeight
    }

    /**
     * Type 1000 is the key under which this provider's header rows are matched in the multi-type
     * adapter.
     */
    override val itemViewType: Int get() {
        return 1000
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_strategy_guide_head
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
