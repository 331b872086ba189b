/*
 * Binds the user's added circles into card-style rows whose look depends on an edit flag and on
 * each row's place in the list. Callers set isCircleEdit and rebind rows to switch modes. The
 * delete icon is registered for child clicks, so removal is handled by the adapter's child click
 * listener. Each bind picks light or dark icons, fills in the name, counts and description, then
 * chooses a card background from the row's position.
 */
package com.hihonor.bu_community.adapter.circle

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class AddedCircleChildAdapter :
    BaseQuickAdapter<CommunityCircleBean, BaseViewHolder>(R.layout.item_circle_view) {
    /**
     * Read only during convert, so a change shows up only on rows that are rebound.
     */
    var isCircleEdit: Boolean = false

    init {
        // Sends taps on img_del to the adapter's child click listener instead of the row's item
        // click.
        addChildClickViewIds(R.id.img_del)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityCircleBean) {
        if (data.size == 0) {
            return
        }
        val delImg = holder.getView<HwImageView>(R.id.img_del)
        val addBtn = holder.getView<HwButton>(R.id.btn_add)
        val startImg = holder.getView<HwImageView>(R.id.iv_start)
        // The cast requires the adapter's context to be a FragmentActivity; any other context
        // throws ClassCastException here.
        if (ImmersionBarHelper.isDarkMode(context as FragmentActivity)) {
            startImg.setImageResource(R.drawable.circle_move_list_dark)
            delImg.setImageResource(R.drawable.circle_remove_filled_dark)
        } else {
            startImg.setImageResource(R.drawable.circle_move_list)
            delImg.setImageResource(R.drawable.circle_remove_filled)
        }
        // The first row hides its separator line, so no line sits above the top of the card.
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.line_view).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE

        }
        // In edit mode only the delete icon is shown; outside it the add button, move handle and
        // delete icon are all hidden.
        if (isCircleEdit) {
            delImg.visibility = View.VISIBLE
            addBtn.visibility = View.GONE
            startImg.visibility = View.GONE
        } else {
            delImg.visibility = View.GONE
            addBtn.visibility = View.GONE
            startImg.visibility = View.GONE
        }


        GlideHelper.loadImage(context, holder.getView(R.id.iv_app_icon), item.iconUrl, R.drawable.place_holder_default)
        holder.setText(R.id.tv_app_name, item.forumName)
        holder.setText(
            R.id.tv_post_num,
            DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalPost))
        )
        // A null fans count is shown as 0.
        holder.setText(
            R.id.tv_focus_num,
            DiffLanguageMatchNumUtils.formatNumberToWan(item.forumFansNum?.toLong() ?: 0)
        )

        val tvDesc = holder.getView<HwTextView>(R.id.tv_desc)
        // Null and empty descriptions both collapse the text view, so rows without one are
        // shorter.
        if (item.desc.isNullOrEmpty()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = item.desc
        }

        // The background follows the item's index in data. For example, with three items, index 0
        // gets the top shape, 1 the middle and 2 the bottom; a single item gets the single-card
        // shape.
        if (data.size == 1) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.card_layout_single_background)
        } else if (getItemPosition(item) == 0) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.card_layout_top_no_line_background)
        } else if (getItemPosition(item) == data.size - 1) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.card_layout_bottom_background)
        } else {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.card_layout_middle_no_line_background)
        }
        // Runs on whichever background was just chosen, so every branch gets the same divider
        // handling.
        CardStyleHelper.hideCardDivider(holder.itemView.background)
    }
}
