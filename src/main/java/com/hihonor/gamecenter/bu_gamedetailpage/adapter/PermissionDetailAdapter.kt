/*
 * Shows a list of permission groups, each row with a title, an icon loaded by Glide and a nested
 * list of that group's entries handled by PermissionDetailSubAdapter. Callers pass the whole list
 * to setData, which swaps the reference and redraws every row. onCreateViewHolder inflates
 * item_permission_detail, and onBindViewHolder fills it from detailList by position.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hihonor.gamecenter.base_net.response.PermissionDetail
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PermissionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    var detailList: List<PermissionDetail> = ArrayList()
    override fun getItemCount(): Int {
        return detailList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        (holder as AppDetailImageHolder).apply {
            tv_permission_title.text = detailList[position].group
            // If the icon fails to load, zy_ic_setting is shown in its place.
            Glide.with(holder.itemView.context)
                .load(detailList[position].url)
                .error(R.drawable.zy_ic_setting)
                .into(iv_permission_icon)
            // A new layout manager is set on each bind and replaces the one left from the holder's
            // earlier row.
            rv_sub_permission.layoutManager = LinearLayoutManager(holder.itemView.context)
            // The nested list gets a new adapter when the item has details, and none otherwise.
            rv_sub_permission.adapter = detailList[position].detail?.let {
                // Setting the adapter to null when detail is null stops a recycled row from still
                // showing the previous group's entries.
                PermissionDetailSubAdapter(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppDetailImageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_permission_detail, parent, false)
        )
    }

    /**
     * Replaces the whole list and redraws all rows because no per-item changes are computed, so
     * the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(detailList: List<PermissionDetail>) {
        this.detailList = detailList
        notifyDataSetChanged()
    }


    class AppDetailImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rv_sub_permission: HwRecyclerView = itemView.findViewById(R.id.rv_sub_permission)
        var iv_permission_icon: HwImageView = itemView.findViewById(R.id.iv_permission_icon)
        var tv_permission_title: HwTextView = itemView.findViewById(R.id.tv_permission_title)
    }
}
