/*
 * Shows a grid of privilege items in which each item is drawn as available or unavailable,
 * depending on whether its value appears in the current list of right types. The rank supplies the
 * coloured or grey icon backdrop, and isCN chooses between two layouts and background styles. A
 * click passes the item's value to the onClickItem callback through the instrumented companion
 * method. updateRightTypes replaces the items, the rank and the right types together and then
 * redraws every row.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.util.PrivilegeBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented


@NBSInstrumented
class PrivilegeListAdapter(
    private val mContext: Context,
    private var mDatas: List<PrivilegeBean>?,
    private val isCN: Boolean = false,
    private var mRank: BaseRank?,
    private var mRightTypes: List<String>? = null,
    private var onClickItem: (str: String) -> Unit
) : RecyclerView.Adapter<PrivilegeListAdapter.PrivilegeViewHolder>() {

    override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
        // The list is not indexed when there is no data.
        if (mDatas.isNullOrEmpty()) return
        mDatas?.let { mData ->
            val item = mData.get(position)
            // A null right-types list marks every item as unavailable.
            val isIncluded = mRightTypes?.contains(item.value) ?: false
            // item.name holds a string resource id, not the text itself.
            holder.mName.text = mContext.getString(item.name)
            if (isIncluded) {
                holder.mIcon.background = mRank?.iconDrawable()
                holder.mIcon.setImageResource(item.availableIcon)
                holder.mName.setTextColor(AppContext.appContext.getColor(R.color.magic_text_primary_inverse))
                // The CN layout has no background, while the other layout uses a selector that
                // matches the item's availability.
                if (isCN) {
                    holder.itemView.background = null
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.shape_common_selector)
                }
            } else {
                holder.mIcon.background = mRank?.iconGreyDrawable()
                holder.mIcon.setImageResource(item.unavailableIcon)
                holder.mName.setTextColor(AppContext.appContext.getColor(R.color.color_white_p_10_m_5))
                if (isCN) {
                    holder.itemView.background = null
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.shape_common_grey_selector)
                }
            }
            // A new listener is set on each bind, so a recycled view always reports the item it
            // currently shows.
            holder.itemView.setOnClickListener { onItemClick(this, item, it) }
        }
    }

    /**
     * The layout is chosen only by isCN, which is fixed at construction, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(if (isCN) R.layout.item_privileges_view_cn else R.layout.item_privileges_view, parent, false)
        return PrivilegeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    /**
     * The three fields are replaced together before the full refresh, so that onBindViewHolder
     * never mixes an old rank with new data.
     */
    fun updateRightTypes(datas: List<PrivilegeBean>?, rank: BaseRank?, rightTypes: List<String>) {
        this.mDatas = datas
        this.mRank = rank
        this.mRightTypes = rightTypes
        notifyDataSetChanged()
    }

    class PrivilegeViewHolder : RecyclerView.ViewHolder {
        var mIcon: HwImageView
        var mName: HwTextView

        constructor(itemView: View) : super(itemView) {
            mIcon = itemView.findViewById(R.id.iv_head)
            mName = itemView.findViewById(R.id.tv_name)
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: PrivilegeListAdapter, bean: PrivilegeBean, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            adapter.onClickItem(bean.value)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
