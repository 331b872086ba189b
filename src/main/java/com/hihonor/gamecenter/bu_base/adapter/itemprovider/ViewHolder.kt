/*
 * RecyclerView holder whose item view is a ReserveNodeCardView, also kept as a typed field.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(
    var reserveNodeCardView: ReserveNodeCardView
) : RecyclerView.ViewHolder(reserveNodeCardView)
