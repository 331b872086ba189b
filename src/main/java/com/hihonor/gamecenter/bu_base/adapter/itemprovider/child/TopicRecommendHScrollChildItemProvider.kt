/*
 * Binds one topic recommendation card inside a horizontally scrolling row: title, intro, an
 * optional subscript tag, a cover image with rounded top corners, a nested horizontal icon list,
 * and a tint for the shadow views and tag. The tint comes from the configured color string or,
 * when that is not the chosen path or does not parse, from a palette extracted asynchronously from
 * the cover URL. Because the palette callback can arrive after the holder has been rebound,
 * convert stores the bound ImageAssInfoBean as a tag on the item view, and setColor paints only
 * while that tag is still the same object. The chosen color is also written back into the bean, so
 * a later bind of that bean parses it directly and skips extraction. onViewHolderCreated wires the
 * nested list and the touch listeners once per holder, and the click paths it sets up end in a
 * click on the cover image.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.TopicRecommendIconAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformByViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyTouchPerformSpecialViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.core.GcTopicBackgroundType
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@NBSInstrumented
class TopicRecommendHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    companion object {

        private const val TAG = "TopicRecommendHScrollChildItemProvider"
    }


    override val itemViewType: Int get() {
        return 123
    }

    override val layoutId: Int get() {
        return R.layout.item_child_topic_recommend_h_srcoll
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // The tag is set before the null return, so rebinding a holder with a null bean still
        // replaces the old tag, and any pending palette callback for the previous bean then fails
        // the identity check in setColor.
        viewHolder.itemView.setTag(R.id.iv_image_cover, item.imageAssInfoBean)
        val childItem = item.imageAssInfoBean ?: return
        val ivImageCover = viewHolder.getViewOrNull<HwImageView>(R.id.iv_image_cover)
        val tvImageTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_recommend_name)
        val tvImageDescribe = viewHolder.getViewOrNull<TextView>(R.id.tv_recommend_desc)
        val tvTag = viewHolder.getViewOrNull<TextView>(R.id.tv_recommend_tag)
        val colorStr = childItem.topicPageDescVO?.backgroundColor

        tvImageTitle?.text = childItem.topicPageDescVO?.topicTitle ?: ""
        tvImageDescribe?.text = childItem.topicPageDescVO?.topicIntro ?: ""

        val subscriptCopyWriting = childItem.subscriptCopyWriting
        // The tag shows only when the flag is set and the text is non-empty; the same flag later
        // decides whether setMaskColor gives the tag a tinted background.
        val displaySubscript = childItem.isDisplaySubscript() && subscriptCopyWriting.isNotEmpty()

        tvTag?.let {
            it.visibility = if (displaySubscript) View.VISIBLE else View.GONE
            it.text = subscriptCopyWriting
        }

        GlideHelper.loadImageRoundedCorners(
            ContextUtils.scanForActivity(context),
            ivImageCover,
            childItem.topicPageDescVO?.picUrl,
            0,
            0,
            SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_mediums),
            RoundedCornersTransformation.CornerType.TOP
        )
        // Only the explicit color background type uses the configured color with a fixed fallback;
        // every other type, including a null descriptor, goes through the parse-or-extract path.
        if (childItem.topicPageDescVO?.backgroundType ==
            GcTopicBackgroundType.BACKGROUND_COLOR.backgroundType
        ) {
            dealWithArtificialColor(colorStr, childItem, viewHolder, displaySubscript)
        } else {
            dealWithAutoColor(colorStr, childItem, viewHolder, displaySubscript)
        }
        // 根据侧边区是否占用来设置左右边距
        if (DisplaySideRegionCompat.mPaddingStart != -1) {
            ivImageCover?.let {
                // The cast assumes the cover sits directly in a ConstraintLayout; any other parent
                // throws ClassCastException here.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = DisplaySideRegionCompat.mPaddingStart
                params.marginEnd = DisplaySideRegionCompat.mPaddingEnd
                // The params are assigned back so the new margins take effect on the next layout.
                it.layoutParams = params
            }
        }
        // Runs after the margins are set, and passes this provider's view type so the helper can
        // size the cover for this card kind.
        MainPageItemHelper.setItemWidth(ivImageCover, itemViewType)
        processIconList(viewHolder, childItem, item)
    }

    /**
     * 处理人工配置颜色
     */
    private fun dealWithArtificialColor(
        colorStr: String?,
        childItem: ImageAssInfoBean,
        helper: BaseViewHolder,
        displaySubscript: Boolean
    ) {
        // The configured string is parsed with magic_control_normal given as the fallback, while
        // the raw string, possibly null, is still what setColor writes back into the bean.
        val tempColor = ColorUtils.getColorFormStringColor(
            colorStr,
            AppContext.getColor(R.color.magic_control_normal)
        )
        setColor(tempColor, colorStr, childItem, helper, displaySubscript)
    }

    /**
     * 处理自动取色
     */
    private fun dealWithAutoColor(
        colorStr: String?,
        childItem: ImageAssInfoBean?,
        helper: BaseViewHolder,
        displaySubscript: Boolean
    ) {
        // A result of 0 serves as the "no usable color" marker, so a null or unparsable string,
        // and also a color string that parses to 0 such as fully transparent black, all fall
        // through to palette extraction.
        val tempColor = ColorUtils.getColorFormStringColor(colorStr, 0)
        if (tempColor != 0) {
            setColor(tempColor, colorStr, childItem, helper, displaySubscript)
        } else {
            // Extraction targets the dark vibrant swatch of the cover image; the callback runs
            // later, which is why setColor compares the bean against the holder's tag before
            // painting.
            PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                childItem?.topicPageDescVO?.picUrl,
                object : onColorListener {
                    override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                        // A zero color means no swatch was found; both branches pass a hex string
                        // to setColor so the bean stores a value that will parse to non-zero on
                        // the next bind.
                        if (bgColor != 0) {
                            setColor(
                                bgColor,
                                ColorUtils.intToHexColor(bgColor),
                                childItem,
                                helper,
                                displaySubscript
                            )
                        } else {
                            val mcColor = AppContext.getColor(
                                R.color.magic_control_normal
                            )
                            setColor(
                                mcColor,
                                ColorUtils.intToHexColor(mcColor),
                                childItem,
                                helper,
                                displaySubscript
                            )
                        }
                    }

                    // A failed extraction gets the same magic_control_normal tint as an empty
                    // palette, and the message is logged.
                    override fun onError(msg: String) {
                        val mcColor = AppContext.getColor(
                            R.color.magic_control_normal
                        )
                        setColor(
                            mcColor,
                            ColorUtils.intToHexColor(mcColor),
                            childItem,
                            helper,
                            displaySubscript
                        )
                        GCLog.e(TAG, "onColorListener  onError $msg")
                    }
                }, Target.DARK_VIBRANT
            )
        }
    }

    /**
     * Fills the nested icon list only when the holder's list adapter is the
     * TopicRecommendIconAdapter installed in onViewHolderCreated; a null appList leaves the
     * adapter's current contents untouched.
     */
    private fun processIconList(
        helper: BaseViewHolder,
        imageAssInfoBean: ImageAssInfoBean?,
        item: AssemblyInfoBean
    ) {
        imageAssInfoBean?.let { imageInfo ->
            imageInfo.appList?.let {
                helper.getViewOrNull<RecyclerView>(R.id.tv_recommend_list)?.adapter?.let { adapter ->
                    if (adapter is TopicRecommendIconAdapter) {
                        adapter.setList(it)
                    }
                }
            }
        }
    }

    /**
     * Builds a rounded rectangle in the tint color for the tag, with the radius taken from the
     * magic_dimens_card_middle dimension.
     */
    private fun getTagDrawable(color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = SizeHelper.getPxFromDp(R.dimen.magic_dimens_card_middle).toFloat()
        drawable.setColor(color)
        return drawable
    }

    /**
     * The bean is updated even when the holder now shows another item, so the result is not lost;
     * the reference comparison (!==) then stops a late callback from tinting a card that was
     * rebound to a different bean.
     */
    private fun setColor(
        tempColor: Int,
        strColor: String?,
        childItem: ImageAssInfoBean?,
        helper: BaseViewHolder,
        displaySubscript: Boolean
    ) {
        childItem?.maskColor = strColor
        childItem?.topicPageDescVO?.backgroundColor = strColor
        if (helper.itemView.getTag(R.id.iv_image_cover) !== childItem) return
        setMaskColor(helper, tempColor, displaySubscript)
    }

    /**
     * Both shadow views are painted through the palette helper, while the tag background is
     * replaced only when the tag is displayed.
     */
    private fun setMaskColor(helper: BaseViewHolder, maskColor: Int, displaySubscript: Boolean) {
        val viewMaskColo = helper.getViewOrNull<View>(R.id.view_image_shadow)
        val viewMaskColoBottom = helper.getViewOrNull<View>(R.id.view_image_shadow_bottom)

        val tvTag = helper.getViewOrNull<TextView>(R.id.tv_recommend_tag)

        PaletteForHeaderImageHelper.setGradientDrawableRound(
            viewMaskColoBottom,
            viewMaskColo,
            maskColor
        )
        if (displaySubscript) {
            tvTag?.background = getTagDrawable(maskColor)
        }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Runs once per holder, so the nested list setup and listeners are not repeated on each bind;
     * item animations, overscroll and physical fling are turned off, and the horizontal layout
     * manager is built with the application context.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<HwRecyclerView>(R.id.tv_recommend_list)?.let {
            it.itemAnimator = null
            it.enableOverScroll(false)
            it.enablePhysicalFling(false)
            it.layoutManager = LinearLayoutManager(
                AppContext.appContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val adapter = TopicRecommendIconAdapter()
            it.adapter = adapter
            // Tapping any icon is forwarded to the cover, so it behaves like tapping the card
            // itself; the icon's adapter, view and position are passed along but not read.
            adapter.setOnItemClickListener { adapter, view, position ->
                clickCoverImage(viewHolder, adapter, view, position)
            }
        }
        viewHolder.getViewOrNull<View>(R.id.view_image_shadow_bottom)?.setOnClickListener {
            clickCoverImage(viewHolder)
        }
        val mRoundedLayout = viewHolder.getViewOrNull<RoundedConstraintLayout>(R.id.layout_provider_content)
        val imageCover = viewHolder.getViewOrNull<HwImageView>(R.id.iv_image_cover)
        // When the rounded container is missing, the let yields null and the cover gets a null
        // touch listener.
        imageCover?.setOnTouchListener(
            mRoundedLayout?.let {
                AssemblyPressedTouchPerformByViewClickListener(
                    it
                )
            })

        val mShadow = viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
        mShadow?.setOnTouchListener(
            mRoundedLayout?.let {
                AssemblyPressedTouchPerformByViewClickListener(
                    it
                )
            }
        )
        val tvDesc = viewHolder.getViewOrNull<HwTextView>(R.id.tv_recommend_desc)
        // The description's special pressed listener needs both the rounded container and the
        // shadow view, so it is installed only when all three views exist.
        if (mRoundedLayout != null && mShadow != null && tvDesc != null) {
            tvDesc.setOnTouchListener(
                AssemblyTouchPerformSpecialViewClickListener(
                    mRoundedLayout, mShadow
                )
            )
        }
    }

    /**
     * The defaulted parameters let this one function serve both as the icon-list item click
     * handler and as a plain view click handler; either way it simulates a click on the cover
     * image.
     */
    private fun clickCoverImage(
        viewHolder: BaseViewHolder,
        adapter: BaseQuickAdapter<*, *>? = null,
        view: View? = null,
        position: Int = 0
    ) {
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_image_cover)?.performClick()
    }
}
