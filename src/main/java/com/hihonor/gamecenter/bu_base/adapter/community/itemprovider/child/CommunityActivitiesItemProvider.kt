/*
 * Binds one community activity entry into a card: a rounded colored tag, then a title and an
 * optional subtitle over a shaded image. The layout depends on how many entries the adapter holds.
 * convert reads the adapter's item count to pick a single-card layout (larger title, taller
 * shadow, subtitle when present) or a multi-card layout. It then works out the image width from
 * the column grid and the image height from that width. Taps on the content area or the action
 * button both go through reportActivityClick, which opens the entry's link and then sends a click
 * report built from ReportArgsHelper's current page state.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Size
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.drawable.RoundBackgroundColorSpan
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildActivitiesBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import unnamed.ErrorLogHelper

/**
 * @desc    ： 社区活动ItemProvider
 */
class CommunityActivitiesItemProvider(itemStyle: Int = 0) : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderChildActivitiesBinding>
    (
    itemStyle = itemStyle){
    /**
     * Used only as the log tag when building the tag span throws.
     */
    private val TAG = "CommunityActivitiesItemProvider"
    /**
     * View type 4 lets a multi-type adapter send activity entries to this provider, so it must
     * differ from the types of the other providers on the same adapter, such as 2 and 3 used by
     * the KV and news-text providers.
     */
    override val itemViewType: Int get() { return 4}

    override fun getItemLayoutId(): Int { return R.layout.community_item_provider_child_activities}

    override fun convert(holder: BaseViewHolder,
        binding: CommunityItemProviderChildActivitiesBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(holder, binding, item)
        // Entries that are not ResourcePositionItemBean keep only the base binding done by
        // super.convert.
        val positionItem = item as? ResourcePositionItemBean ?: return
        // A result of 0 is what later selects the default background when the span's bgColor is
        // chosen.
        val color = ColorUtils.parseColor(positionItem.tagColor)
        val tagView = binding.tvTag
        val tag = positionItem.tag
        if (!tag.isNullOrEmpty() && tagView != null && tagView.context != null) {
            // Any exception while building the span is logged through ErrorLogHelper, and the tag
            // view keeps whatever text it already had.
            runCatching {
                val viewContext = tagView.context
                val builder = SpannableStringBuilder()
                val textColor = ContextCompat.getColor(viewContext, R.color.post_card_hot_text)
                val radius = SizeHelper.dp2px(viewContext, 10f)
                val leftPadding = SizeHelper.dp2px(viewContext, 4f)
                val rightPadding = SizeHelper.dp2px(viewContext, 4f)
                val verticalOffset = SizeHelper.dp2px(viewContext, 1.3f)
                // Two spaces follow the tag, but the span below covers only indices 0 until
                // tag.length, so the spaces fall outside the rounded background. For example, tag
                // "Hot" gives a text length of 5 and a span of 0 to 3.
                builder.insert(0, "$tag  ")
                // 未配置tag颜色时使用默认背景色
                val bgColor = if (color == 0) ContextCompat.getColor(viewContext, R.color.post_card_like) else color
                builder.setSpan(
                    RoundBackgroundColorSpan(bgColor, textColor, radius, leftPadding, rightPadding, verticalOffset),
                    0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tagView.text = builder
            }.onFailure {
                ErrorLogHelper.appendAndLog(it, ErrorLogHelper.newBuilder("setTextDrawable e"), TAG)
            }
        }

        // 只有一个资源位时按需显示副标题并放大标题字号，多个资源位时隐藏副标题
        if ((adapter?.itemCount ?: 0) == 1) {
            binding.btnAction.visibility = View.GONE
            binding.tvSubTitle.isVisible = !positionItem.subTitle.isNullOrEmpty()
            // Changing the height field alone does not trigger a relayout, so the params are
            // passed back through setLayoutParams to apply the 88dp shadow height.
            binding.viewImageShadow.layoutParams.height = SizeHelper.dp2px(88f)
            binding.viewImageShadow.setLayoutParams(binding.viewImageShadow.layoutParams)
            // The dimen is read as pixels, so COMPLEX_UNIT_PX stops the size from being scaled a
            // second time as sp.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.resources.getDimensionPixelSize(R.dimen.magic_text_size_subtitle3).toFloat())
        } else {
            binding.btnAction.visibility = View.GONE
            binding.tvSubTitle.isVisible = false
            binding.viewImageShadow.layoutParams.height = SizeHelper.dp2px(44f)
            binding.viewImageShadow.setLayoutParams(binding.viewImageShadow.layoutParams)
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.resources.getDimensionPixelSize(R.dimen.magic_text_size_body3).toFloat())
        }
        val layoutParams = binding.ivImage.layoutParams
        // With no adapter attached the count is 0, which takes the itemCount <= 1 path below, like
        // a single entry.
        val itemCount = adapter?.itemCount ?: 0
        val  numColumn = CommunityAssHelper.getColumnSpanCount(itemCount)
        // A single entry is sized against the page's full column count from UIColumnHelper.
        // Several entries use the span count that CommunityAssHelper derives from the item count.
        val imageWidth = if (itemCount <= 1) calcItemWidth(UIColumnHelper.getColumnCount())
                        else calcItemWidth(numColumn)
        // The height is derived from the width just computed and a 16×9 Size, so it follows any
        // change in column width on each rebind.
        layoutParams.height = SizeHelper.getScaleHeight(imageWidth, Size(16, 9))
        binding.ivImage.setLayoutParams(binding.ivImage.layoutParams)

        // Only ConstraintLayout params are adjusted; any other params type leaves the title's
        // bottom margin unchanged.
        when (val params = binding.titleLayout.layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                // The large bottom margin applies only when there is no subtitle and the adapter
                // holds exactly one entry; every other case uses the middle margin.
                if (positionItem.subTitle.isNullOrEmpty()) {
                    val isMatchParent = (adapter?.itemCount ?: 0) == 1
                    if (isMatchParent) {
                        params.bottomMargin = AppContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_large)
                    } else {
                        params.bottomMargin = AppContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
                    }
                } else {
                    params.bottomMargin = AppContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
                }
                binding.titleLayout.layoutParams = params
            }
        }

        // Set before loadIconWithShadow, which is also handed this shadow view.
        binding.viewImageShadow.isVisible = !positionItem.title.isNullOrEmpty() || !positionItem.subTitle.isNullOrEmpty()
        binding.tvTitle.text = positionItem.title
        binding.tvSubTitle.text = positionItem.subTitle
        MainPageItemHelper.loadIconWithShadow(context,
            positionItem.iconUrl,
            binding.ivImage,
            binding.viewImageShadow,
            true,
            12,
            R.drawable.shape_icon_stroke_mediums)

        // Both listeners are rebound on every convert so they capture the current holder and item;
        // the reported position is read from holder.layoutPosition at tap time, not at bind time.
        binding.contentLayout.setOnClickListener { onContentClick(holder, item) }

        binding.btnAction.setOnClickListener { onButtonClick(holder, item) }
    }

    /**
     *
     * 计算每个小项Item的宽度
     *
     * @param count 列数
     * @return 单项宽度
     */
    private fun calcItemWidth(count: Int): Int {
        // Outer margins and the gutters between count columns are removed before dividing, and the
        // division is integer. For example, width 1080, total margin 48, gutter 24 and count 3
        // give (1080 − 48 − 2×24) / 3 = 328. count must be at least 1, as it is the divisor.
        return (UIColumnHelper.getLayoutWidth() - UIColumnHelper.getTotalMargin() -
                (count - 1) * UIColumnHelper.getGutter()) / count
    }

    private fun onContentClick(holder: BaseViewHolder, baseCommunityAssBean: BaseCommunityAssBean) {
        // The cast holds because convert attaches this listener only after its safe cast to
        // ResourcePositionItemBean succeeded, and it passes that same item.
        val positionItem = baseCommunityAssBean as ResourcePositionItemBean
        reportActivityClick(holder.layoutPosition, positionItem)
    }

    private fun onButtonClick(holder: BaseViewHolder, baseCommunityAssBean: BaseCommunityAssBean) {
        val positionItem = baseCommunityAssBean as ResourcePositionItemBean
        reportActivityClick(holder.layoutPosition, positionItem)
    }

    private fun reportActivityClick(position: Int, activityItem: ResourcePositionItemBean) {
        // Navigation runs first, using linkUrl and topicIdBase. The report follows, with page,
        // module, game and source ids read from ReportArgsHelper at the moment of the tap.
        CommunityAssHelper.navigateToLink(activityItem.linkUrl, activityItem.topicIdBase)
        val pageId = ReportArgsHelper.current_page_id
        // The first event code is used unless the current page id equals the AppDetails code and
        // also differs from the COMM_CIRCLE_DETAIL code; only then is the second code sent.
        GCReportManager.reportAppCommunityActivityClick(
            if (pageId == ReportPageCode.COMM_CIRCLE_DETAIL.code ||
                pageId != ReportPageCode.AppDetails.code) {
                "8810753903"
            } else {
                "88100817803"
            },
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.getPageIdSource(),
            ReportArgsHelper.getModuleId(),
            "F178",
            null,
            position,
            ReportArgsHelper.getGameId(),
            ReportArgsHelper.getSourceId(),
            ReportArgsHelper.getSourceDetailId(),
            activityItem.topicId,
            activityItem.activeId,
            activityItem.linkUrl,
            activityItem.id
        )
    }
}
