/*
 * Binds the load-more footer: a spinner with a loading tip while more comments may come, and a
 * no-more-content tip once the data marks the list as exhausted. The immersive flag is read from
 * the extras bundle given at construction.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFooterData
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar

/**
 * 加载条目footer
 */
class CommentFooterHolder(
    mContext: Context,
    view: View,
    private val extras: Bundle?
) : RecyclerView.ViewHolder(view) {
    /**
     * Attach data to holder
     *
     * @param data
     */
    fun bindData(data: CommentBaseData?) {
        // Non-footer data leaves the views as they are.
        if (data !is CommentFooterData) {
            return
        }
        // A missing bundle or missing key counts as non-immersive.
        val isImmersive = extras?.getBoolean("KEY_IS_IMMERSIVE",false) ?: false
        val loadMoreProgress = itemView.findViewById<HwProgressBar>(R.id.loading_progress)
        val tipsTv = itemView.findViewById<TextView>(R.id.load_more_loading_tips_text)
        // Only immersive mode recolors the tip text; otherwise the layout's color stays.
        if (isImmersive){
            tipsTv?.setTextColor(AppContext.appContext.getColor(R.color.magic_text_secondary_inverse))
        }
        // The tip is visible in both states; only the spinner visibility and the tip text change.
        if (data.hasNoMoreComment) {
            loadMoreProgress.visibility = View.GONE
            tipsTv.visibility = View.VISIBLE
            tipsTv.text = AppContext.appContext.getString(R.string.no_more_content)
        } else {
            loadMoreProgress.visibility = View.VISIBLE
            tipsTv.visibility = View.VISIBLE
            tipsTv.text = AppContext.appContext.getString(R.string.text_loading_tips)
        }
    }
}
