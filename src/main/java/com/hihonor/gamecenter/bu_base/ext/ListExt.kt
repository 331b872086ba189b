/*
 * Wraps the quick adapter's insert and remove calls with bounds checks, returning false instead of
 * calling through when the position is out of range.
 */
package com.hihonor.gamecenter.bu_base.ext

import androidx.annotation.IntRange
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 安全添加列表数据粗口
 * @param position 位置，不合法时不会执行添加
 * @param item 数据对象
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.safeAddData(
    @IntRange(from = 0)
    position: Int,
    item: T,
): Boolean {
    // Insertion accepts data.size as an append, so with 3 items the positions 0 to 3 pass.
    if (position !in 0..data.size) return false
    addData(position, item)
    return true
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.safeAddData(
    @IntRange(from = 0)
    position: Int,
    items: Collection<T>,
): Boolean {
    if (position !in 0..data.size) return false
    addData(position, items)
    return true
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.safeRemoveAt(
    @IntRange(from = 0)
    position: Int,
): Boolean {
    // Removal needs an existing index, so data.size itself is rejected.
    if (position !in (0 until data.size)) return false
    removeAt(position)
    return true
}
