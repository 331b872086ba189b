/*
 * Binds one activity-position card in a community list: a tagged cover image with an optional
 * title and subtitle over a shadow, laid out differently when the adapter holds one item or
 * several. convert checks that the item is a ResourcePositionItemBean, reads the adapter's item
 * count to pick single or multi layout values, sizes the cover at 16:9 from a column-based width,
 * fills the texts and image, and wires clicks. Both the card and the go button route to itemClick,
 * which navigates first and then sends one of two click reports chosen by event ID. Sizing reads
 * screen and column values from UIColumnHelper on every bind.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Size
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.drawable.RoundBackgroundColorSpan
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildActivitiesBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.LogRegistryHelper

@NBSInstrumented
class CommunityActivitiesItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderChildActivitiesBinding>() {

    val TAG = "CommunityActivitiesItemProvider"

    /**
     * View type 4 identifies this provider to the adapter, so it must differ from the other
     * providers registered on the same adapter.
     */
    override val itemViewType: Int get() {
        return 4
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_child_activities
    }

    override fun isNeedPressing(): Boolean = true

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderChildActivitiesBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        // Items of any other bean type keep only what the base class bound.
        if (item !is ResourcePositionItemBean) {
            return
        }
        // The parsed colour goes to setTextDrawable, where a value of 0 selects the default tag
        // background.
        val tagColor = ColorUtils.getColorFormStringColor(item.tagColor)
        //判断是否是多图活动位还是单图活动位
        val mmAdapterCount = getAdapter()?.itemCount
        setTextDrawable(binding.tvActivitiesTag, item.tag, tagColor)
        // A null adapter gives a null count, which takes the multi-image branch below and counts
        // as 0 for the cover height.
        if (mmAdapterCount == 1) {
            // The go button is hidden in both branches, and the subtitle shows only in the
            // single-image layout and only when it is non-empty.
            binding.btnGo.isVisible = false
            binding.tvDesc.isVisible = !item.subTitle.isNullOrEmpty()
            binding.viewImageShadow.layoutParams.height = SizeHelper.dp2px(singleItemShadowHeight)
            // Reassigning the same params object makes the view request a new layout, so the
            // changed height takes effect.
            binding.viewImageShadow.layoutParams = binding.viewImageShadow.layoutParams
            binding.tvAppName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_text_size_subtitle3)
                    .toFloat()
            )
        } else {
            binding.btnGo.isVisible = false
            binding.tvDesc.isVisible = false
            binding.viewImageShadow.layoutParams.height = SizeHelper.dp2px(multipleItemShadowHeight)
            binding.viewImageShadow.layoutParams = binding.viewImageShadow.layoutParams
            binding.tvAppName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_text_size_body3)
                    .toFloat()
            )
        }
        // The cover height is recomputed on every bind from the current adapter count and screen
        // width.
        binding.ivImageCover.layoutParams.height = getItemHeight(mmAdapterCount ?: 0)
        binding.ivImageCover.layoutParams = binding.ivImageCover.layoutParams
        val infoLayoutParams = binding.llDisplayView.layoutParams
        var infoParams: ViewGroup.MarginLayoutParams? = null
        // Only ConstraintLayout params get the margin change; any other params type leaves the
        // bottom margin as it is.
        if (infoLayoutParams is ConstraintLayout.LayoutParams) {
            infoParams = infoLayoutParams
        }
        infoParams?.let {
            // The larger bottom margin applies only to a single-item adapter with no subtitle;
            // every other case uses the middle margin.
            val showLargeMargin = item.subTitle.isNullOrEmpty() && getAdapter()?.itemCount == 1
            if (showLargeMargin) {
                it.bottomMargin = AppContext.appContext.resources.getDimensionPixelOffset(
                    R.dimen.magic_dimens_element_vertical_large)
            } else {
                it.bottomMargin = AppContext.appContext.resources.getDimensionPixelOffset(
                    R.dimen.magic_dimens_element_vertical_middle)
            }
            binding.llDisplayView.layoutParams = it
        }
        // The shadow is hidden when both texts are empty, so a bare image has no overlay.
        binding.viewImageShadow.isVisible = !item.title.isNullOrEmpty() || !item.subTitle.isNullOrEmpty()
        binding.tvAppName.text = item.title
        binding.tvDesc.text = item.subTitle

        MainPageItemHelper.loadPaletteImage(context,
            item.iconUrl,
            binding.ivImageCover,
            binding.viewImageShadow,
            true, 12, R.drawable.shape_icon_stroke_mediums)

        // Listeners are reset on each bind and read viewHolder.layoutPosition when clicked, so the
        // reported position is the holder's place at click time.
        binding.layoutActivitiesItem.setOnClickListener {
            itemClick(viewHolder.layoutPosition, item)
        }
        binding.btnGo.setOnClickListener {
            itemClick(viewHolder.layoutPosition, item)
        }
    }

    /**
     * 获取item的高度
     */
    private fun getItemHeight(count: Int): Int {
        // With more than one item the width uses the activity span count for that count; with 0 or
        // 1 items it uses the common column count, so the raw count is never passed to
        // getItemWidth.
        val newCount = CommunityAssHelper.getActivitiesAssSpanCount(count)

        val itemWidth = if (count > 1) {
            getItemWidth(newCount)
        } else {
            getItemWidth(UIColumnHelper.getCommCount())
        }
        // The height is derived from the width at a 16:9 ratio.
        return SizeHelper.getScaleHeight(itemWidth, Size(16, 9))

    }

    /**
     * 获取item的宽度
     */
    private fun getItemWidth(count: Int): Int {
        // Example: screenWidth 1080, startSize 48, spacingSize 24 and count 3 give (1080 - 48 - 2
        // * 24) / 3 = 328 px per item; integer division drops any remainder.
        return (UIColumnHelper.screenWidth -
            UIColumnHelper.startSize -
            (count - 1) * UIColumnHelper.spacingSize) / count
    }

    /**
     * item点击事件
     */
    private fun itemClick(position: Int, item: ResourcePositionItemBean) {
        // The jump uses linkUrl and topicIdBase, while the report below sends topicId.
        CommunityAssHelper.communityItemJump(item.linkUrl, item.topicIdBase)

        val eventId = CommunityAssReportHelper.getActivitiesClickEventId()
        // One specific event ID selects the app-detail report, which carries the main_app_*
        // package, id and version; every other ID goes to the community report with the app_*
        // values, and all other arguments are the same in both calls.
        if (eventId == "88100817803") {
            GCReportManager.reportAppDetailPageActivityClick(
                eventId,
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.from_page_code,
                "F178",
                null,
                position,
                ReportArgsHelper.main_app_package,
                ReportArgsHelper.main_app_id,
                ReportArgsHelper.main_app_version,
                item.topicId,
                item.activeId,
                item.linkUrl,
                item.id,
                ReportArgsHelper.forum_id,
                reportPageParamBean = getReportPageParamBean())

        } else {
            GCReportManager.reportAppCommunityActivityClick(
                eventId,
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.from_page_code,
                "F178",
                null,
                position,
                ReportArgsHelper.app_package,
                ReportArgsHelper.app_id,
                ReportArgsHelper.app_version,
                item.topicId,
                item.activeId,
                item.linkUrl,
                item.id,
                ReportArgsHelper.forum_id,
                reportPageParamBean = getReportPageParamBean())
        }
    }

    private fun setTextDrawable(tvTitle: TextView?, text: String?, backGroundColor: Int) {
        // Null or empty text, a null view or a view without a context leaves the tag view's
        // current text unchanged.
        if (text.isNullOrEmpty() || tvTitle == null || tvTitle.context == null) {
            return
        }
        try {
            val context = tvTitle.context
            val builder = SpannableStringBuilder()
            val textColor = ContextCompat.getColor(context, R.color.post_card_hot_text)
            // Two trailing spaces are added, but the span below covers only text.length
            // characters, so the rounded background stops before the spaces and leaves them
            // uncoloured.
            builder.insert(0, "$text  ")
            // no tag colour given: use the default tag background
            val spanBackGroundColor = if (backGroundColor == 0) {
                ContextCompat.getColor(context, R.color.post_card_like)
            } else {
                backGroundColor
            }
            // Four dp values are converted to px here and passed in the order
            // RoundBackgroundColorSpan's constructor expects.
            val rbcSpan = RoundBackgroundColorSpan(
                spanBackGroundColor,
                textColor,
                SizeHelper.dp2px(context, 10F),
                SizeHelper.dp2px(context, 4F),
                SizeHelper.dp2px(context, 4F),
                SizeHelper.dp2px(context, 1.3F)
            )
            builder.setSpan(rbcSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = builder
        } catch (e: Throwable) {
            // A failure while building the span is logged under TAG, and the view keeps its
            // previous text because the assignment comes last.
            LogRegistryHelper.logError("setTextDrawable e", e.message, TAG)
        }
    }

    /**
     * Shadow heights are in dp and are converted with dp2px at bind time; the single-image shadow
     * is twice as tall as the multi-image one.
     */
    companion object {

        /**
         * 活动位多图的蒙层高度dp为单位
         */
        @JvmField
        val multipleItemShadowHeight = 44f

        /**
         * 活动位单图的蒙层高度dp为单位
         */
        @JvmField
        val singleItemShadowHeight = 88f
    }
}
