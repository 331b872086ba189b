/*
 * Stamps the start response with its item position and posts it to startFlashSaleLiveData.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp

fun FlashSaleListViewModel.handleStartFlashSaleResponse(itemPosition: Int, re: StartFlashSaleResp) {
    re.itemPosition = itemPosition
    startFlashSaleLiveData.postValue(re)
}
