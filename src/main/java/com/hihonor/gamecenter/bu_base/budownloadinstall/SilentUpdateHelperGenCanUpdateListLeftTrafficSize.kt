/*
 * Returns SilentUpdateHelper's left silent-update traffic size unchanged.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

internal suspend fun genCanUpdateListLeftTrafficSize() = SilentUpdateHelper.getLeftSilentTrafficSize()
