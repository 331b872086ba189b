/*
 * Answers every mode query with false: kid mode even when forced, basic mode, and the toast icon.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.content.Context
import com.hihonor.appmarket.network.AppModeProvider

object AppModeProviderImpl : AppModeProvider {
    override fun isKidMode(force: Boolean): Boolean = false

    override fun isBasicMode(): Boolean = false

    override fun isShowToastIcon(context: Context): Boolean = false
}
