/*
 * Holds the trackId AlgorithmIntercept last read from a response.
 */
package com.hihonor.gamecenter.base_net.utils

object AlgorithmUtil {
    var trackId: String = ""
}
