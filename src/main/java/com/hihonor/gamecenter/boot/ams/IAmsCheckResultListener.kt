/*
 * Receives the four possible outcomes of an AMS service check.
 */
package com.hihonor.gamecenter.boot.ams

interface IAmsCheckResultListener {
    fun onError()

    fun onServerNotAvailable()

    fun onServiceReady()

    fun onSwitchTargetSit()
}
