/*
 * Invokes the caller's dealData callback directly, on whatever thread calls it.
 */
package com.hihonor.gamecenter.bu_h5

internal fun GCWebViewDataViewModel.deliverAppInfoListFail(
    dealData: () -> kotlin.Unit
) {
    dealData()
}
