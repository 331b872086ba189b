/*
 * Starts loadStrategyGuideDetail for one forum ID in a new coroutine of the receiver scope,
 * without waiting for it.
 */
package com.hihonor.bu_community.forum.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 进行攻略详情预加载
 * @param forumId 攻略ID
 */
internal fun CoroutineScope.preloadStrategyGuideDetail(forumId: String) {
    this.launch {
        loadStrategyGuideDetail(forumId)
    }
}
