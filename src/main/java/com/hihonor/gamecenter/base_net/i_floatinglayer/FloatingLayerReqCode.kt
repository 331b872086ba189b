/*
 * Holds two integer request codes for floating-layer calls as compile-time constants.
 */
package com.hihonor.gamecenter.base_net.i_floatinglayer

object FloatingLayerReqCode {

    const val GET_FLOATING_LAYER_INFO = 109013

    const val GET_FLOATING_LAYER_ACTIVITIES_INFO = 109001

}
