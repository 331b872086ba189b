/*
 * Passes the searchWord held in a SearchWordBean to SearchTasksHelper.triggerSearch; callers need
 * a coroutine scope and a suspend context.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.bu_base.activitytask.SearchTasksHelper
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.triggerSearchWord(
    searchWordBean: SearchWordBean,
){
    SearchTasksHelper.triggerSearch(searchWordBean.searchWord)
}
