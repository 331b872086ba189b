/*
 * Applies a recommend bean at a fixed adapter position; a null bean or a missing adapter leaves
 * the list unchanged.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean

internal class RecommendDataApplyAction(
    private val bean: RecommendAppPageAssemblyInfoBean?,
    private val fragment: AppDetailPageFragment,
    private val index: Int
) {
    operator fun invoke() {
        // runCatching swallows any exception thrown by setData.
        kotlin.runCatching {
            bean?.apply {
                fragment.getAdapter()?.setData(index, this)
            }
        }
    }
}
