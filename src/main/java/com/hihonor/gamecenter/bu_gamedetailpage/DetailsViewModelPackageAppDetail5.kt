/*
 * Returns the given AppDetailResp unchanged; its JVM name is returnAppDetailResp5.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.AppDetailResp

@JvmName(name = "returnAppDetailResp5")
internal fun returnAppDetailResp5(resp: AppDetailResp): AppDetailResp {
    return resp
}
