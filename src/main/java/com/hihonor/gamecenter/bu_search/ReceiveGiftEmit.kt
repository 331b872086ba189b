/*
 * Stamps a gift-claim response with its list position, then publishes it through
 * mReceiveGiftLiveData.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp

internal fun SearchAppViewModel.emitReceiveGift(resp: WelfareTakeGiftResp, position: Int) {
    resp.position = position
    mReceiveGiftLiveData.value = resp
}
