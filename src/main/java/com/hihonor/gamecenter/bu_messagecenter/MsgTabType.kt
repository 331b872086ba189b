/*
 * Integer codes for the three message tabs (1 to 3) and interaction subtypes (301 to 304).
 */
package com.hihonor.gamecenter.bu_messagecenter

object MsgTabType {
    const val TAB_TYPE_MSG = 1
    const val TAB_TYPE_DYNAMICS = 2
    const val TAB_TYPE_INTERACTION = 3


    const val TYPE_LIKE = 301
    const val TYPE_COMMENTS = 302
    const val TYPE_MENTION = 303
    const val TYPE_LETTER = 304
}
