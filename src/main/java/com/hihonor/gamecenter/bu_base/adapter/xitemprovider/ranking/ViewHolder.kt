/*
 * Holds one ranking page view, typed for binding.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: RankingCardView) : RecyclerView.ViewHolder(view) {
    var rankingCardView: RankingCardView = view
}
