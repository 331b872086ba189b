/*
 * Gets a page list, preferring a result preloaded for the same query parameters and otherwise
 * querying the repository.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal class GetPageListFetch(
    private val pageId: Int?,
    private val pkgName: String?,
    private val assIndex: Int,
    private val nextPageIndex: Int,
    private val model: CommonSubViewModel,
) {
    suspend operator fun invoke(): PageAssemblyListResp? {
        val params = PreLoadSubFragmentData.TabQueryParams(pageId, pkgName, assIndex, nextPageIndex)
        return if (PreLoadSubFragmentData.isPreloaded(params)) {
            // If takePreloaded returns null even though isPreloaded was true, the repository is
            // queried instead, so a null result can only come from the repository.
            PreLoadSubFragmentData.takePreloaded(params)
                ?: model.repository.queryPageAssemblyList(pageId, assIndex, nextPageIndex, pkgName)
        } else {
            model.repository.queryPageAssemblyList(pageId, assIndex, nextPageIndex, pkgName)
        }
    }
}
