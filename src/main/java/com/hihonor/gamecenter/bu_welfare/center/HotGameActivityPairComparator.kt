/*
 * Sorts Pair<Int, T> values by the Int key alone: second never affects the order, so two pairs
 * with equal keys compare as 0.
 */
package com.hihonor.gamecenter.bu_welfare.center

import kotlin.comparisons.compareValues

/**
 * 按 Pair 的 first 升序比较
 */
internal class HotGameActivityPairComparator<T> : java.util.Comparator<Pair<Int, T>> {
    override fun compare(o1: Pair<Int, T>, o2: Pair<Int, T>): Int = compareValues(o1.first, o2.first)
}
