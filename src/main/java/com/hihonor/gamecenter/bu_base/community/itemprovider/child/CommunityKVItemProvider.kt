/*
 * Renders a row of KV entries from a ResourcePositionBean. A full bind clears kvLayout and
 * inflates one equally weighted child per visible slot. It then binds each child with an icon, a
 * title, a red dot and a gift-count badge. Each child maps to an entry at layoutPosition *
 * itemCount + index, so rows and slots walk one flat list. Tapping a child stores that entry's
 * position in the tag of viewPointKv and clicks viewPointKv. A REFRESH_GIFT_COUNT payload bind
 * only updates the badges of children already present.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildKvItemBinding
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderKvBinding
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge

class CommunityKVItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderKvBinding>() {
    override val itemViewType = 2
    override val layoutId = R.layout.community_item_provider_kv
    override fun isNeedPressing(): Boolean = true

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderKvBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        // Views are reused by the recycler, so children from an earlier bind are dropped first;
        // the early return below then leaves the row empty for other bean types.
        binding.kvLayout.removeAllViews()
        if (item !is ResourcePositionBean) return
        // The size of resourcePositionItem (0 when the list is null) is turned into a slot count
        // by CommunityAssHelper; that same count is the stride used to find entries.
        val itemCount = CommunityAssHelper.getKVVisibleItemCount(item.resourcePositionItem?.size ?: 0)
        for (index in 0 until itemCount) {
            val itemBinding =
                CommunityItemProviderChildKvItemBinding.inflate(LayoutInflater.from(context))
            // A weight of 1 on each child gives every slot an equal share of kvLayout along its
            // orientation.
            itemBinding.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            binding.kvLayout.addView(itemBinding.root)
            onGetImageView(itemBinding, binding, viewHolder, item, itemCount, index)
        }
    }

    /**
     * Binds one KV child; children without a matching entry stay invisible.
     */
    private fun onGetImageView(
        binding: CommunityItemProviderChildKvItemBinding,
        parentBinding: CommunityItemProviderKvBinding,
        holder: BaseViewHolder,
        item: BaseCommunityAssBean,
        itemCount: Int,
        index: Int
    ) {
        if (item !is ResourcePositionBean) return
        // Flat index into resourcePositionItem: with layoutPosition 1, itemCount 4 and index 2 the
        // entry is 1 * 4 + 2 = 6.
        val itemPosition  = holder.layoutPosition * itemCount + index
        val kvBean = item.resourcePositionItem?.getOrNull(itemPosition)
        if (kvBean == null) {
            // INVISIBLE rather than GONE, so the empty slot keeps its weighted share and the other
            // slots do not widen.
            binding.root.visibility = View.INVISIBLE
            return
        }

        binding.run {
            GlideHelper.loadImage(context,
                ivNavBar,
                kvBean.iconUrl,
                R.drawable.shape_icon_stroke_small
            )
            root.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (!NetworkHelper.isNetAvailable()) {
                    XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                    return@setOnClickListener
                }
                // Only the view is hidden; nothing here clears the state behind isShowNotice,
                // which the next full bind reads again.
                if (kvBean.isShowNotice()) {
                    navRedDot.visibility = View.GONE
                }
                // the parent's click handler reads the clicked position from the tag
                parentBinding.viewPointKv.tag = itemPosition
                // The tag has to be written before performClick, because performClick runs the
                // parent's handler immediately.
                parentBinding.viewPointKv.performClick()
            }
            tvNavBar.text = kvBean.title
            // itemStyle 0 uses the primary text colour; any other value uses the inverse colour.
            if (itemStyle == 0) {
                tvNavBar.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            } else {
                tvNavBar.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            }
            var showNewNotice: Boolean = kvBean.isShowNotice()
            val giftRemainCount = kvBean.giftRemainCount
            // A positive remaining gift count takes priority over the notice: the number badge
            // shows and the red dot is suppressed. A null or 0 count leaves the notice flag as it
            // is.
            if ((giftRemainCount != null) && (giftRemainCount > 0)) {
                showNewNotice = false
            }

            // Logged-out users see neither the dot nor the count on gift entries, whatever the
            // bean holds.
            if (!GcAccountManager.isUserLogin() && kvBean.isGiftResource()) {
                navRedDot.visibility = View.GONE
                navNumView.setCount(0)
            } else {
                navRedDot.visibility = if (showNewNotice) View.VISIBLE else View.GONE
                navNumView.setCount(kvBean.giftRemainCount ?: 0)
            }
            // Screen readers get the title, or the picture string when the title is null or empty.
            root.contentDescription =
                tvNavBar.text?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.gc_posts_picture)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: CommunityItemProviderKvBinding,
        item: BaseCommunityAssBean,
        payloads: List<Any>
    ) {
        super.convert(holder, binding, item, payloads)
        if (item !is ResourcePositionBean) return
        // Only the first payload is checked; with any other payload nothing beyond the base class
        // work happens.
        if (payloads.getOrNull(0) == "REFRESH_GIFT_COUNT") {
            // The child count from the last full bind serves as itemCount. Positions therefore
            // match those from onGetImageView as long as the slot count has not changed since.
            val itemCount = binding.kvLayout.childCount
            for (index in 0 until itemCount) {
                val itemPosition = holder.layoutPosition * itemCount + index
                val kvBean = item.resourcePositionItem?.getOrNull(itemPosition)
                val navNumView =
                    (binding.kvLayout.getChildAt(index))
                        .findViewById<HwEventBadge>(R.id.nav_num_view)
                // Same login rule as the full bind, but only the badge count is refreshed; a null
                // kvBean gives a count of 0.
                if (!GcAccountManager.isUserLogin() && kvBean?.isGiftResource() == true) {
                    navNumView?.setCount(0)
                } else {
                    navNumView?.setCount(kvBean?.giftRemainCount ?: 0)
                }
            }
        }
    }
}
