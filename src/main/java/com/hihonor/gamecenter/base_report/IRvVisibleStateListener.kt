/*
 * Two callbacks, one for becoming visible and one for becoming invisible.
 */
package com.hihonor.gamecenter.base_report

interface IRvVisibleStateListener {
    fun onVisible()

    fun onInvisible()
}
