/*
 * Shows query suggestions in a RecyclerView, capped at four rows, and passes taps and long presses
 * on a row to optional callbacks with the bean and its position. Words are only appended through
 * addData, which does not notify the RecyclerView, so the caller has to trigger a refresh
 * afterwards for new words to show.
 */
package com.hihonor.gamecenter.bu_ai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.holder.QueryWordHolder

class QueryWordListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val MAX_SIZE = 4

    var mItemClickListener: ((bean: AiQueryWordBean, position: Int) -> Unit)? = null
    var mItemLongClickListener: ((bean: AiQueryWordBean, position: Int) -> Unit)? = null

    private var mQueryWordList: ArrayList<AiQueryWordBean> =
        ArrayList<AiQueryWordBean>()

    fun addData(data: List<AiQueryWordBean>?) {
        if (null != data) {
            mQueryWordList.addAll(data)
        }
    }

    override fun getItemCount(): Int {
        // With six words held, the count is 4, so words past the fourth are kept but never shown.
        return if (mQueryWordList.size <= MAX_SIZE) mQueryWordList.size else MAX_SIZE
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is QueryWordHolder) {
            return
        }
        // The position is captured at bind time and handed unchanged to both callbacks.
        val bean = mQueryWordList.getOrNull(position) ?: return
        holder.bindViewHolder(bean)
        holder.itemView.setOnClickListener {
            mItemClickListener?.invoke(bean, position)
        }
        holder.itemView.setOnLongClickListener {
            mItemLongClickListener?.invoke(bean, position)
            // Returning true consumes the long press, so the plain click callback does not also
            // fire.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.itemview_query_word_list, parent, false)
        return QueryWordHolder(view)
    }

}
