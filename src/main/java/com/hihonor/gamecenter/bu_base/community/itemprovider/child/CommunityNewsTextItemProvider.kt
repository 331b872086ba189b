/*
 * Shows one notice row from a ResourcePositionItemBean: a tag label framed by a rounded stroke,
 * followed by a title. Tapping the row jumps to the notice and sends a click report. initItemTheme
 * sets colours and the tag background from itemStyle and the bean's tagColor. convert sets the
 * texts, the tag visibility and the click listener. The corner radius and stroke width are read
 * once per provider instance and shared by every themed row. The event id returned by
 * CommunityAssReportHelper decides which of two report calls receives the click.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildNewsTextBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils

class CommunityNewsTextItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderChildNewsTextBinding>() {
    override val itemViewType = 3
    override val layoutId = R.layout.community_item_provider_child_news_text
    override fun isNeedPressing(): Boolean = false
    /**
     * Converted to pixels once when the provider is built and reused for every row's tag drawable;
     * the radius is a Float because GradientDrawable.cornerRadius takes one.
     */
    private val tagRadius = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_xsmal).toFloat()
    private val tagStrokeWidth = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_0_5dp)

    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderChildNewsTextBinding,
        item: BaseCommunityAssBean,
        itemStyle: Int
    ) {
        super.initItemTheme(viewHolder, binding, item, itemStyle)
        if (item !is ResourcePositionItemBean) return
        // A fresh drawable per bind, so changing one row's stroke never touches another row's tag.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = tagRadius
        // itemStyle 0 is the normal theme, where the bean's own tag colour may apply; any other
        // style uses inverse text colours and ignores tagColor.
        if (itemStyle == 0) {
            // 0 means no custom tag color could be parsed
            val newsTagTextColor = ColorUtils.getColorFormStringColor(item.tagColor)
            // A parsed colour drives both the tag text and its stroke, so the frame matches the
            // label.
            if (newsTagTextColor != 0) {
                binding.titleInfoTagText.setTextColor(newsTagTextColor)
                binding.titleInfoContentText.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
                gradientDrawable.setStroke(tagStrokeWidth, newsTagTextColor)
            } else {
                // Without a usable tagColor, the accent colour is used for both the text and the
                // stroke.
                binding.titleInfoTagText.setTextColor(AppContext.getColor(R.color.game_accent))
                binding.titleInfoContentText.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
                binding.titleInfoTagText.setBackgroundResource(R.drawable.shape_frame_news_item)
                gradientDrawable.setStroke(tagStrokeWidth, AppContext.getColor(R.color.game_accent))
            }
        } else {
            binding.titleInfoTagText.setTextColor(
                AppContext.getColor(R.color.magic_text_secondary_inverse))
            binding.titleInfoContentText.setTextColor(
                AppContext.getColor(R.color.magic_text_primary_inverse))
            gradientDrawable.setStroke(
                tagStrokeWidth,
                AppContext.getColor(R.color.magic_text_secondary_inverse)
            )
        }
        // Set after both branches, so this drawable ends up as the tag's background on every path.
        binding.titleInfoTagText.background = gradientDrawable
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderChildNewsTextBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        if (item !is ResourcePositionItemBean) return
        binding.titleInfoTagText.text = item.tag
        // When tag is null or empty, GONE collapses the tag and the title takes its space.
        binding.titleInfoTagText.visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.titleInfoContentText.text = item.title
        // The listener captures this bind's item and viewHolder; the position is read only when
        // the row is tapped.
        binding.newsTextChildItemLayout.setOnClickListener {
            val noticeBean = item
            val topicId = noticeBean.topicId
            val topicIdBase = noticeBean.topicIdBase
            val linkUrl = noticeBean.linkUrl
            // Navigation uses linkUrl and topicIdBase and runs before reporting, while the report
            // below carries topicId.
            CommunityAssHelper.communityItemJump(linkUrl, topicIdBase)
            val eventId = CommunityAssReportHelper.getNoticeClickEventId()
            // layoutPosition is read at tap time, so it reflects the row's current place, not its
            // place at bind.
            val posInPage = viewHolder.layoutPosition
            val activeId = noticeBean.activeId
            val id = noticeBean.id
            // The returned event id picks the report. This fixed id sends the main_app package, id
            // and version fields; any other id sends the app_ fields. All other arguments are the
            // same in both calls.
            if (eventId == "88100816703") {
                GCReportManager.reportAppDetailPageNoticeClick(
                    eventId,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    "F167",
                    null,
                    posInPage,
                    ReportArgsHelper.main_app_package,
                    ReportArgsHelper.main_app_id,
                    ReportArgsHelper.main_app_version,
                    topicId,
                    activeId,
                    linkUrl,
                    id,
                    ReportArgsHelper.forum_id,
                    reportPageParamBean = getReportPageParamBean()
                )
            } else {
                GCReportManager.reportAppCommunityNoticeClick(
                    eventId,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    "F167",
                    null,
                    posInPage,
                    ReportArgsHelper.app_package,
                    ReportArgsHelper.app_id,
                    ReportArgsHelper.app_version,
                    topicId,
                    activeId,
                    linkUrl,
                    id,
                    ReportArgsHelper.forum_id,
                    reportPageParamBean = getReportPageParamBean()
                )
            }
        }
    }
}
