/*
 * Returns SilentUpdateHelper's left silent-update count unchanged.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

internal suspend fun genCanUpdateListLeftCount() = SilentUpdateHelper.getLeftSilentCount()
