/*
 * Binds the big-event card on the game detail page. The theme step picks normal or inverse colors,
 * the arrow icon and the card background from whether itemStyle is nonzero. The bind step accepts
 * only a BigEventPageAssemblyInfoBean and hides the row for any other item. It then hands the
 * event data to ItemEventNodeView along with a listener that maps each kind of click to its own
 * view id for handleItemClick. Last, it registers or unregisters the scrolling lightning view with
 * the adapter's view lifecycle owner, depending on whether that view is shown.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.BigEventPageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class GameBigEventChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    companion object {
        const val TAG = "GameBigEventChildItemProvider"
    }

    /**
     * Constant view type 10001, distinct from the 10013 and 10015 returned by the reply providers
     * in this package.
     */
    override val itemViewType: Int get() {
        return 10001
    }

    override val layoutId: Int get() {
        return R.layout.item_child_game_big_event_child
    }

    /**
     * Holds the event node view last looked up. It is set in onViewHolderCreated and set again on
     * every convert, so during a bind it refers to the holder being bound.
     */
    private var mEventView: ItemEventNodeView? = null

    private val tag = TAG
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Any nonzero itemStyle counts as immersive: 0 gives the primary and secondary text
        // colors, and 1 or 2 give the inverse colors.
        val isImmersive = itemStyle != 0
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_event_title)?.apply {
            setTextColor(AppContext.getColor(
                if (isImmersive) R.color.magic_primary_inverse
                else R.color.magic_color_text_primary))
        }

        val eventMoreView = viewHolder.getViewOrNull<HwTextView>(R.id.tv_event_more)
        val drawableRight: Drawable = AppContext.getDrawable(
            if (isImmersive) R.drawable.list_item_right_immersive
            else R.drawable.list_item_right)
        // setCompoundDrawablesRelative draws with the drawable's current bounds, unlike the
        // WithIntrinsicBounds variant, so without this call the arrow would have zero size.
        drawableRight.setBounds(
            0, 0, drawableRight.minimumWidth,
            drawableRight.minimumHeight
        )
        eventMoreView?.setCompoundDrawablesRelative(null, null, drawableRight, null)

        eventMoreView?.setTextColor(ContextCompat.getColor(
            AppContext.appContext,
            if (isImmersive) R.color.magic_text_secondary_inverse
            else R.color.magic_color_text_secondary))

        viewHolder.getViewOrNull<ItemEventNodeView>(R.id.event_node_view)?.apply {
            setBackgroundResource(
                if (isImmersive) R.drawable.card_layout_single_background_immersive_no_tint
                else R.drawable.card_layout_single_background_white
            )
        }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The touch listener for the pressed effect is attached once per created holder rather
        // than on every bind; a layout without event_node_view only logs a warning.
        mEventView = viewHolder.getViewOrNull(R.id.event_node_view)
        if (mEventView == null) {
            GCLog.w(tag, "mEventView with id event_node_view not found in the layout.")
        } else {
            mEventView?.setOnTouchListener(AssemblyPressedOnTouchListener())
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val rootView = viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_item_view)
        // When the item is some other bean type, the whole root is hidden and the method returns
        // before any listener or data is bound.
        val data: BigEventPageAssemblyInfoBean = item as? BigEventPageAssemblyInfoBean ?: run {
            rootView?.visibility = View.GONE
            return
        }
        // A recycled holder may have been hidden by an earlier bind of a non-matching item, so
        // visibility is restored explicitly.
        rootView?.visibility = View.VISIBLE

        // Each click target passes its own view id, so handleItemClick can tell apart "more", the
        // card, the banner, reserve, cancel reserve and view.
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_event_more)
            ?.setOnClickListener { handleItemClick(viewHolder, R.id.view_point_event_node_more_click) }

        mEventView = viewHolder.getViewOrNull(R.id.event_node_view)
        mEventView?.setOnClickListener { handleItemClick(viewHolder, R.id.view_point_event_node_item_click) }
        // The arguments are a fixed position of 0 and a report key made of the AppDetails page
        // code, an underscore and the apkId. For apkId 123 the key is that code followed by
        // "_123".
        mEventView?.setData(
            AppContext.appContext,
            data.bigEventData,
            object : ItemEventNodeView.OnItemClickListener {
                override fun onBannerClick(appNode: AppNode, position: Int) {
                    // 点击图片
                    handleItemClick(viewHolder, R.id.view_point_event_node_banner_click)
                }

                override fun onCancelReserveButtonClick(appNode: AppNode, position: Int) {
                    // 取消预约
                    handleItemClick(viewHolder, R.id.view_point_event_node_cancel_reserve_button_click)
                }

                override fun onReserveButtonClick(appNode: AppNode, position: Int) {
                    // 预约
                    handleItemClick(viewHolder, R.id.view_point_event_node_reserve_button_click)
                }

                override fun onViewButtonClick(appNode: AppNode, position: Int) {
                    // 查看
                    handleItemClick(viewHolder, R.id.view_point_event_node_view_button_click)
                }
            },
            0,
            "${ReportPageCode.AppDetails.code}_${data.apkId}",
            isDetailPage = true,
            isImmersive = itemStyle != 0,
            isImmersiveLightTheme = getImmersiveBtnColor(),
            isFromSmallCard = data.isFromSmallCard
        )

        // This runs only when the adapter is a BaseAssembliesProviderMultiAdapter with a non-null
        // viewLifecycleOwner. A visible lightning view is added as an observer, and a hidden one
        // is removed, so a recycled holder does not keep it registered.
        val pageAdapter = adapter as? BaseAssembliesProviderMultiAdapter<*>
        pageAdapter?.viewLifecycleOwner?.let { ownerLifeCycle ->
            if (mEventView?.simpleScrollLightningView?.visibility
                == View.VISIBLE) {
                mEventView?.simpleScrollLightningView?.addObserver(ownerLifeCycle)
            } else {
                mEventView?.simpleScrollLightningView?.removeObserver(ownerLifeCycle)
            }
        }
    }

}
