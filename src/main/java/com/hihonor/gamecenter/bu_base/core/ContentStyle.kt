/*
 * Holds a page id together with its dark-colour and immersive-page flags.
 */
package com.hihonor.gamecenter.bu_base.core

class ContentStyle(
    val isDarkColor: Boolean,
    val pageId: Int,
    val isImmersivePage: Boolean
)
