/*
 * Declares paired apply and unapply calls for a download scene and for a reason-keyed exemption
 * with a timeout.
 */
package com.hihonor.appmarket.powerkit

interface IPowerKitHelper {
    fun applyForDownloadScene(isForce: Boolean = false)

    fun unApplyForDownloadScene()

    fun applyNetAndFreezeExempt(reason: String, timeout: Long)

    fun unApplyNetAndFreezeExempt(reason: String)
}
