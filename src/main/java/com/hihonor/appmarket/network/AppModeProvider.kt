/*
 * Declares the app-mode queries that other code implements: kid mode, basic mode, and whether a
 * toast shows an icon.
 */
package com.hihonor.appmarket.network

import android.content.Context

@androidx.annotation.Keep
interface AppModeProvider {
    /**
     * 是否为儿童模式
     */
    fun isKidMode(force: Boolean): Boolean

    /**
     * 是否显示toast图标
     * [context] 上下文
     */
    fun isShowToastIcon(context: Context): Boolean

    /**
     * 是否为基础模式
     */
    fun isBasicMode(): Boolean
}
