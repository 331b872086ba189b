/*
 * Applies a welfare bean at a fixed adapter position and attaches an insert observer, with any
 * exception swallowed by runCatching.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean

internal class WelfareDataApplyAction(
    private val bean: WelfarePageAssemblyInfoBean?,
    private val fragment: AppDetailPageFragment,
    private val index: Int
) {
    operator fun invoke() {
        kotlin.runCatching {
            bean?.apply {
                fragment.getAdapter()?.setData(index, this)
            }
            // The observer is registered even when the bean is null, and each call adds another
            // observer.
            fragment.getAdapter()?.registerAdapterDataObserver(WelfareItemInsertObserver(fragment))
        }
    }
}
