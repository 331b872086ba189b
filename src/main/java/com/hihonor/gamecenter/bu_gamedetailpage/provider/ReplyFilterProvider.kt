/*
 * Binds the filter row of the reply list. The row shows the total reply count and a spinner for
 * sorting by time. The spinner is given a new adapter and its stored selection on each bind, and
 * every selection the user makes is forwarded to ReplyOperationManager.changeTimeFilter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyFilterAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwspinner.widget.HwSpinner
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ReplyFilterProvider : ReplyBaseProvider() {
    override val itemViewType: Int get() {
        return 10015
    }

    override val layoutId: Int get() {
        return R.layout.item_reply_filter
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val data = (item as? ReplyFilterAssemblyInfoBean) ?: return
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_filter_tv_num)?.apply {
            // The text is the all_reply string followed by the count in full-width parentheses. A
            // count of 5 gives that string plus "（5）".
            text = AppContext.getString(R.string.all_reply) + "（" + data.subCommentCount + "）"
        }
        viewHolder.getViewOrNull<HwSpinner>(R.id.spinner_filter_time)?.apply {
            // A new ArrayAdapter is built from reply_time_filter_name on every bind, so the
            // options always match that array resource.
            val adapter = ArrayAdapter.createFromResource(
                context, R.array.reply_time_filter_name, R.layout.reply_time_filter_spinner_item
            )
            this.gravity = Gravity.END
            adapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item)
            this.adapter = adapter
            // data.sort is used as an index into reply_time_filter_name, so it must fall within
            // that array's range.
            this.setSelection(data.sort)
            this.setDropdownBlurEnabled(true)
            //为spinner设置点击事件
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position goes through unchanged, in the same index space as
                    // data.sort.
                    replyOperationManager?.changeTimeFilter(position)
                }

                // Nothing to do: the spinner always holds a selection from the array.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            }
        }

    }

    override fun isNeedPressing(): Boolean {
        return true
    }


}
