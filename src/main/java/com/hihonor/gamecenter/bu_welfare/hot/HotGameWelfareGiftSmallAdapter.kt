/*
 * Defines a RecyclerView adapter for hot-game welfare gifts. Its nested holder inflates
 * item_hot_gift_app and looks up the app icon, the app name and the prize count views by id.
 */
package com.hihonor.gamecenter.bu_welfare.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_welfare.R

class HotGameWelfareGiftSmallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // this adapter holds no data source
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // no context is held by this adapter, so the inflater gets none
        return AppGiftPrizeViewHolder(
            LayoutInflater.from(null)
                .inflate(R.layout.item_hot_gift_app, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type throws ClassCastException here.
        holder as AppGiftPrizeViewHolder
        throw NullPointerException()
    }

    /**
     * Views are resolved once when the holder is constructed. A layout missing any of the three
     * ids fails on assignment, because each result goes into a non-null Kotlin property.
     */
    class AppGiftPrizeViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private var appIcon : ImageView = view.findViewById(R.id.iv_app_icon)
        private var appName : TextView = view. findViewById(R.id.tv_app_name)
        private var prizeNum : TextView = view.findViewById(R.id.tv_prize_num)

    }
}
