/*
 * Queries the repository for a page list with no package name, using the sub menu's page id, which
 * is null when subMenuBean is null.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal class UpdatePageMallInfoFetch(
    private val model: CommonSubViewModel,
    private val subMenuBean: SubMenuBean?,
    private val assIndex: Int,
    private val pageIndex: Int,
) {
    suspend operator fun invoke(): PageAssemblyListResp? =
        model.repository.queryPageAssemblyList(subMenuBean?.pageId, assIndex, pageIndex, null)
}
