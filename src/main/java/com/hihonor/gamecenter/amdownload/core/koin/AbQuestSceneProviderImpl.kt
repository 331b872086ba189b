/*
 * Both AB quest scene lookups ignore every argument and return a pair of two empty strings, so any
 * page, recommendation, association or expand state gives the same result.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import com.hihonor.appmarket.network.AbQuestSceneProvider

object AbQuestSceneProviderImpl : AbQuestSceneProvider {
    override fun getAbQuestScene(
        firstPageCode: String,
        recommendId: String,
        pageId: String,
        isExpand: Boolean
    ): Pair<String, String> = "" to ""

    override fun getStrategyAbQuestScene(
        lastPageCode: String,
        lastRecommendId: String,
        lastPageId: String,
        lastAssId: String,
        lastIsExpand: Boolean
    ): Pair<String, String> = "" to ""
}
