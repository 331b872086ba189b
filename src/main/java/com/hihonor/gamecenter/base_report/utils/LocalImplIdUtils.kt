/*
 * Issues zero-padded four-digit impression ids from a per-thread counter, while a shared set
 * ensures no id is handed out twice across threads until resetImpIdCounter clears it.
 */
package com.hihonor.gamecenter.base_report.utils

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 描述: 本地impId 生成规则，返回值为从0001开始依次累加。
 */
object LocalImplIdUtils {

    private val ALGO_IMP_ID_CONTEXT = ThreadLocal.withInitial(::AtomicInteger)
    private val usedImpIds = ConcurrentHashMap<String, Boolean>()

    /**
     * get next impId
     *
     * @return next impId
     */
    fun getNextImpId(): String {
        // If another thread already claimed the string, this counter moves on; after 9999 the
        // format widens to "10000".
        while (true) {
            val nextId = String.format(
                Locale.US,
                "%04d",
                ALGO_IMP_ID_CONTEXT.get().incrementAndGet()
            )
            if (usedImpIds.putIfAbsent(nextId, true) == null) {
                return nextId
            }
        }
    }

    fun resetImpIdCounter() {
        // Only the calling thread's counter restarts, though the shared set is cleared for all.
        ALGO_IMP_ID_CONTEXT.get().set(0)
        usedImpIds.clear()
    }
}
