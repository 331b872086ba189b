/*
 * Binds a row of key-visual shortcut cells from a ResourcePositionBean. Each bind clears the
 * container and inflates one equally weighted child per column, filling it with an icon, a title
 * colored by itemStyle, a notice dot and a gift-count badge. The column count comes from
 * CommunityAssHelper.limitToMaxFive applied to the list size, and each cell's entry is picked by
 * holder.layoutPosition * columns + column. convertPayloads refreshes only the badge counts of
 * children already inflated, so it relies on an earlier convert having built the row.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child

import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildKvItemBinding
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderKvBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge

/**
 * @desc    ： 社区KV项目
 */
class CommunityKVItemProvider(itemStyle: Int = 0) : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderKvBinding>(
    itemStyle = itemStyle
) {
    /**
     * View type 2 routes key-visual rows to this provider and must not clash with the types of the
     * other providers on the adapter.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override fun getItemLayoutId(): Int {
        return R.layout.community_item_provider_kv
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: CommunityItemProviderKvBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(holder, binding, item)
        // Cleared before the type check, so a recycled row never keeps cells from its previous
        // item, even when the new item is not a ResourcePositionBean and binding stops there.
        binding.llContainer.removeAllViews()
        val kvItem = item as? ResourcePositionBean ?: return
        val numColumn = CommunityAssHelper.limitToMaxFive(kvItem.resourcePositionItem?.size ?: 0)
        for (i in 0 until numColumn) {
            val kvItemTypeBinding = CommunityItemProviderChildKvItemBinding.inflate(LayoutInflater.from(context))
            // Every cell gets the same weight of 1, so the cells share the row's width equally.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )

            kvItemTypeBinding.root.layoutParams = layoutParams
            binding.llContainer.addView(kvItemTypeBinding.root)

            // Example: with 5 columns, the row at layoutPosition 1 reads entries 5 to 9, and index
            // 7 is column 2. An index past the end of the list yields null.
            val positionItemData: ResourcePositionItemBean? = kvItem.resourcePositionItem?.getOrNull(
                holder.layoutPosition * numColumn + i)
            if (positionItemData == null) {
                // Hidden with INVISIBLE rather than GONE, so the empty cell still takes its share
                // of the row and the other cells keep their widths.
                kvItemTypeBinding.root.isInvisible = true
                continue
            }
            GlideHelper.loadImage(context = context,
                imageView = kvItemTypeBinding.ivIcon,
                resource = positionItemData.iconUrl,
                placeholder = R.drawable.shape_icon_stroke_small)
            kvItemTypeBinding.root.setOnClickListener(
                KvItemClickListener(
                    itemData = positionItemData,
                    binding = kvItemTypeBinding,
                    parent = binding,
                    sListiPosition = holder.layoutPosition * numColumn + i,
                )
            )
            kvItemTypeBinding.tvTitle.text = positionItemData.title
            // Style 0 uses the primary text color; any other style uses the inverse color.
            if (itemStyle == 0) {
                kvItemTypeBinding.tvTitle.setTextColor(AppContext.getColorInt(R.color.magic_color_text_primary))
            } else {
                kvItemTypeBinding.tvTitle.setTextColor(AppContext.getColorInt(R.color.magic_primary_inverse))
            }

            var isShowNotice = positionItemData.isShowNotice()
            // Any remaining gift count turns off the notice dot, so the dot can appear only when
            // the count is 0 or null.
            if ((positionItemData.giftRemainCount ?: 0) > 0) {
                isShowNotice = false
            }

            // 未登录时不显示gift图标
            if (!AccountManager.isLoggedIn() && positionItemData.isGiftResource()) {
                kvItemTypeBinding.viewNotice.visibility = View.GONE
                kvItemTypeBinding.navNumView.count = 0
            } else {
                kvItemTypeBinding.viewNotice.visibility =
                    if (isShowNotice) View.VISIBLE else View.GONE
                kvItemTypeBinding.navNumView.count = positionItemData.giftRemainCount ?: 0
            }

            // 标题为空时使用默认的无障碍描述
            val description = kvItemTypeBinding.tvTitle.text.takeUnless { it.isNullOrEmpty()}
                ?: context.resources.getString(R.string.gc_posts_picture)
            kvItemTypeBinding.root.contentDescription = description
        }
    }

    override fun convertPayloads(
        holder: BaseViewHolder,
        binding: CommunityItemProviderKvBinding,
        item: BaseCommunityAssBean,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and only the REFRESH_GIFT_COUNT string acts on it; other
        // payloads leave the row unchanged.
        if (item is ResourcePositionBean) {
            when (payloads.getOrNull(0) as? String) {
                "REFRESH_GIFT_COUNT" -> {
                    for (i in 0 until binding.llContainer.childCount) {
                        // childCount is used as the column count; it matches the column count from
                        // the last convert, because convert adds exactly one child per column.
                        // Example: 5 children at layoutPosition 2 map to entries 10 to 14.
                        val tempPosition = holder.layoutPosition * binding.llContainer.childCount + i
                        val itemData = item.resourcePositionItem?.getOrNull(tempPosition)
                        // If the view is not found the safe call skips that child. This path
                        // updates only badge counts and leaves the notice dot as it was.
                        val kvBadge =
                            binding.llContainer.getChildAt(i).findViewById<HwEventBadge>(R.id.nav_num_view)
                        // A missing entry resets the badge to 0, as does a gift resource while logged out.
                        kvBadge?.count = if (!AccountManager.isLoggedIn() && itemData?.isGiftResource() == true) {
                            0
                        } else {
                            itemData?.giftRemainCount ?: 0
                        }
                    }
                }
            }
        }
    }
}
