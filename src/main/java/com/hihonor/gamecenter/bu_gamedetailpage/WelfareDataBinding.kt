/*
 * Puts welfare data at the given adapter index and registers an observer that reports exposure on
 * insertions. A null bean does nothing.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean

internal fun bindWelfareData(
    welfareData: WelfarePageAssemblyInfoBean?,
    fragment: AppDetailPageFragment,
    welfareDataIndex: Int,
) {
    // Any exception thrown while setting data or registering is caught and dropped.
    runCatching {
        welfareData?.let {
            fragment.adapter?.setData(welfareDataIndex, it)
            fragment.adapter?.registerAdapterDataObserver(WelfareDataObserver(fragment))
        }
    }
}
