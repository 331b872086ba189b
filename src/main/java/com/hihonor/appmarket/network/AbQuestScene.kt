/*
 * Groups string constants in a companion object for page IDs, recommend codes, scene errors and
 * the search association, result and scene values.
 */
package com.hihonor.appmarket.network

@androidx.annotation.Keep
class AbQuestScene {
    companion object {
        const val PAGE_ID = "pageId"
        const val SCENE_ERROR = "scene_error" //场景错误
        const val RECOMMEND_CODE = "recommendCode"
        const val SEARCH_ASSOCIATION = "searchAssociationPage"
        const val SEARCH_RESULT = "searchResultPage"
        const val SEARCH_SCENE = "searchScene"
    }
}
