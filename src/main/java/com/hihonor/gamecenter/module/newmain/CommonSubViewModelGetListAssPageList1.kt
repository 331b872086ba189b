/*
 * Fetches the next assembly page from the repository, requesting pageIndex plus one with the view
 * model's pageSize, page type and item view type.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp

internal suspend fun CommonSubViewModel.getListAssPageResp(pageType: Int?, itemViewType: Int): GetCMSAssemblyAppResp {
    val repo = repository
    val assList = repo.fetchPageAssList(
        pageSize,
        pageIndex + 1,
        pageType,
        itemViewType
    )
    return assList
}
