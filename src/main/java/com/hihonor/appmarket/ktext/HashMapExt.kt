/*
 * Copies string entries into the receiver HashMap and sets single keys; the two copy overloads
 * differ only in source type and log any Throwable instead of throwing it.
 */
package com.hihonor.appmarket.ktext

import android.util.Log
import java.util.AbstractMap

private const val TAG = "HashMapExt"

/**
 * 拷贝每项
 *
 * @param eventMap 待拷贝的map
 */
fun HashMap<String, String>.putAllOfEach(eventMap: HashMap<String, String>) {
    try {
        if (eventMap.size <= 0) {
            return
        }
        eventMap.entries.forEach {
            // Existing keys are overwritten by the source value; if an exception stops the loop,
            // the entries already copied stay in the map.
            this[it.key] = it.value
        }
    } catch (exception: Throwable) {
        Log.e(TAG, "putAllOfEach error ${exception.message}")
    }
}

/**
 * 拷贝每项
 *
 * @param eventMap 待拷贝的map
 */
fun HashMap<String, String>.putAllOfEach(eventMap: AbstractMap<String, String>) {
    try {
        if (eventMap.size <= 0) {
            return
        }
        eventMap.entries.forEach {
            this[it.key] = it.value
        }
    } catch (exception: Throwable) {
        Log.e(TAG, "putAllOfEach error ${exception.message}")
    }
}

/**
 * 添加或者替换, K- V
 *
 * @param key K
 * @param value V
 */
fun <K, V> HashMap<K, V>.putOrReplace(key: K, value: V) {
    // Either branch ends with key mapped to value.
    if (containsKey(key)) {
        replace(key, value)
    } else {
        put(key, value)
    }
}
