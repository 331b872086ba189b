/*
 * Passes a page assembly list response and page id straight to emitPageAssListCacheData, adding
 * nothing.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal suspend fun CommonSubViewModel.emitPageAssListCacheDataCopy(
    contentData: PageAssemblyListResp,
    pageId: Int?
) {
    emitPageAssListCacheData(contentData, pageId)
}
