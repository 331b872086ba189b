/*
 * Adapter that inflates item_small_image rows for a RecyclerView and binds each row by loading an
 * image into its icon view through GlideHelper and attaching a click listener. MineViewHolder
 * looks up the iv_icon_small ImageView once, when the holder is created, so each rebind reuses
 * that cached view instead of searching the row again.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class MineUpdateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mineViewHolder = holder as MineViewHolder
        GlideHelper.loadImage(null, mineViewHolder.getImageView(), "", 4, 0)
        // The listener is rebuilt on every bind, so it carries the position of the current binding
        // rather than that of an earlier one.
        mineViewHolder.itemView.setOnClickListener(ItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(null)
        val view = layoutInflater.inflate(R.layout.item_small_image, parent, false)
        return MineViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 0
    }

    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.iv_icon_small)
        fun getImageView(): ImageView {
            return imageView
        }
    }
}
