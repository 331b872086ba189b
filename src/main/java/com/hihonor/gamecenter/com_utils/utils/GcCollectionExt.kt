package com.hihonor.gamecenter.com_utils.utils

/**
 * 安全的ArrayList add方法扩展，防止数组越界造成 Crash
 * @param index 添加位置
 * @param element 添加的元素
 * @return 添加是否成功
 */
fun <T> java.util.ArrayList<T>.safeAdd(index: Int, element: T): Boolean {
    // index == size is accepted and appends at the end. Anything outside 0..size returns false
    // instead of throwing.
    if (index < 0 || index > size) return false
    add(index, element)
    return true
}
