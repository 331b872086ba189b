/*
 * Holds one process-wide flag, with a getter and a setter, marking whether a shared-element
 * animation has started.
 */
package com.hihonor.gamecenter.bu_base.uitls

/**
 *防双击反馈工具类
 */
object PreventDoubleClickHelp {
    private var isSharedAnimStarted: Boolean = false

    fun isSharedAnimStarted(): Boolean = isSharedAnimStarted

    fun setIsSharedAnimStarted(isStarted: Boolean) {
        isSharedAnimStarted = isStarted
    }
}
