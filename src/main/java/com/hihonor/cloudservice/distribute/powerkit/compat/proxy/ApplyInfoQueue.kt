/*
 * Tracks power-kit resource requests per resource type. A combined request is split into one
 * request per set bit of resourceType, except 65535, which is kept whole. Every split request is
 * cached in historyApplyInfoMap by reason, and apply returns only those that should take effect.
 * currentApplyInfoMap holds the succeeded request per type, which the caller records through
 * putSucceedApplyInfo. unApply withdraws requests and reports which remaining requests must be
 * applied again and which types are left with nothing, then purges expired entries.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 负责申请/撤回申请的消息队列
 *
 */
class ApplyInfoQueue {

    /**
     * Result of unApply: requests that must be applied again, and withdrawn requests that leave
     * their type with no valid request.
     */
    class UnApplyResult(
        val applyList: List<PowerKitApplyInfo>,
        val unApplyList: List<PowerKitApplyInfo>,
    )

    /**
     * Succeeded request per resource type; entries are added only by putSucceedApplyInfo.
     */
    private val currentApplyInfoMap = ConcurrentHashMap<Int, PowerKitApplyInfo>()

    /**
     * All known requests per resource type, keyed by reason; a newer request with the same reason
     * replaces the older one.
     */
    private val historyApplyInfoMap =
        LinkedHashMap<Int, ConcurrentHashMap<String, PowerKitApplyInfo>>()

    private fun addSingleResApplyInfo(applyInfo: PowerKitApplyInfo): PowerKitApplyInfo? {
        val currentApplyInfo = currentApplyInfoMap[applyInfo.resourceType]
        var isApplySucceed: Boolean
        when {
            // No succeeded request for this type, or it has expired, so the new request wins.
            currentApplyInfo?.isExpired() != false -> {
                PowerKitLog.i(TAG, "apply, 1 by currentApplyInfo")
                isApplySucceed = true
            }
            else -> {
                val applyScene = currentApplyInfo.reason
                // Looks up the cached request that has the current one's reason; if it is gone or
                // expired, the new request wins.
                val cacheApplyInfo = historyApplyInfoMap[currentApplyInfo.resourceType]
                    ?.get(applyScene)
                when {
                    cacheApplyInfo?.isExpired() != false -> {
                        isApplySucceed = true
                        PowerKitLog.i(TAG, "apply, 2 by cache")
                    }
                    currentApplyInfo.reason == applyInfo.reason -> {
                        isApplySucceed = true
                        PowerKitLog.i(TAG, "apply, 3 by same reason")
                    }
                    // Example: the current request ends at 5000 and the new one at 4000, so the
                    // new one is ignored; had it ended at 6000, it would win.
                    currentApplyInfo.endTime >= applyInfo.endTime -> {
                        isApplySucceed = false
                        PowerKitLog.i(
                            TAG,
                            "applySingleResourceUse: ignore, ${currentApplyInfo.endTime}, " +
                                    applyInfo.endTime
                        )
                    }
                    else -> {
                        isApplySucceed = true
                        PowerKitLog.i(TAG, "apply, 4 by endTime")
                    }
                }
            }
        }
        /**
         * Cached even when ignored, so it can take over later when a longer request is withdrawn.
         */
        cacheApplyInfo(applyInfo)
        return if (isApplySucceed) applyInfo else null
    }

    private fun cacheApplyInfo(applyInfo: PowerKitApplyInfo) {
        val cacheMap = historyApplyInfoMap.computeIfAbsent(applyInfo.resourceType) {
            ConcurrentHashMap()
        }
        cacheMap[applyInfo.reason] = applyInfo
        PowerKitLog.d(
            TAG,
            "historyApplyInfoMap ${applyInfo.reason} size:${cacheMap.size}"
        )
    }

    private fun clearExpiredData() {
        // Collected into a list first, so entries are removed after filtering rather than during
        // it.
        val removeInfo = currentApplyInfoMap.entries
            .filter {
                it.value.isExpired()
            }
        removeInfo.forEach {
            PowerKitLog.d(TAG, "clearExpiredData: remove expired succeed applyInfo, $it")
            currentApplyInfoMap.remove(it.key)
        }

        historyApplyInfoMap.values.forEach { cacheMap ->
            cacheMap.forEach { (reason, info) ->
                if (info.isExpired()) {
                    PowerKitLog.d(TAG, "clearExpiredData: remove expired, $info")
                    cacheMap.remove(reason)
                }
            }
        }
    }

    /**
     * Picks the valid cached request of one type with the latest endTime; returns null if there is
     * none.
     */
    private fun findMaxDurationApplyInfo(resourceType: Int): PowerKitApplyInfo? {
        val maxDurationApplyInfo = historyApplyInfoMap[resourceType]
            ?.values
            ?.filter {
                it.isValidity()
            }
            ?.maxByOrNull {
                it.endTime
            }
        return maxDurationApplyInfo
    }

    private fun removeCache(applyInfo: PowerKitApplyInfo): PowerKitApplyInfo? {
        val cacheApplyMap = historyApplyInfoMap[applyInfo.resourceType] ?: return null

        val currentApplyInfo = currentApplyInfoMap[applyInfo.resourceType]
        // 如果需要移除的申请正处于“正在生效”的列表中，则从该列表移除
        if (currentApplyInfo?.reason == applyInfo.reason) {
            currentApplyInfoMap.remove(applyInfo.resourceType)
        }

        // Returns null when this reason was never cached for the type.
        return cacheApplyMap.remove(applyInfo.reason)
    }

