/*
 * Binds a news entry as a tag and a title, drawing a rounded outline behind the tag. The outline's
 * stroke color depends on itemStyle and on the entry's tag color. Corner radius and stroke width
 * are read from app resources once per provider instance and reused by every bind. A fresh
 * GradientDrawable is built on each convert, so rows never share one drawable.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child

import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildNewsTextBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils

/**
 * @desc    ： 社区新闻文章项目
 */
class CommunityNewsTextItemProvider(itemStyle: Int = 0) : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderChildNewsTextBinding>(
    itemStyle = itemStyle
) {

    /**
     * View type 3 routes news-text entries here; it must differ from the types of the other
     * providers on the same adapter.
     */
    override val itemViewType: Int get() {
        return 3
    }

    override fun getItemLayoutId(): Int {
        return R.layout.community_item_provider_child_news_text
    }
    // 圆角
    private val cornerRadius = AppContext.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_xsmal).toFloat()
    // 描边宽度
    private val strokeWidth = AppContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_0_5dp)


    override fun convert(
        holder: BaseViewHolder,
        binding: CommunityItemProviderChildNewsTextBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(holder, binding, item)
        // Entries that are not ResourcePositionItemBean keep only the base binding from
        // super.convert.
        val newsItem = item as? ResourcePositionItemBean ?: return
        binding.tvTag.text = newsItem.tag
        binding.tvTitle.text = newsItem.title
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = cornerRadius
        // In style 0, a nonzero parsed tag color drives both the tag text and the stroke. A result
        // of 0 falls back to the toolbar active color for both, and the title uses the primary
        // text color either way.
        if (itemStyle == 0) {
            val color = ColorUtils.parseColor(newsItem.tagColor)
            if (color != 0) {
                binding.tvTag.setTextColor(color)
                binding.tvTitle.setTextColor(AppContext.getColorInt(R.color.magic_color_text_primary))
                newsItem.tagColor.let {
                    gradientDrawable.setStroke(strokeWidth, color)
                }
            } else {
                binding.tvTag.setTextColor(AppContext.getColorInt(R.color.magic_toolbar_text_actived))
                binding.tvTitle.setTextColor(AppContext.getColorInt(R.color.magic_color_text_primary))
                binding.tvTag.setBackgroundResource(R.drawable.shape_frame_news_item)
                gradientDrawable.setStroke(strokeWidth, AppContext.getColorInt(R.color.magic_toolbar_text_actived))
            }
        } else {
            binding.tvTag.setTextColor(AppContext.getColorInt(R.color.magic_text_secondary_inverse))
            binding.tvTitle.setTextColor(AppContext.getColorInt(R.color.magic_text_primary_inverse))
            gradientDrawable.setStroke(strokeWidth, AppContext.getColorInt(R.color.magic_text_secondary_inverse))
        }
        // Assigned after one of the branches above has set the stroke on this bind's drawable.
        binding.tvTag.background = gradientDrawable

        // A new listener is created on every bind, carrying the current item and holder.
        binding.layoutRoot.setOnClickListener(NewsTextClickListener(item,holder))
    }


}
