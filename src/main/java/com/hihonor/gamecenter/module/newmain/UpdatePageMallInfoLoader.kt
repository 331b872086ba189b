/*
 * Passes a fetched page list to the view model with updatePageMallStatus set, using the sub menu's
 * page id, or null when there is no sub menu.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal class UpdatePageMallInfoLoader(
    private val model: CommonSubViewModel,
    private val resp: PageAssemblyListResp,
    private val subMenuBean: SubMenuBean?,
) {
    suspend operator fun invoke() {
        model.dealDataSuspend(data = resp, pageId = subMenuBean?.pageId, updatePageMallStatus = true)
    }
}
