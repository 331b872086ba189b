/*
 * Fills a RecyclerView with a fixed skeleton list: position 0 inflates the header layout and every
 * other position inflates the placeholder row. Binding does nothing, so rows show only what their
 * layouts contain.
 */
package com.hihonor.gamecenter.bu_game_space.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_game_space.R

class SpaceGamePlaceholderAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val TAG = "SpaceGamePlaceholderAdapter"
    }

    private var headerViewType = 0
    private val normalViewType = 1

    /**
     * viewType comes from getItemViewType, so 0 picks the header layout. The view is not attached
     * to parent here because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val gameView = LayoutInflater.from(mContext)
            .inflate(
                if (headerViewType == viewType) {
                    R.layout.item_space_game_list_header_layout
                } else {
                    R.layout.item_placeholder_space_game_list_layout
                }, parent, false
            )
        return ViewHolder(gameView)
    }

    // one header row followed by placeholder rows
    override fun getItemCount() = 21

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerViewType
        } else {
            normalViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
