/*
 * Renders one event node in a timeline list: title, time, connector lines, a foldable brief, an
 * optional banner and an optional action button, and routes clicks to an OnItemClickListener.
 * setData fills the view and stores the listener, which the companion's click handlers read back
 * from the view they are given. The expanded state of the brief lives on the AppNode, so a
 * recycled view shows the state the node last had. The static companion functions take the node
 * and view as arguments and handle click dispatch, brief toggling, banner sizing and jump
 * handling.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_ui.view.SimpleScrollLightningView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ItemEventNodeBinding
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import unnamed.ItemEventClickListener
import unnamed.ItemEventRunnable

/**
 * 活动节点：标题、时间、可折叠的简介、横幅图和一个按钮（查看/参与/预约/取消预约）
 */
class ItemEventNodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the banner and for the button, with the button ones split by the node's
     * buttonType.
     */
    interface OnItemClickListener {
        fun onBannerClick(appNode: AppNode, position: Int)
        fun onViewButtonClick(appNode: AppNode, position: Int)
        fun onReserveButtonClick(appNode: AppNode, position: Int)
        fun onCancelReserveButtonClick(appNode: AppNode, position: Int)
    }

    private val binding = ItemEventNodeBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClickListener: OnItemClickListener? = null

    val simpleScrollLightningView: SimpleScrollLightningView get() = binding.lightningView

    fun setData(
        context: Context,
        appNode: AppNode?,
        listener: OnItemClickListener?,
        position: Int,
        pageCode: String?,
        itemCount: Int = 1,
        isDetailPage: Boolean = false,
        isImmersive: Boolean = false,
        isImmersiveLightTheme: Int = 0,
        isFromSmallCard: Boolean = false
    ) {
        // A null node returns before anything is set, leaving the previous content and listener in
        // place.
        appNode ?: return
        onItemClickListener = listener
        binding.tvEventTitle.text = appNode.nodeTitle
        binding.tvEventTime.text = appNode.onlineTimeDisplay
        // The first node has no line above it and the last none below.
        binding.viewTopLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // With itemCount 3, position 2 hides the bottom line; with the default itemCount 1, a node
        // at position 0 hides both lines.
        binding.viewBottomLine.visibility = if (position >= itemCount - 1) View.INVISIBLE else View.VISIBLE

        // The fold arrow follows the text's line limit rather than a fixed length.
        binding.tvEventContent.setOnMaxLineListener({ isMaxLine, foldIcon -> setViewVisible(foldIcon, isMaxLine) }, binding.ivEventDecFold)
        // isExpand restores the node's own fold state when the view is rebound.
        binding.tvEventContent.setContent(appNode.nodeBrief.orEmpty(), appNode.isExpand)
        binding.ivEventDecFold.setOnClickListener { toggleEventContent(appNode, this, it) }

        val hasBanner = !appNode.bannerUrl.isNullOrEmpty()
        binding.imageCardView.visibility = if (hasBanner) View.VISIBLE else View.GONE
        if (hasBanner) {
            GlideHelper.loadImage(context, binding.ivImageCover, appNode.bannerUrl, 0, 0)
            val layoutParams = binding.imageCardView.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                // The detail page and small cards keep the card's width; lists use the full width.
                binding.imageCardView.post(
                    ItemEventRunnable(layoutParams, binding.imageCardView, if (isDetailPage || isFromSmallCard) 0 else 1)
                )
            }
            binding.ivImageCover.setOnClickListener(ItemEventClickListener(appNode, this, position))
        }
        setEventBtn(appNode, position)
    }

    fun setEventBtn(appNode: AppNode, position: Int) {
        val button = binding.btnNodeEventTop
        // Nodes that do not show a button only hide it; the label and click listener are left as
        // they were.
        if (!appNode.isShowButton()) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // Reserve and cancel-reserve types use fixed strings; any other type shows the node's
        // jumpLinkName.
        button.text = when (appNode.buttonType) {
            AppNode.BUTTON_TYPE_RESERVE -> context.getString(R.string.zy_reserve)
            AppNode.BUTTON_TYPE_CANCEL_RESERVE -> context.getString(R.string.zy_reserved)
            else -> appNode.jumpLinkName
        }
        button.setOnClickListener(ItemEventClickListener(this, appNode, position))
    }

    companion object {

        @JvmStatic
        fun onNodeClick(appNode: AppNode, view: ItemEventNodeView, position: Int, clickView: View) {
            view.onItemClickListener?.onBannerClick(appNode, position)
        }

        @JvmStatic
        fun onNodeButtonClick(appNode: AppNode, view: ItemEventNodeView, position: Int, clickView: View) {
            // With no listener the click does nothing; the type mapping matches the labels chosen
            // in setEventBtn.
            val listener = view.onItemClickListener ?: return
            when (appNode.buttonType) {
                AppNode.BUTTON_TYPE_RESERVE -> listener.onReserveButtonClick(appNode, position)
                AppNode.BUTTON_TYPE_CANCEL_RESERVE -> listener.onCancelReserveButtonClick(appNode, position)
                else -> listener.onViewButtonClick(appNode, position)
            }
        }

        /**
         * 展开/收起活动简介，状态记在节点上，复用时保持
         */
        @JvmStatic
        fun toggleEventContent(appNode: AppNode, view: ItemEventNodeView, clickView: View) {
            // The node's flag is flipped before the text switches, so both stay in step.
            appNode.isExpand = !appNode.isExpand
            view.binding.tvEventContent.switchContent()
        }

        /**
         * 简介超过最大行数时才显示折叠箭头
         */
        @JvmStatic
        fun setViewVisible(foldIcon: View?, isMaxLine: Boolean) {
            foldIcon?.visibility = if (isMaxLine) View.VISIBLE else View.GONE
        }

        /** 横幅图宽高比 16:9，宽度取卡片当前宽度 */
        @JvmStatic
        fun applyEventImageSize(layoutParams: ConstraintLayout.LayoutParams, view: View) {
            // Integer arithmetic: a 320 px wide card gets a 180 px high image, and 330 px gives
            // 185.
            layoutParams.height = view.width * 9 / 16
            view.layoutParams = layoutParams
        }

        /** 横幅图铺满父布局宽度，宽高比 16:9 */
        @JvmStatic
        fun applyFullWidth(layoutParams: ConstraintLayout.LayoutParams, view: View) {
            // Falls back to the card's own width when its parent is not a View; a 1080 px parent
            // gives 1080 by 607 px.
            val width = (view.parent as? View)?.width ?: view.width
            layoutParams.width = width
            layoutParams.height = width * 9 / 16
            view.layoutParams = layoutParams
        }

        /**
         * 按节点的跳转类型打开链接：deeplink、内部 H5、浏览器 H5 或帖子详情
         */
        @JvmStatic
        fun dealItemClick(appNode: AppNode) {
            val link = appNode.jumpLink
            // Null or empty links do nothing.
            if (link.isNullOrEmpty()) return
            when (appNode.jumpType) {
                AppNode.LINK_TYPE_INNER_H5 -> DeepLinkUtils.jumpH5orDeeplink(link, title = appNode.nodeTitle, isInside = true)
                AppNode.LINK_TYPE_BROWSE_H5 -> DeepLinkUtils.jumpH5orDeeplink(link, title = appNode.nodeTitle, isInside = false)
                // For posts the link itself is the post id, passed under key_post_id.
                AppNode.LINK_TYPE_POST -> GoRouterHelper.safeGo(
                    GoRouterHelper.build(GoRouterHelper.Community.POST_DETAIL_PAGE).apply { putString("key_post_id", link) }
                )
                else -> DeepLinkUtils.deeplinkJump(link)
            }
        }
    }
}
