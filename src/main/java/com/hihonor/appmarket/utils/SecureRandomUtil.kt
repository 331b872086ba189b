/*
 * Returns a random whole second in [min, max) drawn with SecureRandom. It falls back to the
 * minimum when the range is empty or the draw throws.
 */
package com.hihonor.appmarket.utils

import java.security.SecureRandom

object SecureRandomUtil {
    private const val TAG = "SecureRandomUtil"

    /**
     * 随机获取目标秒数，范围为 [minRandomSecond, maxRandomSecond)，参数无效或出错时返回 minRandomSecond
     */
    fun getRandomSecond(minRandomSecond: Int, maxRandomSecond: Int): Int {
        return runCatching {
            if (maxRandomSecond <= minRandomSecond) {
                MarketLog.e(TAG, "getRandomSecond: maxRandomSecond<=minRandomSecond")
                return minRandomSecond
            }
            // Example: min 5 and max 10 give nextInt(5), which is 0..4, so the result is 5..9.
            val randomSecond = SecureRandom().nextInt(maxRandomSecond - minRandomSecond)
            minRandomSecond + randomSecond
        }.onFailure {
            MarketLog.e(TAG, "getRandomSecond Throwable", it)
        }.getOrDefault(minRandomSecond)
    }
}
