/*
 * Callback an adapter invokes on an item click, with two optional tags.
 */
package com.hihonor.gamecenter.bu_mine.vip.util

interface OnVipAdapterActionListener {
    fun onItemClick(
        position: Int,
        tag: Any? = null,
        tag2: Any? = null
    )
}
