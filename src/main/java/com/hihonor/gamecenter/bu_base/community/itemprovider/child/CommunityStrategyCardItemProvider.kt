/*
 * Binds one post card inside a community list and reports taps on it. convert resets the item to
 * full width and wrapped height, gives the card view the height held in topicItemHeight, loads the
 * cover image, toggles the video-play icon and attaches a click listener. onViewHolderCreated sets
 * the same card height once at creation. topicItemHeight is shared state that both methods
 * recompute through initTopicItemHeight before using it. A tap goes through onCardClicked, which
 * skips fast repeat taps, jumps by topicId and sends a strategy-card click report; the itemPage
 * flag from the constructor picks the report's position, content_form and module_id.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildCardBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

open class CommunityStrategyCardItemProvider(itemTypeMore: Boolean) :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderChildCardBinding>() {
    /**
     * Card height in pixels; it is 0 until initTopicItemHeight first runs, and each bind and
     * holder creation overwrites it.
     */
    private var topicItemHeight = 0
    /**
     * When true, the report uses fixed values: position 0, content_form 1 and module_id 3. When
     * false, position comes from the parent list, and content_form and module_id are 0.
     */
    private var itemPage = true

    init {
        this.itemPage = itemTypeMore
        // Registering the id lets the adapter's child-click callbacks fire for that view, in
        // addition to the whole-item listener set in convert.
        addChildClickViewIds(R.id.topic_card_view_child)
    }

    companion object {
        private fun onCardClicked(
            item: BaseCommunityAssBean,
            provider: CommunityStrategyCardItemProvider,
            helper: BaseViewHolder,
            it: View
        ) {
            // A fast repeat tap returns here, so neither the jump nor the report happens.
            if (ViewClickUtil.isFastDoubleClick()) return
            val postBean = with(item){
                // The cast relies on convert, which attaches this listener only after returning
                // early for items that are not PostBean.
                val postBean = (this as PostBean)
                val parentId = postBean.topicId
                // With a null topicId there is no jump, but the click report below is still sent.
                if (parentId != null) {
                    CommunityAssHelper.communityItemJump(
                        topicId = parentId
                    )
                }
                postBean
            }
            // 上报攻略卡片点击事件
            val realPosition = if (provider.itemPage) 0 else {
                val rv = provider.getAdapter()?.recyclerView as? HwRecyclerView
                rv?.let { provider.getChildRvPosition(it) }
            }
            GCReportManager.reportStrategyCardClick(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                from_page_code = ReportArgsHelper.from_page_code,
                first_page_id = ReportArgsHelper.first_page_id,
                current_page_id = ReportArgsHelper.current_page_id,
                from_page_id = ReportArgsHelper.from_page_id,
                from_ass_id = ReportArgsHelper.from_ass_id,
                position = realPosition,
                app_package = ReportArgsHelper.app_package,
                app_id = ReportArgsHelper.app_id,
                app_version = ReportArgsHelper.app_version,
                forum_id = ReportArgsHelper.forum_id,
                ass_id = postBean.assId.orEmpty(),
                ass_name = postBean.assName.orEmpty(),
                ass_position = helper.layoutPosition,
                tag_id = (item as PostBean).tagId,
                topic_id = postBean.topicId,
                content_form = if(provider.itemPage) 1 else 0,
                video_form = if (CommunityAssHelper.isVideoPost(postBean)) 1 else 0,
                module_id = if(provider.itemPage) 3 else 0
            )
         }
    }

    override fun initItemTheme(
        holder: BaseViewHolder,
        binding: CommunityItemProviderChildCardBinding,
        item: BaseCommunityAssBean,
        themeValue: Int
    ) {
        super.initItemTheme(holder, binding, item, themeValue)
        // A themeValue of 0 gives the primary text color; any other value gives the inverse color.
        if (themeValue == 0) {
            binding.tvTopicContent.setTextColor(AppContext.getColor(R.color.magic_color_primary))
        } else {
            binding.tvTopicContent.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        binding: CommunityItemProviderChildCardBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(helper, binding, item)
        // Items that are not PostBean keep only the base binding: no sizing, image, text or click
        // listener.
        if (item !is PostBean) return
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // The height is recomputed on every bind, so the card follows the current getColumnType
        // result and not the value cached at holder creation.
        initTopicItemHeight()
        helper.itemView.isGone = false
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        helper.itemView.isVisible = true
        // hcTopicCardView can be null in the binding; the height is applied only when the view
        // exists.
        binding.hcTopicCardView?.apply {
            val cardParams = this.layoutParams
            cardParams?.height = topicItemHeight
            this.layoutParams = cardParams
        }
        loadImage(binding, item)

        // The listener is replaced on each bind, so a recycled holder reports its current item and
        // position, not earlier ones.
        helper.itemView.setOnClickListener {
            onCardClicked(item, this, helper, it)
        }
        helper.setText(R.id.tv_topic_content, item.subject)
    }

    private fun initTopicItemHeight() {
        val screenWidth = UIColumnHelper.getCommHorizontalWidth(
            when (UIColumnHelper.getColumnType()) {
                // Column type 0 passes 2 to getCommHorizontalWidth; every other type passes 4.
                0 -> 2
                else -> 4
            }
        )
        val topicItemWidth = screenWidth
        // The height comes from the column-based width and a 16:9 Size.
        topicItemHeight = SizeHelper.getScaleHeight(topicItemWidth, Size(16, 9))
    }

    private fun loadImage(
        binding: CommunityItemProviderChildCardBinding,
        item: PostBean
    ) {
        GlideHelper.loadImage(
            mContext = context,
            imageView = binding.tvTopicCarcImg,
            imgUrl = CommunityAssHelper.getPostImage(item),
            holderRes = R.drawable.topic_img_default
        )
        // The play icon is hidden when videoPath is null or empty and shown otherwise.
        binding.ivVideoPlay.isGone = item.videoPath.isNullOrEmpty()
    }

    /**
     * Returns 6, the view type that routes items to this provider.
     */
    override val itemViewType: Int get() = 6

    override val layoutId: Int get() = R.layout.community_item_provider_child_card

    override fun isNeedPressing(): Boolean = true

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Setting the height here gives the card its size before the first bind; convert sets it
        // again each time.
        initTopicItemHeight()
        viewHolder.getViewOrNull<HwCardView>(R.id.hc_topic_card_view)?.apply {
            val param = layoutParams
            param?.height = topicItemHeight
            layoutParams = param
        }
    }
}
