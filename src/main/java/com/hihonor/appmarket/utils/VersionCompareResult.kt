/*
 * The outcome of comparing two versions: lower, the same or higher, plus ZERO.
 */
package com.hihonor.appmarket.utils

enum class VersionCompareResult {
    ZERO,
    /**
     * 版本小于
     */
    LOW,

    /**
     * 一样的版本
     */
    SAME,

    /**
     * 版本大于
     */
    HIGH
}
