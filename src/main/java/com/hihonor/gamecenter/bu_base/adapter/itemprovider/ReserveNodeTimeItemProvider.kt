/*
 * Binds one reservation row for an app node. The texts shown are its online time, name,
 * classification label, and either the node title or the brief description. `convert` also shows
 * or hides the divider lines, the fire corner mark and the bottom spacers, and it styles the start
 * line differently for the last item in the adapter. Because views are recycled, every visibility
 * is set explicitly in both directions on each bind. `setItemViewDrawable` and `setLayoutParams`
 * adjust the card background and the bottom margin by card type.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper

class ReserveNodeTimeItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    companion object {
        const val TAG = "ReserveNodeTimeItemProvider"
    }

    override val layoutId: Int
        get() = R.layout.item_provider_single_line_online_time

    override val itemViewType: Int
        get() = 51

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val layoutPosition = viewHolder.layoutPosition
        val appInfo = item.appInfo
        // A missing node or description becomes an empty string. Below, that empty value hides the
        // online-time row and both bottom blank views.
        val onlineTime = appInfo?.appNodeInfo?.briefOnlineDesc ?: ""
        // The top line is hidden only at position 0, and `line_view` is hidden for TOP and SINGLE
        // cards.
        viewHolder.setText(R.id.tv_online_time, onlineTime)
            .setGone(R.id.layout_online_time_line, onlineTime.isEmpty())
            .setGone(R.id.view_top_line, layoutPosition == 0)
            .setGone(
                R.id.line_view, item.cardType == CardType.TOP
                    || item.cardType == CardType.SINGLE
            )

        // `apply` returns the same `appInfo` object after `initAppInfoBean` runs on it. So the
        // later reads through `item.appInfo` see that same object.
        val appInfoBean = item.appInfo?.apply {
            TransToAppInfoHelper.initAppInfoBean(this)
        }
        val appName = appInfoBean?.name
        val appNodeTitle = appInfoBean?.appNodeInfo?.nodeTitle ?: ""
        val classifyAndLabel = appInfoBean?.classifyAndLabel
        val briefDesc = appInfoBean?.briefDesc
        viewHolder.setText(R.id.tv_app_name, appName)
        viewHolder.setText(R.id.tv_download_info, classifyAndLabel)
        val nodeType = item.appInfo?.appNodeInfo?.nodeType
        val onlineStatus: Int? = item.appInfo?.appNodeInfo?.onlineStatus
        // Node type 1, or type 4 not yet online, shows the node title instead of the brief description
        if (nodeType == 1 || (nodeType == 4 && onlineStatus == 0)) {
            viewHolder.setText(R.id.tv_desc, appNodeTitle)
        } else {
            viewHolder.setText(R.id.tv_desc, briefDesc)
        }

        val contentLayout: ConstraintLayout = viewHolder.getView(R.id.layout_provider_content)
        // This runs on every bind, before the fire mark is decided from `nodeName` below.
        IconShowHelper.hideCornerMark(contentLayout)

        val nodeName = item.appInfo?.appNodeInfo?.nodeName
        // A null or empty node name hides the fire mark. Otherwise the mark is shown with the name
        // as its text.
        if (nodeName.isNullOrEmpty()) {
            viewHolder.setGone(R.id.fire_corner_mark, true)
        } else {
            viewHolder.setGone(R.id.fire_corner_mark, false)
            viewHolder.setText(R.id.fire_corner_mark, nodeName)
        }
        if (onlineTime.isEmpty()) {
            viewHolder.setGone(R.id.view_bottom_blank_top, true)
            viewHolder.setGone(R.id.view_bottom_blank_bottom, true)
        } else {
            viewHolder.setGone(R.id.view_bottom_blank_top, false)
            viewHolder.setGone(R.id.view_bottom_blank_bottom, false)
        }
        val mAdapter = adapter
        // With no adapter the size is 0, so the last-item test below compares against -1 and never
        // matches.
        val listSize = mAdapter?.data?.size ?: 0
        val startView = viewHolder.getView<View>(R.id.view_start_line)
        // The last row gets a gradient drawable and every other row a solid tertiary colour. With
        // 5 items, position 4 gets the gradient and positions 0–3 get the solid colour.
        if (layoutPosition == listSize - 1) {
            startView?.setBackgroundColor(Color.TRANSPARENT)
            startView?.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_grey_line_gradient
            )
        } else {
            // The drawable is cleared before the colour is applied, so a gradient left from an
            // earlier bind does not remain.
            startView?.background = null
            startView?.setBackgroundColor(context.getColor(R.color.magic_color_tertiary))
        }
    }

    /**
     * A null drawable leaves the background untouched. Otherwise the card divider is hidden on the
     * drawable before it becomes the content layout's background.
     */
    override fun setItemViewDrawable(helper: BaseViewHolder, viewDraw: Drawable?) {
        viewDraw?.let {
            CardStyleHelper.hideCardDivider(it)
            helper.getView<ConstraintLayout>(R.id.layout_provider_content).background = it
        }
    }

    /**
     * Only SINGLE and BOTTOM cards at the adapter's last position get a bottom margin. With 3
     * items, a BOTTOM card at position 2 gets it and one at position 1 gets 0. TOP and MIDDLE are
     * reset to zero margins, and other types keep their existing params.
     */
    override fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int,
    ) {
        // `getDimension` returns pixels as a float, and `toInt` truncates the fraction.
        val bottom =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2).toInt()
        when (itemType) {
            CardType.SINGLE -> {
                val items = adapter?.data?.size ?: 0
                layoutParams.setMargins(0, 0, 0, if (position != items - 1) 0 else bottom)
            }
            CardType.BOTTOM -> {
                val items = adapter?.data?.size ?: 0
                layoutParams.setMargins(0, 0, 0, if (position != items - 1) 0 else bottom)
            }
            CardType.TOP -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            CardType.MIDDLE -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            else -> {}
        }
    }
}
