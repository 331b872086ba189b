/*
 * Binds commitment-letter paragraphs to rows; each row shows its text and shows an agreement
 * checkbox only when needAgree is true. A checkbox tap does not update the item here. It is
 * forwarded to the OnCheckBoxClickListener with the new checked state and the row position, so the
 * listener must write isSelect back for the state to survive rebinding. Setting
 * mIsLookCommitmentLetter to true disables every checkbox for read-only viewing.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.refund.bean.LocalCommitmentLetterContent
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.hwtextview.widget.HwTextView

class CommitmentLetterContentAdapter(data: MutableList<LocalCommitmentLetterContent>) :
    BaseQuickAdapter<LocalCommitmentLetterContent, BaseViewHolder>(
        R.layout.refund_letter_item_layout, data
    ), LoadMoreModule {

    /**
     * Read only in convert, so a change affects only rows bound after it unless the adapter is
     * notified.
     */
    var mIsLookCommitmentLetter = false

    override fun convert(holder: BaseViewHolder, item: LocalCommitmentLetterContent) {
        // getItemPosition looks the item up in data and returns -1 if it is absent. The value is
        // captured at bind time, so a later insert or removal without a rebind gives the listener
        // a stale position.
        val bindingAdapterPosition = getItemPosition(item)
        val letterContent = holder.getView<HwTextView>(R.id.letter_content)
        val checkAgree = holder.getView<HwCheckBox>(R.id.cb_agree)
        letterContent.text = item.commitmentLetterContent?.content
        if (item.commitmentLetterContent?.needAgree == true) checkAgree.visibility =
            View.VISIBLE else checkAgree.visibility =
            View.GONE
        checkAgree.isEnabled = !mIsLookCommitmentLetter
        // Recycled rows keep the previous row's checked state, so the state is always reset from
        // isSelect.
        checkAgree.isChecked = item.isSelect
        checkAgree.setOnClickListener {
            // The click has already toggled the checkbox, so isChecked here is the new state.
            onCheckBoxClickListener?.onCheckBoxClick(checkAgree.isChecked, bindingAdapterPosition)
        }
    }

    private var onCheckBoxClickListener: OnCheckBoxClickListener? = null

    fun getOnCheckBoxClickListener(): OnCheckBoxClickListener? {
        return onCheckBoxClickListener
    }

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener?) {
        onCheckBoxClickListener = listener
    }

    interface OnCheckBoxClickListener {
        fun onCheckBoxClick(
            isChecked: Boolean,
            position: Int,
        )
    }
}