    private fun splitApplyInfo(applyInfo: PowerKitApplyInfo): List<PowerKitApplyInfo> {
        // 65535 表示全部资源类型
        if (applyInfo.resourceType == 65535) {
            return listOf(applyInfo)
        }

        val applyInfoList = arrayListOf<PowerKitApplyInfo>()

        // Example: resourceType 5 (bits 0 and 2) yields two copies with resourceType 1 and 4; bits
        // above 15 are not split out.
        for (bitIndex in 0 until BIT_COUNT) {
            val currentBitValue = 1.shl(bitIndex)
            if (applyInfo.resourceType.and(currentBitValue) == 0) {
                continue
            }
            applyInfoList.add(
                applyInfo.copy().apply {
                    this.resourceType = currentBitValue
                }
            )
        }

        return applyInfoList
    }

    /**
     * 撤回一条
     * 第一个为 新生效结果 ，第二个为 撤回生效的结果
     * @param applyInfo
     * @return Pair<PowerKitApplyInfo?, PowerKitApplyInfo?>
     */
    private fun removeSingleApplyInfo(
        applyInfo: PowerKitApplyInfo
    ): Pair<PowerKitApplyInfo?, PowerKitApplyInfo?> {
        val removeApplyInfo = removeCache(applyInfo)
        if (removeApplyInfo == null) {
            PowerKitLog.w(TAG, "removeApplyInfo: not apply, $applyInfo")
            return  null to null
        }

        // Looked up after the removal, so the withdrawn request cannot be picked.
        val maxDurationApplyInfo = findMaxDurationApplyInfo(applyInfo.resourceType)
        if (maxDurationApplyInfo == null) {
            PowerKitLog.i(TAG, "removeSingleApplyInfo: all remove $applyInfo")
            return null to removeApplyInfo
        }

        return when {

            // 仍有更长的申请：若其未生效则重新申请
            maxDurationApplyInfo.endTime > removeApplyInfo.endTime -> {
                PowerKitLog.d(
                    TAG,
                    "removeSingleApplyInfo: cancel shorter " +
                            "apply, ${maxDurationApplyInfo.endTime} , ${applyInfo.endTime}"
                )

                val currentApplyInfo = currentApplyInfoMap[applyInfo.resourceType]
                // If the longer request is already the succeeded one, nothing needs to be applied
                // again.
                if (currentApplyInfo != maxDurationApplyInfo) {
                    PowerKitLog.i(
                        TAG,
                        "removeSingleApplyInfo: not succeed, try reapply, $currentApplyInfo"
                    )
                    maxDurationApplyInfo to null

                } else {
                    null to null
                }
            }

            // 撤回之前的最后一笔申请，重新申请一个存续时间较大的申请
            else -> {
                // The withdrawn request ended at or after every remaining one, so the longest
                // remaining request must be applied anew.
                PowerKitLog.i(TAG, "removeSingleApplyInfo: new apply info $maxDurationApplyInfo")
                maxDurationApplyInfo to null
            }
        }
    }

    /**
     * 申请一个或多个功耗优化项
     * @param applyInfo PowerKitApplyInfo
     * @return List<PowerKitApplyInfo> 生效的内容列表
     */
    fun apply(applyInfo: PowerKitApplyInfo): List<PowerKitApplyInfo> {
        // Each single-bit request is judged on its own; ignored ones drop out through mapNotNull.
        return splitApplyInfo(applyInfo)
            .mapNotNull {
                addSingleResApplyInfo(it)
            }
    }

    /**
     * 缓存已经生效的项
     * @param applyInfo PowerKitApplyInfo
     * @return Boolean
     */
    fun putSucceedApplyInfo(applyInfo: PowerKitApplyInfo): Boolean {
        // Expired entries are purged here only once the map holds more than 100 types.
        if (currentApplyInfoMap.size > MAX_RES_TYPE_COUNT) {
            clearExpiredData()
        }
        // Returns true when it replaced an earlier succeeded request of the same type.
        return currentApplyInfoMap.put(applyInfo.resourceType, applyInfo) != null
    }

    internal fun unApply(applyInfo: PowerKitApplyInfo): UnApplyResult {

        val applyList = arrayListOf<PowerKitApplyInfo>()
        val unApplyList = arrayListOf<PowerKitApplyInfo>()

        splitApplyInfo(applyInfo).forEach {
            val result = removeSingleApplyInfo(it)
            result.first?.let { info ->
                applyList.add(info)
            }
            result.second?.let { info ->
                unApplyList.add(info)
            }
        }

        // Runs after all removals, so expired requests do not stay in either map.
        clearExpiredData()
        return UnApplyResult(applyList, unApplyList)
    }

    companion object {
        private const val TAG = "ApplyInfoQueue"

        /**
         * Only bits 0 to 15 are split into single resource types.
         */
        private const val BIT_COUNT = 16

        private const val MAX_RES_TYPE_COUNT = 100
    }

}
