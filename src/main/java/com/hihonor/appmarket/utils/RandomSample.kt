/*
 * Decides per key whether the caller falls inside a sampled percentage, keeping one random draw in
 * 0..9999 per key in light storage so the answer stays stable across launches. isHit first checks
 * an in-memory map keyed by key and percent, so each pair is computed once per process. On a miss
 * it reuses the stored draw or makes and saves a new one.
 */
package com.hihonor.appmarket.utils

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object RandomSample : KoinComponent {

    private const val TAG = "RandomSample"

    private const val CACHE_FILE_NAME = "RandomSampleRecorder"
    private const val KEY_TIMESTAMP = "_timestamp"
    private const val KEY_VALUE = "_random"
    private const val RANDOM_ACCURACY = 10000
    private const val PERIODIC_REPLACE_USER = false

    private val lightStorage by inject<ILightStorage>()
    private const val SPLIT = "_"

    private val REFRESH_MILLS by lazy {
        TimeUnit.DAYS.toMillis(20)
    }

    private val sampleMap by lazy {
        ConcurrentHashMap<String, Boolean>()
    }

    /**
     * 区间 {@code [0,percent]} 即为命中，
     *
     * @param key 根据key来固定随机数
     * @param percent 0~1 ,想50%区间则写为0.5
     * */
    fun isHit(key: String, percent: Float): Boolean {
        // Percent is part of the cache key, so another percent is re-evaluated, but the stored
        // draw is shared because storage keys use key alone.
        val keyTimestamp = "$key$SPLIT$percent"

        val hitFilter = { keyTimestamp: String ->
            val keyTimestampValue = getLastRefreshTimestamp(key + KEY_TIMESTAMP)
            val currentTimeMillis = System.currentTimeMillis()
            val lastRefreshTimestamp = lightStorage.getInt(CACHE_FILE_NAME, key + KEY_VALUE, -1)
            if (lastRefreshTimestamp >= 0 && keyTimestampValue > 0) {
                val isHit = lastRefreshTimestamp <= (RANDOM_ACCURACY * percent).toInt()
                MarketLog.i(
                    TAG,
                    "isHit() called with: key = $key, percent = $percent, isHit = $isHit time=${keyTimestampValue} current=$currentTimeMillis"
                )
                isHit
            } else {
                val isHit = SecureRandom().nextInt(RANDOM_ACCURACY)
                val result = isHit <= (RANDOM_ACCURACY * percent).toInt()
                MarketLog.i(
                    TAG,
                    "isHit(): key = $key, percent = $percent, refresh random = $isHit, isHit = $result time=${keyTimestampValue} current=$currentTimeMillis"
                )
                lightStorage.putInt(CACHE_FILE_NAME, key + KEY_VALUE, isHit)
                lightStorage.putLong(CACHE_FILE_NAME, key + KEY_TIMESTAMP, currentTimeMillis)
                result
            }
        }
        return sampleMap.computeIfAbsent(keyTimestamp) { keyTimestamp ->
            hitFilter(keyTimestamp)
        }
    }

    fun isNotHit(key: String, percent: Float): Boolean {
        return !isHit(key, percent)
    }

    private fun getLastRefreshTimestamp(key: String): Long {
        return lightStorage.getLong(CACHE_FILE_NAME, key, 0)
    }
}
