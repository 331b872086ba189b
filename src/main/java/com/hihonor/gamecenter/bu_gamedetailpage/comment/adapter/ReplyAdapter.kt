/*
 * Feeds a RecyclerView for a reply page from one list of ReplyBaseData, where each item's dataType
 * selects the holder. updateItems appends or replaces rows and ignores null or empty input. Index
 * and lookup helpers let callers find the comment and filter rows inside the same list. Holders
 * get the click listener when they are created. Content rows also receive replyId and parentId,
 * and comment rows receive flag and mode.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnReplyCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyCommentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyFilterData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply.ReplyAppInfoHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply.ReplyCommentHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply.ReplyContentHolder
import com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply.ReplyFilterHolder

class ReplyAdapter(
    private var context: Context,
    private var listener: OnReplyCommentClickListener,
    private var replyId: String,
    private var parentId: String,
    private var mode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by reference through getItems, so outside edits reach the adapter directly.
     */
    internal var items: ArrayList<ReplyBaseData> = ArrayList()
    /**
     * Read only when a comment-row holder is created and passed to its constructor.
     */
    private var flag : Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: ArrayList<ReplyBaseData>?, clear: Boolean) {
        // Null or empty input is ignored even when clear is true, so old rows stay on screen.
        if (list.isNullOrEmpty()) return
        // Aliases items, so clearing empties the list that callers hold as well.
        val arrayList = items
        if (clear) {
            arrayList.clear()
        }
        arrayList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first ReplyCommentData, or -1 if there is none.
     */
    fun findCommentIndex(): Int {
        for (i in 0 until items.size) {
            val data = items[i]
            if (data is ReplyCommentData) {
                return i
            }
        }
        return -1
    }


    fun getItems(): ArrayList<ReplyBaseData> {
        return items
    }

    /**
     * Returns the first filter row, or null.
     */
    fun getFilterData(): ReplyFilterData? {
        for (i in items) {
            if (i is ReplyFilterData) {
                return i
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position must be in range, because the indexing is unguarded.
        return items[position].dataType
    }

    /**
     * Returns the index of the first ReplyFilterData, or -1 when no filter row exists.
     */
    fun findFilterIndex(): Int {
        for (i in 0 until items.size) {
            val data = items[i]
            if (data is ReplyFilterData) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        // adaptView runs on every bind, before the row's data is applied.
        DeviceCompatUtils.adaptView(holder.itemView)
        // Filter and content holders use bind instead of bindData, and content rows also get the
        // total row count. Any other holder type gets no data.
        when (holder) {
            is ReplyAppInfoHolder -> holder.bindData(data)
            is ReplyCommentHolder -> holder.bindData(data)
            is ReplyFilterHolder -> holder.bind(data)
            is ReplyContentHolder -> holder.bind(data, items.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 1 is the app info row, 2 the comment row, and 3 the filter row; any other type becomes a
        // reply content row.
        return when (viewType) {
            1 -> {
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_reply_app_info, parent, false
                )
                ReplyAppInfoHolder(context, inflate, listener)
            }
            2 -> {
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_reply_comment, parent, false
                )
                // flag and mode are copied when the holder is built, so later changes reach only
                // holders created afterwards.
                val context = context
                val flag = flag
                val intValue = mode
                ReplyCommentHolder(context, inflate, flag, intValue, listener)
            }
            3 -> {
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_reply_filter, parent, false
                )
                ReplyFilterHolder(context, inflate, listener)
            }
            else -> {
                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.item_reply, parent, false
                )
                ReplyContentHolder(context, inflate, listener, replyId, parentId)
            }
        }
    }

}
