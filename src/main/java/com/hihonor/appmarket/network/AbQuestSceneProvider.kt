/*
 * Supplies AB experiment scene pairs for a request, either from the current page's context or, in
 * the strategy form, from the previous page's context and assembly id.
 */
package com.hihonor.appmarket.network

/**
 * 提供请求的 AB 实验场景，返回值为场景二元组
 */
interface AbQuestSceneProvider {
    fun getAbQuestScene(
        firstPageCode: String,
        recommendId: String,
        pageId: String,
        isExpand: Boolean
    ): Pair<String, String>

    fun getStrategyAbQuestScene(
        lastPageCode: String,
        lastRecommendId: String,
        lastPageId: String,
        lastAssId: String,
        lastIsExpand: Boolean
    ): Pair<String, String>
}
