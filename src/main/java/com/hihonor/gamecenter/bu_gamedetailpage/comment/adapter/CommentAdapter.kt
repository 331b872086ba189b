/*
 * Feeds a RecyclerView with one mixed list of CommentBaseData rows, where each row's dataType
 * picks the holder that onCreateViewHolder builds. updateComments either replaces the list or
 * inserts new rows before the last row. removeExtraFooters prunes footer rows afterwards. The list
 * is exposed live through getComments, so callers and the adapter share one instance. Immersive
 * mode and button colour are read from extras each time a holder is created and are handed to most
 * holders.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFilterData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFooterData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.CommentContentHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.CommentFilterHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.CommentFooterHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.CommentMineHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.CommentOverallHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.NoCommentHintHolder

class CommentAdapter(
    private var context: Context,
    private var clickListener: OnCommentClickListener,
    private val extras: Bundle?
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Replaced, not only mutated, when a reset gets no data, so a reference taken earlier from
     * getComments can go stale.
     */
    private var comments: ArrayList<CommentBaseData> = ArrayList()

    /**
     * Any change triggers a full refresh, not item-level notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateComments(list: ArrayList<CommentBaseData>?, append: Boolean) {
        if (append) {
            // An empty or null append changes nothing and skips the refresh.
            if (list.isNullOrEmpty()) return
            // New rows go before the current last row, keeping that row at the end. For example,
            // with 4 rows and 2 new ones, they land at indexes 3 and 4 and the old last row moves
            // to index 5.
            comments.addAll(comments.size - 1, list)
        } else {
            comments.clear()
            // A reset with no data still shows the overall score row and the filter row.
            if (list.isNullOrEmpty()) {
                val arrayList = arrayListOf<CommentBaseData>()
                arrayList.add(CommentOverallScoreData())
                arrayList.add(CommentFilterData())
                comments = arrayList
            } else {
                comments.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; edits made through it show up after the next notify.
     */
    fun getComments(): ArrayList<CommentBaseData> {
        return comments
    }

    /**
     * Returns the first filter row, or null when none is present.
     */
    fun getFilterData(): CommentFilterData? {
        for (i in comments) {
            if (i is CommentFilterData) {
                return i
            }
        }
        return null
    }

    /**
     * Removes every footer whose hasNoMoreComment is false and keeps only the first footer where
     * it is true. For example, footers false, true, true leave just the middle one.
     */
    fun removeExtraFooters() {

        var footerCount = 0

        var i = 0
        while (i < comments.size) {

            // The index only moves past rows that stay, and getOrNull keeps the lookups from
            // going out of bounds.
            val type = comments.getOrNull(i)?.dataType
            // A row counts as a footer only if both its dataType is 5 and its class is
            // CommentFooterData.
            if (type == 5 && comments.getOrNull(i) is CommentFooterData) {

                val footer = comments.getOrNull(i) as CommentFooterData

                if (!footer.hasNoMoreComment) {
                    comments.removeAt(i)
                    notifyDataSetChanged()
                    continue
                }

                // Only kept "no more comments" footers are counted, so the second and later ones
                // are dropped.
                if (++footerCount > 1) {
                    comments.removeAt(i)
                    notifyDataSetChanged()
                    continue
                }
            }
            i++
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = comments.getOrNull(position)
        // A position with no row falls back to type 4, which onCreateViewHolder builds as a
        // content row.
        return data?.dataType ?: 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Returns early on an empty list, so no holder is bound.
        if (comments.isEmpty()) return
        val data = comments.getOrNull(position)
        when (holder) {
            is CommentOverallHolder -> {
                holder.bindData(data)
            }
            is CommentFilterHolder -> {
                holder.bindData(data)
            }
            is CommentMineHolder -> {
                holder.bindData(data)
            }
            is CommentContentHolder -> {
                holder.bindData(data)
            }
            is CommentFooterHolder -> {
                holder.bindData(data)
            }
            is NoCommentHintHolder -> {
                holder.bindData(data)
            }
            else -> {
                holder as NoCommentHintHolder
                holder.bindData(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A null extras means non-immersive. buttonColor is null only when extras is null;
        // otherwise a missing key yields Bundle's default of 0.
        val isImmersive = extras?.getBoolean("KEY_IS_IMMERSIVE", false) ?: false
        val buttonColor = extras?.getInt("KEY_IMMERSIVE_BUTTON_COLOR")
        // 0 gives the no-comment hint, 1 the overall score, 2 the user's own comment, 3 the
        // filter, and 5 the load-more footer. Any other type, including the fallback 4, gives a
        // content row.
        var holder: ViewHolder = when (viewType) {
            0 -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.zy_app_no_comment_item, parent, false
                )
                NoCommentHintHolder(inflate)
            }
            1 -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_app_comment_overall_item, parent, false
                )
                CommentOverallHolder(inflate, clickListener, buttonColor, isImmersive)
            }
            3 -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.zy_app_comment_filter_item, parent, false
                )
                CommentFilterHolder(inflate, clickListener, buttonColor, isImmersive)
            }
            2 -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_comment_mine, parent, false
                )
                CommentMineHolder(context, inflate, clickListener, isImmersive)
            }
            5 -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.view_load_more, parent, false
                )
                CommentFooterHolder(context, inflate, extras)
            }
            else -> {
                var inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_comment_view, parent, false
                )
                CommentContentHolder(inflate, clickListener, buttonColor, isImmersive)
            }
        }
        return holder
    }
}
