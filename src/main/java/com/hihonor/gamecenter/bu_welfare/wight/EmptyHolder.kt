/*
 * RecyclerView holder that wraps the given item view and adds no binding logic.
 */
package com.hihonor.gamecenter.bu_welfare.wight

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
