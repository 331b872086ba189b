/*
 * Holds one suggestion row and writes the bean's query word into its text view; a null bean leaves
 * the row untouched.
 */
package com.hihonor.gamecenter.bu_ai.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class QueryWordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindViewHolder(queryWord: AiQueryWordBean?){

        if (null == queryWord){
            return
        }

        itemView.findViewById<HwTextView>(R.id.txt_query_word).text = queryWord.queryWord

    }

}
