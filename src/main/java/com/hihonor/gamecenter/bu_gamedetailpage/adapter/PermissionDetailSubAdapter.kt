/*
 * Lists the entries of one permission group, each row showing a title, an explanation and a
 * divider. The parent adapter creates one instance per bound group and passes in that group's
 * detail list. onBindViewHolder hides the divider on the last row, so dividers appear only between
 * entries.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.response.Detail
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PermissionDetailSubAdapter(var list: List<Detail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        (holder as VH).apply {
            tv_permission_desc.text = list[position].title
            tv_permission_sub_desc.text = list[position].explain
            // For example, with 3 entries rows 0 and 1 show the divider and row 2 hides it. Both
            // cases are set because a holder may be reused at another position.
            sub_item_divider.visibility =
                if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_permission_sub_detail, parent, false)
        )
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_permission_desc: HwTextView = itemView.findViewById(R.id.tv_permission_desc)
        val tv_permission_sub_desc: HwTextView = itemView.findViewById(R.id.tv_permission_sub_desc)
        val sub_item_divider: View = itemView.findViewById(R.id.sub_item_divider)
    }
}
