/*
 * Two integer page identifiers: 1 for the app detail page and 0 for any other page.
 */
package com.hihonor.gamecenter.bu_base.uitls

object CloudGamePage {
    const val OTHERS_PAGE = 0
    const val APP_DETAIL_PAGE = 1
}
