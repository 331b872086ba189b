/*
 * Shows a three-row list of benefit gifts in a RecyclerView, filling each row from the supplied
 * list and blanking rows past its end. onCreateViewHolder inflates the row layout and the nested
 * holder caches its views. onBindViewHolder then sets text, visibility, accessibility text and a
 * click callback that passes the row position to the listener given at construction.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.data.BenefitGiftInfoBean
import com.hihonor.gamecenter.bu_welfare.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class WelfareListDetailAdapter(
    context: Context,
    data: List<BenefitGiftInfoBean>?,
    goToWelfareDetailListener: (Int) -> Unit
) : RecyclerView.Adapter<WelfareListDetailAdapter.WelfareListDetailViewHolder>() {

    private val mContext: Context = context
    private val mData: List<BenefitGiftInfoBean>? = data
    private val listener: (Int) -> Unit = goToWelfareDetailListener

    // Always three rows; rows without data are shown blank
    override fun getItemCount(): Int {
        return 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareListDetailViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_welfare_list, parent, false)
        return WelfareListDetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WelfareListDetailViewHolder, position: Int) {
        val dataSize = mData?.size ?: 0
        var contentDescription = ""
        // Example: with 2 items dataSize - 1 is 1, so rows 0 and 1 get data and row 2 is blanked;
        // a null or empty list blanks all three rows, and items past the third are never shown.
        if (position <= dataSize - 1) {
            // The !! cannot fail here: the check above is only true when dataSize is above 0,
            // which needs mData to be non-null.
            holder.tvWelfareName.text = mData!![position].name
            holder.tvWelfareDesc.text = mData[position].description
            holder.viewLine.visibility = View.VISIBLE
            holder.iconView.visibility = View.VISIBLE
            contentDescription =
                "${mData[position].name},${mData[position].description}"
        } else {
            holder.tvWelfareName.text = ""
            holder.tvWelfareDesc.text = ""
            holder.viewLine.visibility = View.GONE
            holder.iconView.visibility = View.GONE
        }
        // The last row never shows its divider, even when it holds data.
        if (position == 2) {
            holder.viewLine.visibility = View.GONE
        }
        // Blank rows are clickable too and still pass their position to the listener.
        holder.clRootView.setOnClickListener { listener(position) }
        // Blank rows keep the empty description set at the start.
        holder.clRootView.contentDescription = contentDescription
    }

    class WelfareListDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvWelfareName: TextView = itemView.findViewById(R.id.tv_welfare_name)
        val tvWelfareDesc: TextView = itemView.findViewById(R.id.tv_welfare_desc)
        val clRootView: ConstraintLayout = itemView.findViewById(R.id.cl_root_view)
        val viewLine: View = itemView.findViewById(R.id.view_line)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
