/*
 * Declares a single download hook for push-message handlers to implement.
 */
package com.hihonor.gamecenter.push

interface IPushMsgDeal {
    fun downLoad()
}
