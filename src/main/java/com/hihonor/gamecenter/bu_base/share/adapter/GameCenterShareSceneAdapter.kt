/*
 * Binds a list of share scenes to rows that each show an icon and a name, and sends a tap on a row
 * to the single registered listener. Content comes only from the four-argument constructor; the
 * no-argument one leaves the context and list null, so getItemCount reports zero.
 * onCreateViewHolder inflates a row and onBindViewHolder fills it from the scene at that position.
 * The listener may be set or replaced at any time.
 */
package com.hihonor.gamecenter.bu_base.share.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.phoenix.share.AbsShareScene

/**
 * 分享场景项适配器，适用于游戏中心分享的场景加载
 */
class GameCenterShareSceneAdapter() : RecyclerView.Adapter<GameCenterShareSceneAdapter.ViewHolder>() {
    /**
     * Looks up the icon and name views once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView
        var sceneNameView: TextView

        init {
            iconView = itemView.findViewById<View>(R.id.share_scene_icon) as ImageView
            sceneNameView = itemView.findViewById<View>(R.id.share_scene_text) as TextView
        }
    }

    private var mContext: Context? = null
    private var mShareScenes: List<AbsShareScene?>? = null
    private var mOnSceneItemClickListener: OnSceneItemClickListener? = null

    /**
     * dialog style
     */
    private var dialogStyle: Byte = 0

    /**
     * item text color
     */
    private var itemTextColor = 0
    /**
     * Stores all four values as given; a null shareScenes list makes the adapter show no rows.
     */
    constructor(
        context: Context?,
        shareScenes: List<AbsShareScene>?,
        dialogStyle: Byte,
        itemTextColor: Int
    ) : this() {
        this.mContext = context
        this.mShareScenes = shareScenes
        this.dialogStyle = dialogStyle
        this.itemTextColor = itemTextColor
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int,) {
        // If the list is null, or the entry at this position is null, nothing on the row is
        // changed.
        val scene = if ((mShareScenes != null)) mShareScenes!![position] else null
        scene?.run {
            holder.iconView.setImageResource(getIconId())
            holder.sceneNameView.setText(this.getSceneStringId())
            // A color of zero means no custom color, so the text keeps the color set by the
            // layout.
            if (itemTextColor != 0) {
                holder.sceneNameView.setTextColor(itemTextColor)
            }
            // The listener field is read at click time, so a listener set after binding still gets
            // taps; the position passed is the one captured when the row was bound.
            holder.itemView.setOnClickListener {
                mOnSceneItemClickListener?.onSceneItemClick(position, this)
            }
        }

    }

    /**
     * LayoutInflater.from needs a non-null context, so views can only be created when the adapter
     * was built with a context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_game_center_share_scene,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mShareScenes?.size ?: 0
    }

    fun setOnSceneItemClickListener(listener: OnSceneItemClickListener?) {
        mOnSceneItemClickListener = listener
    }

    interface OnSceneItemClickListener {
        fun onSceneItemClick(position: Int, shareScene: AbsShareScene)
    }
}
