/*
 * A single-method callback that reports whether something is in the background.
 */
package com.hihonor.gamecenter.bu_base.listener

/**
 * IBackgroundListener.
 */
fun interface IBackgroundListener {
    fun isBackground(isBack: Boolean)
}
