/*
 * A single-method callback for RecyclerView scroll-state changes, usable as a lambda.
 */
package com.hihonor.gamecenter.bu_base.ext

import androidx.recyclerview.widget.RecyclerView

fun interface OnScrollStateChangedListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
