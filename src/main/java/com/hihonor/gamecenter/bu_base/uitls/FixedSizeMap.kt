/*
 * Insertion order drives eviction: with maxSize 2, putting a, b and c keeps b and c.
 */
package com.hihonor.gamecenter.bu_base.uitls

/**
 * 固定容量的Map：超过maxSize时移除最早放入的条目
 */
class FixedSizeMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        return size > maxSize
    }
}
