/*
 * Binds each BriefMsgBean into one item_my_msg row: title, formatted time, app name, an optional
 * cover image and icon, and a body that can be folded. The fold state is stored on the item itself
 * in isExpand, not in the view. When a recycled row is bound again, the body and the toggle label
 * are rebuilt from that flag. A click on the toggle flips the flag and tells the FoldTextView to
 * switch. The FoldTextView's callbacks then keep the toggle's visibility and label in step. Press
 * feedback is attached to the row both when the holder is created and on every bind.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.BriefMsgBean
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.setPressedTouchListener

@NBSInstrumented
class MsgCenterMsgAdapter :
    BaseDataBindingAdapter<BriefMsgBean, ItemMyMsgBinding>(R.layout.item_my_msg),
    LoadMoreModule {

    /**
     * Runs on every bind, including rebinds of recycled holders, so every view here is set for
     * both branches to avoid leftovers from a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: BriefMsgBean) {
        holder.itemView.setPressedTouchListener()
        // The time is multiplied by 1000 before formatting, and a null time becomes 0; for
        // example, a time of 5 is formatted as 5000.
        holder.setText(R.id.tv_msg_title, item.title)
            .setText(
                R.id.tv_msg_time,
                DateTimeUtils.getTimeToShortHourAndSeconds((item.time ?: 0L) * 1000)
            )
        val foldTextView = holder.getView<FoldTextView>(R.id.tv_msg_dec)
        val msgCover = holder.getView<HwImageView>(R.id.iv_msg_cover)
        val msgFoldText = holder.getView<HwTextView>(R.id.tv_msg_dec_fold)
        // The toggle is hidden only for an empty or null body. Otherwise it starts visible, and
        // the max-line listener below may hide it again.
        msgFoldText.visibility = if (item.body.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The label is picked from the stored flag so that a rebound row shows the right action
        // before any toggle event fires.
        msgFoldText.text =
            AppContext.appContext.resources
                .getString(if (item.isExpand) R.string.pu_away else R.string.unfold)
        foldTextView.apply {
            setMaxLine(3)
            // Passing item.isExpand restores the row's last fold state instead of always opening
            // it collapsed.
            setContent(item.body, item.isExpand)
        }
        // The fold toggle is only shown while the content exceeds the max line count
        foldTextView.setOnMaxLineListener({ isOverMaxLine, view ->
            view?.visibility = if (isOverMaxLine) View.VISIBLE else View.GONE
        }, msgFoldText)
        foldTextView.setOnContentChangedListener({ expanded ->
            msgFoldText.text =
                AppContext.appContext.resources
                    .getString(if (expanded) R.string.pu_away else R.string.unfold)
        }, msgFoldText)

        msgFoldText.setOnClickListener { clickedView ->
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            // A fast second tap exits early without toggling, but it still calls onClickEventExit
            // so every enter is paired with an exit.
            if (ViewClickUtil.isFastDoubleClick()) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // The flag is flipped on the item before switching so the new state survives when this
            // row is rebound.
            item.isExpand = !item.isExpand
            foldTextView.switchContent()
            NBSActionInstrumentation.onClickEventExit()
        }
        if (item.imgUrl.isNullOrEmpty()) {
            msgCover.visibility = View.GONE
        } else {
            msgCover.visibility = View.VISIBLE
            GlideHelper.loadImage(
                context,
                msgCover,
                item.imgUrl,
                8,
                R.drawable.shape_icon_stroke_small
            )
        }

        val msgIcon = holder.getView<HwImageView>(R.id.iv_msg_icon)
        if (item.iconUrl.isNullOrEmpty()) {
            // A missing icon uses INVISIBLE, which keeps its space in the layout, unlike the
            // cover, which uses GONE.
            msgIcon.visibility = View.INVISIBLE
        } else {
            msgIcon.visibility = View.VISIBLE
            GlideHelper.loadImage(
                context,
                msgIcon,
                item.iconUrl,
                4,
                R.drawable.shape_icon_stroke_small
            )
        }

        holder.setText(R.id.tv_msg_name, item.appName)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.setPressedTouchListener()
    }
}
