/*
 * Declares one suspend query for floating-layer info by package name.
 */
package com.hihonor.gamecenter.base_net.i_floatinglayer

import com.hihonor.gamecenter.base_net.response.FloatingLayerInfoResp

interface IFloatingLayer {
    suspend fun floatingLayerInfoQuery(packageName: String): FloatingLayerInfoResp?
}
