/*
 * Binds the overall-score row by delegating everything to the item view itself, which must be an
 * AppCommentScoreItem. It passes the localized overall-score title, the immersive flag, the score
 * data, the click listener and the adapter position, with false as the last argument.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem
import com.hihonor.gamecenter.com_utils.utils.AppContext

class CommentOverallHolder(
    private var rootView: View,
    private val listener: OnCommentClickListener,
    private val position: Int?,
    private val immersive: Boolean
) : RecyclerView.ViewHolder(rootView) {
    @SuppressLint("SetTextI18n")

    fun bindData(data: CommentBaseData?) {
        // Returns silently if the data is not score data or the root view is not a score item, so
        // the row keeps its previous content.
        val overallData = data as? CommentOverallScoreData ?: return
        val scoreItem = rootView as? AppCommentScoreItem ?: return
        val title = AppContext.context.getString(R.string.zy_synthesis_score)
        scoreItem.setData(
            title,
            immersive,
            overallData,
            listener,
            position,
            false
        )
    }
}
