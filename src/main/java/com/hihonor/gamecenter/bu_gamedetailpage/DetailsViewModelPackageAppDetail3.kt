/*
 * Returns the given AppDetailResp unchanged, exposed under a fixed JVM name.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.AppDetailResp

@JvmName(name = "returnAppDetailResp3")
internal fun returnAppDetailResp3(resp: AppDetailResp): AppDetailResp {
    return resp
}
